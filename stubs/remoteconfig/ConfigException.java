// Stands for FirebaseRemoteConfigException (Remote Config is not served).
package remoteconfig;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
