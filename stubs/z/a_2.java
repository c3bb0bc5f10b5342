// Stands for CameraX's still-capture AE mode quirk (R8 short name z.a_2): a and b whether it applies. CameraX is not served (a device without a camera): nothing is captured.
package z;

public final class a_2 {
    public boolean a;
    public boolean b;
}
