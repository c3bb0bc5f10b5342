// Stands for a CameraX camera-session holder (R8 short name C.u_2; CameraX is stood in: a device without a camera):
// j the future that completes when the session is released.
package C;

public class u_2 {
    public s5.b_2 j;
}
