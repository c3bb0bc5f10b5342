// Stands for Airship's JsonMap as an in-app resolution holds it (not served): values by key.
package jsonmodel;

public class JsonObjectMap implements JsonConvertible {
    public final com.urbanairship.json.JsonMap map;
    public JsonObjectMap(com.urbanairship.json.JsonMap map) { this.map = map; }
    public com.urbanairship.json.JsonValue opt(String key) { return map.opt(key); }
}
