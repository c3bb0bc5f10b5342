// Stands for CameraX's ImageAnalysisConfig (R8 short name E.F_2): a use case's options. CameraX is not served (a device without a camera).
package E;

public final class F_2 implements l0_2 {
    public final T_2 config;

    public F_2(T_2 config) {
        this.config = config;
    }
}
