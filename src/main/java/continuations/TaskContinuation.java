package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Ends a step of the remote config chain, dropping its result (kind 3: defaults stored, kind 4:
 * values fetched).
 */
public final class TaskContinuation<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T result) {
        return Tasks.forResult(null);
    }
}
