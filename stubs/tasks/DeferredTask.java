// Stands for the consent SDK's deferred banner start (the SDK is not served): shows the dialog, which answers its callback when closed.
package tasks;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import layer.ConsentDialog;

public final class DeferredTask implements Runnable {
    private final Object callback;
    private final Context context;
    private final ConsentDialog dialog;
    private final int kind;

    public DeferredTask(Object callback, Context context, ConsentDialog dialog, int kind) {
        this.callback = callback;
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.show(context, (Function1) callback);
    }
}
