// Stands for AndroidX lifecycle's CreationExtras (the release build's name modelinit.CreationArgs): the extra values a view model factory is handed, by key.
package modelinit;

import java.util.LinkedHashMap;
import java.util.Map;

public class CreationArgs {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }
}
