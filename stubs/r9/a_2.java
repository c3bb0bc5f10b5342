// Stands for com.google.android.gms.tasks.Tasks (R8 short name r9.a_2): e a finished task, g a task for when all finish.
package r9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class a_2 {
    private a_2() {}
    public static <T> z4.n_2<T> e(T result) { return new z4.n_2<>(Tasks.forResult(result)); }
    public static z4.n_2 g(z4.n_2... tasks) { return g(java.util.Arrays.asList(tasks)); }
    public static z4.n_2 g(Collection tasks) {
        List<Task<?>> real = new ArrayList<>();
        for (Object t : tasks) real.add(t instanceof z4.n_2 ? ((z4.n_2<?>) t).task : (Task<?>) t);
        return new z4.n_2<>(Tasks.whenAll(real));
    }
}
