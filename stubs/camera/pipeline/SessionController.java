// Stands for CameraX's capture session controller as the effects pipeline drives it: with no camera there is no session, so it only keeps its surfaces.
package camera.pipeline;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class SessionController {
    public final List<Surface> surfaces = new ArrayList<>();
    public boolean stopping;

    public void setStopping(boolean stopping) {
        this.stopping = stopping;
    }

    public void flush() {
    }

    public void removeSurface(Surface surface, boolean release) {
        surfaces.remove(surface);
        if (release && surface != null) {
            surface.release();
        }
    }
}
