/*
 * Handles a dialog button callback on the promo-code redeem screen, with kind picking one of four
 * responses: open a fixed web page, finish the screen and dismiss the dialog, open a fixed market
 * details link and then finish, or just finish. Every branch goes through the activity's
 * presenter, using its navigator for links and its view, cast to DismissableScreen, for finishing.
 * A detached view (null) skips the finish.
 */
package app.ui;

import com.velvalix.app.ui.PromoCodeRedeemActivity;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;
import app.presenter2.PromoCodeRedeemPresenter;

public final class PromoCodeDialogListener implements R1.j {
    /**
     * Selects the response: 0 opens the web page, 1 finishes and dismisses, 2 opens the market
     * link and then finishes, and any other value only finishes.
     */
    public final int kind;
    public final PromoCodeRedeemActivity activity;

    public PromoCodeDialogListener(PromoCodeRedeemActivity promoCodeRedeemActivity, int i) {
        this.kind = i;
        this.activity = promoCodeRedeemActivity;
    }

    /**
     * The dialog argument is null-checked in every branch and the action argument is not read, so
     * the outcome depends only on kind.
     */
    @Override
    public final void j(R1.k alertDialog, R1.c_2 dialogAction) {
        PromoCodeRedeemActivity promoCodeRedeemActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = PromoCodeRedeemActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(promoCodeRedeemActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                PromoCodeRedeemPresenter promoCodeRedeemPresenter = (PromoCodeRedeemPresenter) promoCodeRedeemActivity.presenterHolder.getPresenter();
                Navigator navigator = promoCodeRedeemPresenter.navigator;
                Object obj = promoCodeRedeemPresenter.view;
                navigator.getClass();
                // This branch only opens the link; the screen and the dialog are left as they are.
                Navigator.openExternalUrl(obj, "https://info.retailer.example/freunde-einladen");
                return;
            case 1:
                int i2 = PromoCodeRedeemActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(promoCodeRedeemActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "dialog");
                DismissableScreen dismissableScreen = (DismissableScreen) ((PromoCodeRedeemPresenter) promoCodeRedeemActivity.presenterHolder.getPresenter()).view;
                if (dismissableScreen != null) {
                    dismissableScreen.finish();
                }
                // Only this branch dismisses the dialog explicitly, and it does so even when the
                // view is gone and nothing was finished.
                alertDialog.dismiss();
                return;
            case 2:
                int i3 = PromoCodeRedeemActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(promoCodeRedeemActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                PromoCodeRedeemPresenter promoCodeRedeemPresenter2 = (PromoCodeRedeemPresenter) promoCodeRedeemActivity.presenterHolder.getPresenter();
                Navigator navigator2 = promoCodeRedeemPresenter2.navigator;
                Object obj2 = promoCodeRedeemPresenter2.view;
                navigator2.getClass();
                Navigator.openExternalUrl(obj2, "market://details?id=com.example.app");
                // The screen is finished right after the link request.
                DismissableScreen dismissableScreen2 = (DismissableScreen) promoCodeRedeemPresenter2.view;
                if (dismissableScreen2 != null) {
                    dismissableScreen2.finish();
                    return;
                }
                return;
            default:
                int i4 = PromoCodeRedeemActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(promoCodeRedeemActivity, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "<anonymous parameter 0>");
                // The fallback for any other kind only finishes the screen, without opening
                // anything.
                DismissableScreen dismissableScreen3 = (DismissableScreen) ((PromoCodeRedeemPresenter) promoCodeRedeemActivity.presenterHolder.getPresenter()).view;
                if (dismissableScreen3 != null) {
                    dismissableScreen3.finish();
                    return;
                }
                return;
        }
    }
}
