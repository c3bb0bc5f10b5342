package errors;

/**
 * A sign-in that failed for a reason the sign-in screen reports with its own fixed message.
 */
public final class AdvertiserFlightCollectionTypeToken extends Exception {
    public AdvertiserFlightCollectionTypeToken(String message) {
        super(message);
    }
}
