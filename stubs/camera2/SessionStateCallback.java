// Stands for a capture session state callback of the CameraX internals (no CameraX version is served; a device without a camera).
package camera2;

public class SessionStateCallback {
}
