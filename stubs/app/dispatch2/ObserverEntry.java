// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObserverEntry {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Object observer;

    public ObserverEntry(Object observer) {
        this.observer = observer;
    }
}
