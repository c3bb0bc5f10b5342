// Stands for the consent SDK's task executor (the SDK is not served): runs each task on the main thread.
package async;

import android.os.Handler;
import android.os.Looper;

public class TaskExecutor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable task) {
        handler.post(task);
    }

    /** The background queue; the stand-in runs each submitted job at once on the calling thread. */
    public TaskQueue background() {
        return new TaskQueue();
    }
}
