/*
 * Adapts a Kotlin Function1 to the c_2 accept callback: each accepted value goes to one of two
 * static FlightsProvider helpers, with classId 0 choosing invokeSubscriber and any other value
 * invokeConsumer.
 */
package com.velvalix.app.provider;

import Ce.c_2;

import kotlin.jvm.functions.Function1;

public final class FlightsConsumer implements c_2 {
    public final int classId;
    public final Function1 target;

    public FlightsConsumer(int classId, Function1 target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.classId) {
            case 0:
                FlightsProvider.invokeSubscriber(this.target, value);
                return;
            default:
                FlightsProvider.invokeConsumer(this.target, value);
                return;
        }
    }
}
