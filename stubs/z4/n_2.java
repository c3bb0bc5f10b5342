// Stands for com.google.android.gms.tasks.Task (R8 short name z4.n_2), over a real Task: j result, l successful, i exception, e on failure, f on complete.
package z4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Executor;

public class n_2<T> {
    public final Task<T> task;

    public n_2() { this(new TaskCompletionSource<T>().getTask()); }
    public n_2(Task<T> task) { this.task = task; }

    public T j() { return task.getResult(); }
    public boolean l() { return task.isSuccessful(); }
    public Exception i() { return task.getException(); }
    public n_2<T> e(OnFailureListener listener) { return new n_2<>(task.addOnFailureListener(listener)); }
    public n_2<T> f(Executor executor, Object listener) {
        if (listener instanceof OnCompleteListener) return new n_2<>(task.addOnCompleteListener(executor, (OnCompleteListener<T>) listener));
        return new n_2<>(task.addOnSuccessListener(executor, (OnSuccessListener<? super T>) listener));
    }
}
