// Stand-in for the in-app layout SDK's event reporter (urbanairship, never takes off): reports are dropped.
package app.layout.model;

public class EventReporter {
    public void report(reporting.ReportingEvent event) {
    }
}
