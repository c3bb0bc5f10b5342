// Stands for the Usercentrics SDK's public error (the SDK is not served): a message and its cause.
package errors;

public class ConsentError extends RuntimeException {
    public ConsentError(String message, Throwable cause) {
        super(message, cause);
    }
}
