// Stands for CameraX's capture result as the processing node gets it (no camera: never made).
package camera.core;

public class CaptureResult {
}
