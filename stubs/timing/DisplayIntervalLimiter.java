// Stand-in for the Airship SDK (the in-app display interval limiter; the SDK is not served): holds the interval; nothing is displayed.
package timing;

public class DisplayIntervalLimiter {
    /** The shortest time between two displays. */
    public kotlin.time.Duration interval;

    /** Nothing waits on it here. */
    public void notifyChanged() {
    }
}
