/*
 * Task that reports a successful leaflet action (onResult with true) to the
 * LeafletPageFlipPresenter's view as an OfferActionsSheet result. Kind 0 only reports code 201.
 * Any other kind reports 200, and if notification prompt 1 has not been shown yet, it stores
 * couponId 1 and a referrer on the presenter before asking the view for the notification
 * permission.
 */
package app.presenter2;

import presentation.NotificationPermissionFragment;
import app.shopping.NotificationPromptHelper;
import app.ui.OfferActionsSheet;

public final class ReminderSyncRunnable implements Ce.a_2 {
    public final int kind;
    public final LeafletPageFlipPresenter owner;

    public ReminderSyncRunnable(LeafletPageFlipPresenter leafletPresenter, int i) {
        this.kind = i;
        this.owner = leafletPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OfferActionsSheet iSaleInterface = (OfferActionsSheet) this.owner.view;
                if (iSaleInterface != null) {
                    iSaleInterface.onResult(true, 201, null);
                    return;
                }
                return;
            default:
                LeafletPageFlipPresenter leafletPresenter = this.owner;
                OfferActionsSheet iSaleInterface2 = (OfferActionsSheet) leafletPresenter.view;
                if (iSaleInterface2 != null) {
                    iSaleInterface2.onResult(true, 200, null);
                }
                // A missing helper throws the uninitialized-property exception, but only after the
                // result has already been reported.
                NotificationPromptHelper helper = leafletPresenter.analyticsRepository;
                if (helper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                } else if (!helper.wasNotificationPromptShown(1)) {
                    // Remember the pending reminder and ask for the notification permission first.
                    leafletPresenter.couponId = 1;
                    leafletPresenter.referrer = "com.velvalix.android.2.reminder.list";
                    OfferActionsSheet iReminderPermission = (OfferActionsSheet) leafletPresenter.view;
                    // The view must be a NotificationPermissionFragment for this call. With no
                    // view, the stored couponId and referrer stay set and no request is made.
                    if (iReminderPermission != null) {
                        ((NotificationPermissionFragment) iReminderPermission).checkNotificationPermission();
                        return;
                    }
                    return;
                } else {
                    // The prompt was already shown, so nothing happens beyond the result.
                    return;
                }
        }
    }
}
