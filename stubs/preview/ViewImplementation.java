// Stands for the view-based preview implementation type of the CameraX internals (no CameraX version is served; a device without a camera).
package preview;

public interface ViewImplementation {
}
