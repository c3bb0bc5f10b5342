// Stands for CameraEventCallbacks of the CameraX internals (no CameraX version is served; a device without a camera): none.
package cameraoptions;

import java.util.HashSet;

public final class EventCallbacks {
    public final HashSet callbacks = new HashSet();

    public static EventCallbacks empty() {
        return new EventCallbacks();
    }
}
