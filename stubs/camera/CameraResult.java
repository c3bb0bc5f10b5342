// Stands for a CameraX capture result (CameraX is stood in: a device without a camera).
package camera;

public class CameraResult {
}
