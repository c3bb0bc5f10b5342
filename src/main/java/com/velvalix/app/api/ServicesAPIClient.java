/*
 * Implements BaseAPIClient by running blocking requests against six resource services and the
 * APIClient's HTTP client, each inside a lazy Observable. Every service is built once in the
 * constructor from the APIClient's base URL, API key, HTTP clients and Gson. The APIClient stays
 * the shared source of that state and of the image and logo helpers applied to results. A network
 * method does nothing until subscribed; then call() initializes the APIClient, runs the request,
 * and emits its result or routes any exception to onError. applySchedulers is what moves that work
 * to an I/O thread and the result to the main thread.
 */
package com.velvalix.app.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.api.services.AdvertiserResourceService;
import com.velvalix.app.api.services.CashbackResourceService;
import com.velvalix.app.api.services.FavoritesResourceService;
import com.velvalix.app.api.services.FlightResourceService;
import com.velvalix.app.api.services.OfferResourceService;
import com.velvalix.app.api.services.ReminderListResourceService;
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
import com.velvalix.app.model.ReminderListEntry;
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
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.repository.model.ReminderListItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The BaseAPIClient of the presenters in com.velvalix.app.presenter and the repositories in
 * com.velvalix.app.repository: the calls they make, over the resource services in api.services and
 * the APIClient's address, key, HTTP client, Gson, image loader and client key. Calls that nothing
 * makes are not written and throw UnsupportedOperationException.
 */
public class ServicesAPIClient implements BaseAPIClient {
    /**
     * Source of the base URL, API key, HTTP clients, Gson, Picasso and the image helpers that
     * decorate results; it is also initialized before each call.
     */
    private final APIClient apiClient;
    /**
     * Reads and saves the reminder list; like every service here, it is tied to one path under the
     * base URL.
     */
    private final ReminderListResourceService reminderListService;
    /**
     * Used only to fetch single offers by id for reminder items.
     */
    private final OfferResourceService offerService;
    /**
     * Serves the single and paged cashback calls and the receipt upload.
     */
    private final CashbackResourceService cashbackService;
    /**
     * Used by findAdvertiser and fetchAdvertiserList, which both call fetchAdvertisers(0, 0).
     */
    private final AdvertiserResourceService advertiserService;
    /**
     * Used only to save favourites; the detailed list is read with a raw request.
     */
    private final FavoritesResourceService favoritesService;
    /**
     * Used only by fetchFlightsForAdvertisers, through filtered page requests.
     */
    private final FlightResourceService flightService;

    public ServicesAPIClient(APIClient apiClient) {
        this.apiClient = apiClient;
        // The base URL is read once here, so the service URL strings are fixed; fetchFavorites and
        // getBaseUrl read it again at call time.
        String base = apiClient.getBaseUrl();
        reminderListService = new ReminderListResourceService(base + "/reminderlist", apiClient.mApiKey, apiClient.mainHttpClient, apiClient.gson);
        offerService = new OfferResourceService(base + "/offers", apiClient.mApiKey, apiClient.mainHttpClient, apiClient.gson);
        // The only service handed a second client, the APIClient's long-operation one, besides the
        // main client.
        cashbackService = new CashbackResourceService(base + "/cashbacks", apiClient.mApiKey, apiClient.mainHttpClient, apiClient.longOperationHttpClient, apiClient.gson);
        advertiserService = new AdvertiserResourceService(base + "/advertisers", apiClient.mApiKey, apiClient.mainHttpClient, apiClient.gson);
        // The resource path uses the spelling "favourites", matching the detailed list URL that
        // fetchFavorites builds.
        favoritesService = new FavoritesResourceService(base + "/favourites", apiClient.mApiKey, apiClient.mainHttpClient, apiClient.gson);
        flightService = new FlightResourceService(base + "/flights", apiClient.mApiKey, apiClient.mainHttpClient, apiClient.gson);
    }

    /**
     * Returned rather than thrown, so callers write "throw notWritten(...)" and the compiler
     * accepts methods with a return type that end in that throw.
     */
    private static UnsupportedOperationException notWritten(String name) {
        return new UnsupportedOperationException(name + " is called by nothing and not written");
    }

