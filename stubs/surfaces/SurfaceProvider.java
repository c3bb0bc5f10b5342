// Stands for CameraX's Preview.SurfaceProvider as the release build named it: asked for a surface to draw the preview on.
package surfaces;

import androidx.camera.core.SurfaceRequest;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest surfaceRequest);
}
