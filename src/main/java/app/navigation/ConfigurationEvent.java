package app.navigation;

import com.velvalix.app.model.Configuration;

/**
 * Posted (sticky) when the app configuration was loaded.
 */
public final class ConfigurationEvent {
    public final Configuration configuration;

    public ConfigurationEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
