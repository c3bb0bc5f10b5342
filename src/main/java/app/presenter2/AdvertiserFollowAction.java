/*
 * Runs the follow-up after an advertiser is added to or removed from favourites on the
 * offers-by-advertiser page; actionType, fixed at construction, picks the direction. Both branches
 * send a tracking event with the advertiser's name and id, reload favourites through the
 * presenter, and then pass a message code and the advertiser name to the view. Only the add branch
 * then asks the view to check notification permission, and only while the prompt has not yet been
 * shown. All state is read from the presenter, so its tracking and push repositories must be set
 * before run is called.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.ui.OfferListByAdvertiserActivity;
import kotlin.jvm.internal.Intrinsics;
import presentation.NotificationPermissionActivity;

/**
 * Holds one presenter and advertiser pair; the class serves both directions, with actionType 0
 * meaning added and any other value meaning removed.
 */
public final class AdvertiserFollowAction implements Ce.a_2 {
    public final int actionType;
    public final OffersByAdvertiserPresenter presenter;
    public final Advertiser advertiser;

    public AdvertiserFollowAction(OffersByAdvertiserPresenter presenter, Advertiser advertiser, int actionType) {
        this.actionType = actionType;
        this.presenter = presenter;
        this.advertiser = advertiser;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            case 0:
                OffersByAdvertiserPresenter presenter = this.presenter;
                Advertiser advertiser = this.advertiser;
                OfferListByAdvertiserActivity activity;

                TrackingRepository mTrackingRepository = presenter.trackingRepository;
                // A tracking repository that was never set throws an uninitialized-property
                // exception instead of skipping the event; that call always throws, and the throw
                // null after it only satisfies the compiler.
                if (mTrackingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }

                mTrackingRepository.dispatchTrackingEvent(AppTrackingEvents.eventWithParam(1700, "Action", "added")
                        .withParam("Advertiser name", advertiser.getName())
                        .withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId()))
                        .withParam("Advertorial type", "advertiseroffergroup")
                        .withSource("Offers by advertiser page"));
                presenter.loadFavorites();
                activity = (OfferListByAdvertiserActivity) presenter.view;
                if (activity != null) {
                    String name = advertiser.getName();
                    // Code 100 marks the added case, and 101 below marks the removed case; an
                    // advertiser with no name is shown as an empty string, never null.
                    activity.onLoadError(100, name != null ? name : "", null);
                }

                NotificationPromptHelper mPushNotificationRepository = presenter.pushNotificationRepository;
                if (mPushNotificationRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }

                // The permission check runs only while prompt 0 is recorded as not shown, so
                // following more advertisers does not prompt again.
                if (!mPushNotificationRepository.wasNotificationPromptShown(0)) {
                    // The same view was cast to OfferListByAdvertiserActivity above, so it must
                    // also be a NotificationPermissionActivity or this cast throws.
                    NotificationPermissionActivity mainActivity = (NotificationPermissionActivity) presenter.view;
                    if (mainActivity != null) {
                        mainActivity.checkNotificationPermission();
                    }
                }
                return;
            // Any actionType other than 0 is treated as removal. It sends the same event with
            // Action set to removed, reports code 101 and never reaches the notification prompt.
            default:
                OffersByAdvertiserPresenter presenter2 = this.presenter;
                Advertiser advertiser2 = this.advertiser;
                OfferListByAdvertiserActivity activity2;

                TrackingRepository mTrackingRepository2 = presenter2.trackingRepository;
                if (mTrackingRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                    throw null;
                }

                mTrackingRepository2.dispatchTrackingEvent(AppTrackingEvents.eventWithParam(1700, "Action", "removed")
                        .withParam("Advertiser name", advertiser2.getName())
                        .withParam("Advertiser ID", Integer.valueOf(advertiser2.getNativeId()))
                        .withParam("Advertorial type", "advertiseroffergroup")
                        .withSource("Offers by advertiser page"));
                presenter2.loadFavorites();
                activity2 = (OfferListByAdvertiserActivity) presenter2.view;
                if (activity2 != null) {
                    String name = advertiser2.getName();
                    activity2.onLoadError(101, name != null ? name : "", null);
                }
                return;
        }
    }
}
