// Stand-in for CameraX (SurfaceRequest; no CameraX version is served): acts as a device without a camera (never made).
package androidx.camera.core;

public final class SurfaceRequest {
    /** The camera side of the request (R8-merged CameraX internals). */
    public final cameraimpl.SurfaceOutput output = new cameraimpl.SurfaceOutput(null);

    /** The resolution asked for: none without a camera. */
    public android.util.Size mResolution;

    /** Hands over the surface to draw on: no camera takes it here. */
    public void provideSurface(android.view.Surface surface, Object executor, Object resultListener) {
    }

    private SurfaceRequest() {
    }

    /** The listener of transformation changes; none come without a camera. */
    public void setListener(java.util.concurrent.Executor executor, cameraimpl.SurfaceTask listener) {
    }
}
