// Stands for Airship's UAHttpStatusUtil.inSuccessRange (the release build's name app.support.StatusChecker; Airship is not served): whether an HTTP status is a 2xx success.
package app.support;

public final class StatusChecker {
    private StatusChecker() {}

    public static boolean isEnabled(int status) {
        return status / 100 == 2;
    }
}
