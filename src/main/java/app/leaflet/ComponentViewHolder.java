/*
 * Abstract holder base that only hands the item view to its superclass constructor.
 */
package app.leaflet;

import android.view.View;

public abstract class ComponentViewHolder extends g1.j0_2 {
    public ComponentViewHolder(View view) {
        super(view);
    }
}
