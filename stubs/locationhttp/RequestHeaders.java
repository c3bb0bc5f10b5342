// Stands for the Huawei location kit's request headers (the SDK is not served): header values by name, null when absent.
package locationhttp;

import java.util.HashMap;
import java.util.Map;

public class RequestHeaders {
    public final Map<String, String> values = new HashMap<>();

    public String get(String name) {
        return values.get(name);
    }
}
