/*
 * Configures the stacked leaflet view once, at construction. It sets a title, show-all text chosen
 * by the adapter's largePreview, a hidden subtitle and impression tracking under a fixed page
 * label. It also registers three LeafletCallbacks codes: 0 for show-all, 1 for flight stacks and 2
 * for single leaflets. Because this runs only here, changing largePreview later does not alter
 * existing holders.
 */
package app.leaflet;

import android.widget.RelativeLayout;

import com.velvalix.app.ui.LeafletStackedSushiPartView;

import app.holder.MultiRoleHolder;

public final class StackedSushiViewHolder extends g1.j0_2 {
    public final MultiRoleHolder binding;

    public StackedSushiViewHolder(FavoritesAdapter favoritesAdapter, MultiRoleHolder multiRoleHolder) {
        super((RelativeLayout) multiRoleHolder.getPrimary());
        this.binding = multiRoleHolder;
        LeafletStackedSushiPartView leafletStackedSushiPartView = (LeafletStackedSushiPartView) multiRoleHolder.getSecondary();
        String string = leafletStackedSushiPartView.getContext().getString(2132017599);
        String string2 = leafletStackedSushiPartView.getContext().getString(favoritesAdapter.largePreview ? 2132017388 : 2132017387);
        leafletStackedSushiPartView.withSushiTitle(string).withAllButtonText(string2).withLargeLeafletPreview(favoritesAdapter.largePreview).withOnShowAllClickListener(new LeafletCallbacks(favoritesAdapter, 0)).withOnFlightStackClickListener(new LeafletCallbacks(favoritesAdapter, 1)).withOnLeafletClickListener(new LeafletCallbacks(favoritesAdapter, 2)).withSubtitleVisibility(false).withLeafletThumbnailImpressionTracking(favoritesAdapter.impressionTracker, "Leaflets by favorite advertiser page");
    }
}
