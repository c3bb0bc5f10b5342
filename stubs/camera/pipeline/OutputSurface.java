// Stands for CameraX's SurfaceOutputImpl: an output surface of the effects pipeline; closing it only marks it closed (no camera).
package camera.pipeline;

public class OutputSurface {
    private boolean closed;

    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
