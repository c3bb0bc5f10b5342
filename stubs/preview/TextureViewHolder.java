// Stands for CameraX view's TextureViewImplementation: whether its surface was released, and the pending release.
package preview;

import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

public class TextureViewHolder extends PreviewImplementation {
    public boolean released;
    public AtomicReference pending;
    /** The request whose surface this holder gives. */
    public camera.SurfaceProvisionRequest surfaceRequest;

    public TextureViewHolder(PreviewView parent, Object transform) {
        super(parent, transform);
    }
}
