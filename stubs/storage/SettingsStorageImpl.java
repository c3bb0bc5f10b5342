// Stands for the consent SDK's settings storage (the SDK is not served): values kept in memory.
package storage;

import java.util.HashMap;
import java.util.Map;

public class SettingsStorageImpl implements SettingsStorage {
    public static class Store {
        private final Map<String, String> values = new HashMap<>();

        public void putString(String key, String value) {
            values.put(key, value);
        }

        public String getString(String key) {
            return values.get(key);
        }
    }

    public final Store store = new Store();
}
