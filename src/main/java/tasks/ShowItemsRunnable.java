package tasks;

import java.util.List;

import app.leaflet.FavoritesAdapter;
import app.ui.FavoritesFragment;
import com.velvalix.app.model.FavoritesAdapterItem;

/**
 * Hands the favourites list its image loader and its rows; FavoritesFragment.showItems posts it on
 * the list view, so the rows are applied from the view's message queue.
 */
public final class ShowItemsRunnable implements Runnable {
    public final FavoritesFragment fragment;
    public final ya.x_2 picasso;
    public final List<FavoritesAdapterItem> items;

    public ShowItemsRunnable(FavoritesFragment fragment, ya.x_2 picasso, List<FavoritesAdapterItem> items) {
        this.fragment = fragment;
        this.picasso = picasso;
        this.items = items;
    }

    @Override
    public void run() {
        FavoritesAdapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.header = picasso;
            // A copy: the list adapter takes no new rows from the list that it already holds.
            adapter.v(new java.util.ArrayList<>(items));
        }
    }
}
