// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

import java.util.HashMap;
import java.util.Map;

public class OptionBundle {
    private final Map<OptionKey, Object> values = new HashMap<>();

    public Object retrieve(OptionKey key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }

    public void insert(OptionKey key, Object value) {
        values.put(key, value);
    }
}
