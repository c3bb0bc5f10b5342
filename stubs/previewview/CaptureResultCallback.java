// Stands for the capture-result wait of the CameraX internals (no CameraX version is served; a device without a camera): completes its completer on the first result.
package previewview;

public final class CaptureResultCallback {
    public final futurecompleter.Completer completer;
    public final Object cameraDetails;

    public CaptureResultCallback(futurecompleter.Completer completer, Object cameraDetails) {
        this.completer = completer;
        this.cameraDetails = cameraDetails;
    }
}
