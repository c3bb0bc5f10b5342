// Stands for CameraX CameraCaptureResultImageInfo (stood in): the info of a captured image.
package imageinfo;

public class ResultImageInfo {
    private final captureinfo.CaptureResultStub result;
    public ResultImageInfo(captureinfo.CaptureResultStub result) { this.result = result; }
    public long getTimestamp() { return result.timestamp; }
}
