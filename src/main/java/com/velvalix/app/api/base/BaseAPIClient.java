/*
 * Declares the backend client contract. Remote calls return RxJava 1 Observables of model objects,
 * except loadConfigurationSync. Paged lists come wrapped in ResultsContainer or PageContainer, and
 * writes are typed Observable<Void>, which carries no payload, so callers react only to completion
 * or error. A synchronous tail exposes client state (tab index, auth token, login status), the
 * base URL and client key, localized texts, two OkHttp caches and a Picasso instance.
 * applySchedulers supplies a Transformer for compose, so one threading setup can be applied to any
 * of these streams.
 */
package com.velvalix.app.api.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.Configuration;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.InternalTrackingEvent;
import com.velvalix.app.model.Leaflet;
import com.velvalix.app.model.MgLocation;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.OfferReference;
import com.velvalix.app.model.OpenIntervalsForDate;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResults;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.UserHistoryItem;
import com.velvalix.app.model.UserIbanCheckResult;
import com.velvalix.app.model.UserPayoutCheckResult;
import com.velvalix.app.model.UserProfile;
import com.velvalix.app.model.UserProfileUpdate;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.model.manip.FlightsForIndustry;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.model.manip.PageContainer;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.repository.model.ReminderListItem;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cache;

import rx.Observable;

public interface BaseAPIClient {

    Observable<Void> logout();

    /**
     * Size comes before page here, but searchFlights and fetchAdvertisers take page first, so
     * check argument order when switching between these methods.
     */
    Observable<ResultsContainer<Flight>> fetchFlights(int size, int page, int advertiserId, boolean activeOnly);
    Observable<ResultsContainer<Flight>> searchFlights(String query, int page, int size, boolean activeOnly);
    /**
     * Takes free-text search terms, a Location and a region string; the order is size, then page.
     */
    Observable<ResultsContainer<Flight>> searchFlightsNearby(String searchTerms, Location location, String region, int size, int page, boolean activeOnly);
    Observable<ResultsContainer<Flight>> fetchFlightsPage(int size, int page);
    /** Flights to suggest after the leaflet of flight flightId (LeafletPageSuggestionPresenter). */
    Observable<ResultsContainer<Flight>> fetchFlightsPage(Integer flightId, int size, int page);
    Observable<ResultsContainer<Flight>> fetchFlightsByIndustry(int size, int page, int industryId);


    Observable<ResultsContainer<Advertiser>> fetchAdvertisers(int page, int size);
    Observable<Advertiser> fetchAdvertiser(int advertiserId);
    Observable<Advertiser> fetchAdvertiserFull(int advertiserId);
    Observable<List<Advertiser>> fetchAdvertiserList(boolean activeOnly);

    /**
     * Both ids are Strings here, while fetchAdCollectionsByQuery and most other calls take int
     * ids.
     */
    Observable<List<AdCollectionsForIndustry>> fetchAdCollectionsForIndustry(String industryId, String advertiserId);
    Observable<ResultsContainer<AdCollection>> fetchAdCollections(int pageSize, String advertiserId);
    Observable<ResultsContainer<AdCollection>> fetchAdCollectionsByQuery(int advertiserId, String searchTerms, String type);
    Observable<ResultsContainer<AdCollection>> fetchAdCollectionByName(String keywords);

    Observable<ResultsContainer<Offer>> fetchOffers(int size, int page, String imageResolution, boolean rotated);
    Observable<ResultsContainer<Offer>> fetchOffersPage(int size, int page, boolean rotated);
    Observable<OfferReference> fetchOfferReference(int offerId);
    Observable<Offer> fetchOfferDetails(int offerId, boolean includeImages);
    /**
     * fetchStoresForOffer, fetchStoresNearby and fetchStoresByLocation share one signature: offer
     * id, page size, page index and a Location.
     */
    Observable<ResultsContainer<Store>> fetchStoresForOffer(int offerId, int pageSize, int pageIndex, Location location);
    Observable<ResultsContainer<Store>> fetchStoresNearby(int offerId, int pageSize, int pageIndex, Location location);
    Observable<PageContainer<OffersForAdvertiser>> fetchOffersForAdvertiser(int advertiserId, int size, int page);
    /**
     * Takes a list of advertisers the caller already holds plus one advertiserId, and returns a
     * list of FlightsForAdvertiser.
     */
    Observable<List<FlightsForAdvertiser>> fetchFlightsForAdvertisers(List<Advertiser> advertisers, int advertiserId, boolean activeOnly);
    Observable<List<FlightsForIndustry>> fetchFlightsForIndustries(int maxIndustries);
    Observable<ResultsContainer<Store>> fetchStoresByLocation(int offerId, int pageSize, int pageIndex, Location location);


