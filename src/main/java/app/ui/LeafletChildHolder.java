/*
 * Mutable pair of a LeafletChild and a View; both fields start null.
 */
package app.ui;

import android.view.View;

import com.velvalix.app.model.LeafletChild;

public final class LeafletChildHolder {
    public LeafletChild leaflet;
    public View view;
}
