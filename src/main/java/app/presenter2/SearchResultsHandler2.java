/*
 * Handles the result of a SearchPresenter2 search, chosen by kind. Kind 0 receives an
 * AdvertiserSearchState. If any result set has hits, it keeps the flights marked as spread
 * leaflets, fetches an offer page for each and runs a SearchResultsSetupAction. If every set is
 * empty, or a one-letter keyword has no offer results, it puts the SearchActivity into a
 * no-results state, starts a favorite-keyword search (joined with a favorite update when an
 * advertiser is present) and dispatches two tracking events. Other kinds forward a result list or
 * a failure to SearchPresenter2.executeSearch with the stored keyword, leaflet flag and filters.
 */
package app.presenter2;

import app.ui.IntentActivity;

import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.handler.AdvertiserResultHandler;
import app.integration.ErrorCallback;
import app.presenter.AppUtilsKt;
import network.ApiClient;
import app.shopping.TrackingRepository;
import app.shopping.FavoriteKeywordsRepository;
import app.shopping.FavoritesManager;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsHandler2 extends Lambda implements Function1 {

    /**
     * 0 for the first constructor; the second takes the kind, where 1 expects a result list and
     * any other value a Throwable.
     */
    public final int kind;

    public final SearchPresenter2 presenter;

    /**
     * Used for executeSearch and the Keyword tracking parameter; the one-letter check below reads
     * presenter.getSearchKeyword() instead.
     */
    public final String keyword;

    public final boolean useLeaflets;
    public final SearchResultsOffersFiltersSet filters;

    /**
     * Always makes a kind 0 handler; its parameter order differs from the second constructor, with
     * the flag before the keyword.
     */
    public SearchResultsHandler2(SearchPresenter2 searchPresenter, boolean useLeafletsFlag, String searchKeyword, SearchResultsOffersFiltersSet set) {
        super(1);
        this.kind = 0;
        this.presenter = searchPresenter;
        this.useLeaflets = useLeafletsFlag;
        this.keyword = searchKeyword;
        this.filters = set;
    }

    public SearchResultsHandler2(SearchPresenter2 searchPresenter, String searchKeyword, boolean useLeafletsFlag, SearchResultsOffersFiltersSet set, int kindValue) {
        super(1);
        this.kind = kindValue;
        this.presenter = searchPresenter;
        this.keyword = searchKeyword;
        this.useLeaflets = useLeafletsFlag;
        this.filters = set;
    }

    @Override
    public final Object invoke(Object object) {

        switch (this.kind) {
            case 0: {
                AdvertiserSearchState advertiserSearchState = (AdvertiserSearchState) object;
                SearchPresenter2 presenter = this.presenter;

                // With no view attached when the state arrives, nothing is loaded or tracked.
                if (presenter.view != null) {
                    SearchResultsContainer searchContainer = advertiserSearchState.searchResults;
                    h9.a_2 errorHandler = Ee.d_2.d;
                    String screenName = null;
                    List leafletRepresentations = null;

                    // Falls through to the "no results" page when every result set is empty,
                    // or when a one-letter keyword returned no offers
                    noResults: {
                        ResultsContainer resultsContainer;
                        ResultsContainer bannerContainer;
                        ResultsContainer pageContainer;
                        // The results path is taken unless all four containers are present with
                        // zero totals. For example, search 0, results 0, banners 0 and pages 0
                        // leads to the no-results page, while the same totals with bannerResults
                        // null, or with pages at 3, go on to load results.
                        if (searchContainer == null || searchContainer.getTotalResults() != 0
                                || (resultsContainer = advertiserSearchState.results) == null || resultsContainer.getTotalResults() != 0
                                || (bannerContainer = advertiserSearchState.bannerResults) == null || bannerContainer.getTotalResults() != 0
                                || (pageContainer = advertiserSearchState.pageResults) == null || pageContainer.getTotalResults() != 0) {
                            if (presenter.getSearchKeyword().length() == 1) {
                                SearchResultsContainer offerResults = advertiserSearchState.searchResults;
                                // With a one-letter keyword, a missing searchResults or a null
                                // result list from it also sends the state to the no-results page,
                                // even if other containers have hits.
                                if ((offerResults != null ? offerResults.getResults() : null) == null) {
                                    break noResults;
                                }
                            }

                            ResultsContainer flightResults = advertiserSearchState.results;
                            if (flightResults != null) {
                                List flights = flightResults.getResults();
                                if (flights != null) {
                                    Iterable flightList = (Iterable) flights;
                                    ArrayList filteredFlights = new ArrayList<>();
                                    // leafletRepresentations points at the filtered list before it
                                    // is filled, so it ends up holding the kept flights.
                                    leafletRepresentations = filteredFlights;
                                    for (Object flight : flightList) {
                                        // Only flights whose getSpreadLeaflet() is exactly
                                        // Boolean.TRUE are kept; false and null both drop the
                                        // flight.
                                        if (Intrinsics.areEqual(((Flight) flight).getSpreadLeaflet(), Boolean.TRUE)) {
                                            filteredFlights.add(flight);
                                        }
                                    }
                                }
                            }

                            // leafletRepresentations stays null when results or its list is null,
                            // which becomes an empty list here.
                            List filteredFlights2 = leafletRepresentations == null ? EmptyList.INSTANCE : leafletRepresentations;
                            SearchResultsOffersFiltersSet filters = this.filters;
                            boolean useLeaflets = this.useLeaflets;
                            String keyword = this.keyword;
                            SearchPresenter2 presenter2 = this.presenter;
                            SearchResultsSetupAction resultsSetup = new SearchResultsSetupAction(presenter2, advertiserSearchState, filters, useLeaflets, keyword);
                            // With no flagged flight the setup action runs at once; the chain
                            // below is still built and subscribed over an empty collection.
                            if (filteredFlights2.isEmpty()) {
                                resultsSetup.invoke();
                            }
                            Iterable container = (Iterable) filteredFlights2;
                            int size = CollectionsKt.collectionSizeOrDefault(container, 10);
                            ArrayList collection = new ArrayList<>(size);
                            // Each kept flight is read as a LeafletRepresentation. Its id goes to
                            // fetchOfferPage with the arguments 1 and 0, and each request gets its
                            // own FrontPageImageUpdater of kind 3 for that flight and an
                            // EmptyAction of kind 23.
                            for (LeafletRepresentation flight : (Iterable<LeafletRepresentation>) container) {
                                ApiClient apiClient = presenter.apiClient;
                                int id = flight.getId();
                                Le.d_2 observable = ((APIClient) apiClient).fetchOfferPage(id, 1, 0)
                                        .g(if_.f_2.b);

                                ze.d_2 scheduler = ze.b_2.a();
                                Le.d_2 observedOn = new Le.d_2(observable, 2, scheduler);
                                FrontPageImageUpdater mapFunction = new FrontPageImageUpdater(flight, 3);
                                LambdaAdapter adapter = new LambdaAdapter(mapFunction, 16);
                                Le.f_2 mapped = new Le.f_2(observedOn, adapter, 0);
                                EmptyAction fallback = new EmptyAction(23);
                                collection.add(new Le.e_2(mapped, fallback, 0));
                            }
                            // The per-flight requests are gathered into one source together with
                            // an EmptyAction of kind 24, then passed through a LambdaAdapter and
                            // an EmptyAction of kind 25 before subscription.
                            EmptyAction emptyAction = new EmptyAction(24);
                            Le.d_2 zipped = new Le.d_2(collection, 5, emptyAction);
                            // The same setup action is passed into the combined chain here,
                            // wrapped in an ErrorCallback of kind 24.
                            ErrorCallback errorCallback = new ErrorCallback(24, resultsSetup);
                            LambdaAdapter updateFunction = new LambdaAdapter(errorCallback, 17);
                            Le.e_2 flatMap = new Le.e_2(zipped, updateFunction, 1);
                            EmptyAction reduceFunction = new EmptyAction(25);
                            xe.r_2 updates = new Le.e_2(flatMap, reduceFunction, 0);
                            Z5.e_2 onSuccess = Ee.d_2.c;
                            // The chain is subscribed with Ee.d_2.c and the shared error handler,
                            // and the method returns without the tracking done on the no-results
                            // path.
                            updates.e(new Ge.b_2(onSuccess, 1, errorHandler));
                            return Unit.INSTANCE;
                        }
                    }

                    // Page name and category both become "SERP0 page", the same name the second
                    // tracking event below carries.
                    presenter.setPageName("SERP0 page");
                    presenter.category = "SERP0 page";
                    IntentActivity searchView = (IntentActivity) presenter.view;
                    if (searchView != null) {
                        String searchTerm = presenter.getSearchKeyword();
                        Advertiser advertiser = advertiserSearchState.advertiser;
                        SearchActivity searchActivity = (SearchActivity) searchView;
                        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
                        SearchActivity.updateViewStateDefault(searchActivity, 302, null, 6);
                        // The keyword search and favorite update use the presenter obtained from
                        // the activity, not this.presenter.
                        SearchPresenter2 mediator = (SearchPresenter2) searchActivity.presenter.get();
                        FavoriteKeywordsRepository keywordsRepo = mediator.mFavoriteKeywordsRepo;
                        LocationData location = mediator.getLocation();
                        // Location and its zip code must both be present; checkNotNull throws
                        // NullPointerException otherwise, before any search starts.
                        Intrinsics.checkNotNull(location);
                        String zipCode = location.getZipCode();
                        Intrinsics.checkNotNull(zipCode);
                        // The favorite-keyword search for the term and zip code is scheduled on
                        // AppUtilsKt.newThreadScheduler().
                        xe.r_2 lastResult = keywordsRepo.searchOnce(searchTerm, zipCode).g(AppUtilsKt.newThreadScheduler());
                        // With an advertiser, the keyword search and the favorite add are combined
                        // into one result for AdvertiserResultHandler. Without one, only the
                        // keyword search result reaches SearchObserver.
                        if (advertiser != null) {
                            FavoritesManager favoritesRepo = mediator.mFavoriteAdvertisersRepo;
                            if (favoritesRepo == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvertisersRepo");
                                throw null;
                            }
                            Le.d_2 repoResult = favoritesRepo.updateFavorite(advertiser.getId()).g(AppUtilsKt.newThreadScheduler());
                            SearchCombiners combiners = new SearchCombiners(2, 12);
                            // The keyword search and the favorite update are joined by a
                            // LambdaAdapter around SearchCombiners, and the joined result is moved
                            // to AppUtilsKt.ioScheduler().
                            xe.r_2 combined = xe.r_2.i(lastResult, repoResult, new LambdaAdapter(combiners, 13)).g(AppUtilsKt.ioScheduler());
                            ze.d_2 mainThreadScheduler = ze.b_2.a();
                            AdvertiserResultHandler handler = new AdvertiserResultHandler(mediator, searchTerm, advertiser, 4);
                            LambdaAdapter resultCallback = new LambdaAdapter(handler, 14);
                            Ge.b_2 disposable = new Ge.b_2(resultCallback, 1, errorHandler);
                            // A NullPointerException from subscribing is rethrown unchanged; any
                            // other Throwable goes to L1.l_2.j with the message "subscribeActual
                            // failed" and its result is thrown.
                            try {
                                combined.e(new Le.g_2(disposable, mainThreadScheduler));
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable e) {
                                throw L1.l_2.j(e, "subscribeActual failed", e);
                            }
                        } else {
                            Le.d_2 favoriteKeyWordsResult = lastResult.g(if_.f_2.b);
                            ze.d_2 scheduler = ze.b_2.a();
                            xe.r_2 observed = new Le.d_2(favoriteKeyWordsResult, 2, scheduler);
                            // SearchObserver of kind 1 receives the mediator and the search term.
                            SearchObserver action = new SearchObserver(mediator, searchTerm, 1);
                            LambdaAdapter result = new LambdaAdapter(action, 15);
                            observed.e(new Ge.b_2(result, 1, errorHandler));
                        }
                    }
                    // Each count parameter is null when its container is null, and the SERP type
                    // on this path is always "noResults".
                    TrackingRepository tracker = presenter.mTrackingRepository;
                    AppTrackingEvent event = new AppTrackingEvent(1800).withParam("Keyword", this.keyword);
                    SearchResultsContainer searchResults = advertiserSearchState.searchResults;
                    AppTrackingEvent eventWithOffers = event.withParam("Offer count",
                            searchResults != null ? Integer.valueOf(searchResults.getTotalResults()) : null);
                    ResultsContainer allResults = advertiserSearchState.results;
                    AppTrackingEvent eventWithLeafletFlights = eventWithOffers.withParam("Leaflet Flight count",
                            allResults != null ? Integer.valueOf(allResults.getTotalResults()) : null);
                    ResultsContainer bannerResults = advertiserSearchState.bannerResults;
                    AppTrackingEvent eventWithCampaigns = eventWithLeafletFlights.withParam("Campaigns count",
                            bannerResults != null ? Integer.valueOf(bannerResults.getTotalResults()) : null);
                    ResultsContainer pageResults = advertiserSearchState.pageResults;
                    AppTrackingEvent eventWithRetailerFeedCount = eventWithCampaigns.withParam("Retailer feed count",
                            pageResults != null ? Integer.valueOf(pageResults.getTotalResults()) : null);
                    AppTrackingEvent eventWithSerpType = eventWithRetailerFeedCount.withParam("SERP type", "noResults");
                    AppTrackingEvent finalEvent = eventWithSerpType.withSource(presenter.getCommonSource());
                    tracker.dispatchTrackingEvent(finalEvent);

                    TrackingRepository tracker2 = presenter.mTrackingRepository;
                    IntentActivity currentView = (IntentActivity) presenter.view;
                    if (currentView != null) {
                        // screenName stays null if the view is gone by now.
                        screenName = currentView.getClass().getSimpleName();
                    }
                    // The second event uses code 9300 with the page name and the view's class
                    // name, or null.
                    tracker2.dispatchTrackingEvent(new AppTrackingEvent(9300, "SERP0 page", screenName));
                }
                return Unit.INSTANCE;
            }

            case 1: {
                List allSearchResults = (List) object;
                SearchResultsOffersFiltersSet filters = this.filters;
                // A result list and a failure both end in executeSearch; the failure path passes
                // null for the results and does not use the Throwable.
                SearchPresenter2.executeSearch(this.presenter, this.keyword, this.useLeaflets, allSearchResults, filters);
                return Unit.INSTANCE;
            }

            default: {
                Throwable th = (Throwable) object;
                SearchResultsOffersFiltersSet filters = this.filters;
                SearchPresenter2.executeSearch(this.presenter, this.keyword, this.useLeaflets, null, filters);
                return Unit.INSTANCE;
            }
        }
    }
}
