// Stands for a part of the CameraX internals (no CameraX version is served; a device without a camera).
package app.dispatch2;

public class OutputSetup {
    public final SessionSurface surface;

    public OutputSetup(SessionSurface surface) {
        this.surface = surface;
    }
}
