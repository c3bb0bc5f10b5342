// Stands for com.google.android.gms.tasks.Task (R8 short name z4.n_2), over a real Task: j result, l successful, i exception, e on failure, f on complete, c on complete without executor, g continueWith, h continueWithTask.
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
    /** addOnCompleteListener, or addOnSuccessListener for a success listener. */
    public n_2<T> c(Object listener) {
        if (listener instanceof OnCompleteListener) return new n_2<>(task.addOnCompleteListener((OnCompleteListener<T>) listener));
        return new n_2<>(task.addOnSuccessListener((OnSuccessListener<? super T>) listener));
    }
    /** continueWith on the given executor; the continuation is a tasks Continuation. */
    public <R> n_2<R> g(Executor executor, Object continuation) {
        return new n_2<>(task.continueWith(executor, (com.google.android.gms.tasks.Continuation<T, R>) continuation));
    }
    /** continueWithTask on the given executor; the continuation is a tasks Continuation returning a Task. */
    public <R> n_2<R> h(Executor executor, Object continuation) {
        return new n_2<>(task.continueWithTask(executor, (com.google.android.gms.tasks.Continuation<T, Task<R>>) continuation));
    }
    public n_2<T> f(Executor executor, Object listener) {
        if (listener instanceof OnCompleteListener) return new n_2<>(task.addOnCompleteListener(executor, (OnCompleteListener<T>) listener));
        return new n_2<>(task.addOnSuccessListener(executor, (OnSuccessListener<? super T>) listener));
    }
}
