// Stands for Airship's Color.fromJsonField (not served): the color of a JSON field, or null.
package colors;

public final class ColorParser {
    public static Integer parse(com.urbanairship.json.JsonMap json, String field) {
        String value = json.opt(field).o();
        if (value == null || value.isEmpty()) return null;
        try { return android.graphics.Color.parseColor(value); } catch (IllegalArgumentException e) { return null; }
    }
}
