// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.preview;

import android.view.Surface;

public class TextureViewHolder {
    public androidx.camera.core.SurfaceRequest surfaceRequest;
    public Surface outputSurface;
    public app.surface.PreviewSession preview;
}
