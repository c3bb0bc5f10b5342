// Stand-in for the Mixpanel SDK's ad-blocker flag (Mixpanel is not served; nothing is sent): set when the API host resolves to a loopback or wildcard address.
package tracking;

public final class AdBlockerStatus {
    public static volatile boolean detected;

    private AdBlockerStatus() {
    }
}
