// Stands for SequentialExecutor of the CameraX internals (no CameraX version is served; a device without a camera): runs tasks one after another, here on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class SequentialExecutor implements Executor {
    @Override
    public synchronized void execute(Runnable command) {
        command.run();
    }
}
