// Stands for the JSON parser of an Airship remote-data value (not served).
package parsing;

public final class JsonParser {
    public static app.integration.ParsedValue parse(com.urbanairship.json.JsonValue value) throws Lb.a_2 {
        return new app.integration.ParsedValue(value, null);
    }
}
