// Stands for CameraX's effects pipeline (DefaultSurfaceProcessor, R8-merged): its output surfaces mapped to the surfaces it draws on, and its session (no camera).
package camera.pipeline;

import java.util.HashMap;
import java.util.Map;

public class CameraPipeline {
    public final Map surfaces = new HashMap();
    public final SessionController session = new SessionController();
}
