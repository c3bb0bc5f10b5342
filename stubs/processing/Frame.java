// Stands for a CameraX processing node's input (R8-merged): one camera frame, closed when done; no camera gives none.
package processing;

public class Frame {
    private boolean closed;

    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
