package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Ends a step of the remote config chain, dropping its result (kind 3: defaults stored, kind 4:
 * values fetched); kind 13 runs a queued crash job after the task before it (the job's task is the
 * result).
 */
public final class TaskContinuation<T> implements SuccessContinuation<T, Void>, Continuation<T, Task<T>> {
    public final int kind;
    public final Object job;

    public TaskContinuation(int kind) {
        this(kind, null);
    }

    public TaskContinuation(int kind, Object job) {
        this.kind = kind;
        this.job = job;
    }

    @Override
    public Task<Void> then(T result) {
        return Tasks.forResult(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<T> then(Task<T> previous) throws Exception {
        return ((Callable<Task<T>>) job).call();
    }
}
