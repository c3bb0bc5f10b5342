/*
 * Holds the recommended-advertisers row. Its constructor sets up the part view's list with
 * setupRecyclerView(1), gives it the adapter's headerCallback as imageLoader and clears
 * advertiserAdapter. headerCallback is read only here, so a later change to it on the adapter does
 * not reach existing holders.
 */
package app.leaflet;

import app.holder.FlightSelectionBinding;

import com.velvalix.app.ui.RecommendedAdvertisersPartView;

public final class RecommendedAdvertisersViewHolder extends g1.j0_2 {
    public final FavoritesAdapter adapter;
    public final FlightSelectionBinding binding;

    public RecommendedAdvertisersViewHolder(FavoritesAdapter favoritesAdapter, FlightSelectionBinding flightSelectionBinding) {
        super((RecommendedAdvertisersPartView) flightSelectionBinding.root);
        this.adapter = favoritesAdapter;
        this.binding = flightSelectionBinding;
        RecommendedAdvertisersPartView recommendedAdvertisersPartView = (RecommendedAdvertisersPartView) flightSelectionBinding.content;
        recommendedAdvertisersPartView.setupRecyclerView(1);
        recommendedAdvertisersPartView.imageLoader = favoritesAdapter.headerCallback;
        recommendedAdvertisersPartView.advertiserAdapter = null;
    }
}
