/*
 * Handles each asynchronous result that SearchPresenter2 asks for, with the kind choosing how the
 * value is used. The startup kinds either start the search for the query taken from the intent or
 * begin loading favorite keywords. Loading keywords is a chain: saved search terms, then favorite
 * advertiser names, then the history display. The search result kind stores the results and either
 * re-sorts them or builds a paging offers provider, which it passes to the view and posts on the
 * EventBus. The default kind stores a location.
 */
package app.presenter2;

import android.text.TextUtils;

import app.ui.OffersProviderHolder;
import app.ui.SearchView;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.FavoriteItem;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.model.SearchSubscription;
import com.velvalix.app.model.manip.SearchParametersInput;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultHandler2 extends Lambda implements Function1 {
    public final int kind;
    public final SearchPresenter2 presenter;

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        SearchPresenter2 searchPresenter2 = this.presenter;
        switch (this.kind) {
            case 0:
                // This value decides later whether results are re-sorted locally and whether the
                // provider asks for 5000 or 32 items per page.
                searchPresenter2.fetchAllResults = (Boolean) obj;
                // A non-empty query from the intent starts a search right away and skips the
                // keyword and history loading.
                if (!TextUtils.isEmpty(searchPresenter2.intentQuery)) {
                    searchPresenter2.startSearch(searchPresenter2.intentQuery, true);
                    break;
                } else {
                    searchPresenter2.loadFavoriteKeywords();
                    break;
                }
            case 1:
                // The value passed in is ignored here; only the same search-or-keywords choice as
                // kind 0 follows.
                d2.d_2.v(new Object[0]);
                if (!TextUtils.isEmpty(searchPresenter2.intentQuery)) {
                    searchPresenter2.startSearch(searchPresenter2.intentQuery, true);
                    break;
                } else {
                    searchPresenter2.loadFavoriteKeywords();
                    break;
                }
            case 2:
                SearchResultsContainer searchResultsContainer = (SearchResultsContainer) obj;
                // A container with null results changes nothing, and the view is not updated.
                if (searchResultsContainer.getResults() != null) {
                    searchPresenter2.filteredResults = searchResultsContainer;
                    // Both fields point to the same container, so later filtering starts from the
                    // unfiltered results.
                    searchPresenter2.originalResults = searchResultsContainer;
                    int sortId = searchPresenter2.sortItem.getId();
                    // Example: sort id 2, all results fetched and a non-empty list means applySort
                    // runs and nothing below happens. Sort id 3, or fetchAllResults false, always
                    // leads to building a provider.
                    if (sortId != 3 && searchPresenter2.fetchAllResults) {
                        SearchResultsContainer filteredResults = searchPresenter2.filteredResults;
                        if (filteredResults != null) {
                            List filteredList = filteredResults.getResults();
                            if (filteredList != null && !((Collection) filteredList).isEmpty()) {
                                searchPresenter2.applySort();
                                return unitValue;
                            }
                        }
                    }
                    // The page size is 5000 when every result was fetched and 32 otherwise. The
                    // remaining constructor values are fixed defaults.
                    OffersProvider offersProviderWithPageSize = new OffersProvider(6, false, new ArrayList<>(), null, null, null, null, null, false, null, 0).withPageSize(searchPresenter2.fetchAllResults ? 5000 : 32);
                    List seedResults = searchResultsContainer.getResults();
                    // The provider starts from the results already received and the skipped count,
                    // so it doesn't ask for them again.
                    OffersProvider offersProviderWithSeedData = offersProviderWithPageSize.withSeedData(seedResults == null ? EmptyList.INSTANCE : seedResults, searchResultsContainer.getSkippedResults());
                    String str = searchPresenter2.getSearchKeyword();
                    LocationData locationData = searchPresenter2.getLocation();
                    String zipCode;
                    if (locationData == null || (zipCode = locationData.getZipCode()) == null) {
                        // Either no location or a location without a zip code falls back to the
                        // configured default zip.
                        zipCode = LocalConfig.LOCATION_DEFAULT_ZIP;
                    }
                    SearchResultsOffersFiltersSet searchResultsOffersFiltersSet2 = searchPresenter2.appliedFilters;
                    SearchResultsOffersFiltersSet searchResultsOffersFiltersSet = searchResultsOffersFiltersSet2 == null
                            ? new SearchResultsOffersFiltersSet() : searchResultsOffersFiltersSet2;
                    searchPresenter2.offersProvider = offersProviderWithSeedData.withSearchParametersNew(new SearchParametersInput(str, zipCode, searchResultsOffersFiltersSet));
                    SearchView searchView = (SearchView) searchPresenter2.view;
                    if (searchView != null) {
                        ((SearchActivity) searchView).setOfferResults(searchResultsContainer);
                    }
                    OffersProvider offersProvider = searchPresenter2.offersProvider;
                    if (offersProvider != null) {
                        // The provider is posted on the EventBus only after the view has been
                        // given the results.
                        EventBus.getDefault().post(new OffersProviderHolder(offersProvider));
                        break;
                    }
                }
                break;
            case 3:
                // Each saved search term is added to the end of the presenter's favorite keyword
                // list; nothing here clears or removes duplicates.
                for (SearchSubscription searchSubscription : (List<SearchSubscription>) obj) {
                    ArrayList arrayList = searchPresenter2.getFavoriteKeywords();
                    arrayList.add(searchSubscription.getSearchTerm());
                }
                SearchPresenter2.loadFavoriteAdvertisers(searchPresenter2);
                break;
            case 4:
                // The result is ignored and the chain moves on to favorite advertisers, so the
                // history still appears without saved terms.
                SearchPresenter2.loadFavoriteAdvertisers(searchPresenter2);
                break;
            case 5:
                for (FavoriteItem favoriteItem : (List<FavoriteItem>) obj) {
                    // Entries with no referenced advertiser, or with an unnamed one, are skipped.
                    if (favoriteItem.getReferencedEntity() != null) {
                        Advertiser referencedEntity = favoriteItem.getReferencedEntity();
                        if (referencedEntity.getName() != null) {
                            ArrayList arrayList2 = searchPresenter2.getFavoriteKeywords();
                            Advertiser referencedEntity2 = favoriteItem.getReferencedEntity();
                            String name = referencedEntity2.getName();
                            arrayList2.add(name);
                        }
                    }
                }
                SearchView searchView2 = (SearchView) searchPresenter2.view;
                if (searchView2 != null) {
                    // Search history and favorite keywords are sent to the view together, which is
                    // the last step of the keyword chain.
                    ArrayList arrayList3 = searchPresenter2.mSearchHistoryRepository.searches;
                    ArrayList arrayList4 = searchPresenter2.getFavoriteKeywords();
                    ((SearchActivity) searchView2).showHistory(arrayList3, arrayList4);
                    break;
                }
                break;
            case 6:
                // Shows the history with whatever keywords are already stored, without adding
                // advertiser names.
                SearchView searchView3 = (SearchView) searchPresenter2.view;
                if (searchView3 != null) {
                    ArrayList arrayList5 = searchPresenter2.mSearchHistoryRepository.searches;
                    ArrayList arrayList6 = searchPresenter2.getFavoriteKeywords();
                    ((SearchActivity) searchView3).showHistory(arrayList5, arrayList6);
                    break;
                }
                break;
            default:
                // Every kind above 6, and any negative kind, treats the value as LocationData.
                searchPresenter2.setLocation((LocationData) obj);
                break;
        }
        return unitValue;
    }

    public SearchResultHandler2(SearchPresenter2 p0, int r2) {
        super(1);
        this.kind = r2;
        this.presenter = p0;
    }
}
