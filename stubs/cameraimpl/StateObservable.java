// Stands for CameraX's stream-state observable (R8-merged LiveDataObservable): its observers and their gates; no camera, so no state ever comes.
package cameraimpl;

import java.util.HashMap;

public class StateObservable {
    public final HashMap observers = new HashMap();
}
