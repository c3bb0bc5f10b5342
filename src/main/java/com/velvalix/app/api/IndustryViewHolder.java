package com.velvalix.app.api;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands what a request delivers to a callback: kind 0 the result, kind 1 the error.
 */
public final class IndustryViewHolder implements Consumer {
    public final int kind;
    public final Function1 callback;

    public IndustryViewHolder(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
