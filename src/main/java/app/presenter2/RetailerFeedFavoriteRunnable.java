/*
 * Task run after the retailer feed favorite changes, bound to a RetailerFeedPresenter2. Both kinds
 * send a 1700 tracking event whose Action is added or removed, call checkFavorite with the current
 * feed, and call logError on the view with code 100 or 101 and the advertiser name. Only the added
 * branch then asks for notifications, and only when prompt 0 has not been shown. The presenter's
 * retailerFeed and its advertiser must be set, and for kind 0 feedRepository must be set too.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.RetailerFeedActivity;
import presentation.NotificationPermissionActivity;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.RetailerFeedView;

public final class RetailerFeedFavoriteRunnable implements Ce.a_2 {
    // 0: feed was added to the favorites, otherwise: it was removed.
    public final int kind;
    public final RetailerFeedPresenter2 owner;

    public RetailerFeedFavoriteRunnable(RetailerFeedPresenter2 retailerFeedActivityPresenter, int i) {
        this.kind = i;
        this.owner = retailerFeedActivityPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RetailerFeedPresenter2 presenter = this.owner;
                // The constructor does not check owner, so a null owner fails here with Kotlin's
                // parameter exception.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                TrackingRepository tracker = presenter.getTrackingRepository();
                AppTrackingEvent event = new AppTrackingEvent(1700).withParam("Action", "added");
                RetailerFeed retailerFeed = presenter.retailerFeed;
                Advertiser advertiser = retailerFeed != null ? retailerFeed.getAdvertiser() : null;
                // Missing feed or advertiser fields are sent as null here. The feed id fills both
                // Retailer feed ID and Advertorial ID.
                tracker.dispatchTrackingEvent(event
                        .withParam("Advertiser ID", advertiser != null ? advertiser.getId() : null)
                        .withParam("Advertiser name", advertiser != null ? advertiser.getName() : null)
                        .withParam("Retailer feed ID", retailerFeed != null ? Integer.valueOf(retailerFeed.getId()) : null)
                        .withParam("Advertorial ID", retailerFeed != null ? Integer.valueOf(retailerFeed.getId()) : null)
                        .withParam("Advertorial type", "retailerfeed")
                        .withSource(presenter.source));
                RetailerFeed retailerFeed2 = presenter.retailerFeed;
                // Unlike the event above, this step needs a feed: a null retailerFeed throws here
                // after the event has already been sent.
                kotlin.jvm.internal.Intrinsics.checkNotNull(retailerFeed2);
                presenter.checkFavorite(retailerFeed2);
                RetailerFeedView feedView = (RetailerFeedView) presenter.view;
                if (feedView != null) {
                    RetailerFeed retailerFeed3 = presenter.retailerFeed;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(retailerFeed3);
                    Advertiser advertiser2 = retailerFeed3.getAdvertiser();
                    // The advertiser must be present here, even though the tracking step allowed
                    // it to be missing.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser2);
                    String name = advertiser2.getName();
                    // logError gets an empty string instead of null, so a nameless advertiser
                    // still gets code 100.
                    if (name == null) {
                        name = "";
                    }
                    ((RetailerFeedActivity) feedView).logError(100, name, null);
                }
                NotificationPromptHelper promptHelper = presenter.feedRepository;
                // This check comes after tracking and the view call, so a missing repository
                // throws only once those have run.
                if (promptHelper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                if (!promptHelper.wasNotificationPromptShown(0)) {
                    RetailerFeedView feedView2 = (RetailerFeedView) presenter.view;
                    // The view must be a NotificationPermissionActivity; with no view, no request
                    // is made.
                    if (feedView2 != null) {
                        ((NotificationPermissionActivity) feedView2).requestNotifications();
                    }
                }
                return;
            // Removal mirrors the added branch with Action removed and code 101, but it never asks
            // for notifications.
            default:
                RetailerFeedPresenter2 presenter2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter2, "this$0");
                TrackingRepository tracker2 = presenter2.getTrackingRepository();
                AppTrackingEvent event2 = new AppTrackingEvent(1700).withParam("Action", "removed");
                RetailerFeed retailerFeed4 = presenter2.retailerFeed;
                Advertiser advertiser3 = retailerFeed4 != null ? retailerFeed4.getAdvertiser() : null;
                tracker2.dispatchTrackingEvent(event2
                        .withParam("Advertiser ID", advertiser3 != null ? advertiser3.getId() : null)
                        .withParam("Advertiser name", advertiser3 != null ? advertiser3.getName() : null)
                        .withParam("Retailer feed ID", retailerFeed4 != null ? Integer.valueOf(retailerFeed4.getId()) : null)
                        .withParam("Advertorial ID", retailerFeed4 != null ? Integer.valueOf(retailerFeed4.getId()) : null)
                        .withParam("Advertorial type", "retailerfeed")
                        .withSource(presenter2.source));
                RetailerFeed retailerFeed5 = presenter2.retailerFeed;
                kotlin.jvm.internal.Intrinsics.checkNotNull(retailerFeed5);
                presenter2.checkFavorite(retailerFeed5);
                RetailerFeedView feedView3 = (RetailerFeedView) presenter2.view;
                if (feedView3 != null) {
                    RetailerFeed retailerFeed6 = presenter2.retailerFeed;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(retailerFeed6);
                    Advertiser advertiser4 = retailerFeed6.getAdvertiser();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser4);
                    String name2 = advertiser4.getName();
                    if (name2 == null) {
                        name2 = "";
                    }
                    ((RetailerFeedActivity) feedView3).logError(101, name2, null);
                }
                return;
        }
    }
}
