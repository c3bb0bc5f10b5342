// Stands for InputConfigurationCompat of the CameraX internals (no CameraX version is served; a device without a camera).
package camera2out;

import android.hardware.camera2.params.InputConfiguration;

public final class InputConfigWrapper {
    public final InputConfiguration configuration;

    private InputConfigWrapper(InputConfiguration configuration) {
        this.configuration = configuration;
    }

    public static InputConfigWrapper wrap(InputConfiguration configuration) {
        return configuration == null ? null : new InputConfigWrapper(configuration);
    }
}
