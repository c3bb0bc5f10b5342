// Stands for CameraX's ImageAnalysis use case (R8 short name C.J_2); only its class is named. CameraX is not served (a device without a camera).
package C;

public final class J_2 {
    private J_2() {}
}
