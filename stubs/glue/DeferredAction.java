// Stands for the surface-list completion of the CameraX internals (no CameraX version is served; a device without a camera): cancels the timeout and completes the completer.
package glue;

import java.util.concurrent.ScheduledFuture;

public final class DeferredAction implements Runnable {
    public final futurecompleter.Completer completer;
    public final int kind;
    public final ScheduledFuture timeout;

    public DeferredAction(futurecompleter.Completer completer, int kind, ScheduledFuture timeout) {
        this.completer = completer;
        this.kind = kind;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        timeout.cancel(true);
        completer.set(null);
    }
}
