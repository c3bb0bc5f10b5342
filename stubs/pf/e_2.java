// Stands for kotlin.coroutines.Continuation (R8 short name pf.e_2).
package pf;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Adds of, which Kotlin's Continuation lacks: it returns null or an e_2 as it is and wraps any
 * other continuation.
 */
public interface e_2 extends Continuation<Object> {
    static e_2 of(Continuation<Object> c) {
        return c instanceof e_2 || c == null ? (e_2) c : new e_2() {
            @Override public CoroutineContext getContext() { return c.getContext(); }
            @Override public void resumeWith(Object result) { c.resumeWith(result); }
        };
    }
}
