// Stand-in for the Airship SDK's JSON value (com.urbanairship.json.JsonValue; the Airship SDK is not served), with the member
// names the release build gave it beside the real ones: b NULL, u parse, Q wrap without failing, y optMap, s requireMap,
// q optList, x requireList, o optString, B requireString, p isNull, b/c/e/f/j the boolean/double/float/int/long with a default.
// A parse or type failure throws Lb.a_2, the release build's name of the SDK's JsonException.
package com.urbanairship.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonValue {
    public static final JsonValue b = new JsonValue(null);

    private final Object value;

    JsonValue(Object value) {
        this.value = value;
    }

    public static JsonValue parseString(String json) throws Lb.a_2 {
        if (json == null || json.isEmpty()) {
            return b;
        }
        try {
            return fromOrgJson(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new Lb.a_2("Unable to parse string", e, 0);
        }
    }

    public static JsonValue u(String json) throws Lb.a_2 {
        return parseString(json);
    }

    public static JsonValue wrap(int value) {
        return new JsonValue(value);
    }

    public static JsonValue Q(Object object) {
        try {
            return wrap(object);
        } catch (Lb.a_2 e) {
            return b;
        }
    }

    private static JsonValue wrap(Object object) throws Lb.a_2 {
        if (object == null || object == JSONObject.NULL) {
            return b;
        }
        if (object instanceof JsonValue) {
            return (JsonValue) object;
        }
        if (object instanceof JsonMap || object instanceof JsonList || object instanceof String || object instanceof Boolean
                || object instanceof Integer || object instanceof Long) {
            return new JsonValue(object);
        }
        if (object instanceof Character) {
            return new JsonValue(object.toString());
        }
        if (object instanceof Number) {
            double d = ((Number) object).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new Lb.a_2("Invalid number: " + d, 0);
            }
            return new JsonValue(object);
        }
        if (object instanceof Map) {
            Map<String, JsonValue> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new Lb.a_2("Only string map keys are accepted.", 0);
                }
                if (entry.getValue() != null) {
                    map.put((String) entry.getKey(), wrap(entry.getValue()));
                }
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof Collection) {
            List<JsonValue> list = new ArrayList<>();
            for (Object item : (Collection<?>) object) {
                if (item != null) {
                    list.add(wrap(item));
                }
            }
            return new JsonValue(new JsonList(list));
        }
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return fromOrgJson(object);
        }
        // Java arrays and JsonSerializable values reach this throw in this stub, unlike the
        // Airship SDK's JsonValue.wrap, which converts them to JSON.
        throw new Lb.a_2("Illegal object: " + object, 0);
    }

    private static JsonValue fromOrgJson(Object object) throws Lb.a_2 {
        if (object instanceof JSONObject) {
            JSONObject o = (JSONObject) object;
            Map<String, JsonValue> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromOrgJson(o.opt(key)));
            }
            return new JsonValue(new JsonMap(map));
        }
        if (object instanceof JSONArray) {
            JSONArray a = (JSONArray) object;
            List<JsonValue> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(fromOrgJson(a.opt(i)));
            }
            return new JsonValue(new JsonList(list));
        }
        return wrap(object);
    }

    public boolean p() {
        return value == null;
    }

    public JsonMap optMap() {
        return value instanceof JsonMap ? (JsonMap) value : new JsonMap(null);
    }

    public JsonMap y() {
        return optMap();
    }

    public JsonMap requireMap() throws Lb.a_2 {
        if (!(value instanceof JsonMap)) {
            throw new Lb.a_2("Expected map: " + this, 0);
        }
        return (JsonMap) value;
    }

    public JsonMap s() throws Lb.a_2 {
        return requireMap();
    }

    public JsonList optList() {
        return value instanceof JsonList ? (JsonList) value : new JsonList(null);
    }

    public JsonList q() {
        return optList();
    }

    public JsonList x() throws Lb.a_2 {
        if (!(value instanceof JsonList)) {
            throw new Lb.a_2("Expected list: " + this, 0);
        }
        return (JsonList) value;
    }

    /** The real name of o. */
    public String optString() {
        return o();
    }

    public String o() {
        return value instanceof String ? (String) value : "";
    }

    /** getString(): the string, or null when this is not one. */
    public String asString() {
        return value instanceof String ? (String) value : null;
    }

    public String B() throws Lb.a_2 {
        if (!(value instanceof String)) {
            throw new Lb.a_2("Expected string: " + this, 0);
        }
        return (String) value;
    }

    /** The real names of b, j, c, e and f. */
    public boolean getBoolean(boolean defaultValue) { return b(defaultValue); }
    public long getLong(long defaultValue) { return j(defaultValue); }
    public double getDouble(double defaultValue) { return c(defaultValue); }
    public float getFloat(float defaultValue) { return e(defaultValue); }
    public int getInt(int defaultValue) { return f(defaultValue); }

    public boolean b(boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public long j(long defaultValue) {
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public double c(double defaultValue) {
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public float e(float defaultValue) {
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public int f(int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JsonValue)) {
            return false;
        }
        Object other = ((JsonValue) o).value;
        if (value == null) {
            return other == null;
        }
        if (value instanceof JsonMap && other instanceof JsonMap) {
            return ((JsonMap) value).map.equals(((JsonMap) other).map);
        }
        if (value instanceof JsonList && other instanceof JsonList) {
            return ((JsonList) value).list.equals(((JsonList) other).list);
        }
        if (value instanceof Number && other instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) other).doubleValue();
        }
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        if (value instanceof JsonMap) {
            return ((JsonMap) value).map.hashCode();
        }
        if (value instanceof JsonList) {
            return ((JsonList) value).list.hashCode();
        }
        return value == null ? 17 : value.hashCode();
    }

    private Object toOrgJson() {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JsonMap) {
            JSONObject o = new JSONObject();
            for (Map.Entry<String, JsonValue> e : ((JsonMap) value).map.entrySet()) {
                try {
                    o.put(e.getKey(), e.getValue().toOrgJson());
                } catch (JSONException ignored) {
                    // keys are strings and values are JSON types
                }
            }
            return o;
        }
        if (value instanceof JsonList) {
            JSONArray a = new JSONArray();
            for (JsonValue v : ((JsonList) value).list) {
                a.put(v.toOrgJson());
            }
            return a;
        }
        return value;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return toOrgJson().toString();
    }
}
