/*
 * Runs the leaflet selection screen's follow-up after a leaflet's closest store is added to
 * favorites (kind 0) or removed from them (any other kind). Each path dispatches a 1720 tracking
 * event that combines the presenter's flight and advertiser, the captured leaflet's ID, and its
 * closest store's ID, name, address and zip. It then sets the favorite flag on the store at the
 * captured position in the view's adapter, refreshes that row, and finally calls showErrorDialog
 * with code 100 or 101 and the captured source.
 */
package app.presenter2;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.LeafletClosestStore;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.LeafletSelectionActivity;
import app.holder.AppTrackingEvents;
import app.shopping.TrackingRepository;
import app.ui.IntentHolder3;
import app.leaflet.LeafletAdapter;

import java.util.ArrayList;

public final class LeafletFavoriteTask2 implements Ce.a_2 {
    public final int kind;
    public final LeafletSelectionPresenter presenter;
    public final Leaflet leaflet;
    public final int position;
    public final String source;

    public LeafletFavoriteTask2(LeafletSelectionPresenter presenter, Leaflet leaflet, int position, String source, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.leaflet = leaflet;
        this.position = position;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LeafletSelectionPresenter leafletSelectionPresenter = this.presenter;
                // The captured leaflet must be non-null; the check throws before any event is
                // built.
                Leaflet leaflet = this.leaflet;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaflet, "$leaflet");
                TrackingRepository analyticsTracker = leafletSelectionPresenter.getTrackingRepository();
                // Event type 1720 differs from the 1700 that the advertiser favorite tasks use.
                AppTrackingEvent appTrackingEvent = AppTrackingEvents.create(1720, "Action", "added");
                Flight flight = leafletSelectionPresenter.flight;
                // Flight ID, Advertiser ID and Advertiser name each fall back to null on their own
                // when the flight or its advertiser is missing, so a partly loaded flight still
                // yields an event.
                AppTrackingEvent param = appTrackingEvent.withParam("Leaflet Flight ID", flight != null ? Integer.valueOf(flight.getId()) : null);
                Flight flight2 = leafletSelectionPresenter.flight;
                Advertiser advertiser;
                AppTrackingEvent param2 = param.withParam("Advertiser ID", (flight2 == null || (advertiser = flight2.getAdvertiser()) == null) ? null : advertiser.getNativeId());
                Flight flight3 = leafletSelectionPresenter.flight;
                Advertiser advertiser2;
                AppTrackingEvent param3 = param2.withParam("Advertiser name", (flight3 == null || (advertiser2 = flight3.getAdvertiser()) == null) ? null : advertiser2.getName()).withParam("Advertorial ID", Integer.valueOf(leaflet.getId())).withParam("Advertorial type", "spread");
                // The leaflet must have a closest store: each of the four lookups is checked, and
                // a null store throws before dispatch, so nothing reaches the tracker or the view.
                LeafletClosestStore closestStore = leaflet.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore);
                AppTrackingEvent param4 = param3.withParam("Store ID", Integer.valueOf(closestStore.getId()));
                LeafletClosestStore closestStore2 = leaflet.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore2);
                AppTrackingEvent param5 = param4.withParam("Store name", closestStore2.getName());
                LeafletClosestStore closestStore3 = leaflet.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore3);
                AppTrackingEvent param6 = param5.withParam("Store address", closestStore3.getAddress());
                LeafletClosestStore closestStore4 = leaflet.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore4);
                // Store zip is the last param, and the source is taken from commonSource just
                // before dispatch.
                analyticsTracker.dispatchTrackingEvent(param6.withParam("Store zip", closestStore4.getZipCode()).withSource(leafletSelectionPresenter.commonSource));
                IntentHolder3 intentHolder3 = (IntentHolder3) leafletSelectionPresenter.view;
                if (intentHolder3 != null) {
                    // With a null adapter no row is updated, but the dialog below still runs.
                    LeafletAdapter leafletAdapter = ((LeafletSelectionActivity) intentHolder3).adapter;
                    if (leafletAdapter != null) {
                        // The flag is set on the adapter's own leaflet at position, not on the
                        // captured leaflet, so position must index the adapter's current list; an
                        // out-of-range value throws IndexOutOfBoundsException from ArrayList.get.
                        ArrayList arrayList = leafletAdapter.getLeaflets();
                        int itemPosition = this.position;
                        LeafletClosestStore closestStore5 = ((Leaflet) arrayList.get(itemPosition)).getClosestStore();
                        // A row whose leaflet has no closest store is still refreshed, just
                        // without a flag change.
                        if (closestStore5 != null) {
                            closestStore5.setFavorite(true);
                        }
                        // Only this position is notified, so only that row is redrawn; for
                        // example, position 3 rebinds row 3 alone.
                        leafletAdapter.notifyItemChanged(itemPosition);
                    }
                }
                // The view is read again rather than reusing the earlier local, and the dialog
                // gets code 100 with the captured source.
                IntentHolder3 intentHolder32 = (IntentHolder3) leafletSelectionPresenter.view;
                if (intentHolder32 != null) {
                    ((LeafletSelectionActivity) intentHolder32).showErrorDialog(100, this.source, null);
                    return;
                }
                return;
            default:
                LeafletSelectionPresenter leafletSelectionPresenter2 = this.presenter;
                Leaflet leaflet2 = this.leaflet;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leaflet2, "$leaflet");
                TrackingRepository analyticsTracker2 = leafletSelectionPresenter2.getTrackingRepository();
                // Removal uses the same event type 1720 with action removed, and the same param
                // order as the add path.
                AppTrackingEvent appTrackingEvent2 = AppTrackingEvents.create(1720, "Action", "removed");
                Flight flight4 = leafletSelectionPresenter2.flight;
                AppTrackingEvent param7 = appTrackingEvent2.withParam("Leaflet Flight ID", flight4 != null ? Integer.valueOf(flight4.getId()) : null);
                Flight flight5 = leafletSelectionPresenter2.flight;
                Advertiser advertiser3;
                AppTrackingEvent param8 = param7.withParam("Advertiser ID", (flight5 == null || (advertiser3 = flight5.getAdvertiser()) == null) ? null : advertiser3.getNativeId());
                Flight flight6 = leafletSelectionPresenter2.flight;
                Advertiser advertiser4;
                AppTrackingEvent param9 = param8.withParam("Advertiser name", (flight6 == null || (advertiser4 = flight6.getAdvertiser()) == null) ? null : advertiser4.getName()).withParam("Advertorial ID", Integer.valueOf(leaflet2.getId())).withParam("Advertorial type", "spread");
                LeafletClosestStore closestStore6 = leaflet2.getClosestStore();
                // Same precondition as the add path: a missing closest store throws before
                // dispatch.
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore6);
                AppTrackingEvent param10 = param9.withParam("Store ID", Integer.valueOf(closestStore6.getId()));
                LeafletClosestStore closestStore7 = leaflet2.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore7);
                AppTrackingEvent param11 = param10.withParam("Store name", closestStore7.getName());
                LeafletClosestStore closestStore8 = leaflet2.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore8);
                AppTrackingEvent param12 = param11.withParam("Store address", closestStore8.getAddress());
                LeafletClosestStore closestStore9 = leaflet2.getClosestStore();
                kotlin.jvm.internal.Intrinsics.checkNotNull(closestStore9);
                analyticsTracker2.dispatchTrackingEvent(param12.withParam("Store zip", closestStore9.getZipCode()).withSource(leafletSelectionPresenter2.commonSource));
                IntentHolder3 intentHolder33 = (IntentHolder3) leafletSelectionPresenter2.view;
                if (intentHolder33 != null) {
                    LeafletAdapter leafletAdapter2 = ((LeafletSelectionActivity) intentHolder33).adapter;
                    if (leafletAdapter2 != null) {
                        ArrayList arrayList2 = leafletAdapter2.getLeaflets();
                        int itemPosition2 = this.position;
                        // Same positional lookup as the add path, here clearing the flag with
                        // false.
                        LeafletClosestStore closestStore10 = ((Leaflet) arrayList2.get(itemPosition2)).getClosestStore();
                        if (closestStore10 != null) {
                            closestStore10.setFavorite(false);
                        }
                        leafletAdapter2.notifyItemChanged(itemPosition2);
                    }
                }
                IntentHolder3 intentHolder34 = (IntentHolder3) leafletSelectionPresenter2.view;
                // Code 101 marks the removal in the dialog call.
                if (intentHolder34 != null) {
                    ((LeafletSelectionActivity) intentHolder34).showErrorDialog(101, this.source, null);
                    return;
                }
                return;
        }
    }
}
