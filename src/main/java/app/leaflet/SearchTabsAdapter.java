/*
 * A pager adapter with exactly two tabs. Position 0 creates a new FavoritesFragment, and every
 * other position creates a new FavoriteKeywordsFragment; each call makes a fresh instance.
 */
package app.leaflet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.FavoriteKeywordsFragment;
import app.ui.FavoritesFragment;

public final class SearchTabsAdapter extends x1.a_2 {
    public final FragmentManager fragmentManager;

    public SearchTabsAdapter(FragmentManager fragmentManager, androidx.lifecycle.Lifecycle pagerBehavior) {
        super(fragmentManager, pagerBehavior);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int e() {
        return 2;
    }

    @Override
    public final Fragment w(int position) {
        if (position == 0) {
            return new FavoritesFragment();
        }
        return new FavoriteKeywordsFragment();
    }
}
