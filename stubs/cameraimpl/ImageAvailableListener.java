// Stands for CameraX ImageReaderProxy.OnImageAvailableListener (stood in: no camera).
package cameraimpl;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
