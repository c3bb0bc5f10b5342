/*
 * Handles what follows one change to an advertiser favorite on the add-favorite page, picked by
 * kind: 0 for an added favorite, any other value for a removed one. Both paths send tracking event
 * 1700 with the advertiser's name and native id, then reload the presenter's favorite advertisers.
 * When a view is still attached, they pass it code 100 (added) or 101 (removed) with the
 * advertiser's name. Only the add path goes on to ask for notification permission.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.BaseHost;
import presentation.NotificationPermissionActivity;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.FavoriteAddActivity;

public final class AdvertiserFavoriteRunnable implements Ce.a_2 {
    /**
     * Picks the branch in run: only 0 takes the add path, and every other value, negative ones
     * too, takes the removal path.
     */
    public final int kind;
    public final AddFavoritePagePresenter presenter;
    public final Advertiser advertiser;

    public AdvertiserFavoriteRunnable(AddFavoritePagePresenter presenter, Advertiser advertiser, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.advertiser = advertiser;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AddFavoritePagePresenter presenter = this.presenter;
                Advertiser advertiser = this.advertiser;
                TrackingRepository tracker = presenter.trackingRepository;
                tracker.dispatchTrackingEvent(AppTrackingEvents.of(1700, "Action", "added")
                        .withParam("Advertiser name", advertiser.getName())
                        .withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId()))
                        .withSource("Add favorite page"));
                // The reload starts before the view is told, so the view gets the code while the
                // new list may still be loading.
                presenter.loadFavoriteAdvertisers();
                BaseHost view = (BaseHost) presenter.view;
                if (view != null) {
                    String name = advertiser.getName();
                    // A missing name goes to the view as an empty string, so showLoadError never
                    // gets a null name here.
                    String displayName = name == null ? "" : name;
                    ((FavoriteAddActivity) view).showLoadError(100, displayName, null);
                }
                NotificationPromptHelper notifications = presenter.favoritePageRepo;
                // This runs after the view update. The permission check happens only when
                // isNotificationEnabled(0) is false and a view is attached; removing a favorite
                // never reaches it.
                if (!notifications.isNotificationEnabled(0)) {
                    BaseHost promptView = (BaseHost) presenter.view;
                    if (promptView != null) {
                        ((NotificationPermissionActivity) promptView).checkNotificationPermission();
                    }
                }
                return;
            }
            default: {
                AddFavoritePagePresenter presenter = this.presenter;
                Advertiser advertiser = this.advertiser;
                TrackingRepository tracker = presenter.trackingRepository;
                tracker.dispatchTrackingEvent(AppTrackingEvents.of(1700, "Action", "removed")
                        .withParam("Advertiser name", advertiser.getName())
                        .withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId()))
                        .withSource("Add favorite page"));
                presenter.loadFavoriteAdvertisers();
                BaseHost view = (BaseHost) presenter.view;
                if (view != null) {
                    String name = advertiser.getName();
                    // Same null-to-empty rule as the add path, sent with code 101.
                    String displayName = name == null ? "" : name;
                    ((FavoriteAddActivity) view).showLoadError(101, displayName, null);
                }
                return;
            }
        }
    }
}
