// Stands for Airship's in-app ReportingEvent type (not served).
package events;

public enum ReportingEventType {
    IN_APP_PAGER_COMPLETED
}
