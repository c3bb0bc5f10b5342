/*
 * Reports a favorite change for the stored id to the CampaignListPresenter's view. Branch 0
 * reports with code 301. Any other branch reports with code 300 and then, unless the notification
 * prompt was already shown, asks the view to check notification permission.
 */
package app.presenter2;

import app.shopping.NotificationPromptHelper;
import com.velvalix.app.ui.CampaignListByIndustryActivity;
import app.ui.IntentProvider2;
import kotlin.jvm.internal.Intrinsics;
import presentation.NotificationPermissionActivity;

public final class PushNotificationTask implements Ce.a_2 {
    public final int branch;
    public final CampaignListPresenter presenter;
    public final int id;

    /**
     * The id comes before the branch in the parameters, the reverse of how the fields are
     * assigned.
     */
    public PushNotificationTask(CampaignListPresenter campaignListPresenter, int i, int i2) {
        this.branch = i2;
        this.presenter = campaignListPresenter;
        this.id = i;
    }

    @Override
    public final void run() {
        int i = this.branch;
        CampaignListPresenter campaignListPresenter = this.presenter;
        switch (i) {
            case 0:
                IntentProvider2 intentProvider2 = (IntentProvider2) campaignListPresenter.view;
                if (intentProvider2 != null) {
                    ((CampaignListByIndustryActivity) intentProvider2).handleFavoriteResult(this.id, true, 301, null);
                    return;
                }
                return;
            default:
                IntentProvider2 intentProvider22 = (IntentProvider2) campaignListPresenter.view;
                if (intentProvider22 != null) {
                    ((CampaignListByIndustryActivity) intentProvider22).handleFavoriteResult(this.id, true, 300, null);
                }
                // The repository is checked even when no view is attached, so a missing repository
                // throws here regardless.
                NotificationPromptHelper notificationPromptHelper = campaignListPresenter.campaignRepository;
                if (notificationPromptHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                if (notificationPromptHelper.wasNotificationPromptShown(1)) {
                    return;
                }
                IntentProvider2 intentProvider23 = (IntentProvider2) campaignListPresenter.view;
                // The view must be both a CampaignListByIndustryActivity and a
                // NotificationPermissionActivity for the two casts in this branch to succeed.
                if (intentProvider23 != null) {
                    ((NotificationPermissionActivity) intentProvider23).checkNotificationPermission();
                    return;
                }
                return;
        }
    }
}
