package app.cashback;

import app.navigation.Navigator;
import app.presenter2.CashbackReceiptPreviewPresenter;
import app.ui.IntentProvider7;

import com.velvalix.app.model.UserProfile;
import com.velvalix.app.ui.CashbackReceiptPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the answer of the receipt-scanning (BCSP) feature flag after a cashback receipt was sent
 * as ticketId. Kind 1 (the receipt preview): with the flag on, the details of the new receipt open
 * as a modal; with it off, the confirmation dialog shows, in its payout-warning form when the
 * user's soft payout limit is reached.
 */
public final class TicketFlagHandler extends Lambda implements Function1 {
    public final int ticketId;
    public final int kind;
    public final CashbackReceiptPreviewPresenter presenter;

    public TicketFlagHandler(int ticketId, int kind, CashbackReceiptPreviewPresenter presenter) {
        super(1);
        this.ticketId = ticketId;
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object flag) {
        IntentProvider7 view = (IntentProvider7) this.presenter.view;
        if (view == null) {
            return Unit.INSTANCE;
        }
        if (Boolean.TRUE.equals(flag)) {
            Navigator.openBcspReceiptDetails(this.presenter.navigator, view, Integer.valueOf(this.ticketId), null, true, 4);
        } else {
            UserProfile profile = this.presenter.userProfile;
            boolean limitReached = profile != null ? profile.isPayoutSoftWarningLimitReached() : false;
            ((CashbackReceiptPreviewActivity) view).showConfirmDialog(limitReached);
        }
        return Unit.INSTANCE;
    }
}
