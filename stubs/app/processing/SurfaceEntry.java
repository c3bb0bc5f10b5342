// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.processing;

import android.view.Surface;

public class SurfaceEntry {
    public final Object lock = new Object();
    public app.render.FrameTransform transform;
    public Object callback;
    public boolean ready;
    public Surface surface;

    public void prepare() {
    }
}
