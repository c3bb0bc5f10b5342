// Stands for the Airship layout text-input form data (R8 short name Oa.k). Airship never takes off here.
package Oa;

import com.urbanairship.json.JsonValue;

public final class k {
    public final String identifier;
    public final String text;
    public final boolean valid;
    public final a_2 attributeName;
    public final JsonValue attributeValue;

    public k(String identifier, String text, boolean valid, a_2 attributeName, JsonValue attributeValue) {
        this.identifier = identifier;
        this.text = text;
        this.valid = valid;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
}
