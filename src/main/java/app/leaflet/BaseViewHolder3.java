package app.leaflet;

import android.view.View;

/**
 * Adds no behaviour of its own; it is the common parent of the binding-based holders.
 */
public abstract class BaseViewHolder3 extends g1.j0_2 {
    public BaseViewHolder3(View view) {
        super(view);
    }
}
