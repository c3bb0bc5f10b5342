// Stands for the push SDK's PrivacyManager: the enabled features; here none until set (the push SDK never takes off).
package app.airship.deeplink;

public class FeatureManager {
    private Feature enabled = Feature.NONE;

    public synchronized Feature get() {
        return enabled;
    }

    public synchronized void update(Feature features) {
        this.enabled = features;
    }

    public synchronized boolean has(Feature feature) {
        return enabled.has(feature);
    }
}
