// Stands for CameraX's Threads.isMainThread.
package support;

import android.os.Looper;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
