// Stands for Futures' ImmediateFailedFuture of the CameraX internals (no CameraX version is served; a device without a camera): a result that has failed.
package futures;

public final class FailedFuture implements concurrent.PendingResult {
    public final int kind;
    public final Throwable cause;

    public FailedFuture(int kind, Throwable cause) {
        this.kind = kind;
        this.cause = cause;
    }
}
