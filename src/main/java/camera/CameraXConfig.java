package camera;

import cameraoptions.ConfigOptions;

/**
 * The camera configuration the application hands to the camera library: its options.
 */
public final class CameraXConfig {
    private final ConfigOptions options;

    public CameraXConfig(ConfigOptions options) {
        this.options = options;
    }

    public ConfigOptions getOptions() {
        return options;
    }
}
