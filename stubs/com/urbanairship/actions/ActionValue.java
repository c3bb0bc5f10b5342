// Stand-in for the Airship SDK's ActionValue (com.urbanairship.actions.ActionValue; the Airship SDK is not served).
package com.urbanairship.actions;

import com.urbanairship.json.JsonValue;

public class ActionValue {
    private final JsonValue jsonValue;

    public ActionValue(JsonValue jsonValue) {
        this.jsonValue = jsonValue == null ? JsonValue.b : jsonValue;
    }

    public ActionValue() {
        this(JsonValue.b);
    }

    @Override
    public String toString() {
        return jsonValue.toString();
    }
}
