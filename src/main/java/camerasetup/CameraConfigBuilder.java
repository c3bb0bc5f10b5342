package camerasetup;

import camera.CameraXConfig;
import cameraoptions.CashbackListPresenter;
import cameraoptions.ConfigOptions;

/**
 * Builds a camera configuration over a mutable set of options.
 */
public final class CameraConfigBuilder {
    private final CashbackListPresenter options;

    public CameraConfigBuilder(CashbackListPresenter options) {
        this.options = options;
    }

    public CameraXConfig build() {
        return new CameraXConfig(ConfigOptions.fromOptions(options));
    }
}
