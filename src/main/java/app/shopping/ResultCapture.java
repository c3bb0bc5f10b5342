/*
 * Function callback that writes its argument into a shared Ref holder, so the caller can read the
 * result after the callback has run.
 */
package app.shopping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Stores the value it is invoked with in the given holder.
 */
public final class ResultCapture extends Lambda implements Function1 {
    // 0 captures a Throwable, anything else a JSON element
    public final int variant;
    /**
     * The holder is shared with the caller; each call overwrites its element, so only the last
     * value remains.
     */
    public final Ref.ObjectRef resultHolder;

    public ResultCapture(Ref.ObjectRef resultHolder, int variant) {
        super(1);
        this.variant = variant;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Throwable th = (Throwable) obj;
                this.resultHolder.element = th;
                return Unit.INSTANCE;
            }
            default: {
                kotlinx.serialization.json.b_2 element = (kotlinx.serialization.json.b_2) obj;
                // A null JSON element throws here and leaves the holder unchanged, while variant 0
                // stores whatever Throwable it gets.
                Intrinsics.checkNotNullParameter(element, "it");
                this.resultHolder.element = element;
                return Unit.INSTANCE;
            }
        }
    }
}
