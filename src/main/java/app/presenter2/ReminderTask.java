/*
 * A task for one reminder id that reports a result to the SearchResultsPresenter's view. Mode 0
 * calls onOfferFavoriteResult with code 101. Any other mode uses code 100 and then, if
 * notification prompt type 1 has not been shown, sets couponId and referrer on the presenter and
 * asks the view to check notification permission.
 */
package app.presenter2;

import app.shopping.NotificationPromptHelper;
import app.ui.SearchFilterFragment;
import presentation.AdvertiserListView;

public final class ReminderTask implements Ce.a_2 {
    public final int mode;
    public final SearchResultsPresenter owner;
    /**
     * Passed unchanged as the first argument of onOfferFavoriteResult.
     */
    public final int reminderId;

    public ReminderTask(SearchResultsPresenter owner, int input, int id) {
        this.mode = id;
        this.owner = owner;
        this.reminderId = input;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0: {
                SearchFilterFragment view = (SearchFilterFragment) this.owner.view;

                // With no view attached, mode 0 does nothing.
                if (view != null) {
                    view.onOfferFavoriteResult(this.reminderId, true, 101, null);
                    return;
                }

                return;
            }
            default: {
                SearchResultsPresenter owner = this.owner;

                // Throws if owner is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

                SearchFilterFragment view = (SearchFilterFragment) owner.view;
                if (view != null) {
                    view.onOfferFavoriteResult(this.reminderId, true, 100, null);
                }

                NotificationPromptHelper repository = owner.tracker;
                // The repository is required even when no view is attached. A missing one throws
                // after the result has already been delivered.
                if (repository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }

                // couponId and referrer are set before the view is asked, even when no view is
                // attached.
                if (!repository.wasNotificationPromptShown(1)) {
                    owner.couponId = 1;
                    owner.referrer = "com.velvalix.android.2.reminder.list";
                    SearchFilterFragment view3 = (SearchFilterFragment) owner.view;
                    if (view3 != null) {
                        ((AdvertiserListView)view3).checkNotificationPermission();
                    }
                }
            }
        }
    }
}
