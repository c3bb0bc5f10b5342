// Stands for CameraX Camera2CameraImpl (stood in: no camera, so no device is ever opened).
package camera2;

public class CameraImpl {
    public final java.util.Map<CaptureSession, Object> releasedSessions = new java.util.LinkedHashMap<>();
    public Object state;
    public int cameraDeviceError;
    public android.hardware.camera2.CameraDevice cameraDevice;
    public boolean canClose() { return releasedSessions.isEmpty(); }
}
