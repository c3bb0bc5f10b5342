// Stands for CameraX's camera-side view of a surface request (R8-merged): the transformation info and the stream-state observable; a device without a camera.
package cameraimpl;

public class SurfaceOutput {
    private final StateObservable stateObservable = new StateObservable();
    private final Object info;

    public SurfaceOutput(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }

    public StateObservable getStateObservable() {
        return stateObservable;
    }
}
