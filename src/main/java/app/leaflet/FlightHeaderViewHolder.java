package app.leaflet;

import android.view.View;

/** The flight's header card (dates, blurred backdrop and thumbnail) in FlyerContentAdapter. */
public final class FlightHeaderViewHolder extends FlightItemViewHolder {
    public FlightHeaderViewHolder(View view) {
        super(view);
    }
}
