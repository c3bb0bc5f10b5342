package app.tasks;

import android.util.Log;

/**
 * The error consumer of a presenter's load whose failure leaves the screen as it is: the error is
 * only logged, under the kind that tells the loads apart.
 */
public final class ValueTask implements Ce.c_2 {
    public final int kind;

    public ValueTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        Log.w("ValueTask", "load " + kind + " failed", (Throwable) error);
    }
}
