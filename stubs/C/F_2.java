// Stands for CameraX's Preview.SurfaceProvider (R8 short name C.F_2): f gets each surface request (none come on a device without a camera).
package C;

public interface F_2 {
    void f(l0_2 request);
}
