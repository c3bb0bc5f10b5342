package searchresults;

import android.os.Bundle;

import java.util.List;

import app.presenter.AppUtilsKt;
import app.ui.SearchResultsFragment2;

/**
 * Builds the results tab that lists ready-made results (SearchResultsFragment2, driven by
 * FavoriteCampaignsPresenter) with the arguments its presenter reads. Values left null are not
 * put in the arguments.
 */
public final class SearchResultsFragments {
    private SearchResultsFragments() {
    }

    public static SearchResultsFragment2 newInstance(List results, String type, String advertiserId, String source, Integer storeId,
            Integer shoppingListId) {
        SearchResultsFragment2 fragment = new SearchResultsFragment2();
        Bundle bundle = new Bundle();
        if (results != null) {
            bundle.putParcelableArrayList("target_results", AppUtilsKt.copyList(results));
        }
        bundle.putString("target_type", type);
        bundle.putString("target_source", source);
        if (advertiserId != null) {
            bundle.putString("advertiser_id", advertiserId);
        }
        if (storeId != null) {
            bundle.putInt("target_store_id", storeId.intValue());
        }
        if (shoppingListId != null) {
            bundle.putInt("target_shopping_list_id", shoppingListId.intValue());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The default-argument form: each set bit of mask (by position) replaces its argument with null. */
    public static SearchResultsFragment2 newInstance(List results, String type, String advertiserId, String source, Integer storeId,
            Integer shoppingListId, int mask) {
        return newInstance((mask & 1) != 0 ? null : results, type, (mask & 4) != 0 ? null : advertiserId, source,
                (mask & 16) != 0 ? null : storeId, (mask & 32) != 0 ? null : shoppingListId);
    }
}
