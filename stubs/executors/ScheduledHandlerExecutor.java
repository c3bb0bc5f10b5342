// Stands for HandlerScheduledExecutorService of the CameraX internals (no CameraX version is served; a device without a camera): schedules on a shared timer thread.
package executors;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledHandlerExecutor {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public ScheduledFuture schedule(Runnable task, long delay, TimeUnit unit) {
        return SCHEDULER.schedule(task, delay, unit);
    }
}
