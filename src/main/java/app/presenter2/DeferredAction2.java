/*
 * Runs one of several fixed actions, chosen by kind, each time run is called; kind is final, so
 * one instance always repeats the same action.
 */
package app.presenter2;

import app.navigation.AppEvent;

// The kind selects which of the deferred actions runs
public final class DeferredAction2 implements Ce.a_2 {
    public final int kind;

    public DeferredAction2(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    d2.d_2 logger = ch.a_2.a;
                    Object[] args = new Object[0];
                    // The result of getClass is unused; the call throws NullPointerException if
                    // the static field is null, before the call below runs.
                    logger.getClass();
                    d2.d_2.C(args);
                    return;
                }
            case 1:
                // Kind 1 does nothing.
                break;
            case 2:
                // Kind 2 builds a new AppEvent on each run and passes it to e on the object that
                // Tg.d_2.b() returns.
                Tg.d_2.b().e(new AppEvent());
                break;
            case 3:
                {
                    d2.d_2 logger = ch.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    d2.d_2.c(args);
                    return;
                }
            case 4:
                {
                    d2.d_2 logger = ch.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    d2.d_2.c(args);
                    return;
                }
            // Kinds 3, 4 and any unmatched value share one body, which calls c rather than the C
            // that kind 0 uses.
            default:
                {
                    d2.d_2 logger = ch.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    d2.d_2.c(args);
                    return;
                }
        }
    }
}
