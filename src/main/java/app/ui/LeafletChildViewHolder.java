/*
 * Holds a view and a leaflet child together in two mutable fields.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.LeafletChild;

public final class LeafletChildViewHolder {
    public View view;
    public LeafletChild leafletChild;
}
