// Stand-in for the Airship SDK's JSON object (com.urbanairship.json.JsonMap; the Airship SDK is not served), with the member
// names the release build gave it beside the real ones: f get, h and j opt.
package com.urbanairship.json;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JsonMap implements Iterable<Map.Entry<String, JsonValue>> {
    /** EMPTY_MAP (R8 short name b). */
    public static final JsonMap b = new JsonMap(null);

    final Map<String, JsonValue> map;

    public JsonMap(Map<String, JsonValue> map) {
        this.map = map == null ? new HashMap<String, JsonValue>() : new HashMap<>(map);
    }

    public JsonValue get(String key) {
        return map.get(key);
    }

    public JsonValue opt(String key) {
        JsonValue value = map.get(key);
        return value == null ? JsonValue.b : value;
    }

    public JsonValue f(String key) {
        return get(key);
    }

    public JsonValue valueFor(String key) {
        return get(key);
    }

    public JsonValue h(String key) {
        return opt(key);
    }

    public JsonValue j(String key) {
        return opt(key);
    }

    /** The entries, as a map. */
    public Map<String, JsonValue> g() {
        return getMap();
    }

    public Map<String, JsonValue> getMap() {
        return Collections.unmodifiableMap(map);
    }

    @Override
    public Iterator<Map.Entry<String, JsonValue>> iterator() {
        return getMap().entrySet().iterator();
    }

    @Override
    public String toString() {
        return new JsonValue(this).toString();
    }
}
