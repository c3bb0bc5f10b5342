package app.leaflet;

import android.view.View;

import g1.j0_2;

/**
 * A row of the flight's content list in FlyerContentAdapter: the flight header or one of its
 * offers.
 */
public abstract class FlightItemViewHolder extends j0_2 {
    public final View view;

    public FlightItemViewHolder(View view) {
        super(view);
        this.view = view;
    }
}
