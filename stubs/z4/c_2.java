// Stands for com.google.android.gms.tasks.OnCompleteListener (R8 short name z4.c_2): k gets the finished task.
package z4;

import com.google.android.gms.tasks.Task;

public interface c_2<T> extends com.google.android.gms.tasks.OnCompleteListener<T> {
    void k(n_2<T> task);
    @Override default void onComplete(Task<T> task) { k(new n_2<>(task)); }
}
