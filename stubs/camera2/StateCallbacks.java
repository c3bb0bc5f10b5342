// Stands for the combined capture session state callbacks of the CameraX internals (no CameraX version is served; a device without a camera).
package camera2;

import java.util.List;

public final class StateCallbacks extends SessionStateCallback {
    public final int kind;
    public final List callbacks;

    public StateCallbacks(int kind, List callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }
}
