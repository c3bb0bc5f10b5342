/*
 * A task for one keyword and one SearchResultsPresenter. Mode 0 runs the "removed" path and every
 * other mode runs the "added" path. Each path sets the presenter's sortingAvailable flag, updates
 * the view title to match, dispatches tracking event 1710 with the keyword and source, and calls
 * reportError with code 201 or 200. The added path then also sets couponId and referrer if
 * notification prompt type 0 has not been shown, and asks the view to check notification
 * permission.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.SearchFilterFragment;
import com.velvalix.app.repository.model.AppTrackingEvent;
import presentation.AdvertiserListView;

public final class KeywordFavoriteTask implements Ce.a_2 {
    /**
     * 0 selects the removed path; every other value selects the added path.
     */
    public final int mode;
    public final SearchResultsPresenter presenter;
    /**
     * Sent as the Keyword tracking parameter and passed unchanged to reportError.
     */
    public final String keyword;

    public KeywordFavoriteTask(SearchResultsPresenter presenter, String input, int id) {
        this.mode = id;
        this.presenter = presenter;
        this.keyword = input;
    }

    @Override
    public final void run() {

        switch (this.mode) {
            case 0: {
                SearchResultsPresenter presenter = (SearchResultsPresenter) this.presenter;
                presenter.sortingAvailable = false;
                SearchFilterFragment view = (SearchFilterFragment) presenter.view;
                // The view may be detached. In that case only the title update is skipped;
                // tracking and reporting still run.
                if (view != null) {
                    view.updateAdvertiserTitle(false);
                }

                AppTrackingEvent event = AppTrackingEvents.create(1710, "Action", "removed").withParam("Keyword", this.keyword).withSource(presenter.source);
                // Advertorial ID is added only when offerType equals store_details. areEqual also
                // accepts a null offerType without throwing.
                if (kotlin.jvm.internal.Intrinsics.areEqual(presenter.offerType, "store_details")) {
                    event.withParam("Advertorial ID", presenter.storeId);
                }
                TrackingRepository tracker = presenter.mTrackingRepository;
                // A null repository means the property was never set. Kotlin's helper throws here,
                // so the following throw null is never reached.
                if (tracker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                tracker.dispatchTrackingEvent(event);
                // Runs only after the tracking event was dispatched, with code 201 for removal.
                presenter.reportError(201, this.keyword, null);
                return;
            }
            default: {
                SearchResultsPresenter presenter = (SearchResultsPresenter) this.presenter;
                presenter.sortingAvailable = true;
                SearchFilterFragment view = (SearchFilterFragment) presenter.view;
                if (view != null) {
                    view.updateAdvertiserTitle(true);
                }

                AppTrackingEvent event = AppTrackingEvents.create(1710, "Action", "added").withParam("Keyword", this.keyword).withSource(presenter.source);
                if (kotlin.jvm.internal.Intrinsics.areEqual(presenter.offerType, "store_details")) {
                    event.withParam("Advertorial ID", presenter.storeId);
                }
                TrackingRepository tracker = presenter.mTrackingRepository;
                if (tracker == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                tracker.dispatchTrackingEvent(event);
                presenter.reportError(200, this.keyword, null);

                // Must be set before an add runs. Otherwise the uninitialized-property exception
                // is thrown after tracking and reportError have already happened.
                NotificationPromptHelper repository = presenter.tracker;
                if (repository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }

                // couponId and referrer are set before the view is asked, and they are set even
                // when no view is attached.
                if (!repository.wasNotificationPromptShown(0)) {
                    presenter.couponId = 0;
                    presenter.referrer = "com.velvalix.android.3.favorites";
                    SearchFilterFragment view2 = (SearchFilterFragment) presenter.view;
                    if (view2 != null) {
                        ((AdvertiserListView)view2).checkNotificationPermission();
                    }
                }
            }
        }
    }
}
