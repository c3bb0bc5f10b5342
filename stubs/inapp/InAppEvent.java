// Stands for Airship's in-app ReportingEvent (not served): its data and type.
package inapp;

public interface InAppEvent {
    jsonmodel.JsonConvertible getData();
    analytics.EventType getEventType();
}
