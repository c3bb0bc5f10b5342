// Stands for SessionConfigurationCompat of the CameraX internals (no CameraX version is served; a device without a camera).
package camera2out;

import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Only stores what it is given; CameraX's class also wraps a platform SessionConfiguration from
 * API 28.
 */
public final class SessionParameters {
    public static final class Impl {
        public InputConfigWrapper inputConfiguration;
        public CaptureRequest sessionParameters;

        public void setInputConfiguration(InputConfigWrapper inputConfiguration) {
            this.inputConfiguration = inputConfiguration;
        }

        public void setSessionParameters(CaptureRequest sessionParameters) {
            this.sessionParameters = sessionParameters;
        }
    }

    public final List outputs;
    public final Executor executor;
    public final Object stateCallback;
    public final Impl impl = new Impl();

    public SessionParameters(List outputs, Executor executor, Object stateCallback) {
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
    }
}
