// Stands for CaptureSession of the CameraX internals (no CameraX version is served; a device without a camera): its lock, state, surfaces and opener.
package camera2;

import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureSessionCore {
    public final Object lock = new Object();
    public int state;
    public final Map<Object, Surface> surfaceMap = new HashMap<>();
    public final List surfaces = new ArrayList();
    public StateCallbacks stateCallback;
    public cameraoptions.EventCallbacks eventCallbacks;
    public final Map<Object, Long> streamUseCases = new HashMap<>();
    public final sessionref.OpenerRef openerRef = new sessionref.OpenerRef();

    public camera2out.OutputConfigHolder createOutput(Object outputSetup, Map surfaceMap, String physicalCameraId) {
        return new camera2out.OutputConfigHolder();
    }

    public static ArrayList distinctOutputs(ArrayList outputs) {
        ArrayList distinct = new ArrayList();
        for (Object output : outputs) {
            if (!distinct.contains(output)) {
                distinct.add(output);
            }
        }
        return distinct;
    }
}
