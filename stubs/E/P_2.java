// Stands for CameraX's MutableOptionsBundle (R8 short name E.P_2): c create, b retrieveOption (throws when unset), p insertOption. CameraX is not served (a device without a camera).
package E;

import java.util.LinkedHashMap;

public final class P_2 implements O_2 {
    public final LinkedHashMap<String, Object> options = new LinkedHashMap<>();

    public static P_2 c() {
        return new P_2();
    }

    public Object b(c_2 key) {
        if (!options.containsKey(key.id)) {
            throw new IllegalArgumentException("Option does not exist: " + key.id);
        }
        return options.get(key.id);
    }

    public void p(c_2 key, Object value) {
        options.put(key.id, value);
    }
}
