/*
 * Two-argument function that combines a lock state and a flag into one boolean.
 */
package app.pager;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlockedPredicate extends Lambda implements Function2 {
    /**
     * Shared instance; the 2 passed to Lambda is the number of arguments.
     */
    public static final UnlockedPredicate instance = new UnlockedPredicate(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LockState lockState = (LockState) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(lockState, "lockState");
        // True only when the state is UNLOCKED and the flag is true, so (LOCKED, true) gives
        // false. A null state is rejected just above.
        return Boolean.valueOf(lockState == LockState.UNLOCKED && booleanValue);
    }

    public UnlockedPredicate(int i) {
        super(i);
    }
}
