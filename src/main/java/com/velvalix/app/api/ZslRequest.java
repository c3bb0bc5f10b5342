package com.velvalix.app.api;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The future of one still capture that the capture pipeline submits: the pipeline (v.C_2) and
 * the capture's config builder (E.w_2) it belongs to. The completer is kept with the builder's
 * capture so the capture's end completes the future.
 */
public final class ZslRequest implements CallbackToFutureAdapter.Resolver<Object> {
    public final v.C_2 pipeline;
    public final E.w_2 builder;

    public ZslRequest(v.C_2 pipeline, E.w_2 builder) {
        this.pipeline = pipeline;
        this.builder = builder;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        this.builder.c(completer);
        return "submitStillCapture";
    }
}
