// Stands for the in-app layout library's form input data (outside SDK): one field's identifier, value, validity, reporting context and attribute value.
package reporting;

import com.urbanairship.json.JsonValue;

public final class CommandEvent {
    public final String identifier;
    public final Object value;
    public final boolean valid;
    public final ReportingContext reportingContext;
    public final JsonValue attributeValue;

    public CommandEvent(String identifier, Object value, boolean valid, ReportingContext reportingContext, JsonValue attributeValue) {
        this.identifier = identifier;
        this.value = value;
        this.valid = valid;
        this.reportingContext = reportingContext;
        this.attributeValue = attributeValue;
    }
}
