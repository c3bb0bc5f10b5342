// Stands for Airship's PreferenceDataStore (R8 short name Aa.A_2; the SDK is not served): keys and values in memory.
package Aa;

import java.util.concurrent.ConcurrentHashMap;

public final class A_2 {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /** getBoolean(key, default). */
    public boolean b(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** put(key, value). */
    public void o(String key, boolean value) {
        values.put(key, value);
    }
}
