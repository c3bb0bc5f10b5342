// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.airship.deeplink;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {
    private final Map<String, Long> longs = new HashMap<>();

    public synchronized long getLong(String key, long defaultValue) {
        Long value = longs.get(key);
        return value != null ? value : defaultValue;
    }

    public synchronized void put(long value, String key) {
        longs.put(key, value);
    }
}
