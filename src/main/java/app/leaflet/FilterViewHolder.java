/*
 * Holds a horizontally scrolling filter bar with two options. The first option sends clicks
 * through ActionClickListener code 1 to favoritesFilter, and the second through code 2 to
 * emptyFilter. The owning adapter is kept in owner.
 */
package app.leaflet;

import android.widget.HorizontalScrollView;

import com.velvalix.app.ui.FilterPartView;

import app.frequency.storage.FilterBinding;

public final class FilterViewHolder extends g1.j0_2 {
    public final FilterBinding binding;
    public final FavoritesAdapter owner;

    public FilterViewHolder(FavoritesAdapter favoritesAdapter, FilterBinding filterBinding) {
        super((HorizontalScrollView) filterBinding.root);
        this.owner = favoritesAdapter;
        this.binding = filterBinding;
        ((FilterPartView) filterBinding.option1).setOnClickListener(new ActionClickListener(favoritesAdapter, 1));
        ((FilterPartView) filterBinding.option2).setOnClickListener(new ActionClickListener(favoritesAdapter, 2));
    }
}
