// Stands for CameraX internals (no CameraX version is served; a device without a camera).
package app.processing;

public interface FrameListener {
}
