// Stand-in for CameraX (SurfaceRequest; no CameraX version is served): acts as a device without a camera (never made).
package androidx.camera.core;

public final class SurfaceRequest {
    private SurfaceRequest() {
    }
}
