// Stands for SynchronizedCaptureSessionOpener of the CameraX internals (no CameraX version is served; a device without a camera): with no camera, opening fails.
package camera2;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public class SessionOpener {
    public StateCallbacks stateCallback;
    public final executors.SequentialExecutor executor = new executors.SequentialExecutor();

    public concurrent.PendingResult openSession(CameraDevice device, camera2out.SessionParameters parameters, List surfaces) {
        return new futures.FailedFuture(1, new IllegalStateException("No camera"));
    }
}
