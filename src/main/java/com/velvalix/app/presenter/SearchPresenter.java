/*
 * Presenter for the search screen: it shows search history or suggestions while the user types and
 * runs a combined search of offers, leaflet flights and ad collections. performSearch starts the
 * three API calls in parallel and waits for all of them. It then shows either a no-results state
 * or the results, sending tracking events in both cases. The latest device location, gathered by a
 * subscription started in onTakeView, is passed to the search calls. A failed search keeps its
 * query so loadData can rerun it. From onTakeView to onDropView2 the presenter is registered on
 * the default EventBus, so the no-results page can ask it to reset the search.
 */
package com.velvalix.app.presenter;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultContainer;
import com.velvalix.app.model.SearchResults;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.LocationRepository;
import com.velvalix.app.repository.SearchHistoryRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.SearchBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class SearchPresenter extends LCEPresenterBase<SearchBase> {

    /**
     * Query of the last failed search, replayed by loadData.
     */
    private String pendingQuery;
    /**
     * Latest location from the location subscription. It stays null until the first update, so
     * searches started before then run without a location.
     */
    private Location lastLocation = null;
    /**
     * Tracking source from the caller's extras, attached to the search result events.
     */
    private String commonSource;
    private String intentQuery;

    /**
     * Only the location subscription is cancelled in onDropView2; suggestion and search requests
     * are cancelled by getLoading and cancelSearch.
     */
    private Subscription locationSubscription;
    private Subscription suggestionSubscription;
    private Subscription searchSubscription;

    LocationRepository locationRepository;
    SearchHistoryRepository searchHistoryRepository;
    TrackingRepository trackingRepository;

    /**
     * readOnly is passed through to the view: searches started from the intent use true and user
     * searches use false.
     */
    private void performSearch(final String query, final boolean readOnly) {

        if (getView() != null) {
            getView().showProgress(true, query, readOnly);
        }

        // Each call runs on its own new thread. The combined result is built only after all three
        // have delivered, so one failing call fails the whole search. Only the latest subscription
        // is kept here, so cancelSearch stops just that one.
        searchSubscription = Observable.a(
                this.apiClient.getSearchResults(query, 32, 0, this.lastLocation).b(Schedulers.newThread()),
                this.apiClient.getFlights(query, this.lastLocation, null, 64, 0, false).b(Schedulers.newThread()),
                this.apiClient.getAdCollections(64, "leaflet", query).b(Schedulers.newThread()),
                new Func3<SearchResults, ResultsContainer<Flight>, ResultsContainer<AdCollection>, CombinedSearchResults>() {

                    @Override
                    public CombinedSearchResults call(SearchResults searchResults, ResultsContainer<Flight> flightResults,
                                                      ResultsContainer<AdCollection> campaignResults) {

                        CombinedSearchResults results = new CombinedSearchResults();
                        results.searchResults = searchResults;
                        results.flightResults = flightResults;
                        results.campaignResults = campaignResults;

                        return results;
                    }
                })
                .a(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CombinedSearchResults>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }

                        // Save for the loadData()
                        pendingQuery = query;
                        getView().setStateError(e);
                    }

                    @Override
                    public void onNext(CombinedSearchResults results) {
                        if (getView() == null) {
                            return;
                        }

                        // No results means all three sources are empty: the offer search reports
                        // type noResults and both the flight and ad collection totals are 0. If
                        // any source has content, the results page is shown.
                        if (results.searchResults.getType().equalsIgnoreCase("noResults") &&
                                (results.flightResults.getTotalResults() == 0) && (results.campaignResults.getTotalResults() == 0)) {
                            getView().showNoResults(query, readOnly);

                            // Here the keyword is tracked as typed; the results event lowercases
                            // it.
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1800)
                                    .addProperty("Keyword", query)
                                    .addProperty("SERP type", "noResults")
                                    .setCommonSource(commonSource));
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "SERP0 page"));

                        } else {
                            List<Offer> offers = new ArrayList<Offer>();
                            for (SearchResultContainer resultContainer : results.searchResults.getResults()) {
                                offers.add(resultContainer.getData());
                            }

                            // Offers are unwrapped from their result containers and given the
                            // search parameters, a limit of 32 (the count the first request asked
                            // for) and the skipped count.
                            OffersProvider offersProvider = new OffersProvider(5).
                                    setParameters(results.searchResults.getParameters()).setLimit(32).
                                    setOffers(offers, results.searchResults.getSkippedResults());
                            getView().showResults(query, results.searchResults, offersProvider, results.flightResults, results.campaignResults, lastLocation, readOnly);

                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1800)
                                    .addProperty("Keyword", query.toLowerCase(LocalConfig.LOCALE))
                                    .addProperty("SERP type", "results")
                                    .addProperty("Offer count", results.searchResults.getTotalResults())
                                    .addProperty("Leaflet Flight count", Integer.valueOf(results.flightResults.getTotalResults()))
                                    .addProperty("Campaigns count", Integer.valueOf(results.campaignResults.getTotalResults()))
                                    .setCommonSource(commonSource));
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "searchResults"));
                        }
                    }
                });

        // Do some tracking
        trackingRepository.updateTrackingState(new AppTrackingState("Total searches").add());
        // These state updates run as soon as the request starts, before any result arrives, so
        // failed and cancelled searches are counted too.
        trackingRepository.updateTrackingState(new AppTrackingState("Last search date").withCurrentDate().set());
        trackingRepository.updateTrackingState(new AppTrackingState("Last searched keywords").withString(query.toLowerCase(LocalConfig.LOCALE)).add());
    }

    /*
     * If the intent carries a non-empty query string, the search is run directly.
     * Otherwise the search history is shown.
     */
    @Override
    protected void onTakeView(SearchBase base) {
        super.onTakeView(base);

        if (getView() == null) {
            return;
        }

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Search page"));

        // Try to get a location...
        locationSubscription = locationRepository.observeLocationData(getView().getContext(), true).subscribe(new Subscriber<LocationData>() {

            @Override
            public void onCompleted() {

            }

            // Location failures are ignored; searches then use the last known location or null.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LocationData data) {
                // A copy of the location is stored; each update replaces the previous one.
                lastLocation = new Location(data.getLocation());
            }
        });

        // Register event bus listener
        EventBus.getDefault().register(this);

        // The location subscription and the event bus are set up before this return, so
        // onDropView2 releases both for a restored view too.
        if (getView().isRestoredState()) {
            getView().showContent();
            return;
        }

        // Get the intent, verify the action and get the query
        if ("com.google.android.gms.actions.SEARCH_ACTION".equals(getView().getIntent().getAction())) {
            intentQuery = getView().getIntent().getStringExtra("query");
        }

        // Tracking source and search term passed by the caller
        Bundle args = getView().getIntent().getExtras();

        if (args != null) {
            if (args.containsKey("common_source")) {
                commonSource = args.getString("common_source");
            }

            // A search term in the extras overrides a query taken from the search action.
            if (args.containsKey("target_search_term")) {
                intentQuery = args.getString("target_search_term");
            }
        }

        if (!TextUtils.isEmpty(intentQuery)) {
            performSearch(intentQuery, true);

        } else {
            getView().showHistory(searchHistoryRepository.getSearches());
        }
    }

    // Shows suggestions for the typed query string
    public void onQueryChanged(final String query) {

        if (getView() == null) {
            return;
        }

        // Ask for suggestions only when the query has a minimal length of 3
        if (query.length() >= 3) {
            if (getView() != null) {
                getView().showProgress(false, query, false);
            }

            // Send a suggest API call
            suggestionSubscription = this.apiClient.getSuggestions(query).a(apiClient.ioToMainTransformer()).subscribe(new Subscriber<List<String>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(List<String> strings) {
                    if (getView() != null) {
                        getView().showSuggestions(query, strings);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Suggestion failures are ignored, with no view update.
                    return;
                }
            });

        } else {

            // Show the last searches at least
            getView().showHistory(searchHistoryRepository.getSearches());
        }
    }

    @Override
    protected void onDropView2() {

        super.onDropView2();

        // Search and suggestion requests are not cancelled here; their callbacks check getView()
        // before touching the view.
        if ((locationSubscription != null) && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }

        // Unregister event bus listener
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs a search without adding the query to the history, unlike submitQuery and
     * submitSuggestion.
     */
    public void runSearch(String query) {
        performSearch(query, false);
    }

    // Save the given query and continue with the search
    public void submitQuery(String query) {
        searchHistoryRepository.addSearch(query);
        performSearch(query, false);
    }

    // Save the given query and continue with the search
    public void submitSuggestion(String query) {
        searchHistoryRepository.addSearch(query);
        performSearch(query, false);
    }

    public void removeHistoryItem(String query) {

        if (getView() == null) {
            return;
        }

        searchHistoryRepository.removeSearch(query);
        getView().showHistory(searchHistoryRepository.getSearches());
    }

    @Override
    public void loadData() {
        // Reruns the query from the last failed search.
        performSearch(pendingQuery, false);
    }

    public void getLoading() {

        // Stops a pending suggestion request so its results are never shown.
        if ((suggestionSubscription != null) && !suggestionSubscription.isUnsubscribed()) {
            suggestionSubscription.unsubscribe();
        }
    }

    public void cancelSearch() {

        if ((searchSubscription != null) && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }
    }

    public void trackSearchPage() {
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Search page"));
    }

    // Posted by SearchResults0Presenter to reset the search
    static class NoResultsResetSearchEvent {
    }

    @Subscribe
    public void onEvent(NoResultsResetSearchEvent event) {

        if (getView() == null) {
            return;
        }

        // Resets the search UI and shows the history in place of the results.
        getView().reloadSearch();

        getView().showHistory(searchHistoryRepository.getSearches());
    }

    /**
     * Holder for one result from each of the three calls in performSearch.
     */
    private class CombinedSearchResults {

        SearchResults searchResults;
        ResultsContainer<Flight> flightResults;
        ResultsContainer<AdCollection> campaignResults;
    }
}
