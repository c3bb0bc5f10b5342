package app.errors;

/**
 * A sign-in failure that carries the app's error code (such as "F001" for a sign-in started while
 * already signed in) beside its message.
 */
public class AuthError extends Exception {
    public final String code;

    public AuthError(String code, String message) {
        super(message);
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