    Observable<UserProfile> fetchUserProfile();
    /**
     * The Observable<Void> of write calls like this one signals only success or failure.
     */
    Observable<Void> updateUserProfile(UserProfileUpdate profile);

    Observable<List<FavoriteItem>> fetchFavorites();
    Observable<Void> saveFavorites(List<FavoriteItem> favoriteItems);
    Observable<Void> removeFavorite(String offerId);

    Observable<List<ReminderListItem>> fetchReminders();
    Observable<Void> saveReminders(List<ReminderListItem> reminderListItems);

    /**
     * The zip code types differ: searchLocations takes an int and a country id, while getLocations
     * takes a String with limit and offset paging.
     */
    Observable<ResultsContainer<MgLocation>> searchLocations(String countryId, int zipCode, int limit);
    Observable<ResultsContainer<MgLocation>> getLocations(String zipCode, int limit, int offset);

    Observable<ResultsContainer<UserHistoryItem>> fetchUserHistory(int size, int page);

    Observable<List<String>> fetchSuggestions(String searchTerms);

    /**
     * Latitude and longitude are ints here and are passed alongside a full Location.
     */
    Observable<SearchResults> searchNearby(String query, int latitude, int longitude, Location location);
    Observable<SearchResults> searchNearbyWithCategory(String query, int latitude, int longitude, Location location, String categoryId);

    Observable<Leaflet> fetchLeafletPages(int leafletId);
    Observable<Leaflet> fetchLeafletThumbnail(int leafletId);
    Observable<Leaflet> fetchLeafletPreview(int leafletId);
    Observable<Leaflet> fetchLeaflet(int leafletId);

    Observable<Cashback> fetchCashback(int cashbackId);
    Observable<ResultsContainer<Cashback>> fetchCashbacks();

    Observable<ResultsContainer<Industry>> fetchIndustries(int size, int page);

    Observable<Store> fetchStore(int storeId);

    Observable<Void> submitFeedback(String email, String message);

    Observable<UserIbanCheckResult> checkIban(String iban);
    Observable<UserPayoutCheckResult> fetchPayoutCheck();

    Observable<Configuration> fetchConfiguration();
    Observable<List<OpenIntervalsForDate>> fetchOpenIntervals(int advertiserId, List<Date> dates);
    /**
     * parameterNames is a single String, and the result is a name-to-value map.
     */
    Observable<HashMap<String, String>> fetchParameters(String parameterNames);

    Observable<Void> trackEvent(InternalTrackingEvent trackingEvent);

    /**
     * Passing BitmapFactory.Options with the path lets the caller control how the image is
     * decoded.
     */
    Observable<Bitmap> loadBitmap(String imagePath, BitmapFactory.Options options);

    /**
     * Takes bytes that are already JPEG-encoded, plus their width, so the caller does the
     * encoding.
     */
    Observable<Void> uploadImage(int offerId, int width, byte[] jpegBytes);

    Observable<Void> submitForm(HashMap<String, String> parameters);

    /**
     * The only member that takes an explicit url; a name and the parameter map travel with it.
     */
    Observable<Void> postWithParams(String url, String name, HashMap<String, String> parameters);

    /**
     * Blocking counterpart of fetchConfiguration: it returns the Configuration directly and
     * reports failure by throwing IOException instead of through an error notification.
     */
    Configuration loadConfigurationSync() throws IOException;

    /**
     * These setters and queries return at once rather than through an Observable.
     */
    void setTabIndex(int tabIndex);

    void setAuthToken(String authToken);

    boolean isLoggedIn();

    String getBaseUrl();
    String getClientKey();
    String getLocalizedText(int resourceId);

    Cache getResponseCache();
    Cache getHttpCache();

    Picasso getPicasso();

    void clearAllCaches();

    <T> Observable.Transformer<T, T> applySchedulers();
}
