// Stands for the Airship layout radio-group form data (R8 short name Oa.i_2). Airship never takes off here.
package Oa;

import com.urbanairship.json.JsonValue;

public final class i_2 {
    public final String identifier;
    public final JsonValue value;
    public final boolean valid;
    public final a_2 attributeName;
    public final JsonValue attributeValue;

    public i_2(String identifier, JsonValue value, boolean valid, a_2 attributeName, JsonValue attributeValue) {
        this.identifier = identifier;
        this.value = value;
        this.valid = valid;
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
}
