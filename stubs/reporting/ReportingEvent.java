// Stands for Airship's layout ReportingEvent (the in-app SDK is not served): an in-app layout event, its type and its data.
package reporting;

public interface ReportingEvent {
    jsonmodel.JsonSerializable getData();

    default eventtypes.EventType eventType() { return null; }

    default events.ReportingEventType userState() { return null; }
}
