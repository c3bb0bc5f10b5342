// Stands for CameraX's ImageProxy under the name the processing code imports (no camera: never made); the same as camera.ImageProxy.
package camera.core;

public interface ImageProxy extends camera.ImageProxy {
}
