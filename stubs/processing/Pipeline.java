// Stands for a CameraX processing node (R8-merged): runs its work on its executor and reports failures; closed nodes take no frames.
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

public class Pipeline {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /** Runs the work; if it throws, the failure step runs instead. */
    public void submit(Runnable work, Runnable onFailure) {
        try {
            work.run();
        } catch (RuntimeException e) {
            onFailure.run();
        }
    }

    public void close() {
        closed.set(true);
    }
}
