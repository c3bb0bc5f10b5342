// Stands for the consent SDK's posted callback (the SDK is not served): runs the callback when run.
package consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable, Function0<Unit> {
    private final Function0 callback;
    private final int kind;

    public CallbackRunnable(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke();
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }
}
