// Stands for CameraX's CameraCaptureResultImageInfo (R8 short name I.b_2): a the capture result the image came from. CameraX is not served (a device without a camera): nothing is captured.
package I;

public final class b_2 implements C.W_2 {
    public final E.m_2 a;

    public b_2(E.m_2 captureResult) {
        this.a = captureResult;
    }
}
