/*
 * Runs the home screen's follow-up after an advertiser is removed from favorites (kind 0) or added
 * to them (any other kind). It dispatches a tracking event, updates the favorite star on the view
 * and reloads the favorite list. After an add it may also ask the view for notification
 * permission. All state it reads and writes belongs to the HomePresenter it holds, including the
 * couponId and referrer it sets before that prompt.
 */
package app.presenter2;

import android.content.Context;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.HomeFragment;
import app.holder.AppTrackingEvents;
import app.presenter.NotificationPermissionChecker;
import presentation.StatefulView;
import presentation.AdvertiserListView;

public final class FavoriteAdvertiserTask2 implements Ce.a_2 {
    public final int kind;
    public final HomePresenter presenter;
    public final Advertiser advertiser;
    public final String sourceGrid;
    public final int position;

    public FavoriteAdvertiserTask2(HomePresenter presenter, Advertiser advertiser, String sourceGrid, int position, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.advertiser = advertiser;
        this.sourceGrid = sourceGrid;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HomePresenter homePresenter = this.presenter;
                // Each captured value is checked first; a null presenter, advertiser or grid
                // throws before any event is sent.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homePresenter, "this$0");
                Advertiser advertiser = this.advertiser;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertiser, "$advertiser");
                String sourceGrid = this.sourceGrid;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceGrid, "$sourceGrid");
                // Event type 1700 with action removed; getName is passed here as is, even if null,
                // while the star update below replaces null with an empty string.
                AppTrackingEvent error = AppTrackingEvents.create(1700, "Action", "removed").withParam("Advertiser name", advertiser.getName()).withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId())).withParam("Advertorial type", "advertiseroffergroup");
                AppTrackingEvent source = error.withSource("Home page");
                homePresenter.getTrackingRepository().dispatchTrackingEvent(source);
                HomeFragment homeFragment = (HomeFragment) homePresenter.view;
                if (homeFragment != null) {
                    String name = advertiser.getName();
                    if (name == null) {
                        name = "";
                    }
                    // Code 101 marks removal, next to the 100 used in the add path.
                    homeFragment.updateFavoriteStar(null, 101, name, sourceGrid, this.position);
                }
                // The reload runs even with no view attached, unlike the add path, where it sits
                // inside the view check.
                homePresenter.loadFavoriteAdverts();
                return;
            default:
                HomePresenter homePresenter2 = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homePresenter2, "this$0");
                Advertiser advertiser2 = this.advertiser;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertiser2, "$advertiser");
                String sourceGrid2 = this.sourceGrid;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceGrid2, "$sourceGrid");
                AppTrackingEvent error2 = AppTrackingEvents.create(1700, "Action", "added").withParam("Advertiser name", advertiser2.getName()).withParam("Advertiser ID", Integer.valueOf(advertiser2.getNativeId())).withParam("Advertorial type", "advertiseroffergroup");
                AppTrackingEvent source2 = error2.withSource("Home page");
                homePresenter2.getTrackingRepository().dispatchTrackingEvent(source2);
                // Everything after the event, including the reload and any permission prompt,
                // happens only while a view is attached.
                Object obj = homePresenter2.view;
                if (obj != null) {
                    HomeFragment homeFragment2 = (HomeFragment) obj;
                    String name2 = advertiser2.getName();
                    if (name2 == null) {
                        name2 = "";
                    }
                    homeFragment2.updateFavoriteStar(null, 100, name2, sourceGrid2, this.position);
                    homePresenter2.loadFavoriteAdverts();
                    // The prompt needs three checks to fail in order: the cached flag for id 0,
                    // then areNotificationsEnabled, then the favorites channel check; a null
                    // context at either context lookup ends the chain.
                    if (!homePresenter2.cacheRepository.isNotificationEnabled(0)) {
                        StatefulView statefulView = (HomeFragment) homePresenter2.view;
                        Context context = statefulView != null ? statefulView.getContext() : null;
                        if (context != null && !new NotificationPermissionChecker(context).areNotificationsEnabled()) {
                            StatefulView statefulView2 = (HomeFragment) homePresenter2.view;
                            Context context2 = statefulView2 != null ? statefulView2.getContext() : null;
                            if (context2 != null && !new NotificationPermissionChecker(context2).isChannelEnabled("com.velvalix.android.3.favorites")) {
                                // couponId and referrer are written on the presenter before the
                                // view call, so they are already set when
                                // checkNotificationPermission runs.
                                homePresenter2.couponId = 0;
                                homePresenter2.referrer = "com.velvalix.android.3.favorites";
                                HomeFragment homeFragment4 = (HomeFragment) homePresenter2.view;
                                if (homeFragment4 != null) {
                                    ((AdvertiserListView) homeFragment4).checkNotificationPermission();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
