// Stands for CameraX's Camera2CapturePipeline.Pipeline (R8 short name v.C_2): a the capture mode, c the camera control,
// d the still-capture AE quirk, e whether the flash is used. CameraX is not served (a device without a camera): nothing is captured.
package v;

public final class C_2 {
    public int a;
    public k c;
    public z.a_2 d;
    public boolean e;
}
