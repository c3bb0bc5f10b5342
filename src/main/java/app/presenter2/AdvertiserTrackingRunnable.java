/*
 * Runs the removal (index 0) or the addition (any other index) of one advertiser on a
 * SearchPresenter2. Each path sends a 1700 event carrying the advertiser's name, its ID, the
 * "search" advertorial type and the presenter's page name as source. It then calls setHasFilters
 * with false or true and calls showResults with code 101 or 100, the name (an empty string when
 * null), the advertiser, false and null. Only the adding path goes on to check
 * isNotificationEnabled(0) on searchRepository, and when that is false it asks an attached view to
 * check notification permission.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.NotificationPromptHelper;
import app.ui.IntentActivity;
import presentation.NotificationPermissionActivity;

import com.velvalix.app.model.Advertiser;

public final class AdvertiserTrackingRunnable implements Ce.a_2 {
    /**
     * Index 0 removes the advertiser, and every other value adds it.
     */
    public final int index;
    public final SearchPresenter2 owner;
    public final Advertiser advertiser;

    public AdvertiserTrackingRunnable(SearchPresenter2 searchPresenter2, Advertiser advertiser2, int i) {
        this.index = i;
        this.owner = searchPresenter2;
        this.advertiser = advertiser2;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // The advertiser is captured at construction and dereferenced directly, so it must
                // be non-null. mTrackingRepository is also used without a null check.
                this.owner.mTrackingRepository.dispatchTrackingEvent(AppTrackingEvents.trackingEvent(1700, "Action", "removed").withParam("Advertiser name", this.advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(this.advertiser.getNativeId())).withParam("Advertorial type", "search").withSource(this.owner.getPageName()));
                this.owner.setHasFilters(false);
                SearchPresenter2 searchPresenter2 = this.owner;
                Advertiser advertiser2 = this.advertiser;
                String itemCategory = advertiser2.getName();
                // A null name is passed to showResults as an empty string, while the tracking
                // event above still carries the null.
                if (itemCategory == null) {
                    itemCategory = "";
                }
                searchPresenter2.showResults(101, itemCategory, advertiser2, false, null);
                return;
            default:
                this.owner.mTrackingRepository.dispatchTrackingEvent(AppTrackingEvents.trackingEvent(1700, "Action", "added").withParam("Advertiser name", this.advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(this.advertiser.getNativeId())).withParam("Advertorial type", "search").withSource(this.owner.getPageName()));
                this.owner.setHasFilters(true);
                SearchPresenter2 searchPresenter22 = this.owner;
                Advertiser advertiser22 = this.advertiser;
                String itemCategory2 = advertiser22.getName();
                if (itemCategory2 == null) {
                    itemCategory2 = "";
                }
                searchPresenter22.showResults(100, itemCategory2, advertiser22, false, null);
                NotificationPromptHelper pushNotificationRepository = this.owner.searchRepository;
                // When searchRepository is null, the UninitializedPropertyAccessException below is
                // thrown only after the event and showResults have already run.
                if (pushNotificationRepository != null) {
                    if (!pushNotificationRepository.isNotificationEnabled(0)) {
                        // The attached view must be both an IntentActivity and a
                        // NotificationPermissionActivity for these casts to succeed.
                        IntentActivity activity = (IntentActivity) this.owner.view;
                        if (activity != null) {
                            ((NotificationPermissionActivity) activity).checkNotificationPermission();
                            return;
                        }
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                throw null;
        }
    }
}
