// Stands for the Facebook SDK's FeatureManager.Callback (the release build's name features.BooleanCallback; the Facebook SDK is not served): told whether a feature is enabled.
package features;

public interface BooleanCallback {
    void setEnabled(boolean enabled);
}
