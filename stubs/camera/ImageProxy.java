// Stands for CameraX ImageProxy (stood in: no camera).
package camera;

public interface ImageProxy {
    int getWidth();
    int getHeight();
    imageinfo.ResultImageInfo getImageInfo();
}
