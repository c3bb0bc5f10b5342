// Stands for CameraX's Camera2ImplConfig (R8 short name u.a_2): G makes the option key of a capture request key; the
// config holds the options of a capture. CameraX is not served (a device without a camera): nothing is captured.
package u;

import android.hardware.camera2.CaptureRequest;

public final class a_2 {
    public final int kind;
    public final E.T_2 options;

    public a_2(int kind, E.T_2 options) {
        this.kind = kind;
        this.options = options;
    }

    public static E.c_2 G(CaptureRequest.Key<?> key) {
        return new E.c_2("camera2.captureRequest.option." + key.getName(), Object.class);
    }
}
