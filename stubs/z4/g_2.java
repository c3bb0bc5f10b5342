// Stands for com.google.android.gms.tasks.SuccessContinuation (R8 short name z4.g_2): y maps the result to the next task.
package z4;

import com.google.android.gms.tasks.Task;

public interface g_2<T, R> extends com.google.android.gms.tasks.SuccessContinuation<T, R> {
    n_2<R> y(T result) throws Exception;
    @Override default Task<R> then(T result) throws Exception { return y(result).task; }
}
