// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

public class SessionSurface {
}
