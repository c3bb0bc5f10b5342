// Stands for CameraX CameraState (stood in: no camera): a state code and an error.
package camera;

public class CameraStatus {
    public final int state;
    public final Object error;
    public CameraStatus(int state, Object error) { this.state = state; this.error = error; }
}
