// Stands for CameraX's OpenGL renderer set-up (the dynamic range and shader it is initialised with).
package camera;

public class RendererConfig {
}
