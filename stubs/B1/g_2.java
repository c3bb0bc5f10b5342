// Stands for an R8 lambda class of CameraX's DefaultSurfaceProcessor (R8 short name B1.g_2; camera-core is not served): kind 13 fails the snapshot completer because the renderer is not ready.
package B1;

public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((W.h_2<?>) target).completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
    }
}
