package app.presenter2;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a call delivers on to a one-argument callback. The id only tells the uses
 * apart; every id calls the callback the same way.
 */
public final class LambdaConsumer implements Ce.c_2 {
    public final Object function;
    public final int id;

    public LambdaConsumer(Object function, int id) {
        this.function = function;
        this.id = id;
    }

    @Override
    public final void accept(Object obj) {
        ((Function1) this.function).invoke(obj);
    }
}
