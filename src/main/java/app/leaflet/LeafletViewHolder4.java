/*
 * Holds one favourite advertiser's leaflet row and configures its LeafletSushiPartView once, when
 * the holder is built. That setup uses the adapter's lifecycle owner for impression tracking under
 * a fixed page label, its large-preview flag, its shared recycled view pool, no all button and
 * unread marking. The adapter values read here are final, so every holder gets the same setup.
 */
package app.leaflet;

import android.widget.RelativeLayout;

import app.binding.FilterPartViewBinding;

import com.velvalix.app.ui.LeafletSushiPartView;

public final class LeafletViewHolder4 extends g1.j0_2 {
    public final FavoritesAdapter adapter;
    public final FilterPartViewBinding binding;

    public LeafletViewHolder4(FavoritesAdapter favoritesAdapter, FilterPartViewBinding filterPartViewBinding) {
        super((RelativeLayout) filterPartViewBinding.layout);
        this.adapter = favoritesAdapter;
        this.binding = filterPartViewBinding;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = favoritesAdapter.impressionTracker;
        ((LeafletSushiPartView) filterPartViewBinding.sushiView).withLeafletThumbnailImpressionTracking(lifecycleOwner, "Leaflets by favorite advertiser page").withLargeLeafletPreview(favoritesAdapter.largePreview).withAllButtonVisibility(false).withMarkUnreadLeaflets(true).withRecycledViewPool(favoritesAdapter.recycledViewPool);
    }
}
