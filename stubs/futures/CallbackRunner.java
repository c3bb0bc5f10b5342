// Stands for Futures' callback listener of the CameraX internals (no CameraX version is served; a device without a camera): runs the action when the future ends.
package futures;

public final class CallbackRunner implements Runnable {
    public final Object future;
    public final int kind;
    public final Runnable action;

    public CallbackRunner(Object future, int kind, Runnable action) {
        this.future = future;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
