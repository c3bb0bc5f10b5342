// Stands for CameraX SessionConfig (stood in: no camera).
package cameraimpl;

public class SessionConfig {
}
