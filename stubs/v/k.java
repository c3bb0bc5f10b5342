// Stands for CameraX's Camera2CameraControlImpl (R8 short name v.k): k the zero-shutter-lag control; n submits capture
// requests; w the session callback set; q asks for a session update. CameraX is not served (a device without a camera): nothing is captured.
package v;

import java.util.List;

public final class k {
    public p0_2 k = new p0_2();
    /** The session callback set: the capture callbacks and their executors. */
    public final Q.c_2 w = new Q.c_2();
    private long nextSessionUpdateId = 1;

    /** updateSessionConfigSynchronous(): the id of the session update asked for (no session takes it here). */
    public long q() {
        return nextSessionUpdateId++;
    }

    /** submitStillCaptureRequests(configs): no camera takes them here. */
    public void n(List<?> captureConfigs) {
    }
}
