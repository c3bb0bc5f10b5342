/*
 * Wraps a view as a holder and keeps a direct reference to it in itemView.
 */
package app.leaflet;

import android.view.View;

public final class PlainHolder extends g1.j0_2 {
    public final View itemView;

    public PlainHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