    /** A call on a background subscription, after the APIClient has its configuration (as its own requests do). */
    private <T> Observable<T> call(Callable<T> request) {
        // fromCallable defers the work to subscription, so building the Observable sends nothing,
        // and each subscription repeats the whole request.
        return Observable.fromCallable(() -> {
            // Runs inside the Callable on the subscribing thread, so a failure here also reaches
            // onError rather than the caller.
            apiClient.initialize();
            return request.call();
        });
    }

    /** The advertiser whose composite id is "{type}/{nativeId}", from the advertisers resource. */
    private Advertiser findAdvertiser(String type, int nativeId) throws IOException {
        // Every lookup fetches the advertiser list again and scans it in order; for nativeId 42 it
        // looks for type + "/42", ignoring case.
        for (Advertiser advertiser : advertiserService.fetchAdvertisers(0, 0).getResults()) {
            // Only the matched advertiser gets its logo, and what setAdvertiserLogo returns is the
            // result.
            if ((type + "/" + nativeId).equalsIgnoreCase(advertiser.getId())) return apiClient.setAdvertiserLogo(advertiser);
        }
        // Thrown inside call(), so no match becomes onError for the subscriber.
        throw new IOException("No advertiser " + type + "/" + nativeId);
    }

    // Reminders: the list holds offer ids; each item carries its offer.
    @Override
    public Observable<List<ReminderListItem>> fetchReminders() {
        // Offers are fetched one request at a time in list order; an empty list makes no offer
        // requests and emits an empty list, and one failed offer fails the whole call.
        return call(() -> {
            List<ReminderListItem> items = new ArrayList<>();
            for (ReminderListEntry entry : reminderListService.getReminderList()) {
                Offer offer = offerService.fetchById(entry.getOfferId());
                // Set before wrapping, so each item's offer already carries its front image URL.
                apiClient.setOfferFrontImage(offer);
                items.add(new ReminderListItem(offer, entry.getQuantity()));
            }
            return items;
        });
    }

    @Override
    public Observable<Void> saveReminders(List<ReminderListItem> reminderListItems) {
        return call(() -> {
            // Only the offer id and quantity of each item are sent; the rest of the offer is not.
            List<ReminderListEntry> entries = new ArrayList<>();
            for (ReminderListItem item : reminderListItems) {
                ReminderListEntry entry = new ReminderListEntry();
                entry.setOfferId(item.getOffer().getId());
                entry.setQuantity(item.getQuantity());
                entries.add(entry);
            }
            // One request carries every entry, so an empty list still makes one request with no
            // entries.
            reminderListService.saveReminderList(entries);
            // Observable<Void> carries one null, so subscribers see one onNext(null) before
            // completion.
            return null;
        });
    }

    // Favourites: the user's advertisers by composite id.
    @Override
    public Observable<List<FavoriteItem>> fetchFavorites() {
        return call(() -> {
            // Sent on the main HTTP client with the API key as the X-ApiKey header; the base URL
            // is read at call time.
            Request request = new Request.Builder().url(apiClient.getBaseUrl() + "/favourites/detailed")
                    .header("Accept", "application/json").header("X-ApiKey", apiClient.mApiKey).build();
            List<FavoriteItem> items = new ArrayList<>();
            // try-with-resources closes the response, including when parsing below throws.
            try (Response response = apiClient.mainHttpClient.newCall(request).execute()) {
                // A non-2xx status aborts with no items, and the IOException reaches onError.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                // The body must be a JSON array of objects, each with "advertiserId" and "data";
                // any other shape throws out of the Callable.
                for (JsonElement element : JsonParser.parseString(response.body().string()).getAsJsonArray()) {
                    JsonObject favourite = element.getAsJsonObject();
                    String id = favourite.get("advertiserId").getAsString();
                    Advertiser advertiser = apiClient.gson.fromJson(favourite.get("data"), Advertiser.class);
                    // The id from "advertiserId" replaces any id in data, so a favourite
                    // {"advertiserId": "t/7", ...} yields FavoriteItem("t/7") whose advertiser
                    // also has id "t/7".
                    advertiser.setId(id);
                    items.add(new FavoriteItem(id, advertiser));
                }
            }
            return items;
        });
    }

