/*
 * Holds a fixed copy of camera options: fromOptions copies the mutable set's map, so later inserts
 * there leave this copy unchanged.
 */
package cameraoptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A fixed set of camera options, copied from a mutable one.
 */
public final class ConfigOptions {
    private final Map<String, Object> values;

    ConfigOptions(Map<String, Object> values) {
        // Copying before wrapping means asMap callers cannot change the values; a put on asMap's
        // result throws UnsupportedOperationException.
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public static ConfigOptions fromOptions(CashbackListPresenter options) {
        return new ConfigOptions(options.values);
    }

    public Object retrieve(String key) {
        return values.get(key);
    }

    public Map<String, Object> asMap() {
        return values;
    }
}
