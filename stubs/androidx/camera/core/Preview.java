// Stand-in for CameraX (Preview; no CameraX version is served): acts as a device without a camera.
package androidx.camera.core;

public final class Preview {
    private Preview() {
    }

    private SurfaceProvider surfaceProvider;

    /** Sets where the preview draws; without a camera no surface is ever requested. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }
}
