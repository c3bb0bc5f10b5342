package cameradefaults;

import camera.CameraXConfig;
import cameraoptions.CashbackListPresenter;
import cameraoptions.ConfigOptions;

/**
 * The default camera configuration. This host has no camera implementation, so it sets no
 * camera factory options.
 */
public final class CameraDefaults {
    private CameraDefaults() {
    }

    public static CameraXConfig defaultConfig() {
        return new CameraXConfig(ConfigOptions.fromOptions(new CashbackListPresenter()));
    }
}