    @Override
    public Observable<Void> saveFavorites(List<FavoriteItem> favoriteItems) {
        return call(() -> {
            List<String> ids = new ArrayList<>();
            // Only the ids are sent, in list order and with any duplicates kept.
            for (FavoriteItem item : favoriteItems) ids.add(item.getId());
            favoritesService.saveFavorites(ids);
            return null;
        });
    }

    @Override
    public Observable<Advertiser> fetchAdvertiser(int advertiserId) {
        // The int is the advertiser's native id, looked up under the brand type.
        return call(() -> findAdvertiser(Advertiser.ADVERTISER_BRAND, advertiserId));
    }

    @Override
    public Observable<Advertiser> fetchAdvertiserFull(int advertiserId) {
        // Same lookup under the retailer type, so one native id can give a different advertiser
        // here than in fetchAdvertiser.
        return call(() -> findAdvertiser(Advertiser.ADVERTISER_RETAILER, advertiserId));
    }

    @Override
    public Observable<List<Advertiser>> fetchAdvertiserList(boolean activeOnly) {
        return call(() -> {
            // Logos are set on the fetched advertisers in place, and that same list is returned.
            List<Advertiser> advertisers = advertiserService.fetchAdvertisers(0, 0).getResults();
            for (Advertiser advertiser : advertisers) apiClient.setAdvertiserLogo(advertiser);
            return advertisers;
        });
    }

    /** Each advertiser's flights (those naming it by advertiserId), at most advertiserId a page. */
    @Override
    public Observable<List<FlightsForAdvertiser>> fetchFlightsForAdvertisers(List<Advertiser> advertisers, int advertiserId, boolean activeOnly) {
        return call(() -> {
            // With advertiserId 10 and advertisers [a, null, b], two requests are made, each for
            // at most 10 flights, and two lines are returned in order.
            List<FlightsForAdvertiser> lines = new ArrayList<>();
            for (Advertiser advertiser : advertisers) {
                if (advertiser == null) continue;
                // Filtered on "advertiserId" equal to the advertiser's composite id; requests run
                // one after another, and one failure fails the whole list.
                ResultsContainer<Flight> page = flightService.fetchPageFiltered(advertiserId, 0, null,
                        Collections.singletonMap("advertiserId", advertiser.getId()));
                // Images are set on the page's flights before they are handed to the provider as
                // seed data.
                for (Flight flight : page.getResults()) APIClient.setFlightFrontPageImage(apiClient, flight);
                FlightsForAdvertiser line = new FlightsForAdvertiser();
                line.setAdvertiser(advertiser);
                // The provider gets the same advertiser id and page size as the request, plus the
                // fetched results and the skipped-results count as its seed.
                line.setFlightsProvider(new FlightsProvider(FlightsProvider.SOURCE_FLIGHTS_FOR_ADVERTISER)
                        .withAdvertiserId(advertiser.getId()).withPageSize(advertiserId)
                        .withSeedData(page.getResults(), page.getSkippedResults()));
                lines.add(line);
            }
            return lines;
        });
    }

    @Override
    public Observable<Cashback> fetchCashback(int cashbackId) {
        return call(() -> {
            // The cashback is emitted after addCashbackImageUrls has run on it; a failed fetch
            // skips that step and reaches onError.
            Cashback cashback = cashbackService.fetchById(cashbackId);
            APIClient.addCashbackImageUrls(apiClient, cashback);
            return cashback;
        });
    }

    @Override
    public Observable<ResultsContainer<Cashback>> fetchCashbacks() {
        return call(() -> {
            // The same container is emitted, after image URLs are added to each of its results.
            ResultsContainer<Cashback> page = cashbackService.fetchPage(0, 0);
            for (Cashback cashback : page.getResults()) APIClient.addCashbackImageUrls(apiClient, cashback);
            return page;
        });
    }

    @Override
    public Observable<Void> uploadImage(int offerId, int width, byte[] jpegBytes) {
        return call(() -> {
            // The JPEG bytes and both ints go to uploadReceipt unchanged; success emits one null.
            cashbackService.uploadReceipt(offerId, width, jpegBytes);
            return null;
        });
    }

    @Override
    public String getBaseUrl() {
        // Not wrapped in call(), so it neither initializes the APIClient nor waits for a
        // subscription.
        return apiClient.getBaseUrl();
    }

