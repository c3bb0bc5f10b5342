/*
 * Runs the leaflet selection screen's follow-up after its advertiser is added to favorites (kind
 * 0) or removed from them (any other kind). Both paths dispatch a 1700 tracking event built from
 * the presenter's flight and the captured name, call loadFavorite with the captured source, and
 * then notify the view with code 100 or 101. Only the add path goes on to check the presenter's
 * notification repository, and it may ask the view for notification permission.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LeafletSelectionActivity;
import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.shopping.NotificationPromptHelper;
import app.ui.IntentHolder3;
import presentation.NotificationPermissionActivity;

public final class LeafletAdvertiserTask implements Ce.a_2 {
    public final int kind;
    public final LeafletSelectionPresenter presenter;
    public final String advertiserName;
    public final String source;

    public LeafletAdvertiserTask(LeafletSelectionPresenter presenter, String advertiserName, String source, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.advertiserName = advertiserName;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LeafletSelectionPresenter leafletSelectionPresenter = this.presenter;
                // Only the presenter is checked; advertiserName and source go into the event and
                // the calls below as they are.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leafletSelectionPresenter, "this$0");
                TrackingRepository analyticsTracker = leafletSelectionPresenter.getTrackingRepository();
                AppTrackingEvent appTrackingEvent = AppTrackingEvents.create(1700, "Action", "added");
                Flight flight = leafletSelectionPresenter.flight;
                // With no flight loaded this param is null; for example, flight == null gives null
                // here and also null for Advertiser ID below.
                AppTrackingEvent param = appTrackingEvent.withParam("Leaflet Flight ID", flight != null ? Integer.valueOf(flight.getId()) : null);
                Flight flight2 = leafletSelectionPresenter.flight;
                Advertiser advertiser;
                // Advertiser ID is null when either the flight or its advertiser is missing; the
                // name comes from the captured string, not from the flight.
                AppTrackingEvent param2 = param.withParam("Advertiser ID", (flight2 == null || (advertiser = flight2.getAdvertiser()) == null) ? null : advertiser.getNativeId());
                String name = this.advertiserName;
                AppTrackingEvent param3 = param2.withParam("Advertiser name", name).withParam("Advertorial type", "spread");
                // The event source is the presenter's commonSource field rather than a fixed
                // label.
                AppTrackingEvent source = param3.withSource(leafletSelectionPresenter.commonSource);
                analyticsTracker.dispatchTrackingEvent(source);
                leafletSelectionPresenter.loadFavorite(this.source);
                // The view is cast to LeafletSelectionActivity, so any other IntentHolder3
                // implementation throws ClassCastException here.
                IntentHolder3 intentHolder3 = (IntentHolder3) leafletSelectionPresenter.view;
                if (intentHolder3 != null) {
                    ((LeafletSelectionActivity) intentHolder3).notifyError(100, name, null);
                }
                // An uninitialized repository throws here, after the event, the reload and the
                // view notice have already run.
                NotificationPromptHelper pushNotificationRepository = leafletSelectionPresenter.repository;
                if (pushNotificationRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPushNotificationRepository");
                    throw null;
                }
                // The prompt happens only when isNotificationEnabled(0) is false and a view is
                // attached; that view is then cast to NotificationPermissionActivity.
                if (!pushNotificationRepository.isNotificationEnabled(0)) {
                    IntentHolder3 intentHolder32 = (IntentHolder3) leafletSelectionPresenter.view;
                    if (intentHolder32 != null) {
                        NotificationPermissionActivity notificationPermissionActivity = (NotificationPermissionActivity) intentHolder32;
                        notificationPermissionActivity.checkNotificationPermission();
                        return;
                    }
                    return;
                }
                return;
            default:
                LeafletSelectionPresenter leafletSelectionPresenter2 = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leafletSelectionPresenter2, "this$0");
                TrackingRepository analyticsTracker2 = leafletSelectionPresenter2.getTrackingRepository();
                // Removal builds the same params in a different order, with the name before
                // Advertiser ID, and never touches the notification repository.
                AppTrackingEvent appTrackingEvent2 = AppTrackingEvents.create(1700, "Action", "removed");
                Flight flight3 = leafletSelectionPresenter2.flight;
                AppTrackingEvent param4 = appTrackingEvent2.withParam("Leaflet Flight ID", flight3 != null ? Integer.valueOf(flight3.getId()) : null);
                String name2 = this.advertiserName;
                AppTrackingEvent paramAction = param4.withParam("Advertiser name", name2);
                Flight flight4 = leafletSelectionPresenter2.flight;
                Advertiser advertiser2;
                AppTrackingEvent param5 = paramAction.withParam("Advertiser ID", (flight4 == null || (advertiser2 = flight4.getAdvertiser()) == null) ? null : advertiser2.getNativeId());
                AppTrackingEvent param6 = param5.withParam("Advertorial type", "spread");
                AppTrackingEvent source2 = param6.withSource(leafletSelectionPresenter2.commonSource);
                analyticsTracker2.dispatchTrackingEvent(source2);
                leafletSelectionPresenter2.loadFavorite(this.source);
                IntentHolder3 intentHolder33 = (IntentHolder3) leafletSelectionPresenter2.view;
                // Code 101 marks the removal in the view notice.
                if (intentHolder33 != null) {
                    ((LeafletSelectionActivity) intentHolder33).notifyError(101, name2, null);
                    return;
                }
                return;
        }
    }
}
