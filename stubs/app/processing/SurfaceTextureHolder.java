// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureHolder {
    public final RenderPipeline pipeline;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureHolder(RenderPipeline pipeline, SurfaceTexture surfaceTexture, Surface surface) {
        this.pipeline = pipeline;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }
}
