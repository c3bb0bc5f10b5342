package app.presenter2;

import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * The presenters' consumers of a background call's result, told apart by id. With a callback each
 * value goes on to it; without one the value is an error that is only logged, so the failed call
 * leaves the screen as it is.
 */
public final class ErrorConsumer implements Ce.c_2 {
    public final int id;
    public final Function1 callback;

    public ErrorConsumer(int id) {
        this(null, id);
    }

    public ErrorConsumer(Function1 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        if (this.callback != null) {
            this.callback.invoke(obj);
        } else if (obj instanceof Throwable) {
            Log.w("Velvalix", "background call " + this.id + " failed", (Throwable) obj);
        }
    }
}
