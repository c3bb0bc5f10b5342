// Stands for the consent SDK's exception (the SDK is not served).
package sdkerrors;

public class SdkException extends RuntimeException {
    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
