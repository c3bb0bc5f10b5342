// Stands for CameraX's CaptureConfig (R8 short name E.x_2): c the capture template. CameraX is not served (a device without a camera): nothing is captured.
package E;

public final class x_2 {
    public final int c;

    public x_2(int templateType) {
        this.c = templateType;
    }
}
