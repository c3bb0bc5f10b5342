package com.velvalix.app.provider;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value of a stream to a Kotlin function; the kind tells the success handler (0) from
 * the error handler (1), both called the same way. The value returned by invoke is discarded.
 */
public final class ConsumerAdapter implements Ce.c_2 {
    public final int kind;
    public final Function1 function;

    public ConsumerAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        function.invoke(value);
    }
}
