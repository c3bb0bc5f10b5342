/*
 * Sends one tracking event, code 1294, describing a leaflet advertorial each time a view is
 * attached. trackFromArguments first hands the view to the base presenter. It then copies source,
 * sub source, flight and leaflet from the view's argument bundle into the fields and picks an
 * advertiser. Finally it dispatches the event through the injected tracking repository. attachView
 * and showLoading both route here, and loadData does nothing.
 */
package app.presenter2;

import android.os.Bundle;

import app.presenter3.LoadingPresenter;
import app.shopping.TrackingRepository;
import app.support.BundleUtils;
import app.ui.InfoSheetFragment;
import presentation.StatefulView;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.repository.model.AppTrackingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LeafletTrackingPresenter extends LoadingPresenter {
    /**
     * flight, leaflet, source and subSource keep their values across attaches, so a bundle that
     * lacks a key leaves the earlier value in place.
     */
    public Flight flight;
    public Leaflet leaflet;
    public TrackingRepository trackingRepository;
    public String source;
    public String subSource;

    @Override
    public final void loadData() {
        // no-op
    }

    public final void trackFromArguments(InfoSheetFragment view) {
        // The base presenter receives the view, even a null one, before any argument is read.
        super.showLoading(view);
        if (view != null) {
            Bundle args = view.getArguments();
            if (args != null) {
                String src = args.getString("common_source");
                if (src != null) {
                    this.source = src;
                }
                String subSrc = args.getString("common_sub_source");
                if (subSrc != null) {
                    this.subSource = subSrc;
                }
                Flight targetFlight = (Flight) BundleUtils.getParcelable(args, "target_flight", Flight.class);
                if (targetFlight != null) {
                    this.flight = targetFlight;
                }
                // Unlike the other keys, a present leaflet key always overwrites the field, even
                // when the parcelable read returns null.
                if (args.containsKey("target_leaflet")) {
                    this.leaflet = (Leaflet) BundleUtils.getParcelable(args, "target_leaflet", Leaflet.class);
                }
            }
        }

        // The flight's advertiser wins; the leaflet's is used when the flight has none
        Advertiser advertiser = null;
        Flight f = this.flight;
        if (f != null) {
            advertiser = f.getAdvertiser();
        }
        if (advertiser == null) {
            Leaflet l = this.leaflet;
            if (l != null) {
                advertiser = l.getAdvertiser();
            }
        }

        TrackingRepository tracker = this.trackingRepository;
        if (tracker == null) {
            // Reached only when no repository was injected. The fields read above have already
            // been updated when it throws.
            Intrinsics.throwUninitializedPropertyAccessException("trackingRepository");
            throw null;
        }

        AppTrackingEvent event = new AppTrackingEvent(1294)
                .with("Advertiser name", advertiser != null ? (Object) advertiser.getName() : null)
                .with("Advertiser ID", advertiser != null ? (Object) Integer.valueOf(advertiser.getNativeId()) : null)
                .with("Advertorial ID", this.leaflet != null ? (Object) Integer.valueOf(this.leaflet.getId()) : null)
                .withParam("Advertorial type", "leaflet")
                .with("Leaflet Flight ID", this.flight != null ? (Object) this.flight.getId() : (this.leaflet != null ? (Object) this.leaflet.getLeafletFlightId() : null))
                .withParam("Sub source", this.subSource)
                .withSource(this.source);
        tracker.dispatchTrackingEvent(event);
    }

    @Override
    public final void attachView(Object o) {
        trackFromArguments((InfoSheetFragment) o);
    }

    @Override
    public final void showLoading(StatefulView s) {
        trackFromArguments((InfoSheetFragment) s);
    }
}
