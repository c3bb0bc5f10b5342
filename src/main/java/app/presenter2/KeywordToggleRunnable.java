/*
 * Completion actions that follow a change to the current search term as a keyword on a search
 * results presenter: mode 0 follows removal, and any other mode follows adding. Each path sets the
 * presenter's isLoading flag, mirrors it in the view header, sends tracking event 1710 with the
 * keyword, and shows message 201 or 200 through showError. After adding, the view may also be
 * asked to check notification permission.
 */
package app.presenter2;

import android.os.Build;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.SearchResultsFragment;

import io.reactivex.rxjava3.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import presentation.AdvertiserListView;

public final class KeywordToggleRunnable implements Action {
    /**
     * 0 selects the removal path; any other value runs the adding path.
     */
    public final int mode;
    public final SearchResultsPresenter2 owner;

    public KeywordToggleRunnable(SearchResultsPresenter2 searchResultsPresenter2, int i) {
        this.mode = i;
        this.owner = searchResultsPresenter2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SearchResultsPresenter2 presenter = this.owner;
                // isLoading ends up false after removal and true after adding, and the header
                // follows it; with no view attached, only the flag changes.
                presenter.isLoading = false;
                SearchResultsFragment searchResultsFragment = (SearchResultsFragment) presenter.view;
                if (searchResultsFragment != null) {
                    searchResultsFragment.setHeaderState(false);
                }
                // A null tracking repository throws an exception naming mTrackingRepository after
                // the flag has changed but before any message is shown.
                TrackingRepository analyticsTracker = presenter.suggestionsRepo;
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                // The event carries action "removed", the keyword and source "SERP page"; the
                // adding path sends the same event with "added".
                analyticsTracker.dispatchTrackingEvent(AppTrackingEvents.create(1710, "Action", "removed").withParam("Keyword", presenter.searchTerm).withSource("SERP page"));
                String str = presenter.searchTerm;
                // searchTerm must be non-null here; a null throws before showError, even though
                // the tracking event above has already been sent.
                Intrinsics.checkNotNull(str);
                // Code 201 follows removal and 200 follows adding.
                presenter.showError(201, str, null);
                return;
            default:
                SearchResultsPresenter2 presenter2 = this.owner;
                presenter2.isLoading = true;
                SearchResultsFragment searchResultsFragment2 = (SearchResultsFragment) presenter2.view;
                if (searchResultsFragment2 != null) {
                    searchResultsFragment2.setHeaderState(true);
                }
                TrackingRepository analyticsTracker2 = presenter2.suggestionsRepo;
                if (analyticsTracker2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                analyticsTracker2.dispatchTrackingEvent(AppTrackingEvents.create(1710, "Action", "added").withParam("Keyword", presenter2.searchTerm).withSource("SERP page"));
                String str2 = presenter2.searchTerm;
                Intrinsics.checkNotNull(str2);
                presenter2.showError(200, str2, null);
                // searchRepo is read only on the adding path, so a missing repository throws there
                // and never during removal.
                NotificationPromptHelper notificationPromptHelper = presenter2.searchRepo;
                if (notificationPromptHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // Once the prompt checked with argument 0 has been shown, adding ends here without
                // asking about permission.
                if (notificationPromptHelper.wasNotificationPromptShown(0)) {
                    return;
                }
                // Runtime notification permission exists from API 33 on
                if (Build.VERSION.SDK_INT >= 33) {
                    // With no view attached, the adding path ends without a permission check, even
                    // on API 33 or later.
                    SearchResultsFragment searchResultsFragment3 = (SearchResultsFragment) presenter2.view;
                    if (searchResultsFragment3 != null) {
                        ((AdvertiserListView) searchResultsFragment3).checkNotificationPermission();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
