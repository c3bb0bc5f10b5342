/*
 * Single shared Function1 that takes a Throwable, calls d2.d_2.v with an empty argument array, and
 * returns Unit.
 */
package app.presenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorLoggingFunction extends Lambda implements Function1 {
    public static final ErrorLoggingFunction INSTANCE = new ErrorLoggingFunction(1);

    @Override
    public final Object invoke(Object value) {
        Throwable throwable = (Throwable) value;
        d2.d_2 holder = ch.a_2.a;
        Object[] args = new Object[0];
        holder.getClass();
        d2.d_2.v(args);
        return Unit.INSTANCE;
    }

    public ErrorLoggingFunction(int arity) {
        super(arity);
    }
}
