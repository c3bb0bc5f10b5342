package app.tasks3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation, completed once: with a result, an error or
 * cancellation. Continuations added before completion run when it completes, on their executor.
 * A ComponentHolder of kind 15 is the source that completes one.
 */
public final class Task {
    /** Runs the work at once on the calling thread. */
    public static final Executor DIRECT_EXECUTOR = Runnable::run;
    /** The shared task that every cancelled step hands on. */
    public static final Task CANCELLED = new Task();

    static {
        CANCELLED.completed = true;
        CANCELLED.cancelled = true;
    }

    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public Object result;
    public Exception exception;
    public List<Continuation> continuations = new ArrayList<>();

    public boolean isFaulted() {
        synchronized (lock) {
            return exception != null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    /** A task completed by continuation's answer to this one, once this one completes. */
    public Task continueWith(Continuation continuation, Executor executor) {
        ComponentHolder source = new ComponentHolder(15);
        ExecutorContinuation step = new ExecutorContinuation(source, continuation, executor, 0);
        boolean done;
        synchronized (lock) {
            done = completed;
            if (!done) {
                continuations.add(step);
            }
        }
        if (done) {
            step.then(this);
        }
        return (Task) source.value;
    }

    /** Runs the waiting continuations once; callers hold lock and have just completed the task. */
    public void notifyListeners() {
        synchronized (lock) {
            List<Continuation> waiting = continuations;
            continuations = null;
            if (waiting != null) {
                for (Continuation continuation : waiting) {
                    continuation.then(this);
                }
            }
        }
    }

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            cancelled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public boolean trySetResult(Object value) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }
}
