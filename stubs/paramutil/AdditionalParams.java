// Stand-in for AppAuth's AdditionalParamsProcessor (AppAuth is not served): checks that extra request parameters do not
// repeat the request's own parameters.
package paramutil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Copies extra parameters, in order, into an unmodifiable map, refusing null keys and built-in
 * names; null values pass here, unlike AppAuth, which rejects them.
 */
public final class AdditionalParams {
    private AdditionalParams() {}

    public static Map<String, String> checkAdditionalParams(Map<String, String> params, Set<String> builtInParams) {
        if (params == null) {
            return Collections.emptyMap();
        }
        Map<String, String> checked = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() == null) {
                throw new NullPointerException("additional parameter keys cannot be null");
            }
            if (builtInParams.contains(entry.getKey())) {
                throw new IllegalArgumentException("Parameter " + entry.getKey() + " is directly supported via the request builder");
            }
            checked.put(entry.getKey(), entry.getValue());
        }
        return Collections.unmodifiableMap(checked);
    }
}
