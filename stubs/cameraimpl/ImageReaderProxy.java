// Stands for CameraX ImageReaderProxy (stood in: no camera).
package cameraimpl;

public interface ImageReaderProxy {
    camera.ImageProxy acquireLatestImage();
    camera.ImageProxy acquireNextImage();
    void close();
    int getHeight();
    int getWidth();
    int getImageFormat();
    int getMaxImages();
    android.view.Surface getSurface();
    void setOnImageAvailableListener(ImageAvailableListener listener, java.util.concurrent.Executor executor);
    void clearOnImageAvailableListener();
}
