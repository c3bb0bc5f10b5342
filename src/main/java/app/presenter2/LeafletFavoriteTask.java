/*
 * A task for a LeafletPagePresenter that runs an "added" path (mode 0) or a "removed" path (every
 * other mode) for the current leaflet. Both paths dispatch tracking event 1700 with the advertiser
 * id and name, leaflet id and type, flight id and source. They then call showFavoriteAdvertiser,
 * show message code 100 or 101 with the advertiser name through the activity's error reporter, and
 * store the add_to_favorites_used preference. Only the added path then asks the view to check
 * notification permission when prompt type 0 has not been shown.
 */
package app.presenter2;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.shopping.TutorialRepositoryHolder;
import app.ui.ErrorDialogHelper;
import app.ui.HasIntent;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LeafletPageViewActivity;
import presentation.NotificationPermissionActivity;

public final class LeafletFavoriteTask implements Ce.a_2 {
    /**
     * 0 takes the added path; all other values take the removed path.
     */
    public final int mode;
    public final LeafletPagePresenter presenter;

    public LeafletFavoriteTask(LeafletPagePresenter presenter, int id) {
        this.mode = id;
        this.presenter = presenter;
    }

    @Override
    public final void run() {


        switch (this.mode) {
            case 0: {
                LeafletPagePresenter presenter = this.presenter;

                TrackingRepository tracker = presenter.getTrackingRepository();
                Advertiser leafletAdvertiser;
                // Each parameter sends null when the leaflet or its advertiser is missing, so
                // building the event does not fail on those.
                AppTrackingEvent event = AppTrackingEvents.create(1700, "Action", "added").withParam("Advertiser ID",
                        (presenter.leaflet == null || (leafletAdvertiser = presenter.leaflet.getAdvertiser()) == null) ? null : leafletAdvertiser.getNativeId());
                Leaflet leaflet = presenter.leaflet;
                // The advertiser is fetched again for each parameter; leafletAdvertiser is only a
                // temporary inside each conditional.
                AppTrackingEvent eventWithParams = event.withParam("Advertiser name", (leaflet == null || (leafletAdvertiser = leaflet.getAdvertiser()) == null) ? null : leafletAdvertiser.getName()).withParam("Advertorial ID", presenter.leaflet != null ? Integer.valueOf(presenter.leaflet.getId()) : null).withParam("Advertorial type", "leaflet").withParam("Leaflet Flight ID", presenter.leaflet != null ? presenter.leaflet.getLeafletFlightId() : null).withSource(presenter.source);
                tracker.dispatchTrackingEvent(eventWithParams);

                // Runs after tracking and before any view work, even when no view is attached.
                presenter.showFavoriteAdvertiser(presenter.leaflet);

                HasIntent postProcessedView = (HasIntent) presenter.view;
                if (postProcessedView != null) {
                    // With a view attached, both presenter.leaflet and its advertiser must be
                    // non-null. checkNotNull throws if the advertiser is null.
                    Advertiser advertiser = presenter.leaflet.getAdvertiser();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                    String advertiserName = advertiser.getName();
                    // A null name becomes the empty string, so showError receives a non-null name.
                    if (advertiserName == null) {
                        advertiserName = "";
                    }


                    // The view must be a LeafletPageViewActivity for the cast to succeed. A null
                    // error reporter just skips the message.
                    LeafletPageViewActivity activity = (LeafletPageViewActivity) postProcessedView;
                    ErrorDialogHelper errorDialogHelper = activity.getErrorReporter();
                    if (errorDialogHelper != null) {
                        errorDialogHelper.showError(100, advertiserName, null);
                    }
                }

                // If this is null, the method ends in an uninitialized-property exception, after
                // tracking and the message have already happened.
                TutorialRepositoryHolder tutorialsRepository = presenter.inAppTutorialsRepository;
                if (tutorialsRepository != null) {
                    // Set on both the added and the removed paths.
                    tutorialsRepository.preferences.putBoolean("add_to_favorites_used", true);

                    NotificationPromptHelper promptHelper = presenter.campaignRepository;
                    if (promptHelper == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                        throw null;
                    }

                    // The view must also cast to NotificationPermissionActivity; the check is
                    // skipped when no view is attached.
                    if (!promptHelper.wasNotificationPromptShown(0)) {
                        HasIntent view = (HasIntent) presenter.view;
                        if (view != null) {
                            NotificationPermissionActivity activity = (NotificationPermissionActivity) view;
                            activity.checkNotificationPermission();
                        }
                    }
                    // Returning here avoids the exception thrown below for a missing tutorial
                    // repository.
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInAppTutorialsRepository");
                throw null;
            }
            // Follows the added path, except that it uses action "removed" and message code 101
            // and never asks for notification permission.
            default: {
                LeafletPagePresenter presenter = this.presenter;
                TrackingRepository tracker = presenter.getTrackingRepository();
                Advertiser leafletAdvertiser;
                AppTrackingEvent event = AppTrackingEvents.create(1700, "Action", "removed").withParam("Advertiser ID",
                        (presenter.leaflet == null || (leafletAdvertiser = presenter.leaflet.getAdvertiser()) == null) ? null : leafletAdvertiser.getNativeId());
                Leaflet leaflet = presenter.leaflet;
                AppTrackingEvent eventWithParams = event.withParam("Advertiser name", (leaflet == null || (leafletAdvertiser = leaflet.getAdvertiser()) == null) ? null : leafletAdvertiser.getName()).withParam("Advertorial ID", presenter.leaflet != null ? Integer.valueOf(presenter.leaflet.getId()) : null).withParam("Advertorial type", "leaflet").withParam("Leaflet Flight ID", presenter.leaflet != null ? presenter.leaflet.getLeafletFlightId() : null).withSource(presenter.source);
                tracker.dispatchTrackingEvent(eventWithParams);
                presenter.showFavoriteAdvertiser(presenter.leaflet);
                HasIntent view = (HasIntent) presenter.view;
                if (view != null) {
                    Advertiser advertiser = presenter.leaflet.getAdvertiser();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(advertiser);
                    String advertiserName = advertiser.getName();
                    if (advertiserName == null) {
                        advertiserName = "";
                    }

                    LeafletPageViewActivity activity = (LeafletPageViewActivity) view;
                    ErrorDialogHelper errorDialogHelper = activity.getErrorReporter();
                    if (errorDialogHelper != null) {
                        errorDialogHelper.showError(101, advertiserName, null);
                    }
                }

                TutorialRepositoryHolder tutorialsRepository = presenter.inAppTutorialsRepository;
                if (tutorialsRepository != null) {
                    // The return skips the uninitialized-property exception that follows.
                    tutorialsRepository.preferences.putBoolean("add_to_favorites_used", true);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mInAppTutorialsRepository");
                throw null;
            }
        }
    }
}
