// Stands for CameraX view's PreviewViewImplementation: gives a surface request a surface; with no camera no request comes.
package preview;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.PreviewView;

import cameraimpl.SurfaceTask;

public abstract class PreviewImplementation {
    public final PreviewView parent;
    public final Object transform;

    protected PreviewImplementation(PreviewView parent, Object transform) {
        this.parent = parent;
        this.transform = transform;
    }

    public void requestSurface(SurfaceRequest request, SurfaceTask onSurfaceNotInUse) {
    }
}
