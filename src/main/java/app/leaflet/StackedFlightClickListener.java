/*
 * Handles a click on a stacked flight group by reporting to one of two callbacks held by the
 * adapter. Variant 0 passes the whole group and its position to roundTransform; any other variant
 * passes the group's first leaflet and the position to cornerTransform. The callback fields are
 * read when the click happens, and a null one makes the click do nothing.
 */
package app.leaflet;

import android.view.View;

import com.velvalix.app.ui.LeafletStackedSushiPartView;

import callbacks.PairCallback;

public final class StackedFlightClickListener implements View.OnClickListener {
    public final int variant;
    public final StackedFlightAdapter adapter;
    public final LeafletStackedSushiPartView.StackedFlight flight;
    public final int position;

    /**
     * The group and position are fixed at creation, so each listener always reports the group it
     * was built with.
     */
    public StackedFlightClickListener(StackedFlightAdapter adapter, LeafletStackedSushiPartView.StackedFlight flight, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.flight = flight;
        this.position = position;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        StackedFlightAdapter flightAdapter;
        LeafletStackedSushiPartView.StackedFlight group;
        switch(this.variant) {
            case 0: {
                flightAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flightAdapter, "this$0");
                group = this.flight;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "$group");
                PairCallback groupCallback = flightAdapter.roundTransform;
                if(groupCallback != null) {
                    groupCallback.onItemSelected(group, this.position);
                }
                return;
            }
            default: {
                flightAdapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flightAdapter, "this$0");
                group = this.flight;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "$group");
                PairCallback leafletCallback = flightAdapter.cornerTransform;
                if(leafletCallback != null) {
                    // The group needs at least one leaflet, since get(0) on an empty list throws.
                    leafletCallback.onItemSelected(group.leafletList.get(0), this.position);
                }
            }
        }
    }
}
