// Stands for CameraX's OpenGL renderer thread: runs work on it; with no camera the work runs at once, and a failure goes to the fallback.
package gl;

public class GlRendererHolder {
    public void runOnGlThread(Runnable work, Runnable onFailure) {
        try {
            work.run();
        } catch (RuntimeException e) {
            onFailure.run();
        }
    }
}
