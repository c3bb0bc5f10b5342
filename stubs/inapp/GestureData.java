// Stands for Airship's in-app gesture event data (not served).
package inapp;

public class GestureData implements jsonmodel.JsonConvertible {
    public final String identifier;
    public final com.urbanairship.json.JsonValue reportingMetadata;
    public GestureData(String identifier, com.urbanairship.json.JsonValue reportingMetadata) { this.identifier = identifier; this.reportingMetadata = reportingMetadata; }
}
