package remoteconfig;

/**
 * Reads the maintenance-mode percentage ("mm_percentage", the key whose updates start a new
 * maintenance check) from the remote config client.
 */
public final class RemoteConfigReader {
    private final String text;

    private RemoteConfigReader(String text) {
        this.text = text;
    }

    public static RemoteConfigReader read(l6.c_2 remoteConfig) {
        return new RemoteConfigReader(remoteConfig.a("mm_percentage"));
    }

    /** 0 when no value is set; a value that is not a number throws NumberFormatException. */
    public double value() {
        return text.isEmpty() ? 0.0d : Double.parseDouble(text.trim());
    }
}
