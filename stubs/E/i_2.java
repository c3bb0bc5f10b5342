// Stands for CameraX's CameraCaptureCallback (R8 short name E.i_2): b onCaptureCompleted, c onCaptureFailed.
// CameraX is not served (a device without a camera): nothing is captured.
package E;

public abstract class i_2 {
    public void b(m_2 cameraCaptureResult) {
    }

    public void c(Object failure) {
    }
}
