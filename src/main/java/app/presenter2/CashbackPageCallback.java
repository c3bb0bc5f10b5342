/*
 * Kotlin one-argument function that turns a result into navigation for a
 * FeedbackSelectionPresenter, using the owner's navigator and view. Kind 0 opens the cashback
 * subsequent bookings page, and any other kind opens the sign-in intro.
 */
package app.presenter2;

import com.velvalix.app.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CashbackPageCallback extends Lambda implements Function1 {
    // 0: profile loaded, otherwise: loading failed.
    public final int kind;
    public final FeedbackSelectionPresenter owner;

    public CashbackPageCallback(FeedbackSelectionPresenter feedbackSelectionPresenter, int i) {
        super(1);
        this.kind = i;
        this.owner = feedbackSelectionPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                UserProfile userProfile = (UserProfile) obj;
                this.owner.navigator.openSubsequentBooking(this.owner.view, "Cashback subsequent bookings page");
                return Unit.INSTANCE;
            // The argument is ignored here, so the failure value can be of any type.
            default:
                this.owner.navigator.openSignInIntro(this.owner.view, "Feedback selection page");
                return Unit.INSTANCE;
        }
    }
}
