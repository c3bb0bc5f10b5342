/*
 * Runs a follow-up step on the cashback details screen, with kind picking one of two branches.
 * Kind 0 shows ActivityItemAdded with flag true and code 400. It then asks the view to check
 * notification permission, unless prompt 1 is already recorded as shown. Every other kind shows
 * the message with flag false and code 401 and stops. Both branches read the presenter's view when
 * run, so a detached presenter skips the screen work.
 */
package app.presenter2;

import app.shopping.NotificationPromptHelper;
import app.ui.pageaction.ActivityItemAdded;
import app.ui.IntentHost2;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.CashbackDetailsActivity;
import presentation.NotificationPermissionActivity;

public final class CashbackRunnable implements Ce.a_2 {
    public final CashbackDetailsPresenter owner;
    public final Cashback cashback;
    public final int kind;

    public CashbackRunnable(int kind, CashbackDetailsPresenter owner, Cashback cashback) {
        this.kind = kind;
        this.owner = owner;
        this.cashback = cashback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CashbackDetailsPresenter this$0 = owner;
                Cashback $cashback = cashback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($cashback, "$cashback");
                IntentHost2 intentActivity2 = (IntentHost2) this$0.view;
                if (intentActivity2 != null) {
                    ActivityItemAdded.show((CashbackDetailsActivity) intentActivity2, $cashback.getId(), true, 400);
                }
                NotificationPromptHelper notificationPromptHelper = this$0.notificationPromptHelper;
                // If notificationPromptHelper was never set, the intrinsic throws, so the fallback
                // null is never reached and the prompt check never runs on it.
                if (notificationPromptHelper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    notificationPromptHelper = null;
                }
                if (!notificationPromptHelper.wasNotificationPromptShown(1)) {
                    // The view is read again rather than reusing intentActivity2, so the
                    // permission check goes to whatever view is attached at this point.
                    IntentHost2 intentActivity2First = (IntentHost2) this$0.view;
                    if (intentActivity2First != null) {
                        ((NotificationPermissionActivity) intentActivity2First).checkNotificationPermission();
                    }
                }
                break;
            }
            default: {
                CashbackDetailsPresenter this$0 = owner;
                Cashback $cashback = cashback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($cashback, "$cashback");
                IntentHost2 intentActivity2 = (IntentHost2) this$0.view;
                if (intentActivity2 != null) {
                    ActivityItemAdded.show((CashbackDetailsActivity) intentActivity2, $cashback.getId(), false, 401);
                }
                break;
            }
        }
    }
}
