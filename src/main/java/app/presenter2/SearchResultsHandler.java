/*
 * Turns a finished search, given as a SearchResultsHolder, into the screen and tracking events of
 * the search-results flow for a SearchPresenter. Nothing happens when the presenter has no view.
 * When offers, leaflets, retailer results and store results all total zero, it shows a
 * FavoriteSearchFragment, sends two no-results tracking events and stops. Otherwise it builds an
 * OffersProvider seeded with the first page of offers, shows a SearchResultsFragment with every
 * result container, and sends two results tracking events. The presenter's view, userLocation,
 * commonSource and useExtendedPageSize are read here but never changed.
 */
package app.presenter2;

import app.shopping.TrackingRepository;
import app.ui.FavoriteSearchFragment;
import app.ui.ScreenIntentProvider;
import app.ui.SearchResultsFragment;

import android.os.Bundle;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.model.manip.SearchParametersInput;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.SearchFromShoppingListActivity;

import java.util.List;
import java.util.Locale;
import java.util.ArrayList;

public final class SearchResultsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SearchPresenter state;
    /**
     * May be null; the screen and the search parameters use "" in its place, while the tracking
     * events receive the raw term or null.
     */
    public final String searchTerm;
    /**
     * Passed unchanged into the SearchParametersInput of the paged provider.
     */
    public final SearchResultsOffersFiltersSet filters;

    public SearchResultsHandler(SearchPresenter presenter, String searchTerm, SearchResultsOffersFiltersSet filters) {
        super(1);
        this.state = presenter;
        this.searchTerm = searchTerm;
        this.filters = filters;
    }

    @Override
    public final Object invoke(Object p) {
        SearchResultsHolder it = (SearchResultsHolder) p;
        SearchPresenter state = this.state;
        // Everything below, including tracking, is skipped while no view is attached.
        if (state.view != null) {
            SearchResultsContainer searchResults = it.searchResults;
            // Offer results must be present, or NullPointerException is thrown. Each later
            // container is required only when the total before it is zero, so on the results path
            // the others may still be null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(searchResults);
            int totalResults = searchResults.getTotalResults();
            String term = this.searchTerm;
            // Example: 0 offers and 3 leaflets leave the chain at the leaflet check and continue
            // to the results path.
            if (totalResults == 0) {
                ResultsContainer leafletResults = it.leafletResults;
                kotlin.jvm.internal.Intrinsics.checkNotNull(leafletResults);
                if (leafletResults.getTotalResults() == 0) {
                    ResultsContainer retailerResults = it.retailerResults;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(retailerResults);
                    if (retailerResults.getTotalResults() == 0) {
                        ResultsContainer storeResults = it.storeResults;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(storeResults);
                        if (storeResults.getTotalResults() == 0) {
                            ScreenIntentProvider screen = (ScreenIntentProvider) state.view;
                            if (screen != null) {
                                String str = term;
                                if (str == null) {
                                    str = "";
                                }
                                LocationData locationData = state.userLocation;
                                if (locationData == null) {
                                    // With no user location, a LocationData built from the default
                                    // zip code is passed to the fragment.
                                    locationData = new LocationData(LocalConfig.LOCATION_DEFAULT_ZIP);
                                }
                                Advertiser advertiser = it.advertiser;
                                SearchFromShoppingListActivity activity = (SearchFromShoppingListActivity) screen;
                                // The same view-state call is made on the results path, so both
                                // outcomes set the activity up the same way before a fragment is
                                // shown.
                                SearchFromShoppingListActivity.setViewState(activity, 300, str, false);
                                FavoriteSearchFragment favoriteSearchFragment = new FavoriteSearchFragment();
                                Bundle arguments = new Bundle();
                                // These keys are the arguments the fragment reads; the search
                                // description is left null.
                                arguments.putBoolean("target_readonly", false);
                                arguments.putString("target_search_term", str);
                                arguments.putParcelable("target_location_data", locationData);
                                arguments.putParcelable("target_advertiser_favorite_candidate", advertiser);
                                arguments.putString("target_search_description", null);
                                favoriteSearchFragment.setArguments(arguments);
                                activity.showSerpFragment(favoriteSearchFragment);
                            }
                            // Two events follow: event 1800 with the raw keyword, the type
                            // "noResults" and the four counts, then event 9300 named "SERP0 page"
                            // with the view's simple class name.
                            TrackingRepository trackingRepository = state.getTrackingRepository();
                            SearchResultsContainer emptyOffers = it.searchResults;
                            ResultsContainer emptyFlights = it.leafletResults;
                            ResultsContainer emptyCampaigns = it.retailerResults;
                            ResultsContainer emptyRetailerFeed = it.storeResults;
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1800).withParam("Keyword", term).withParam("SERP type", "noResults").withParam("Offer count", emptyOffers != null ? Integer.valueOf(emptyOffers.getTotalResults()) : null).withParam("Leaflet Flight count", emptyFlights != null ? Integer.valueOf(emptyFlights.getTotalResults()) : null).withParam("Campaigns count", emptyCampaigns != null ? Integer.valueOf(emptyCampaigns.getTotalResults()) : null).withParam("Retailer feed count", emptyRetailerFeed != null ? Integer.valueOf(emptyRetailerFeed.getTotalResults()) : null).withSource(state.commonSource));
                            TrackingRepository trackingRepository2 = state.getTrackingRepository();
                            ScreenIntentProvider screenIntentProvider = (ScreenIntentProvider) state.view;
                            trackingRepository2.dispatchTrackingEvent(new AppTrackingEvent(9300, "SERP0 page", screenIntentProvider != null ? screenIntentProvider.getClass().getSimpleName() : null));
                            // Returning here keeps the results path from also running.
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                }
            }
            // The page size is 5000 when the presenter's useExtendedPageSize is set, otherwise 32.
            OffersProvider pagedProvider = new OffersProvider(6, false, new ArrayList<>(), null, null, null, null, null, false, null, 0).withPageSize(state.useExtendedPageSize ? 5000 : 32);
            SearchResultsContainer seedResults = it.searchResults;
            List results;
            if (seedResults != null) {
                results = seedResults.getResults();
            } else {
                results = null;
            }
            // When there are no offers to seed, mf.r_2.a is used instead of null.
            List seedData = results == null ? mf.r_2.a : results;
            SearchResultsContainer skippedSource = it.searchResults;
            // Seeds the provider with the first page and its skipped count, using 0 skipped when
            // the container is missing.
            OffersProvider offersProvider = pagedProvider.withSeedData(seedData, skippedSource != null ? skippedSource.getSkippedResults() : 0);
            String parameterTerm = term == null ? "" : term;
            LocationData userLocation = state.userLocation;
            String zipCode;
            // The default zip code is used when there is no user location or it has no zip code.
            if (userLocation == null || (zipCode = userLocation.getZipCode()) == null) {
                zipCode = LocalConfig.LOCATION_DEFAULT_ZIP;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(zipCode);
            // The search parameters combine the empty-safe term, the resolved zip code and the
            // filters this handler was built with.
            offersProvider.withSearchParametersNew(new SearchParametersInput(parameterTerm, zipCode, this.filters));
            ScreenIntentProvider screenIntentProvider2 = (ScreenIntentProvider) state.view;
            if (screenIntentProvider2 != null) {
                String str2 = term;
                if (str2 == null) {
                    str2 = "";
                }
                SearchResultsContainer searchResults2 = it.searchResults;
                if (searchResults2 == null) {
                    // A missing offer container becomes an empty one, so the fragment always
                    // receives a value.
                    searchResults2 = new SearchResultsContainer(null, 0, 0, null);
                }
                SearchResultsContainer serpResults = searchResults2;
                ResultsContainer leaflets = it.leafletResults;
                // storeResults goes under the retailer-feed key and retailerResults under the
                // campaign key, matching the labels in the tracking event below.
                ResultsContainer retailerLeaflets = it.storeResults;
                ResultsContainer campaigns = it.retailerResults;
                Advertiser advertiser2 = it.advertiser;
                LocationData locationData2 = state.userLocation;
                if (locationData2 == null) {
                    locationData2 = new LocationData(LocalConfig.LOCATION_DEFAULT_ZIP);
                }
                LocationData resolvedLocation = locationData2;
                SearchFromShoppingListActivity searchFromShoppingListActivity = (SearchFromShoppingListActivity) screenIntentProvider2;
                SearchFromShoppingListActivity.setViewState(searchFromShoppingListActivity, 300, str2, false);
                // The shopping list id is added only when getLastState returns a value.
                Number availableShoppingList = searchFromShoppingListActivity.getLastState();
                SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
                Bundle arguments2 = new Bundle();
                arguments2.putString("target_search_term", str2);
                arguments2.putParcelable("target_search_results", serpResults);
                arguments2.putParcelable("target_offers_repository", offersProvider);
                arguments2.putParcelable("target_location_data", resolvedLocation);
                arguments2.putParcelable("target_advertiser_favorite_candidate", advertiser2);
                arguments2.putString("target_search_description", null);
                arguments2.putParcelable("target_flight_results", leaflets);
                arguments2.putParcelable("target_retailer_feed_results", retailerLeaflets);
                arguments2.putParcelable("target_campaign_results", campaigns);
                arguments2.putBoolean("target_show_only_offers", false);
                if (availableShoppingList != null) {
                    arguments2.putInt("target_shopping_list_id", availableShoppingList.intValue());
                }
                searchResultsFragment.setArguments(arguments2);
                searchFromShoppingListActivity.showSerpFragment(searchResultsFragment);
            }
            TrackingRepository trackingRepository = state.getTrackingRepository();
            String keyword;
            if (term != null) {
                Locale locale = LocalConfig.DEFAULT_LOCALE;
                // The keyword is derived from the term and DEFAULT_LOCALE through o0.i; a null
                // term is tracked as a null keyword.
                keyword = com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.i(locale, "DEFAULT_LOCALE", term, locale, "toLowerCase(...)");
            } else {
                keyword = null;
            }
            SearchResultsContainer offerResults = it.searchResults;
            ResultsContainer flightResults = it.leafletResults;
            ResultsContainer campaignResults = it.retailerResults;
            ResultsContainer retailerFeedResults = it.storeResults;
            // Same event shape as the no-results path, but with the type "results" and the derived
            // keyword.
            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1800).withParam("Keyword", keyword).withParam("SERP type", "results").withParam("Offer count", offerResults != null ? Integer.valueOf(offerResults.getTotalResults()) : null).withParam("Leaflet Flight count", flightResults != null ? Integer.valueOf(flightResults.getTotalResults()) : null).withParam("Campaigns count", campaignResults != null ? Integer.valueOf(campaignResults.getTotalResults()) : null).withParam("Retailer feed count", retailerFeedResults != null ? Integer.valueOf(retailerFeedResults.getTotalResults()) : null).withSource(state.commonSource));
            TrackingRepository trackingRepository2 = state.getTrackingRepository();
            ScreenIntentProvider screenIntentProvider3 = (ScreenIntentProvider) state.view;
            // The page name is "SERP page" here and "SERP0 page" on the no-results path.
            trackingRepository2.dispatchTrackingEvent(new AppTrackingEvent(9300, "SERP page", screenIntentProvider3 != null ? screenIntentProvider3.getClass().getSimpleName() : null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
