// Stands for CameraX's CameraXExecutors.directExecutor as the release build named it: runs each task at once on the calling thread.
package support;

import java.util.concurrent.Executor;

public final class BackgroundExecutor implements Executor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private BackgroundExecutor() {
    }

    public static Executor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
