// Stands for a camera2 interop holder of androidx.camera (R8 short name v.i_2, classes merged by R8):
// b holds either the wrapped CameraCaptureSession.CaptureCallback that a capture sequence is handed on to,
// or the HashSet of pending capture requests that a TotalCaptureResult is matched against.
package v;

public class i_2 {
    public Object b;

    public i_2(Object b) {
        this.b = b;
    }
}
