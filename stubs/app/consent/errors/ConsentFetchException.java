// Stand-in for the consent SDK's fetch error (Usercentrics, not served).
package app.consent.errors;

public class ConsentFetchException extends RuntimeException {
    public ConsentFetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
