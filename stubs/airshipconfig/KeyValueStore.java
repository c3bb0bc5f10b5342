// Stand-in for the Airship SDK (PreferenceDataStore, under the name the tracking code gives it; the SDK is not served): keeps values in memory.
package airshipconfig;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void putLong(long value, String key) {
        values.put(key, value);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }
}
