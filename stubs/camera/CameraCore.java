// Stands for CameraX's CameraX core (the release build's merged name): the executor its set-up runs on. No camera: set-up never finds one.
package camera;

import java.util.concurrent.Executor;

public class CameraCore {
    public final Executor cameraExecutor;

    public CameraCore(Executor cameraExecutor) {
        this.cameraExecutor = cameraExecutor;
    }
}
