// Stands for Mixpanel's people identity message (Mixpanel is stood in: nothing is sent).
package people;

public class TrackingEvent {
    public final String distinctId;
    public final String token;
    public TrackingEvent(String distinctId, String token) { this.distinctId = distinctId; this.token = token; }
}
