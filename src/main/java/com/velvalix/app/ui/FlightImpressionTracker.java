/*
 * Callback that takes a position in the view's stacked-leaflet list and reports thumbnail
 * impressions for up to four leaflets of the stack at that position, through the presenter's
 * tracking repository. Each leaflet that asks for flight-impression tracking is reported as a
 * retailer-feed impression if it is a RetailerFeed, and as a flight impression otherwise. Both
 * kinds carry the leaflet id, the advertiser name and native id, and the source string given at
 * construction. invoke always returns Unit.
 */
package com.velvalix.app.ui;

import app.presenter2.LeafletsPresenter;

import app.shopping.TrackingRepository;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlightImpressionTracker extends Lambda implements Function1 {
    /**
     * The stacked list and the presenter are read from this view on every call, so changes to the
     * list between calls are picked up.
     */
    public final LeafletStackedSushiPartView view;
    public final String trackingSource;

    public FlightImpressionTracker(LeafletStackedSushiPartView leafletStackedSushiPartView, String str) {
        // Arity 1 marks this lambda as taking a single argument.
        super(1);
        this.view = leafletStackedSushiPartView;
        this.trackingSource = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        // The argument must be a Number, or the cast throws ClassCastException.
        int position = ((Number) p).intValue();
        LeafletStackedSushiPartView leafletStackedSushiPartView = this.view;
        List<LeafletStackedSushiPartView.StackedFlight> list = leafletStackedSushiPartView.stackedLeafletList;
        // If the list is null or the position is at or past its end, nothing is reported.
        if (list != null && position < list.size()) {
            // at most the first four leaflets of the stack are tracked
            for (int i = 0; i < 4; i++) {
                // Indices past the end of a short stack are skipped. For example, a stack of two
                // leaflets reports only indices 0 and 1.
                if (i < list.get(position).leafletList.size()) {
                    LeafletsPresenter leafletsPresenter = (LeafletsPresenter) leafletStackedSushiPartView.getPresenter();
                    LeafletRepresentation leafletRepresentation = (LeafletRepresentation) list.get(position).leafletList.get(i);
                    String trackingSource = this.trackingSource;
                    Intrinsics.checkNotNullParameter(leafletRepresentation, "leaflet");
                    Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
                    // Leaflets that do not ask for flight-impression tracking are skipped
                    // silently.
                    if (leafletRepresentation.getTrackFlightImpression()) {
                        Integer nativeId = null;
                        if (leafletRepresentation instanceof RetailerFeed) {
                            TrackingRepository analyticsTracker = leafletsPresenter.trackingRepository;
                            // If the repository is unset, the call throws instead of dropping the
                            // event.
                            if (analyticsTracker == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                                throw null;
                            }
                            Integer id = leafletRepresentation.getId();
                            Advertiser advertiser = leafletRepresentation.getAdvertiser();
                            // A leaflet with no advertiser still gets reported, with a null name
                            // and a null native id.
                            String name = advertiser != null ? advertiser.getName() : null;
                            Advertiser advertiser2 = leafletRepresentation.getAdvertiser();
                            if (advertiser2 != null) {
                                nativeId = advertiser2.getNativeId();
                            }
                            analyticsTracker.trackRetailerFeedThumbnailImpression(id, name, nativeId, trackingSource);
                        } else {
                            TrackingRepository analyticsTracker2 = leafletsPresenter.trackingRepository;
                            if (analyticsTracker2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
                                throw null;
                            }
                            Integer id2 = leafletRepresentation.getId();
                            Advertiser advertiser3 = leafletRepresentation.getAdvertiser();
                            String name2 = advertiser3 != null ? advertiser3.getName() : null;
                            Advertiser advertiser4 = leafletRepresentation.getAdvertiser();
                            if (advertiser4 != null) {
                                nativeId = advertiser4.getNativeId();
                            }
                            analyticsTracker2.trackFlightThumbnailImpression(id2, name2, nativeId, trackingSource);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
