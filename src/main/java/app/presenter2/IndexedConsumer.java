package app.presenter2;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a call delivers on to a one-argument callback. The index only tells the uses
 * apart; callers give it before or after the callback.
 */
public final class IndexedConsumer implements Ce.c_2 {
    public final int index;
    public final Object callback;

    public IndexedConsumer(int index, Object callback) {
        this.index = index;
        this.callback = callback;
    }

    public IndexedConsumer(Object callback, int index) {
        this(index, callback);
    }

    @Override
    public final void accept(Object obj) {
        ((Function1) this.callback).invoke(obj);
    }
}
