// Stands for Airship's PrivacyManager feature check (not served): no feature is enabled.
package helpers;

public final class PrivacyChecks {
    public static boolean isEnabled(Object privacyManager) { return false; }
}
