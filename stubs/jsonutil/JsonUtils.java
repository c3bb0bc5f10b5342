// Stands for Airship's JSON helpers (not served): the map of a field, or null.
package jsonutil;

public final class JsonUtils {
    public static com.urbanairship.json.JsonMap optMap(jsondata.MessageExtras extras, String field) {
        if (extras == null || extras.map == null) return null;
        com.urbanairship.json.JsonValue value = extras.map.get(field);
        if (value == null) return null;
        try { return value.s(); } catch (Lb.a_2 e) { return null; }
    }
}
