// Stands for FirebaseRemoteConfigClientException (Remote Config is not served).
package remoteconfig;

public class ClientException extends ConfigException {
    public ClientException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
