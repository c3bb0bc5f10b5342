// Stands for CameraX camera2 CaptureSession (stood in: no camera).
package camera2;

public class CaptureSession {
}
