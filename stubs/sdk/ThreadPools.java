// Stands for the Facebook SDK's executor (FacebookSdk.getExecutor).
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ThreadPools INSTANCE = new ThreadPools();
    /**
     * Runs all work on one thread, unlike the Facebook SDK's default, which is a thread pool.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadPools() {
    }

    public static Executor executor() {
        return EXECUTOR;
    }
}
