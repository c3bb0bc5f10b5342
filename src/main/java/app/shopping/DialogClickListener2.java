package app.shopping;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation of a message handed on to the messaging service (kind 26): whatever the outcome of
 * that hand-over, the result is 403, the code for "delivered to the service".
 */
public final class DialogClickListener2 implements Continuation<Object, Integer> {
    public final int kind;

    public DialogClickListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer then(Task<Object> task) {
        return 403;
    }
}
