// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

public final class CaptureSetupBuilder {
    private final OptionBundle options = new OptionBundle();
    private final int templateType;

    public CaptureSetupBuilder(CaptureSetup setup) {
        this.templateType = setup.templateType;
    }

    public void addOptions(OptionBundle more) {
    }

    public CaptureSetup build() {
        return new CaptureSetup(options, templateType);
    }
}
