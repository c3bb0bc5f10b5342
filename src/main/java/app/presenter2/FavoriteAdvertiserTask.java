/*
 * Applies a favorites change for one advertiser on behalf of a presenter: kind 0 removes it and
 * any other kind adds it. Each path edits the presenter's shared favoriteAdvertiserIds list and
 * pushes the new list to the attached fragment. It then sends a tracking event describing the
 * action and shows a message naming the advertiser. Adding also asks the fragment to check
 * notification permission if the prompt has not been shown yet. The steps run in that order, so an
 * unset repository throws only after the list has already changed.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.ErrorDialogHelper;
import app.ui.OffersListFragment;
import kotlin.jvm.internal.Intrinsics;
import presentation.AdvertiserListView;

import java.util.ArrayList;

public final class FavoriteAdvertiserTask implements Ce.a_2 {
    /**
     * 0 selects removal; every other value selects the add path.
     */
    public final int kind;
    public final Advertiser advertiser;
    public final AdvertiserFavoritesPresenter presenter;
    /**
     * The ID string removed from or added to the favorites list; advertiser supplies the name and
     * numeric ID for tracking and the message.
     */
    public final String item;

    public FavoriteAdvertiserTask(AdvertiserFavoritesPresenter advertiserFavoritesPresenter, String str, Advertiser advertiser, int i10) {
        this.kind = i10;
        this.presenter = advertiserFavoritesPresenter;
        this.item = str;
        this.advertiser = advertiser;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdvertiserFavoritesPresenter advertiserFavoritesPresenter = this.presenter;
                Intrinsics.checkNotNullParameter(advertiserFavoritesPresenter, "this$0");
                String str = this.item;
                // The presenter owns this list and it is changed in place; remove(Object) drops
                // only the first equal entry and does nothing if the ID is absent.
                ArrayList arrayList = advertiserFavoritesPresenter.favoriteAdvertiserIds;
                arrayList.remove(str);
                OffersListFragment offersListFragment = (OffersListFragment) advertiserFavoritesPresenter.view;
                // With no view attached (null) the refresh is skipped, but tracking still runs.
                if (offersListFragment != null) {
                    offersListFragment.setFavorites(arrayList);
                }
                // Advertorial type is "search" only when targetType equals "search_results"; a
                // null or any other targetType gives "store", and areEqual compares null without
                // throwing.
                AppTrackingEvent appTrackingEventWithParam = AppTrackingEvents.createEvent(1700, "Action", "removed").withParam("Advertiser name", this.advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(this.advertiser.getNativeId())).withParam("Advertorial type", Intrinsics.areEqual(advertiserFavoritesPresenter.targetType, "search_results") ? "search" : "store").withSource(advertiserFavoritesPresenter.targetSource);
                // The store ID is attached only when the target is the store details screen.
                if (Intrinsics.areEqual(advertiserFavoritesPresenter.targetType, "store_details")) {
                    appTrackingEventWithParam.withParam("Advertorial ID", advertiserFavoritesPresenter.targetStoreId);
                }
                TrackingRepository analyticsTracker = advertiserFavoritesPresenter.trackingRepository;
                // An unset repository throws UninitializedPropertyAccessException, so no message
                // is shown for this action.
                if (analyticsTracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                analyticsTracker.dispatchTrackingEvent(appTrackingEventWithParam);
                OffersListFragment currentFragment = (OffersListFragment) advertiserFavoritesPresenter.view;
                if (currentFragment != null) {
                    String name = this.advertiser.getName();
                    // A missing name becomes an empty string, so showError never receives null
                    // here.
                    if (name == null) {
                        name = "";
                    }
                    ErrorDialogHelper errorDialogHelper = currentFragment.errorHelper;
                    if (errorDialogHelper != null) {
                        // Removal uses code 101; the add path calls the same helper with 100.
                        errorDialogHelper.showError(101, name, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                AdvertiserFavoritesPresenter advertiserFavoritesPresenter2 = this.presenter;
                Intrinsics.checkNotNullParameter(advertiserFavoritesPresenter2, "this$0");
                String str2 = this.item;
                ArrayList arrayList2 = advertiserFavoritesPresenter2.favoriteAdvertiserIds;
                // add appends without checking first, so adding an ID already in the list leaves
                // it there twice.
                arrayList2.add(str2);
                OffersListFragment offersListFragment2 = (OffersListFragment) advertiserFavoritesPresenter2.view;
                if (offersListFragment2 != null) {
                    offersListFragment2.setFavorites(arrayList2);
                }
                AppTrackingEvent appTrackingEventWithParam2 = AppTrackingEvents.createEvent(1700, "Action", "added").withParam("Advertiser name", this.advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(this.advertiser.getNativeId())).withParam("Advertorial type", Intrinsics.areEqual(advertiserFavoritesPresenter2.targetType, "search_results") ? "search" : "store").withSource(advertiserFavoritesPresenter2.targetSource);
                if (Intrinsics.areEqual(advertiserFavoritesPresenter2.targetType, "store_details")) {
                    appTrackingEventWithParam2.withParam("Advertorial ID", advertiserFavoritesPresenter2.targetStoreId);
                }
                TrackingRepository analyticsTracker2 = advertiserFavoritesPresenter2.trackingRepository;
                if (analyticsTracker2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }
                analyticsTracker2.dispatchTrackingEvent(appTrackingEventWithParam2);
                OffersListFragment currentFragment2 = (OffersListFragment) advertiserFavoritesPresenter2.view;
                if (currentFragment2 != null) {
                    String name2 = this.advertiser.getName();
                    if (name2 == null) {
                        name2 = "";
                    }
                    ErrorDialogHelper errorDialogHelper2 = currentFragment2.errorHelper;
                    if (errorDialogHelper2 != null) {
                        errorDialogHelper2.showError(100, name2, null);
                    }
                }
                // Only the add path reads this repository; if it is unset it throws after the
                // event was sent and the message shown.
                NotificationPromptHelper notificationPromptHelper = advertiserFavoritesPresenter2.pushNotificationRepository;
                if (notificationPromptHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // The permission check runs only while wasNotificationPromptShown(0) reports false
                // and a view is attached.
                if (!notificationPromptHelper.wasNotificationPromptShown(0)) {
                    OffersListFragment promptFragment = (OffersListFragment) advertiserFavoritesPresenter2.view;
                    if (promptFragment != null) {
                        ((AdvertiserListView) promptFragment).checkNotificationPermission();
                    }
                }
                return;
        }
    }
}
