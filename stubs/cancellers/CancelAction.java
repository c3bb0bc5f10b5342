// Stands for the future cancel listener of the CameraX internals (no CameraX version is served; a device without a camera).
package cancellers;

public final class CancelAction implements Runnable {
    public final int kind;
    public final Object future;

    public CancelAction(int kind, Object future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
    }
}
