// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

public class CaptureSetup {
    public final OptionBundle options;
    public final int templateType;

    public CaptureSetup(OptionBundle options, int templateType) {
        this.options = options;
        this.templateType = templateType;
    }
}
