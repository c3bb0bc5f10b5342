package app.airship.deeplink;

/**
 * Raised when a favourite change does not apply: the advertiser is already a favourite when
 * added, or is not one when removed. Nothing is sent to the server then.
 */
public final class FavoriteStateException extends Exception {
    public FavoriteStateException() {
        super("The favorite is already in the requested state.");
    }
}
