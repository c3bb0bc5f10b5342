package handlers;

import android.util.Log;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * An error consumer for subscriptions, chosen by kind. Kind 0 is the shared default for
 * subscriptions that name no error handler: the error goes to RxJavaPlugins as not implemented.
 * Any other kind stands for a subscription whose failure leaves the screen as it is: the error
 * is only logged.
 */
public final class ErrorHandler implements Ce.c_2 {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        if (kind == 0) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException((Throwable) error));
        } else {
            Log.w("ErrorHandler", "subscription " + kind + " failed", (Throwable) error);
        }
    }
}
