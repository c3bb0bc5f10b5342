// Stands for Airship's jsonMapOf (not served): a JSON map of pairs.
package utilkit;

public final class JsonBuilders {
    @SafeVarargs
    public static com.urbanairship.json.JsonMap jsonMapOf(kotlin.Pair<String, ?>... pairs) throws Lb.a_2 {
        java.util.Map<String, com.urbanairship.json.JsonValue> map = new java.util.LinkedHashMap<>();
        for (kotlin.Pair<String, ?> pair : pairs) map.put(pair.getFirst(), com.urbanairship.json.JsonValue.Q(pair.getSecond()));
        return new com.urbanairship.json.JsonMap(map);
    }
}
