/*
 * Reports a result for one source ID through the onFavoriteResult method of
 * FavoriteCampaignsPresenter's SearchResultsFragment2 view. The result code is 300 for kind 0 and
 * 301 for any other kind. Only kind 0 then consults the presenter's NotificationPromptHelper and
 * may ask the view to check notification permission.
 */
package app.presenter2;

import app.shopping.NotificationPromptHelper;
import app.ui.SearchResultsFragment2;
import presentation.AdvertiserListView;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderRunnable implements Action {
    public final FavoriteCampaignsPresenter owner;
    /**
     * Passed unchanged as the first argument of onFavoriteResult, whose true flag and null last
     * argument are fixed.
     */
    public final int sourceId;
    public final int kind;

    public ReminderRunnable(FavoriteCampaignsPresenter presenter, int sourceId, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.sourceId = sourceId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FavoriteCampaignsPresenter presenter = this.owner;
                int sourceId = this.sourceId;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                SearchResultsFragment2 fragment = (SearchResultsFragment2) presenter.view;
                if (fragment != null) {
                    fragment.onFavoriteResult(sourceId, true, 300, null);
                }

                // Needed even when no view is attached. A missing helper throws only after the
                // result has already been reported.
                NotificationPromptHelper pushNotificationRepository = presenter.searchRepo;
                if (pushNotificationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // The presenter is switched to prompt 1 and the permission asked for only while
                // wasNotificationPromptShown(1) is false. Otherwise nothing happens after the result
                // is reported.
                if (!pushNotificationRepository.wasNotificationPromptShown(1)) {
                    presenter.couponId = 1;
                    // couponId and referrer are written before the view is consulted, so they
                    // change even when no view is attached to check permission.
                    presenter.referrer = "com.velvalix.android.2.reminder.list";
                    SearchResultsFragment2 fragment2 = (SearchResultsFragment2) presenter.view;
                    if (fragment2 != null) {
                        ((AdvertiserListView) fragment2).checkNotificationPermission();
                    }
                    return;
                }
                return;
            default:
                FavoriteCampaignsPresenter presenter2 = this.owner;
                int sourceId2 = this.sourceId;
                SearchResultsFragment2 fragment3 = (SearchResultsFragment2) presenter2.view;
                if (fragment3 != null) {
                    // This path only reports code 301 and never checks the notification
                    // prompt.
                    fragment3.onFavoriteResult(sourceId2, true, 301, null);
                }
        }
    }
}
