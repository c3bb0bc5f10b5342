// Stands for com.google.android.gms.tasks.Continuation (R8 short name z4.a_2): m maps the finished task.
package z4;

import com.google.android.gms.tasks.Task;

public interface a_2<T, R> extends com.google.android.gms.tasks.Continuation<T, R> {
    R m(n_2<T> task) throws Exception;
    @Override default R then(Task<T> task) throws Exception { return m(new n_2<>(task)); }
}
