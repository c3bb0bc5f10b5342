// Stands for CameraX's Camera2CameraControlImpl.CameraControlSessionCallback (R8 short name Q.c_2): b the set of
// capture callbacks, c the executor of each. CameraX is not served (a device without a camera): nothing is captured.
package Q;

import android.util.ArrayMap;

import java.util.HashSet;

public final class c_2 {
    public final Object b = new HashSet<Object>();
    public final Object c = new ArrayMap<Object, Object>();
}
