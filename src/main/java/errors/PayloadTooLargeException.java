package errors;

import java.io.IOException;

/**
 * The server refused a request body as too large (HTTP 413), told apart from other failed
 * responses so that callers can send less.
 */
public final class PayloadTooLargeException extends IOException {
    public PayloadTooLargeException() {
        super("HTTP 413: payload too large");
    }
}
