// Stands for SurfaceRequest of the CameraX internals (no CameraX version is served; a device without a camera): the resolution asked for.
package cameracore;

import android.util.Size;

public class PreviewSurfaceRequest {
    public final Size resolution;

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }
}
