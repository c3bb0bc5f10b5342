package camera;

/**
 * An application that supplies the camera configuration.
 */
public interface CameraXConfigProvider {
    CameraXConfig getCameraXConfig();
}
