// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.tracking;

public final class AirshipAnalytics {
    private AirshipAnalytics() {
    }
}
