// Stands for CameraX's Camera2CameraImpl (R8 short name v.s_2): a the use case attach state, q the metering-repeating
// session (null without one), t its id, q(message, t) the debug log, I updates the capture session's config.
// CameraX is not served (a device without a camera): nothing is captured.
package v;

import android.util.Log;

import cameraimpl.UseCaseAttachInfo;

import java.util.LinkedHashMap;

public final class s_2 {
    public final AttachState a = new AttachState();
    public ib.h_2 q;

    /** getMeteringRepeatingId(session): the id the session's use case is attached under. */
    public static String t(ib.h_2 session) {
        return "MeteringRepeating" + session.hashCode();
    }

    public void q(String message, Throwable throwable) {
        Log.d("Camera2CameraImpl", message, throwable);
    }

    /** updateCaptureSessionConfig(): no capture session takes the config here. */
    public void I() {
    }

    /** UseCaseAttachState: c the attach info of each use case by id; B whether the use case is attached. */
    public static final class AttachState {
        public final LinkedHashMap<String, UseCaseAttachInfo> c = new LinkedHashMap<>();

        public boolean B(String useCaseId) {
            UseCaseAttachInfo info = c.get(useCaseId);
            return info != null && info.attached;
        }
    }
}
