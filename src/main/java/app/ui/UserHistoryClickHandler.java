/*
 * Routes UserHistoryActivity callbacks to UserHistoryPresenter's navigator, with kind choosing the
 * role. As a click listener, kind 0 opens cashback details for a cashback item, 1 opens a URL
 * string, 2 opens cashback details for a promo code's target, and any other kind opens a receipt
 * image for a cashback item. As an Action, kind 3 opens one fixed external page and any other kind
 * a second one. accept and the activity-result callback ignore kind and forward a permission
 * result to trackPermissionResult. Every call fetches the presenter from the activity's holder at
 * call time, and the argument must have the type its kind expects or the cast throws.
 */
package app.ui;

import android.net.Uri;

import app.navigation.Navigator;
import app.presenter2.UserHistoryPresenter;
import callbacks.Action;
import callbacks.ClickListener;
import callbacks.Consumer;
import com.velvalix.app.model.BcspReceipt;
import com.velvalix.app.model.PromoCodeCampaignTarget;
import com.velvalix.app.model.UserHistoryItemCashback;
import com.velvalix.app.model.UserHistoryItemPromoCode;
import com.velvalix.app.ui.UserHistoryActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.NotificationPermissionActivity;

public final class UserHistoryClickHandler implements Consumer, Action, ClickListener,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    // Selects which callback this instance performs.
    public final int kind;
    /**
     * Owner whose presenterHolder every branch reads; accept also uses it as a
     * NotificationPermissionActivity.
     */
    public final UserHistoryActivity activity;

    public UserHistoryClickHandler(UserHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(Object obj) {
        int i = this.kind;
        UserHistoryActivity userHistoryActivity = this.activity;
        switch (i) {
            case 0:
                UserHistoryItemCashback item = (UserHistoryItemCashback) obj;
                int defaultValue = UserHistoryActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userHistoryActivity, "this$0");
                // Items without a cashback offer id are ignored. An id of 17 is boxed as Integer
                // 17 and passed to openCashbackDetails along with the presenter's view, a null and
                // the history page label.
                Number cashbackOfferId = item.getCashbackOfferId();
                if (cashbackOfferId != null) {
                    Object presenter = userHistoryActivity.presenterHolder.getPresenter();
                    Intrinsics.checkNotNullExpressionValue(presenter, "getPresenter(...)");
                    UserHistoryPresenter userHistoryPresenter = (UserHistoryPresenter) presenter;
                    int intValue = cashbackOfferId.intValue();
                    Navigator navigationManager = userHistoryPresenter.navigator;
                    Object obj2 = userHistoryPresenter.view;
                    Integer valueOf = Integer.valueOf(intValue);
                    navigationManager.getClass();
                    Navigator.openCashbackDetails(valueOf, obj2, null, "User event history page");
                    return;
                }
                return;
            case 1:
                String str = (String) obj;
                int defaultValue2 = UserHistoryActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userHistoryActivity, "this$0");
                UserHistoryPresenter userHistoryPresenter2 = (UserHistoryPresenter) userHistoryActivity.presenterHolder.getPresenter();
                Intrinsics.checkNotNull(str);
                userHistoryPresenter2.getClass();
                Navigator navigationManager2 = userHistoryPresenter2.navigator;
                Object obj3 = userHistoryPresenter2.view;
                // The string is parsed as a Uri and first offered to handleDeepLink; only when
                // that returns false is it opened in a custom tab, using the original string.
                Uri parse = Uri.parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                if (!navigationManager2.handleDeepLink(obj3, parse, "User event history page")) {
                    Navigator navigationManager5 = userHistoryPresenter2.navigator;
                    Intrinsics.checkNotNullExpressionValue(navigationManager5, "mNavigationManager");
                    Navigator.openCustomTab(navigationManager5, userHistoryPresenter2.view, str);
                    return;
                }
                return;
            case 2:
                UserHistoryItemPromoCode item2 = (UserHistoryItemPromoCode) obj;
                int defaultValue3 = UserHistoryActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userHistoryActivity, "this$0");
                // The target and its reference id may each be null, and either one makes the click
                // do nothing. Otherwise the same cashback details screen as kind 0 opens, keyed by
                // the target's reference id.
                PromoCodeCampaignTarget target = item2.getTarget();
                if (target != null) {
                    Number targetReferenceId = target.getTargetReferenceId();
                    if (targetReferenceId != null) {
                        Object presenter2 = userHistoryActivity.presenterHolder.getPresenter();
                        Intrinsics.checkNotNullExpressionValue(presenter2, "getPresenter(...)");
                        UserHistoryPresenter userHistoryPresenter3 = (UserHistoryPresenter) presenter2;
                        int intValue2 = targetReferenceId.intValue();
                        Navigator navigationManager3 = userHistoryPresenter3.navigator;
                        Object obj4 = userHistoryPresenter3.view;
                        Integer valueOf2 = Integer.valueOf(intValue2);
                        navigationManager3.getClass();
                        Navigator.openCashbackDetails(valueOf2, obj4, null, "User event history page");
                        return;
                    }
                    return;
                }
                return;
            default:
                UserHistoryItemCashback item3 = (UserHistoryItemCashback) obj;
                int defaultValue4 = UserHistoryActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userHistoryActivity, "this$0");
                UserHistoryPresenter userHistoryPresenter4 = (UserHistoryPresenter) userHistoryActivity.presenterHolder.getPresenter();
                // Items without a ticket id are ignored; otherwise a BcspReceipt built from the id
                // is shown through openBcspReceiptImage, with the remaining arguments and the
                // trailing 52 passed as is.
                Integer cashbackTicketId = item3.getCashbackTicketId();
                if (cashbackTicketId != null) {
                    Navigator navigationManager4 = userHistoryPresenter4.navigator;
                    Intrinsics.checkNotNullExpressionValue(navigationManager4, "mNavigationManager");
                    Navigator.openBcspReceiptImage(navigationManager4, userHistoryPresenter4.view, BcspReceipt.Companion.from(cashbackTicketId), null, true, false, null, 52);
                    return;
                }
                return;
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        UserHistoryActivity userHistoryActivity = this.activity;
        // Neither case takes an argument; the page opened depends only on kind, and both go
        // through the static openExternalUrl with the presenter's view.
        switch (i) {
            case 3:
                int defaultValue = UserHistoryActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userHistoryActivity, "this$0");
                UserHistoryPresenter userHistoryPresenter = (UserHistoryPresenter) userHistoryActivity.presenterHolder.getPresenter();
                Navigator navigationManager = userHistoryPresenter.navigator;
                Object obj = userHistoryPresenter.view;
                navigationManager.getClass();
                Navigator.openExternalUrl(obj, "https://info.offers.example/onlinecashback/");
                return;
            default:
                int defaultValue2 = UserHistoryActivity.defaultValue;
                Intrinsics.checkNotNullParameter(userHistoryActivity, "this$0");
                UserHistoryPresenter userHistoryPresenter2 = (UserHistoryPresenter) userHistoryActivity.presenterHolder.getPresenter();
                Navigator navigationManager2 = userHistoryPresenter2.navigator;
                Object obj2 = userHistoryPresenter2.view;
                navigationManager2.getClass();
                Navigator.openExternalUrl(obj2, "https://info.offers.example/agb/");
                return;
        }
    }

    // The permission result is handled as a value.
    @Override
    public void onActivityResult(Boolean granted) {
        accept(granted);
    }

    @Override
    public final void accept(Object result) {
        Boolean isGranted = (Boolean) result;
        int defaultValue = UserHistoryActivity.defaultValue;
        // The activity is used here through its NotificationPermissionActivity type, which
        // provides trackPermissionResult.
        NotificationPermissionActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null result throws NullPointerException here, before booleanValue would be called.
        Intrinsics.checkNotNull(isGranted);
        this$0.trackPermissionResult(isGranted.booleanValue());
    }
}
