// Stands for a library's configuration object as the release build names it (app.config.Config): DEFAULT_BUILDER builds the default configuration.
package app.config;

public class Config {
    public static final Builder DEFAULT_BUILDER = new Builder();

    public static class Builder {
        public Config build() {
            return new Config();
        }
    }
}
