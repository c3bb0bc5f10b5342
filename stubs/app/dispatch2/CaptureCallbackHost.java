// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

import java.util.concurrent.Executor;

public interface CaptureCallbackHost {
    void addCaptureCallback(Executor executor, Object callback);
}
