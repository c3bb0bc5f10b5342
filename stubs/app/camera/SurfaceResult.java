// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.camera;

public final class SurfaceResult {
    public final Object entry;

    public SurfaceResult(Object entry) {
        this.entry = entry;
    }
}
