// Stands for Firebase Remote Config's step after the activated values were written (not served): activation succeeded.
package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ActivationHandler implements SuccessContinuation<Object, Boolean> {
    public final l6.c_2 client;

    public ActivationHandler(l6.c_2 client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object written) {
        return Tasks.forResult(Boolean.TRUE);
    }
}
