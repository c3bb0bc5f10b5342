// Stands for the consent SDK's queued callback (the SDK is not served): hands the callback nothing when run.
package jobs;

import kotlin.jvm.functions.Function1;

public final class CallbackJob implements Runnable {
    private final int kind;
    private final Function1 callback;

    public CallbackJob(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.invoke(null);
    }
}
