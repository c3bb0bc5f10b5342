// Stands for CameraX's Camera2CameraControlImpl (R8 short name v.k): k the zero-shutter-lag control; n submits capture
// requests. CameraX is not served (a device without a camera): nothing is captured.
package v;

import java.util.List;

public final class k {
    public p0_2 k = new p0_2();

    /** submitStillCaptureRequests(configs): no camera takes them here. */
    public void n(List<?> captureConfigs) {
    }
}
