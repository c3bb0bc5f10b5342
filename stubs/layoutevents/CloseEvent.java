// Stands for Airship's layout ReportingEvent.DismissFromOutside-like close event (not served).
package layoutevents;

public class CloseEvent {
    public final long displayTime;
    public CloseEvent(long displayTime) { this.displayTime = displayTime; }
}
