// Stands for the session opener holder of the CameraX internals (no CameraX version is served; a device without a camera).
package sessionref;

public final class OpenerRef {
    public Object opener = new camera2.SessionOpener();
}
