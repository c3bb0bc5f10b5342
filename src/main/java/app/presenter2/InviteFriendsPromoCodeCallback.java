/*
 * Callback for InviteFriendsPresenter that runs one of several handlers chosen by type when it is
 * invoked with one argument, and it always returns Unit. Type 1 takes an InviteFriendsPromoCode,
 * stores its code in the presenter and passes the result to requestPromoCode. Every other type
 * treats the argument as a Throwable and puts the presenter's view into the error state.
 */
package app.presenter2;

import presentation.StatefulActivity;
import app.ui.FinishableIntentView;

import com.velvalix.app.model.InviteFriendsPromoCode;

public final class InviteFriendsPromoCodeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which of the presenter's callbacks this instance runs
    public final int type;
    public final InviteFriendsPresenter owner;

    public InviteFriendsPromoCodeCallback(InviteFriendsPresenter owner, int type) {
        super(1);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0: {
                // p1 must be a Throwable here; any other object throws ClassCastException.
                Throwable error = (Throwable) p1;
                FinishableIntentView view = (FinishableIntentView) owner.view;
                if (view != null) {
                    ((StatefulActivity) view).setStateError(error);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                InviteFriendsPromoCode result = (InviteFriendsPromoCode) p1;
                // A result that arrives after the view is gone is dropped, and promoCode keeps its
                // old value.
                if (owner.view != null) {
                    owner.promoCode = result.getPromoCode();
                    owner.requestPromoCode(result);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Any type other than 0 and 1, such as 2, behaves exactly like type 0.
            default: {
                Throwable error = (Throwable) p1;
                FinishableIntentView view = (FinishableIntentView) owner.view;
                if (view != null) {
                    ((StatefulActivity) view).setStateError(error);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
