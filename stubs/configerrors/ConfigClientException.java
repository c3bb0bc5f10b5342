// Stands for Firebase Remote Config's FirebaseRemoteConfigClientException (Remote Config is not served).
package configerrors;

public class ConfigClientException extends Exception {
    public ConfigClientException(String message, Throwable cause) { super(message, cause); }
}
