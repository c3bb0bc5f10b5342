// Stands for OkHttp's Headers as the exchange reads them: values by name, case-insensitive.
package http;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Headers {
    private final Map<String, String> values = new LinkedHashMap<>();

    public String get(String name) {
        return values.get(name.toLowerCase(Locale.ROOT));
    }

    public void set(String name, String value) {
        values.put(name.toLowerCase(Locale.ROOT), value);
    }
}
