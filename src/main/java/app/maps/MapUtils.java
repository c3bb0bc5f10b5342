package app.maps;

import androidx.navigation.NavArgument;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A destination's declared arguments as the screens read them: each argument by name, as a
 * NavArgs whose tag is the argument's default value.
 */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map<String, Object> toMap(Map<String, NavArgument> arguments) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, NavArgument> entry : arguments.entrySet()) {
            result.put(entry.getKey(), new W0.f_2(entry.getValue()));
        }
        return result;
    }
}
