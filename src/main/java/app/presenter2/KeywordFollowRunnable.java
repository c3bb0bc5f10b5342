/*
 * Runnable that applies the outcome of adding or removing a keyword on SearchPresenter2; caseIndex
 * chooses which. Both paths set the presenter's favorites flag and dispatch tracking event 1710
 * with the Action and Keyword values, using the page name as source. Both then pass a result code,
 * the keyword, the advertiser and the notify flag to showResults. Only the added path, taken for
 * any index other than 0, may then ask the attached view for notification permission.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.SearchView;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;
import presentation.NotificationPermissionActivity;

public final class KeywordFollowRunnable implements Ce.a_2
{
    /**
     * 0 means removed, with code 201; any other value means added, with code 200.
     */
    public final int caseIndex;
    public final SearchPresenter2 owner;
    public final String keyword;
    public final Advertiser advertiser;
    public final boolean notify;

    public KeywordFollowRunnable(SearchPresenter2 owner, String keyword, Advertiser advertiser, boolean notify, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.keyword = keyword;
        this.advertiser = advertiser;
        this.notify = notify;
    }

    @Override
    public final void run()
    {
        switch (this.caseIndex) {
            default:
                {
                    // The flag is updated before the tracking event and showResults run.
                    this.owner.setFromFavorites(true);
                    TrackingRepository analytics = this.owner.mTrackingRepository;
                    AppTrackingEvent createEvent =
                                    AppTrackingEvents
                                                    .create(1710, "Action", "added")
                                                    .withParam("Keyword", this.keyword);
                    SearchPresenter2 searchPresenter = this.owner;

                    analytics.dispatchTrackingEvent(
                                    createEvent.withSource(searchPresenter.getPageName()));
                    this.owner.showResults(200, this.keyword, this.advertiser,
                                    this.notify, null);
                    NotificationPromptHelper pushNotificationRepository =
                                    this.owner.searchRepository;
                    // The repository must be set. If it is missing, Intrinsics.throwUninitializedPropertyAccessException gets the name and,
                    // should it return, a NullPointerException is thrown.
                    if (pushNotificationRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                        throw null;
                    }
                    // The permission check runs only while the prompt for argument 0 has not been
                    // shown and a view is attached. The view must be a
                    // NotificationPermissionActivity, or the cast fails.
                    if (!pushNotificationRepository.wasNotificationPromptShown(0)) {
                        SearchView view = (SearchView) this.owner.view;
                        if (view != null) {
                            NotificationPermissionActivity notificationPermissionActivity =
                                            (NotificationPermissionActivity) view;
                            notificationPermissionActivity.checkNotificationPermission();
                        }
                    }
                    return;
                }
            case 0:
                // No notification prompt follows a removal.
                this.owner.setFromFavorites(false);

                TrackingRepository analytics = owner.mTrackingRepository;
                AppTrackingEvent createEvent =
                                AppTrackingEvents
                                                .create(1710, "Action", "removed")
                                                .withParam("Keyword", keyword);
                SearchPresenter2 searchPresenter = owner;
                analytics.dispatchTrackingEvent(createEvent.withSource(searchPresenter.getPageName()));

                owner.showResults(201, keyword, advertiser, this.notify,
                                null);
        }
    }
}
