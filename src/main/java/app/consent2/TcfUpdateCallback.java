/*
 * Handles the outcome of a TCF string update for a consent manager. Kind 0 takes the success
 * result, dispatches a TCF string change event and bumps the manager's update counter, while any
 * other kind logs the failure. Both paths increment the same counter, so it counts finished
 * attempts whether they succeeded or failed.
 */
package app.consent2;

import dispatch.DefaultEventDispatcher;

import events.ConsentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TcfUpdateCallback extends Lambda implements Function1 {
    public final int kind;
    public final ConsentManager manager;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                ((DefaultEventDispatcher) this.manager.eventDispatcher).dispatch(ConsentEvent.TCF_STRING_CHANGE);
                this.manager.updateCounter.count++;
                break;
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "it");
                this.manager.logger.error("Failed while trying to updateTCString method", throwable);
                this.manager.updateCounter.count++;
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * n selects success handling (0) or failure handling (anything else).
     */
    public TcfUpdateCallback(ConsentManager consentManager, int n) {
        super(1);
        this.kind = n;
        this.manager = consentManager;
    }
}
