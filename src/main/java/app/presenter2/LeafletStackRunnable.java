/*
 * Reports a leaflet stack being removed (mode 0) or added (any other mode) on a
 * FlightSelectionPresenter. Each path sends a tracking event with the action, advertiser name and
 * advertiser ID, calls loadFavoriteAdvertiser, and calls showError with 101 or 100 through the
 * activity's ErrorDialogHelper. Only the add path then checks wasNotificationPromptShown and, if
 * it returns false, asks the view to check notification permission. Both paths throw the Kotlin
 * uninitialized-property exception before any other work when trackingRepository is unset.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.FlightSelectionActivity;

import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.ErrorDialogHelper;
import app.ui.IntentHolder;
import presentation.NotificationPermissionActivity;

import java.util.List;

public final class LeafletStackRunnable implements Ce.a_2 {
    /**
     * 0 selects the "removed" branch; every other value, not only 1, takes the "added" branch.
     */
    public final int mode;
    public final FlightSelectionPresenter stackPresenter;

    public LeafletStackRunnable(FlightSelectionPresenter flightSelectionPresenter, int mode) {
        this.mode = mode;
        this.stackPresenter = flightSelectionPresenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FlightSelectionPresenter flightSelectionPresenter = this.stackPresenter;
                TrackingRepository analyticsTracker = flightSelectionPresenter.trackingRepository;
                if (analyticsTracker != null) {
                    AppTrackingEvent event = AppTrackingEvents.eventWithParam(1700, "Action", "removed").withParam("Advertiser name", flightSelectionPresenter.advertiserName);
                    List stackedLeaflets = flightSelectionPresenter.stackedLeaflets;
                    LeafletRepresentation leafletRepresentation;
                    Advertiser advertiser;
                    Integer advertiserId;
                    // The ID comes from the first stacked leaflet only. A null list, a null first
                    // element or a null advertiser yields a null ID, while an empty non-null list
                    // makes get(0) throw IndexOutOfBoundsException.
                    if (stackedLeaflets != null && (leafletRepresentation = (LeafletRepresentation) stackedLeaflets.get(0)) != null
                            && (advertiser = leafletRepresentation.getAdvertiser()) != null) {
                        advertiserId = advertiser.getNativeId();
                    } else {
                        advertiserId = null;
                    }
                    analyticsTracker.dispatchTrackingEvent(event.withParam("Advertiser ID", advertiserId).withParam("Advertorial type", "stack").withSource(flightSelectionPresenter.commonSource));
                    // Here targetAdvertiser is passed as is, possibly null; the add path requires
                    // it to be non-null.
                    flightSelectionPresenter.loadFavoriteAdvertiser(flightSelectionPresenter.targetAdvertiser);
                    IntentHolder intentHolder = (IntentHolder) flightSelectionPresenter.view;
                    if (intentHolder != null) {
                        String advertiserName = flightSelectionPresenter.advertiserName;
                        // A null name becomes "", so showError always receives a string.
                        if (advertiserName == null) {
                            advertiserName = "";
                        }
                        FlightSelectionActivity flightSelectionActivity = (FlightSelectionActivity) intentHolder;
                        ErrorDialogHelper errorDialogHelper = flightSelectionActivity.presenter;
                        // With no view or no helper, no message is shown, but the event and
                        // loadFavoriteAdvertiser have already run.
                        if (errorDialogHelper != null) {
                            errorDialogHelper.showError(101, advertiserName, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
            default: {
                FlightSelectionPresenter flightSelectionPresenter = this.stackPresenter;
                TrackingRepository analyticsTracker = flightSelectionPresenter.trackingRepository;
                if (analyticsTracker != null) {
                    AppTrackingEvent event = AppTrackingEvents.eventWithParam(1700, "Action", "added").withParam("Advertiser name", flightSelectionPresenter.advertiserName);
                    List stackedLeaflets = flightSelectionPresenter.stackedLeaflets;
                    LeafletRepresentation leafletRepresentation;
                    Advertiser advertiser;
                    Integer advertiserId;
                    if (stackedLeaflets != null && (leafletRepresentation = (LeafletRepresentation) stackedLeaflets.get(0)) != null
                            && (advertiser = leafletRepresentation.getAdvertiser()) != null) {
                        advertiserId = advertiser.getNativeId();
                    } else {
                        advertiserId = null;
                    }
                    analyticsTracker.dispatchTrackingEvent(event.withParam("Advertiser ID", advertiserId).withParam("Advertorial type", "stack").withSource(flightSelectionPresenter.commonSource));
                    String targetAdvertiser = flightSelectionPresenter.targetAdvertiser;
                    // On the add path a null target advertiser throws here, after the tracking
                    // event has been dispatched.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(targetAdvertiser);
                    flightSelectionPresenter.loadFavoriteAdvertiser(targetAdvertiser);
                    IntentHolder intentHolder = (IntentHolder) flightSelectionPresenter.view;
                    if (intentHolder != null) {
                        String advertiserName = flightSelectionPresenter.advertiserName;
                        if (advertiserName == null) {
                            advertiserName = "";
                        }
                        FlightSelectionActivity flightSelectionActivity = (FlightSelectionActivity) intentHolder;
                        ErrorDialogHelper errorDialogHelper = flightSelectionActivity.presenter;
                        if (errorDialogHelper != null) {
                            errorDialogHelper.showError(100, advertiserName, null);
                        }
                    }
                    // An unset flightRepository only fails after the tracking,
                    // loadFavoriteAdvertiser and showError steps have run.
                    NotificationPromptHelper notificationPromptHelper = flightSelectionPresenter.flightRepository;
                    if (notificationPromptHelper == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                        throw null;
                    }
                    // The permission check runs only when wasNotificationPromptShown(0) returns
                    // false and a view is attached, and that view must be a
                    // NotificationPermissionActivity.
                    if (!notificationPromptHelper.wasNotificationPromptShown(0)) {
                        IntentHolder permissionView = (IntentHolder) flightSelectionPresenter.view;
                        if (permissionView != null) {
                            ((NotificationPermissionActivity) permissionView).checkNotificationPermission();
                            return;
                        }
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                throw null;
            }
        }
    }
}
