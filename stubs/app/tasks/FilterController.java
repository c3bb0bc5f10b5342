// Stands for the Facebook SDK's app-events internals (private in the served facebook-core, so stood in: nothing is queued or sent).
package app.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class FilterController {
    public static final EventCollection filterState = new EventCollection();
    public static volatile ScheduledFuture scheduledFuture;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "app-events");
        thread.setDaemon(true);
        return thread;
    });
    public static final Runnable flushTask = () -> scheduledFuture = null;

    private FilterController() {
    }

    /** Nothing is queued, so nothing is flushed. */
    public static void flush(Object reason) {
    }
}
