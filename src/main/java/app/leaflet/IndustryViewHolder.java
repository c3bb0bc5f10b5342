package app.leaflet;

import android.view.View;

import g1.j0_2;

/** A row of the campaigns-by-industry list in FlyerContentAdapter: an industry header or a campaign. */
public abstract class IndustryViewHolder extends j0_2 {
    public IndustryViewHolder(View view) {
        super(view);
    }
}
