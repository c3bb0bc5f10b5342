// Stands for CameraX's CaptureConfig.Builder (R8 short name E.w_2): c the template, h the capture result to reprocess;
// c(config) adds implementation options, d() builds. CameraX is not served (a device without a camera): nothing is captured.
package E;

public final class w_2 {
    public int c;
    public m_2 h;
    public final java.util.List<Object> options = new java.util.ArrayList<>();

    public w_2(x_2 base) {
        this.c = base.c;
    }

    public void c(Object implementationOptions) {
        options.add(implementationOptions);
    }

    public x_2 d() {
        return new x_2(c);
    }
}
