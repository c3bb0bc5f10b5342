// Stands for CameraX's CameraCaptureResult (R8 short name E.m_2). CameraX is not served (a device without a camera): nothing is captured.
package E;

public interface m_2 {
}
