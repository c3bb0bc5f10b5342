package app.airship.deeplink;

/**
 * Raised when no saved keyword subscription matches the keyword and zip code; nothing is sent to
 * the server then.
 */
public final class SubscriptionNotFoundException extends Exception {
    public SubscriptionNotFoundException() {
        super("No subscription matches the keyword and zip code.");
    }
}
