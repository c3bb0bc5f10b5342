package app.presenter2;

import presentation.NotificationPermissionFragment;
import app.shopping.NotificationPromptHelper;
import support.LeafletViewDefaults;
import views.LeafletView;

/**
 * Completion action for a leaflet reminder. Kind 0 reports result code 201. Other kinds report
 * code 200 and may ask for notification permission.
 */
public final class ReminderSyncRunnable implements Ce.a_2 {
    public final int kind;
    public final LeafletPresenter owner;

    public ReminderSyncRunnable(LeafletPresenter leafletPresenter, int i) {
        this.kind = i;
        this.owner = leafletPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LeafletView iSaleInterface = (LeafletView) this.owner.view;
                // A detached view gets no result; the action ends quietly.
                if (iSaleInterface != null) {
                    LeafletViewDefaults.handleResult(iSaleInterface, true, 201);
                    return;
                }
                return;
            default:
                LeafletPresenter leafletPresenter = this.owner;
                LeafletView iSaleInterface2 = (LeafletView) leafletPresenter.view;
                if (iSaleInterface2 != null) {
                    LeafletViewDefaults.handleResult(iSaleInterface2, true, 200);
                }
                NotificationPromptHelper helper = leafletPresenter.analyticsRepository;
                // The repository must be set before run. Without one this never returns normally,
                // after the result has already been reported.
                if (helper == null) {
                    zf.l_2.n("mPushNotificationRepository");
                    throw null;
                } else if (!helper.wasNotificationPromptShown(1)) {
                    // Remember the pending reminder and ask for the notification permission first.
                    leafletPresenter.reminderType = 1;
                    // Both fields are set even when no view is attached, so the pending reminder
                    // is kept.
                    leafletPresenter.reminderListId = "com.velvalix.android.2.reminder.list";
                    LeafletView iReminderPermission = (LeafletView) leafletPresenter.view;
                    if (iReminderPermission != null) {
                        ((NotificationPermissionFragment) iReminderPermission).checkNotificationPermission();
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
