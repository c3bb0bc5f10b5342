// Stand-in for CameraX (Preview; no CameraX version is served): acts as a device without a camera.
package androidx.camera.core;

public final class Preview {
    private Preview() {
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