    @Override
    public String getClientKey() {
        // Passed straight through from the APIClient, like getBaseUrl.
        return apiClient.getClientKey();
    }

    @Override
    public Picasso getPicasso() {
        // The Picasso instance held by the APIClient's picasso wrapper, not a new one.
        return apiClient.picasso.picasso;
    }

    @Override
    public <T> Observable.Transformer<T, T> applySchedulers() {
        // subscribeOn(io) is what moves the blocking Callables of call() off the main thread;
        // observeOn(main) delivers results and errors on it, so use
        // observable.compose(applySchedulers()).
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each of these throws when called, before any Observable exists, so the exception reaches the
     * caller directly and never an onError handler.
     */
    @Override public Observable<Void> logout() { throw notWritten("logout"); }
    @Override public Observable<ResultsContainer<Flight>> fetchFlights(int size, int page, int advertiserId, boolean activeOnly) { throw notWritten("fetchFlights"); }
    @Override public Observable<ResultsContainer<Flight>> searchFlights(String query, int page, int size, boolean activeOnly) { throw notWritten("searchFlights"); }
    @Override public Observable<ResultsContainer<Flight>> searchFlightsNearby(String searchTerms, Location location, String region, int size, int page, boolean activeOnly) { throw notWritten("searchFlightsNearby"); }
    @Override public Observable<ResultsContainer<Flight>> fetchFlightsPage(int size, int page) { throw notWritten("fetchFlightsPage"); }
    @Override public Observable<ResultsContainer<Flight>> fetchFlightsPage(Integer flightId, int size, int page) { throw notWritten("fetchFlightsPage"); }
    @Override public Observable<ResultsContainer<Flight>> fetchFlightsByIndustry(int size, int page, int industryId) { throw notWritten("fetchFlightsByIndustry"); }
    @Override public Observable<ResultsContainer<Advertiser>> fetchAdvertisers(int page, int size) { throw notWritten("fetchAdvertisers"); }
    @Override public Observable<List<AdCollectionsForIndustry>> fetchAdCollectionsForIndustry(String industryId, String advertiserId) { throw notWritten("fetchAdCollectionsForIndustry"); }
    @Override public Observable<ResultsContainer<AdCollection>> fetchAdCollections(int pageSize, String advertiserId) { throw notWritten("fetchAdCollections"); }
    @Override public Observable<ResultsContainer<AdCollection>> fetchAdCollectionsByQuery(int advertiserId, String searchTerms, String type) { throw notWritten("fetchAdCollectionsByQuery"); }
    @Override public Observable<ResultsContainer<AdCollection>> fetchAdCollectionByName(String keywords) { throw notWritten("fetchAdCollectionByName"); }
    @Override public Observable<ResultsContainer<Offer>> fetchOffers(int size, int page, String imageResolution, boolean rotated) { throw notWritten("fetchOffers"); }
    @Override public Observable<ResultsContainer<Offer>> fetchOffersPage(int size, int page, boolean rotated) { throw notWritten("fetchOffersPage"); }
    @Override public Observable<OfferReference> fetchOfferReference(int offerId) { throw notWritten("fetchOfferReference"); }
    @Override public Observable<Offer> fetchOfferDetails(int offerId, boolean includeImages) { throw notWritten("fetchOfferDetails"); }
    @Override public Observable<ResultsContainer<Store>> fetchStoresForOffer(int offerId, int pageSize, int pageIndex, Location location) { throw notWritten("fetchStoresForOffer"); }
    @Override public Observable<ResultsContainer<Store>> fetchStoresNearby(int offerId, int pageSize, int pageIndex, Location location) { throw notWritten("fetchStoresNearby"); }
    @Override public Observable<PageContainer<OffersForAdvertiser>> fetchOffersForAdvertiser(int advertiserId, int size, int page) { throw notWritten("fetchOffersForAdvertiser"); }
    @Override public Observable<List<FlightsForIndustry>> fetchFlightsForIndustries(int maxIndustries) { throw notWritten("fetchFlightsForIndustries"); }
    @Override public Observable<ResultsContainer<Store>> fetchStoresByLocation(int offerId, int pageSize, int pageIndex, Location location) { throw notWritten("fetchStoresByLocation"); }
    @Override public Observable<UserProfile> fetchUserProfile() { throw notWritten("fetchUserProfile"); }
    @Override public Observable<Void> updateUserProfile(UserProfileUpdate profile) { throw notWritten("updateUserProfile"); }
    @Override public Observable<Void> removeFavorite(String offerId) { throw notWritten("removeFavorite"); }
    @Override public Observable<ResultsContainer<MgLocation>> searchLocations(String countryId, int zipCode, int limit) { throw notWritten("searchLocations"); }
    @Override public Observable<ResultsContainer<MgLocation>> getLocations(String zipCode, int limit, int offset) { throw notWritten("getLocations"); }
    @Override public Observable<ResultsContainer<UserHistoryItem>> fetchUserHistory(int size, int page) { throw notWritten("fetchUserHistory"); }
    @Override public Observable<List<String>> fetchSuggestions(String searchTerms) { throw notWritten("fetchSuggestions"); }
    @Override public Observable<SearchResults> searchNearby(String query, int latitude, int longitude, Location location) { throw notWritten("searchNearby"); }
    @Override public Observable<SearchResults> searchNearbyWithCategory(String query, int latitude, int longitude, Location location, String categoryId) { throw notWritten("searchNearbyWithCategory"); }
    @Override public Observable<Leaflet> fetchLeafletPages(int leafletId) { throw notWritten("fetchLeafletPages"); }
    @Override public Observable<Leaflet> fetchLeafletThumbnail(int leafletId) { throw notWritten("fetchLeafletThumbnail"); }
    @Override public Observable<Leaflet> fetchLeafletPreview(int leafletId) { throw notWritten("fetchLeafletPreview"); }
    @Override public Observable<Leaflet> fetchLeaflet(int leafletId) { throw notWritten("fetchLeaflet"); }
    @Override public Observable<ResultsContainer<Industry>> fetchIndustries(int size, int page) { throw notWritten("fetchIndustries"); }
    @Override public Observable<Store> fetchStore(int storeId) { throw notWritten("fetchStore"); }
    @Override public Observable<Void> submitFeedback(String email, String message) { throw notWritten("submitFeedback"); }
    @Override public Observable<UserIbanCheckResult> checkIban(String iban) { throw notWritten("checkIban"); }
    @Override public Observable<UserPayoutCheckResult> fetchPayoutCheck() { throw notWritten("fetchPayoutCheck"); }
    @Override public Observable<Configuration> fetchConfiguration() { throw notWritten("fetchConfiguration"); }
    @Override public Observable<List<OpenIntervalsForDate>> fetchOpenIntervals(int advertiserId, List<Date> dates) { throw notWritten("fetchOpenIntervals"); }
    @Override public Observable<HashMap<String, String>> fetchParameters(String parameterNames) { throw notWritten("fetchParameters"); }
    @Override public Observable<Void> trackEvent(InternalTrackingEvent trackingEvent) { throw notWritten("trackEvent"); }
    @Override public Observable<Bitmap> loadBitmap(String imagePath, BitmapFactory.Options options) { throw notWritten("loadBitmap"); }
    @Override public Observable<Void> submitForm(HashMap<String, String> parameters) { throw notWritten("submitForm"); }
    @Override public Observable<Void> postWithParams(String url, String name, HashMap<String, String> parameters) { throw notWritten("postWithParams"); }
    /**
     * The synchronous members throw the same way, so setTabIndex and setAuthToken keep no value
     * and isLoggedIn returns no answer.
     */
    @Override public Configuration loadConfigurationSync() { throw notWritten("loadConfigurationSync"); }
    @Override public void setTabIndex(int tabIndex) { throw notWritten("setTabIndex"); }
    @Override public void setAuthToken(String authToken) { throw notWritten("setAuthToken"); }
    @Override public boolean isLoggedIn() { throw notWritten("isLoggedIn"); }
    @Override public String getLocalizedText(int resourceId) { throw notWritten("getLocalizedText"); }
    @Override public Cache getResponseCache() { throw notWritten("getResponseCache"); }
    @Override public Cache getHttpCache() { throw notWritten("getHttpCache"); }
    @Override public void clearAllCaches() { throw notWritten("clearAllCaches"); }
}
