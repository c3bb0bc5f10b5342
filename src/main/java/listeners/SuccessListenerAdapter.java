/*
 * Adapts a Play services task success listener to a Kotlin function, passing the result through
 * unchanged.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands a task's successful result to a Kotlin callback. */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 callback;

    public SuccessListenerAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The function's return value is dropped.
        callback.invoke(result);
    }
}
