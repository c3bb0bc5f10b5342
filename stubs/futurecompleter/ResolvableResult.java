// Stands for the future of a CallbackToFutureAdapter completer in the CameraX internals (no CameraX version is served; a device without a camera).
package futurecompleter;

import java.util.concurrent.Executor;

public class ResolvableResult {
    public void addListener(Runnable listener, Executor executor) {
    }
}
