// Stands for a library serial executor written in Kotlin (R8 short name L6.p_2): execute queues each command wrapped so
// that a() (scheduleNext) runs after it, a() hands the next queued command to the wrapped executor; one runs at a time.
package L6;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class p_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;
    private final Object syncLock = new Object();

    public p_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (syncLock) {
            tasks.offer(new app.ui.DispatchRunnable(command, 7, this));
            if (active == null) {
                a();
            }
        }
    }

    public void a() {
        synchronized (syncLock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
