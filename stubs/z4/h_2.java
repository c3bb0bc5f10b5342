// Stands for com.google.android.gms.tasks.TaskCompletionSource (R8 short name z4.h_2): a is its task; a(e) fails it, b(r) completes it.
package z4;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final n_2<T> a = new n_2<>(source.getTask());

    public void a(Exception e) { source.setException(e); }
    public void b(T result) { source.setResult(result); }
}
