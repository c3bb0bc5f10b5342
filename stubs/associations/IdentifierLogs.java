// Stand-in for the Airship SDK (the log lines of associating identifiers; the SDK is not served).
package associations;

public final class IdentifierLogs {
    public static final String disabledMessage = "Analytics is disabled, ignoring associated identifiers.";
    public static final String unchangedMessage = "Skipping analytics event addition for duplicate associated identifiers.";

    private IdentifierLogs() {
    }
}
