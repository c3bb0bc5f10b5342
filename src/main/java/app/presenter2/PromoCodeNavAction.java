/*
 * Zero-argument callback bound to a PromoCodeRedeemPresenter, where type picks the action. Type 0
 * shows the redeem result on the attached view, and any other type finishes the view. Both
 * branches do nothing when no view is attached, and both return Unit.
 */
package app.presenter2;

import android.text.TextUtils;

import com.velvalix.app.ui.PromoCodeRedeemActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ui.DismissableScreen;

public final class PromoCodeNavAction extends Lambda implements Function0 {
    // Selects which of the bundled callbacks invoke() runs.
    public final int type;
    public final PromoCodeRedeemPresenter owner;

    public PromoCodeNavAction(PromoCodeRedeemPresenter promoCodeRedeemPresenter, int i) {
        super(0);
        this.type = i;
        this.owner = promoCodeRedeemPresenter;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                PromoCodeRedeemPresenter promoCodeRedeemPresenter = this.owner;
                DismissableScreen dismissableScreen = (DismissableScreen) promoCodeRedeemPresenter.view;
                // TextUtils.isEmpty treats null and an empty string alike, so either case passes
                // null as the code. The first argument is always null.
                if (dismissableScreen != null) {
                    ((PromoCodeRedeemActivity) dismissableScreen).showRedeemResult(null, TextUtils.isEmpty(promoCodeRedeemPresenter.promoCode) ? null : promoCodeRedeemPresenter.promoCode);
                }
                return Unit.INSTANCE;
            default:
                DismissableScreen dismissableScreen2 = (DismissableScreen) this.owner.view;
                if (dismissableScreen2 != null) {
                    dismissableScreen2.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
