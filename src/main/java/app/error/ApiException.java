package app.error;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Used as the generic exception.
 */
public final class ApiException extends Exception {

    /**
     * The error code number
     */
    public final int errorCode;

    /**
     * Constructor
     *
     * @param message   the message
     * @param errorCode the error code
     */
    public ApiException(String message, int errorCode) {
        // The check is a static helper because nothing may run before super(...); an empty message
        // fails here.
        super(requireMessage(message));
        this.errorCode = errorCode;
    }


    public ApiException(String message, Exception ex) {
        super(requireMessage(message), ex);
        // The wrapping constructor takes no code, so the code is always 13.
        errorCode = 13;
    }

    private static String requireMessage(String message) {
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        return message;
    }
}
