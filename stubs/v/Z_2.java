// Stands for CameraX's FocusMeteringControl (R8 short name v.Z_2): b the camera executor. CameraX is not served (a device
// without a camera).
package v;

import java.util.concurrent.Executor;

public class Z_2 {
    public final Executor b;

    public Z_2(Executor executor) {
        this.b = executor;
    }
}
