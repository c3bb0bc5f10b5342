// Stand-in for the Airship SDK (the in-app display coordinator; the SDK is not served): its store and interval limiter, used by no display.
package display;

public class DisplayCoordinator {
    public final Object store = new airshipconfig.KeyValueStore();
    public final Object limiter = new timing.DisplayIntervalLimiter();
}
