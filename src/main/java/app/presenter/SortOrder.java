package app.presenter;

import com.velvalix.app.R;

/**
 * The orders the favourites list can be sorted in. The ordinal is what FavoritesPresenter saves
 * under "favorites_selected_sorting" and what IntentProvider2.sortOrderMap is indexed by; textRes
 * is the title the sort chip of the favourites list shows for that order.
 */
public enum SortOrder {
    NEWEST(R.string.favorites_sort_newest),
    EXPIRES_SOON(R.string.favorites_sort_expires_soon),
    A_Z(R.string.favorites_sort_a_z),
    Z_A(R.string.favorites_sort_z_a),
    DEFAULT(R.string.favorites_adapter_empty_text_res);

    public final int textRes;

    SortOrder(int textRes) {
        this.textRes = textRes;
    }
}
