// Stands for LiveDataObservable of the CameraX internals (no CameraX version is served; a device without a camera): its observers.
package glue;

import java.util.HashMap;

public class ObservableState {
    public final Object observers = new HashMap<Object, Object>();
}
