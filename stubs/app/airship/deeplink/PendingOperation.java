// Stands for Airship's CancelableOperation (the release build merged it into an app package; the SDK is not served): an
// operation run once on the given looper (the main looper for null) unless it was cancelled first; onRun does the work.
package app.airship.deeplink;

import android.os.Handler;
import android.os.Looper;

public abstract class PendingOperation implements Runnable {
    private final Handler handler;
    private boolean cancelled;
    private boolean done;

    public PendingOperation(Looper looper) {
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public final void run() {
        synchronized (this) {
            if (cancelled || done) {
                return;
            }
            done = true;
        }
        onRun();
    }

    public final boolean cancel() {
        synchronized (this) {
            if (done) {
                return false;
            }
            cancelled = true;
            return true;
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    protected abstract void onRun();
}
