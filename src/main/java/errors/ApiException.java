package errors;

import java.io.IOException;

/**
 * An error that the API answered with: its error code (errorCode and code hold the same value)
 * and its message.
 */
public final class ApiException extends IOException {
    public final String errorCode;
    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.errorCode = code;
        this.code = code;
    }
}
