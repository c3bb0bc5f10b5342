// Stands for a serial runnable queue of a library (SerialExecutor-like; the library is not identified).
package app.queue;

import java.util.ArrayDeque;

public class RunnableQueue {
    public final Object pending = new ArrayDeque<Runnable>();

    /** Runs the queued runnables in order. */
    public synchronized void drain() {
        Runnable next;
        while ((next = ((ArrayDeque<Runnable>) pending).poll()) != null) {
            next.run();
        }
    }
}
