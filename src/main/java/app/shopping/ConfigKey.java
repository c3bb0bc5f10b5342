package app.shopping;

/**
 * A remote-config experiment variable: the name of the experiment and of the variable read from it.
 * RemoteConfigManager looks both up among the loaded experiments (DispatchingCallback kind 16) and
 * answers the variable's value with the variant name. getId is the experiment's name.
 */
public final class ConfigKey implements IdProvider {
    public final String experimentKey;
    public final String variableKey;

    public ConfigKey(String experimentKey, String variableKey) {
        this.experimentKey = experimentKey;
        this.variableKey = variableKey;
    }

    @Override
    public String getId() {
        return this.experimentKey;
    }

    public String getExperimentKey() {
        return this.experimentKey;
    }

    public String getVariableKey() {
        return this.variableKey;
    }
}
