// Stands for CameraX view's SurfaceViewImplementation.
package preview;

import androidx.camera.view.PreviewView;

/**
 * Keeps the inherited no-op requestSurface, so it never provides a SurfaceView surface.
 */
public class SurfaceViewHolder extends PreviewImplementation {
    public SurfaceViewHolder(PreviewView parent, Object transform) {
        super(parent, transform);
    }
}
