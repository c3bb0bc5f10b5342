// Stands for the surface-list timeout task of the CameraX internals (no CameraX version is served; a device without a camera): fails the completer when the surfaces did not come in time.
package cameracore;

public final class PendingTask implements Runnable {
    public final Object executor;
    public final Object future;
    public final futurecompleter.Completer completer;
    public final int kind;

    public PendingTask(Object executor, Object future, futurecompleter.Completer completer, int kind) {
        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        completer.setException(new java.util.concurrent.TimeoutException("Cannot complete surfaceList within 5000"));
    }
}
