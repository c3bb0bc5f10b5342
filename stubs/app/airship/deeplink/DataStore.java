// Stands for the push SDK's preference data store (Airship PreferenceDataStore) as the release build merged it: values kept in memory for this run.
package app.airship.deeplink;

import java.util.HashMap;
import java.util.Map;

/**
 * Values live in one HashMap behind synchronized methods; putting null removes the key, and
 * getString gives String.valueOf of whatever was stored.
 */
public class DataStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public synchronized long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }
}
