// Stands for CameraX's SurfaceRequest (R8 short name C.l0_2). CameraX is not served and this device has no camera: no request is ever made.
package C;

public final class l0_2 {
    private l0_2() {}
}
