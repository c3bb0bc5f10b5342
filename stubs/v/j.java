// Stands for CameraX's Camera2CameraControlImpl.CaptureResultListener (R8 short name v.j): b tells whether the
// capture result is the one waited for (and the listener done). CameraX is not served (a device without a camera).
package v;

import android.hardware.camera2.TotalCaptureResult;

public interface j {
    boolean b(TotalCaptureResult captureResult);
}
