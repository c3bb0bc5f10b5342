package app.navigation;

import com.velvalix.app.model.RemoteConfiguration;

/**
 * Posted (sticky) when the remote configuration (experiments, feature flags) was loaded.
 */
public final class RemoteConfigurationEvent {
    public final RemoteConfiguration configuration;

    public RemoteConfigurationEvent(RemoteConfiguration configuration) {
        this.configuration = configuration;
    }
}
