// Stands for a CameraX camera source (stood in: no camera).
package camerasource;

public class CameraSource {
}
