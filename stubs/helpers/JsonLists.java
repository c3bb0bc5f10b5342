// Stands for Airship's JsonMap optList helper (not served): the list of a field, or null.
package helpers;

public final class JsonLists {
    public static com.urbanairship.json.JsonList optList(com.urbanairship.json.JsonMap json, String field) {
        com.urbanairship.json.JsonValue value = json.get(field);
        return value == null ? null : value.q();
    }
}
