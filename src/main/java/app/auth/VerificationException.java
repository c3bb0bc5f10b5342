package app.auth;

/**
 * A failed check of the SevenPass e-mail verification. code tells why: 1 the check timed out, 2
 * the verification is still pending, 3 the check should be retried; any other code is a general
 * failure. The e-mail verification screen picks its message from it (VerifyEmailCallback).
 */
public final class VerificationException extends Exception {
    public final int code;

    public VerificationException(int code, String message) {
        super(message);
        this.code = code;
    }
}
