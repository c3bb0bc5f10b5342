// Stands for that library's per-context configuration registry (the release build's name app.config.ConfigStore); nothing registers a configuration here, so find gives null and callers use the default.
package app.config;

import java.util.Map;
import java.util.WeakHashMap;

public final class ConfigStore {
    public static final ConfigStore INSTANCE = new ConfigStore();
    private static final Map<Object, FlightLongClickHandler> entries = new WeakHashMap<>();

    private ConfigStore() {}

    public static synchronized FlightLongClickHandler find(Object context) {
        return context == null ? null : entries.get(context);
    }
}
