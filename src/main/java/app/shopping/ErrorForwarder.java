/*
 * Takes a Throwable and passes it to a wrapped He.a_2 emitter in one of two ways, chosen by an
 * integer mode set at construction. Modes 0, 2 and 3 call c on the emitter only while d() returns
 * false. Every other mode, including values above 23 or below 0, calls e without checking d().
 * Each call returns kotlin.Unit. Callers in this document pass modes 4, 8, 14, 15, 18 and 19
 * through 22, so they all reach e, and they wrap the instance in an ActionAdapter or
 * CallbackAdapter as the error handler of a request.
 */
package app.shopping;

public final class ErrorForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction and read on every invoke call. 0, 2 and 3 select the guarded c path,
     * and any other value selects e.
     */
    public final int mode;
    public final He.a_2 emitter;

    public ErrorForwarder(He.a_2 emitter, int mode) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument that invoke takes.
        super(1);
        this.mode = mode;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Many case labels share one body. Only the first branch of each pair differs in
        // behaviour, so changing one numbered case does not change its twins.
        switch (mode) {
            case 0: {
                // A non-Throwable argument fails here with ClassCastException before the emitter
                // is touched.
                Throwable throwable = (Throwable) obj;
                He.a_2 emitter = this.emitter;
                // d() is checked first, so c is skipped when d() is true. The e branches below
                // have no such check.
                if (!emitter.d()) {
                    emitter.c(throwable);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Throwable e = (Throwable) obj;
                // Mode 1 sends the error straight to e, as do modes 4 to 23.
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                He.a_2 emitter = this.emitter;
                if (!emitter.d()) {
                    emitter.c(throwable);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                He.a_2 emitter = this.emitter;
                if (!emitter.d()) {
                    emitter.c(throwable);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
            // Any mode outside 0..23 lands here and behaves exactly like the e cases.
            default: {
                Throwable e = (Throwable) obj;
                emitter.e(e);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
