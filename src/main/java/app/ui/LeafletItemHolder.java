/*
 * Mutable pair of a LeafletChild and an ImageView; both fields start null.
 */
package app.ui;

import android.widget.ImageView;

import com.velvalix.app.model.LeafletChild;

public final class LeafletItemHolder {
    public LeafletChild leaflet;
    public ImageView view;
}
