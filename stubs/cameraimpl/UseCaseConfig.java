// Stands for CameraX UseCaseConfig (stood in: no camera).
package cameraimpl;

public class UseCaseConfig {
}
