/*
 * Reacts to a follow or unfollow of one advertiser when run() is called. The matching branch sends
 * an analytics event with the advertiser's name, native id, offer-group type and home-page source,
 * and calls observeFavoriteAdvertisers on the presenter. It then passes a code and the advertiser
 * name to the attached view. Only the added branch goes on to check whether notification
 * permission should be requested.
 */
package app.presenter2;

import app.shopping.NotificationPromptHelper;
import app.ui.AdCollectionsFragment;

import com.velvalix.app.model.Advertiser;

import presentation.AdvertiserListView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Action;

import app.holder.AppTrackingEvents;

public final class AdvertiserFollowAction2 implements Action {
   // 0 handles an added favorite, anything else a removed one.
   public final int variant;
   public final OffersPresenter presenter;
   public final Advertiser advertiser;

   public AdvertiserFollowAction2(OffersPresenter presenter, Advertiser advertiser, int variant) {
      this.variant = variant;
      this.presenter = presenter;
      this.advertiser = advertiser;
   }

   @Override
   public final void run() {
      switch (this.variant) {
         case 0: {
            OffersPresenter presenter = this.presenter;
            Advertiser advertiser = this.advertiser;
            // Event 1700 carries the same parameters in both branches; only the "added" or
            // "removed" label differs.
            presenter.getTrackingRepository().dispatchTrackingEvent(AppTrackingEvents.create(1700, "Action", "added").withParam("Advertiser name", advertiser.getName())
                    .withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId()))
                    .withParam("Advertorial type", "advertiseroffergroup").withSource("Home page offers area"));
            presenter.observeFavoriteAdvertisers();
            AdCollectionsFragment view = (AdCollectionsFragment) presenter.view;
            if (view != null) {
               String name = advertiser.getName();
               // A null advertiser name is sent as "", so the view never gets null. Code 100 marks
               // an addition, and the default branch uses 101.
               view.onAdLoadFailed(100, name == null ? "" : name, null);
            }
            NotificationPromptHelper pushNotificationRepository = presenter.pushNotificationRepository;
            // The repository is a late-initialized property. Reading it before it is assigned
            // throws here, so the throw null after it is never reached.
            if (pushNotificationRepository == null) {
               Intrinsics.throwUninitializedProperty("mPushNotificationRepository");
               throw null;
            }
            // The permission check runs only while prompt 0 has not been shown. The view is read
            // again here instead of reusing the earlier local.
            if (!pushNotificationRepository.wasNotificationPromptShown(0)) {
               AdCollectionsFragment promptView = (AdCollectionsFragment) presenter.view;
               if (promptView != null) {
                  ((AdvertiserListView) promptView).checkNotificationPermission();
               }
            }
            return;
         }
         default: {
            OffersPresenter presenter = this.presenter;
            Advertiser advertiser = this.advertiser;
            presenter.getTrackingRepository().dispatchTrackingEvent(AppTrackingEvents.create(1700, "Action", "removed").withParam("Advertiser name", advertiser.getName())
                    .withParam("Advertiser ID", Integer.valueOf(advertiser.getNativeId()))
                    .withParam("Advertorial type", "advertiseroffergroup").withSource("Home page offers area"));
            // The removal path does not touch the notification prompt. Any variant other than 0 is
            // treated as a removal.
            presenter.observeFavoriteAdvertisers();
            AdCollectionsFragment view = (AdCollectionsFragment) presenter.view;
            if (view != null) {
               String name = advertiser.getName();
               view.onAdLoadFailed(101, name == null ? "" : name, null);
            }
            return;
         }
      }
   }
}
