package app.error2;

public final class ServiceUnavailableException extends Exception {

    public final int statusCode;

    /**
     * Message is always fixed; data only feeds statusCode, so "503" gives 503 while null or "abc"
     * give 0.
     */
    public ServiceUnavailableException(String data) {
        super("Service Unavailable");
        // Falls back to 0 when the value is not a number
        int statusCode = 0;
        try {
            statusCode = Integer.parseInt(data);
        } catch (NumberFormatException ignored) {
        }
        this.statusCode = statusCode;
    }
}
