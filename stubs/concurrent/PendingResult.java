// Stands for a ListenableFuture of the CameraX internals (no CameraX version is served; a device without a camera): a result that comes later.
package concurrent;

public interface PendingResult {
}
