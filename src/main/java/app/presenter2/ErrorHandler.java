/*
 * Kotlin one-argument function that reports a failed leaflet action to the
 * LeafletPageFlipPresenter's view as an OfferActionsSheet result. Kind 0 sends code 200 together
 * with the Throwable, and other kinds send 201 without it. ReminderSyncRunnable reports the
 * matching successes with the codes swapped between the kinds.
 */
package app.presenter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.OfferActionsSheet;

public final class ErrorHandler extends Lambda implements Function1 {
    public final int kind;
    public final LeafletPageFlipPresenter owner;

    public ErrorHandler(LeafletPageFlipPresenter leafletPresenter, int i) {
        super(1);
        this.kind = i;
        this.owner = leafletPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                OfferActionsSheet iSaleInterface = (OfferActionsSheet) this.owner.view;
                // With no view attached, the error is not reported anywhere.
                if (iSaleInterface != null) {
                    iSaleInterface.onResult(false, 200, th);
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                OfferActionsSheet iSaleInterface2 = (OfferActionsSheet) this.owner.view;
                if (iSaleInterface2 != null) {
                    iSaleInterface2.onResult(false, 201, null);
                }
                return Unit.INSTANCE;
        }
    }
}
