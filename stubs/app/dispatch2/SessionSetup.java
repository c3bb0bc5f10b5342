// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SessionSetup {
    public final List stateCallbacks = new ArrayList();
    public final CaptureSetup captureSetup = new CaptureSetup(new OptionBundle(), 1);
    public final ArrayList outputs = new ArrayList();
    public InputConfiguration inputConfiguration;
}
