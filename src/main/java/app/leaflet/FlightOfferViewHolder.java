package app.leaflet;

import android.view.View;

/** One offer of the flight in FlyerContentAdapter. */
public final class FlightOfferViewHolder extends FlightItemViewHolder {
    public FlightOfferViewHolder(View view) {
        super(view);
    }
}
