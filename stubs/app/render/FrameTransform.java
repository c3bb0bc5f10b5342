// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.render;

public class FrameTransform {
}
