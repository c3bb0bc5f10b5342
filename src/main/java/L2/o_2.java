package L2;

import io.reactivex.rxjava3.functions.Function;
import timber.log.Timber;

/**
 * The app's small Rx callbacks that R8 merged under one name, picked by kind: as a Consumer,
 * kinds 18, 24 and 25 log a failed request (the failure itself is handled further down the
 * chain); as a zip Function, kind 26 joins the favourite leaflets' offer requests into one
 * completion signal (each request's result was already handled on its own).
 */
public final class o_2 implements Ce.c_2, Function<Object[], Object> {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        Timber.a((Throwable) error);
    }

    @Override
    public Object apply(Object[] results) {
        return kotlin.Unit.INSTANCE;
    }
}
