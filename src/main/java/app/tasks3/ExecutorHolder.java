package app.tasks3;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Holds the one scheduled executor that cancellation tokens share. */
public final class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();

    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private ExecutorHolder() {
    }
}
