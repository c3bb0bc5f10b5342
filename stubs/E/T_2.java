// Stands for CameraX's OptionsBundle (R8 short name E.T_2): a the read-only copy of a bundle. CameraX is not served (a device without a camera).
package E;

import java.util.LinkedHashMap;
import java.util.Map;

public final class T_2 {
    public final Map<String, Object> options;

    private T_2(Map<String, Object> options) {
        this.options = options;
    }

    public static T_2 a(P_2 bundle) {
        return new T_2(new LinkedHashMap<>(bundle.options));
    }
}
