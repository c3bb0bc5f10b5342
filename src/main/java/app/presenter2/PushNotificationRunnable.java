/*
 * Reports a page action result for notificationId to the campaigns fragment, with code 301 in mode
 * 0 and code 300 in any other mode. The other mode then asks the view to check notification
 * permission, but only if prompt 1 has not been shown yet.
 */
package app.presenter2;

import app.ui.IndustryCampaignsFragment;
import app.shopping.NotificationPromptHelper;
import presentation.AdvertiserListView;

public final class PushNotificationRunnable implements Ce.a_2 {
    public final int mode;
    public final HomeCampaignsPresenter owner;
    public final int notificationId;

    public PushNotificationRunnable(HomeCampaignsPresenter owner, int notificationId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                IndustryCampaignsFragment fragment = (IndustryCampaignsFragment) this.owner.view;
                if (fragment != null) {
                    fragment.handlePageActionResult(this.notificationId, true, 301, null);
                    return;
                }
                // When mode 0 has no attached view, it returns without doing anything else.
                return;
            default:
                HomeCampaignsPresenter presenter = this.owner;

                IndustryCampaignsFragment fragment2 = (IndustryCampaignsFragment) presenter.view;
                if (fragment2 != null) {
                    fragment2.handlePageActionResult(this.notificationId, true, 300, null);
                }
                NotificationPromptHelper repo = presenter.pushNotificationRepository;
                // This repository check runs even when no view is attached, and it throws if the
                // field was never set.
                if (repo == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }

                if (!repo.wasNotificationPromptShown(1)) {
                    IndustryCampaignsFragment fragment3 = (IndustryCampaignsFragment) presenter.view;
                    // The fragment must also implement AdvertiserListView for this cast to
                    // succeed.
                    if (fragment3 != null) {
                        ((AdvertiserListView) fragment3).checkNotificationPermission();
                    }
                }
                return;
        }
    }
}
