/*
 * Presenter for the search results page: it takes the results computed by the search screen from
 * the request bundle and shows the closest store, leaflet flights, ad collections and the offer
 * list. updateResults draws the view. With its flag true it draws every section; with false it
 * draws only the offer list, which is how loading more offers refreshes just the list. User
 * actions open a campaign, an offer, a store or the offer list from an id, or share the search
 * term. A restored view only shows content and reads nothing from the bundle.
 */
package com.velvalix.app.presenter;

import android.location.Location;
import android.os.Bundle;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResults;
import com.velvalix.app.model.Store;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import app.shopping.TrackingRepository;
import com.velvalix.app.ui.SearchResultsXBase;
import com.squareup.picasso.Picasso;

public class SearchResultsXPresenter extends LCEPresenterBase<SearchResultsXBase> {

    /**
     * These fields are filled only from the request bundle in onTakeView; any key that is absent
     * leaves its field null.
     */
    private String searchTerm;
    private Location location;
    private OffersProvider offersProvider;
    private SearchResults searchResults;
    private ResultsContainer<Flight> flightResults;
    private ResultsContainer<AdCollection> campaignResults;

    TrackingRepository trackingRepository;

    /**
     * Store, flights and campaigns are drawn only when the flag is true and they have content;
     * flights and campaigns also need a total above 0. The offer list is drawn whenever a provider
     * exists, and the flag is passed on to it. With the flag true, searchResults must be set
     * because its closest store is read.
     */
    private void updateResults(boolean skipRegionCheck) {

        if (getView() == null) {
            return;
        }

        if (skipRegionCheck && (searchResults.getClosestStore() != null)) {
            getView().showStore(apiClient.getPicasso(), searchResults.getClosestStore(), location);
        }

        if (skipRegionCheck && (flightResults != null) && (flightResults.getTotalResults() > 0)) {
            getView().showFlights(apiClient.getPicasso(), flightResults.getResults());
        }

        if (skipRegionCheck && (campaignResults != null) && (campaignResults.getTotalResults() > 0)) {
            getView().showAdCollections(apiClient.getPicasso(), campaignResults.getResults());
        }

        if (offersProvider != null) {
            getView().showOffers(apiClient.getPicasso(), offersProvider.getOffers(), offersProvider.getTotalCount(), skipRegionCheck, offersProvider.isComplete());
        }
    }

    public void openCampaign(AdCollection adCollection) {

        if (getView() == null) {
            return;
        }

        // The click is tracked before navigating; both use the searchResults source.
        trackingRepository.trackAdCollectionClick(adCollection, "searchResults");
        navigationManager.openAdCollection(getView(), adCollection, "searchResults");
    }


    /*
     * Opens the offers with the given offer selected
     */
    public void openOffer(Offer offer) {

        if (getView() == null) {
            return;
        }

        // A new provider is built from the current one with the tapped offer selected, and it is
        // handed to the offer list along with the search term.
        OffersProvider newOffersProvider = new OffersProvider(offersProvider).setSelected(offer.getId());
        navigationManager.openSearchOfferList(getView(), newOffersProvider, searchTerm, "searchResults");
    }


    public void openStore(Store store) {

        if (getView() == null) {
            return;
        }

        navigationManager.openStore(getView(), store.getId());
    }

    @Override
    protected void onTakeView(SearchResultsXBase base) {
        super.onTakeView(base);

        if (getView() == null) {
            return;
        }

        if (getView().isRestoredState()) {
            getView().showContent();
            return;
        }

        Bundle args = getView().getRequestBundle();

        if (args != null) {
            if (args.containsKey("target_search_term")) {
                searchTerm = args.getString("target_search_term");
            }

            if (args.containsKey("target_search_results")) {
                searchResults = (SearchResults) args.getSerializable("target_search_results");
            }

            if (args.containsKey("target_offers_repository")) {
                offersProvider = (OffersProvider) args.getSerializable("target_offers_repository");
            }

            if (args.containsKey("target_flight_results")) {
                flightResults = (ResultsContainer<Flight>) args.getSerializable("target_flight_results");
            }

            if (args.containsKey("target_campaign_results")) {
                campaignResults = (ResultsContainer<AdCollection>) args.getSerializable("target_campaign_results");
            }

            if (args.containsKey("target_location_latitude")) {
                // Only the latitude key is checked; a missing longitude reads as 0.
                Double lat = args.getDouble("target_location_latitude", 0);
                Double lon = args.getDouble("target_location_longitude", 0);

                // A 0 in either coordinate means no location. Example: 48.2 and 0 give no
                // location, while 48.2 and 16.4 give one.
                if ((lat != 0) && (lon != 0)) {
                    location = new Location("Fragment");
                    location.setLatitude(lat);
                    location.setLongitude(lon);
                }
            }
        }

        updateResults(true);
    }

    public void openOffersFrom(Integer offerId) {

        if (getView() == null) {
            return;
        }

        navigationManager.openOffersFrom(getView(), offerId, "searchResults");
    }

    @Override
    public void loadData() {
        // Retrying redraws all sections from the stored data without a new request.
        updateResults(true);
    }

    // Loads the next offers and refreshes the offer list
    public void getLoading() {

        // With no provider there is nothing to page. Once more offers arrive, only the offer list
        // is redrawn.
        if (offersProvider != null) {
            offersProvider.loadMore(apiClient, new OffersProvider.OnDoneListener() {
                @Override
                public void onDone() {
                    updateResults(false);
                }
            });
        }
    }

    public void shareSearchTerm() {

        if (getView() == null) {
            return;
        }

        navigationManager.shareSearchTerm(getView(), searchTerm, "searchResults");
    }

    public Picasso getPicasso() {
        return apiClient.getPicasso();
    }
}
