// Stands for AppAuth's AdditionalParamsProcessor (sign-in is not served): refuses built-in parameter names.
package app.support;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ParamsChecker {
    private ParamsChecker() {
    }

    public static Map checkAdditionalParams(Map params, Set builtInParams) {
        if (params == null) {
            return Collections.emptyMap();
        }
        Map<Object, Object> checked = new LinkedHashMap<>();
        // Null keys and values pass unchecked in this stub, unlike AppAuth, which throws for
        // either.
        for (Object key : params.keySet()) {
            if (builtInParams.contains(key)) {
                throw new IllegalArgumentException("Parameter " + key + " is directly supported via the authorization request builder, use the builder method instead");
            }
            checked.put(key, params.get(key));
        }
        return Collections.unmodifiableMap(checked);
    }
}
