// Stands for CameraX's SurfaceRequest as the texture view gives it a surface; with no camera no request is made.
package camera;

import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceProvisionRequest {
    public Surface surface;

    public void provideSurface(Surface surface, Executor executor, androidx.core.util.Consumer resultListener) {
        this.surface = surface;
    }
}
