/*
 * Runs a FavoritesUpdate when a result arrives. Branch 0 ignores the argument and runs it, while
 * any other branch casts the argument to Throwable, calls d2.d_2.p, and still runs it, so the
 * update happens after success and failure alike.
 */
package app.presenter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCallbackHandler extends Lambda implements Function1 {
    public final int branch;
    public final FavoritesUpdate update;

    public ResultCallbackHandler(FavoritesUpdate favoritesUpdate, int i) {
        super(1);
        this.branch = i;
        this.update = favoritesUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        FavoritesUpdate favoritesUpdate = this.update;
        switch (i) {
            case 0:
                favoritesUpdate.invoke();
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                // Logs the failure, then runs the update anyway
                ch.a_2.a.getClass();
                d2.d_2.p();
                favoritesUpdate.invoke();
                return Unit.INSTANCE;
        }
    }
}
