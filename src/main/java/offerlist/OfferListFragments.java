/*
 * Packs the offer list tab's inputs into a Bundle under fixed string keys and sets it as the
 * arguments of a new SearchFilterFragment. The mask overload turns each masked argument into its
 * default, then delegates to the full form, so both paths write the same keys. The null rule has
 * exceptions: type and source are put even when null, and sortingAvailable is always put because
 * it is a primitive.
 */
package offerlist;

import android.os.Bundle;

import java.util.ArrayList;

import app.presenter.AppUtilsKt;
import app.ui.SearchFilterFragment;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.LocationData;

/**
 * Builds the offer list tab (SearchFilterFragment, driven by SearchResultsPresenter) with the
 * arguments its presenter reads. Values left null are not put in the arguments.
 */
public final class OfferListFragments {
    private OfferListFragments() {
    }

    /**
     * Each nullable argument is written only after its null check, so a missing value leaves its
     * key out of the Bundle rather than storing null.
     */
    public static SearchFilterFragment newInstance(String searchTerm, OffersProvider offersProvider, SearchResultsContainer searchResults,
            LocationData locationData, String type, String source, Integer storeId, ArrayList retailers, ArrayList categories,
            ArrayList brands, Integer shoppingListId, ArrayList sorting, boolean sortingAvailable) {
        SearchFilterFragment fragment = new SearchFilterFragment();
        Bundle bundle = new Bundle();
        if (searchTerm != null) {
            bundle.putString("target_search_term", searchTerm);
        }
        if (offersProvider != null) {
            bundle.putParcelable("target_offers_repository", offersProvider);
        }
        if (searchResults != null) {
            bundle.putParcelable("target_search_results", searchResults);
        }
        if (locationData != null) {
            bundle.putParcelable("target_location_data", locationData);
        }
        // Type and source skip the null checks, and Bundle.putString accepts null, so both keys
        // are always present, possibly holding null.
        bundle.putString("target_type", type);
        bundle.putString("target_source", source);
        if (storeId != null) {
            // intValue is reached only after the null check, so a null storeId never throws when
            // unboxed.
            bundle.putInt("target_store_id", storeId.intValue());
        }
        if (retailers != null) {
            // The raw ArrayList arguments for retailers, categories, brands and sorting pass
            // through AppUtilsKt.copyList before being stored with putIntegerArrayList.
            bundle.putIntegerArrayList("selected_retailers", AppUtilsKt.copyList(retailers));
        }
        if (categories != null) {
            bundle.putIntegerArrayList("selected_categories", AppUtilsKt.copyList(categories));
        }
        if (brands != null) {
            bundle.putIntegerArrayList("selected_brands", AppUtilsKt.copyList(brands));
        }
        if (shoppingListId != null) {
            bundle.putInt("target_shopping_list_id", shoppingListId.intValue());
        }
        if (sorting != null) {
            bundle.putIntegerArrayList("selected_sorting", AppUtilsKt.copyList(sorting));
        }
        // False is written as false, not left out, so the key is present in every Bundle this
        // method builds.
        bundle.putBoolean("sorting_available", sortingAvailable);
        // Fragment arguments must be set before the fragment is added, which is why they are set
        // here, before the fragment is returned.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The default-argument form: each set bit of mask replaces its argument (by position) with its
     * default, null for objects and true for sortingAvailable.
     */
    public static SearchFilterFragment newInstance(String searchTerm, OffersProvider offersProvider, SearchResultsContainer searchResults,
            LocationData locationData, String type, String source, Integer storeId, ArrayList retailers, ArrayList categories,
            ArrayList brands, Integer shoppingListId, ArrayList sorting, boolean sortingAvailable, int mask) {
        // Bit 1 is searchTerm, 2 offersProvider, 4 searchResults, 8 locationData, 64 storeId, 128
        // retailers, 256 categories, 512 brands, 1024 shoppingListId and 2048 sorting. Bits 16 and
        // 32 are not tested, so type and source always pass through unchanged. Bit 4096 forces
        // sortingAvailable to true. Example: mask 4097 (4096 + 1) drops searchTerm and makes
        // sortingAvailable true, whatever was passed.
        return newInstance((mask & 1) != 0 ? null : searchTerm, (mask & 2) != 0 ? null : offersProvider,
                (mask & 4) != 0 ? null : searchResults, (mask & 8) != 0 ? null : locationData, type, source,
                (mask & 64) != 0 ? null : storeId, (mask & 128) != 0 ? null : retailers, (mask & 256) != 0 ? null : categories,
                (mask & 512) != 0 ? null : brands, (mask & 1024) != 0 ? null : shoppingListId, (mask & 2048) != 0 ? null : sorting,
                (mask & 4096) != 0 || sortingAvailable);
    }
}
