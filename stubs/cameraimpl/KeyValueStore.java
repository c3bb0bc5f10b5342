// Stands for CameraX's MutableOptionsBundle: options by key; reading a key that is not set throws IllegalArgumentException, as CameraX's retrieveOption does.
package cameraimpl;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private final Map<Object, Object> options = new HashMap<>();

    public synchronized Object get(Object key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }

    public synchronized void put(Object key, Object value) {
        options.put(key, value);
    }
}
