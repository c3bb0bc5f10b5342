// Stands for Camera2ImplConfig of the CameraX internals (no CameraX version is served; a device without a camera): the option keys it reads.
package cameraoptions;

import app.dispatch2.OptionKey;

public final class CameraOptionsReader extends optionconfig.OptionReader {
    public static final Object BASE_OPTION = new Object();
    public static final OptionKey EVENT_CALLBACK_OPTION = new OptionKey("camera2.cameraEvent.callback");
    public static final OptionKey PHYSICAL_CAMERA_ID_OPTION = new OptionKey("camera2.cameraCaptureSession.physicalCameraId");
    public final int kind;

    public CameraOptionsReader(int kind, Object options) {
        super(options);
        this.kind = kind;
    }
}
