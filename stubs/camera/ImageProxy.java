// Stands for CameraX ImageProxy (stood in: no camera).
package camera;

public interface ImageProxy {
    int getWidth();
    int getHeight();
    imageinfo.ResultImageInfo getImageInfo();
    /** Hands the frame back to the camera, as CameraX's ImageProxy.close does. */
    void close();
}
