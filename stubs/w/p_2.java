// Stands for androidx.camera's CameraDevice.StateCallback executor wrapper (R8 short name w.p_2):
// a is the wrapped state callback that device events are handed on to.
package w;

import android.hardware.camera2.CameraDevice;

public class p_2 {
    public final CameraDevice.StateCallback a;

    public p_2(CameraDevice.StateCallback a) {
        this.a = a;
    }
}
