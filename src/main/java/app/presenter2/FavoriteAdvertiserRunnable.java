/*
 * Finishes adding or removing the current advertiser ID in FavoriteCampaignsPresenter's
 * pendingItems list. Kind 0 takes the presenter's advertiserId out of the list, and any other kind
 * puts it in. Both paths then push the whole list to the SearchResultsFragment2 view, send a
 * tracking event with action removed or added, and have the view's ErrorDialogHelper show message
 * 101 or 100 with the advertiser name. Only the adding path continues to the notification prompt:
 * it sets couponId and referrer on the presenter, then asks the view to check notification
 * permission. Presenter fields are read and written directly, so they must be set before run.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;

import java.util.ArrayList;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.SearchResultsFragment2;
import app.ui.ErrorDialogHelper;
import presentation.AdvertiserListView;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAdvertiserRunnable implements Action {
    /**
     * Its list, view, repositories and target fields are all read when run executes, not at
     * construction. Changes made between scheduling and running are therefore seen.
     */
    public final FavoriteCampaignsPresenter owner;
    /**
     * May be null. It only feeds the event's name and ID and the message text; the list uses the
     * presenter's advertiserId instead.
     */
    public final Advertiser advertiser;
    public final int kind;

    public FavoriteAdvertiserRunnable(FavoriteCampaignsPresenter presenter, Advertiser advertiser, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.advertiser = advertiser;
    }

    @Override
    public final void run() {
        // Kind 0 is the removal path, and every other value takes the adding path below.
        switch (this.kind) {
            case 0:
                FavoriteCampaignsPresenter presenter = this.owner;
                Advertiser advertiser = this.advertiser;
                ArrayList pendingItems = presenter.pendingItems;
                // With no list nothing is removed. Whenever the list exists, advertiserId must be
                // non-null, or checkNotNull throws before the view is touched.
                if (pendingItems != null) {
                    String advertiserId = presenter.advertiserId;
                    Intrinsics.checkNotNull(advertiserId);
                    // Removing by a String argument removes only the first equal entry, so a
                    // duplicated ID leaves its other copies behind. An absent ID changes nothing.
                    pendingItems.remove(advertiserId);
                }

                SearchResultsFragment2 fragment = (SearchResultsFragment2) presenter.view;
                if (fragment != null) {
                    ArrayList pendingItems2 = presenter.pendingItems;
                    // If a view exists but pendingItems is null, this check throws. The view is
                    // only refreshed when the list was set.
                    Intrinsics.checkNotNull(pendingItems2);
                    fragment.updateFavoriteState(pendingItems2);
                }

                AppTrackingEvent trackingEvent2 = AppTrackingEvents.create(1700, "Action", "removed");
                // Advertiser name and ID become null when no advertiser was given. Advertorial
                // type is search only when targetType is search_results; any other value, null
                // included, gives store.
                AppTrackingEvent withName = trackingEvent2
                        .withParam("Advertiser name", advertiser != null ? advertiser.getName() : null)
                        .withParam("Advertiser ID", advertiser != null ? Integer.valueOf(advertiser.getNativeId()) : null)
                        .withParam("Advertorial type", Intrinsics.areEqual(presenter.targetType, "search_results") ? "search" : "store")
                        .withSource(presenter.targetSource);
                // The advertorial ID is attached only for store_details, so events for any other
                // targetType lack this parameter.
                if (Intrinsics.areEqual(presenter.targetType, "store_details")) {
                    withName.withParam("Advertorial ID", presenter.targetStoreId);
                }

                // This check runs after the list and view were already updated. If the repository
                // is missing, it throws with that change in place and with no event or message
                // sent.
                TrackingRepository trackingRepo = presenter.trackingRepo;
                if (trackingRepo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                trackingRepo.dispatchTrackingEvent(withName);

                SearchResultsFragment2 fragment2 = (SearchResultsFragment2) presenter.view;
                if (fragment2 != null) {
                    // A null name is swapped for an empty string before it reaches showError.
                    String advertiserName = advertiser != null ? advertiser.getName() : null;
                    if (advertiserName == null) {
                        advertiserName = "";
                    }
                    ErrorDialogHelper tracker = fragment2.tracker;
                    Intrinsics.checkNotNull(tracker);
                    // Code 101 marks removal here; the adding path passes 100 and follows the same
                    // name rules.
                    tracker.showError(101, advertiserName, null);
                }
                return;
            default:
                FavoriteCampaignsPresenter presenter2 = this.owner;
                Advertiser advertiser2 = this.advertiser;
                ArrayList pendingItems3 = presenter2.pendingItems;
                if (pendingItems3 != null) {
                    String advertiserId2 = presenter2.advertiserId;
                    Intrinsics.checkNotNull(advertiserId2);
                    // ArrayList.add appends without any check, so an ID that is already present
                    // ends up in the list twice.
                    pendingItems3.add(advertiserId2);
                }

                SearchResultsFragment2 fragment3 = (SearchResultsFragment2) presenter2.view;
                if (fragment3 != null) {
                    ArrayList pendingItems4 = presenter2.pendingItems;
                    Intrinsics.checkNotNull(pendingItems4);
                    fragment3.updateFavoriteState(pendingItems4);
                }

                AppTrackingEvent creation = AppTrackingEvents.create(1700, "Action", "added");
                AppTrackingEvent payload = creation
                        .withParam("Advertiser name", advertiser2 != null ? advertiser2.getName() : null)
                        .withParam("Advertiser ID", advertiser2 != null ? Integer.valueOf(advertiser2.getNativeId()) : null)
                        .withParam("Advertorial type", Intrinsics.areEqual(presenter2.targetType, "search_results") ? "search" : "store")
                        .withSource(presenter2.targetSource);
                if (Intrinsics.areEqual(presenter2.targetType, "store_details")) {
                    payload.withParam("Advertorial ID", presenter2.targetStoreId);
                }

                TrackingRepository trackingRepo2 = presenter2.trackingRepo;
                if (trackingRepo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                trackingRepo2.dispatchTrackingEvent(payload);

                SearchResultsFragment2 fragment4 = (SearchResultsFragment2) presenter2.view;
                if (fragment4 != null) {
                    String selectionId = advertiser2 != null ? advertiser2.getName() : null;
                    ErrorDialogHelper tracker2 = fragment4.tracker;
                    Intrinsics.checkNotNull(tracker2);
                    tracker2.showError(100, selectionId == null ? "" : selectionId, null);
                }

                // Unlike the removal path, adding also needs this repository. If it was never set,
                // this throws after the event and the message have already gone out.
                NotificationPromptHelper pushNotificationRepository = presenter2.searchRepo;
                if (pushNotificationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // Prompt 0 is offered only while wasNotificationPromptShown(0) is false. couponId
                // and referrer are written even when no view is attached to ask for permission.
                if (!pushNotificationRepository.wasNotificationPromptShown(0)) {
                    presenter2.couponId = 0;
                    presenter2.referrer = "com.velvalix.android.3.favorites";
                    SearchResultsFragment2 fragment5 = (SearchResultsFragment2) presenter2.view;
                    if (fragment5 != null) {
                        ((AdvertiserListView) fragment5).checkNotificationPermission();
                    }
                    return;
                }
                return;
        }
    }
}
