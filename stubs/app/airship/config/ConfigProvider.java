// Stands for the Airship SDK's analytics internals (the push SDK is not served: nothing is stored or sent).
package app.airship.config;

public class ConfigProvider {
    public static class Config {
        public String appKey = "";
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }
}
