/*
 * Turns the result of a promo-code redeem request into a cashback dialog on the redeem activity.
 * Variant 0 passes the received Cashback on. Any other variant treats the argument as a Throwable
 * and passes null instead. Both use the target reference id from the redeem captured at
 * construction, and both skip the UI when the view is null.
 */
package app.presenter2;

import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.PromoCodeCampaignRedeem;
import com.velvalix.app.ui.PromoCodeRedeemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeRedeemCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final PromoCodeCampaignRedeem redeem;
    public final PromoCodeRedeemPresenter presenter;
    public final int variant;

    public PromoCodeRedeemCallback(PromoCodeRedeemPresenter presenter, PromoCodeCampaignRedeem redeem, int variant) {
        super(1);
        this.variant = variant;
        this.presenter = presenter;
        this.redeem = redeem;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                Cashback cashback = (Cashback) obj;
                PromoCodeRedeemActivity activity = (PromoCodeRedeemActivity) presenter.view;
                if (activity != null) {
                    // The reference id comes from the captured redeem, not from the result.
                    activity.showCashbackDialog(cashback, redeem.getTarget().getTargetReferenceId());
                }

                return Unit.INSTANCE;
            default:
                // The throwable is not forwarded; the activity learns of the failure only through
                // the null cashback.
                Throwable th = (Throwable) obj;
                PromoCodeRedeemActivity activity2 = (PromoCodeRedeemActivity) presenter.view;
                if (activity2 != null) {
                    activity2.showCashbackDialog(null, redeem.getTarget().getTargetReferenceId());
                }

                return Unit.INSTANCE;
        }
    }
}
