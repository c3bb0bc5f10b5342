// Stands for a CameraX image reader (stood in: no camera).
package imagereader;

public interface ReaderProxy extends cameraimpl.ImageReaderProxy {
}
