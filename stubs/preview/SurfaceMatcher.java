// Stands for CameraX view's ImplementationMode as PreviewView keeps it (R8-merged): whether a TextureView is wanted.
package preview;

public class SurfaceMatcher {
    public final boolean compatible;

    public SurfaceMatcher(boolean compatible) {
        this.compatible = compatible;
    }
}
