/*
 * Performs one of four blocking fetches chosen by variant, with first and second in different
 * roles per branch. Variant 0 asks the leaflet flights API for the scannableOffers of one leaflet,
 * and variant 1 pages the nearby resource of one industry id 32 items at a time. Variant 2 pages
 * the offers API, adding the stored zip code when there is one, and any other variant pages store
 * chains. That last branch creates the store chain JsonResourceClient on the shared APIClient on
 * first use under a lock and then gives each chain a logo URL template. Failures leave through
 * sneakyThrow unwrapped.
 */
package com.velvalix.app.api;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.ScannableOffers;
import com.velvalix.app.model.StoreChain;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.repository.model.LocationData;

import android.text.TextUtils;

import com.google.gson.Gson;

import api.client.BaseApiClient;
import api.client.JsonResourceClient;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tokens.NearbyStoreChainsTypeToken;
import api.ScannableOffersTypeToken;
import okhttp3.HttpUrl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public final class OpenIntervalsRequest extends Lambda implements Function0 {
    public final int variant;
    public final APIClient apiClient;
    /**
     * In branch 0 first is the path id and second the leafletId; in branch 1 first is the offset
     * and second the path id; in branch 2 and the default branch both are passed in this order to
     * fetchResultsContainer.
     */
    public final int first;
    public final int second;

    public OpenIntervalsRequest(APIClient apiClient, int first, int second, int variant) {
        super(0);
        this.variant = variant;
        this.apiClient = apiClient;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            APIClient client = this.apiClient;
            switch (variant) {
                case 0: {
                    BaseApiClient leafletFlightsApi = client.getLeafletFlightsApi();
                    HttpUrl.Builder buildUrl = leafletFlightsApi.buildUrl("/");
                    buildUrl.addPathSegment(String.valueOf(this.first));
                    buildUrl.addPathSegment("scannableOffers");
                    buildUrl.addQueryParameter("leafletId", String.valueOf(this.second));
                    HttpUrl request = buildUrl.build();
                    Request.Builder eventSink = leafletFlightsApi.buildHeaders("mobiledetailed");
                    eventSink.url(request);
                    Request preparedRequest = eventSink.build();
                    // try-with-resources closes the response on return and on each throw inside
                    // it.
                    try (Response response = ((OkHttpClient) leafletFlightsApi.okHttpClient).newCall(preparedRequest).execute()) {
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }
                    ResponseBody responseBody = response.body();
                    // A missing body raises emptyBodyException instead of giving an empty result.
                    if (responseBody == null) {
                        throw BaseApiClient.emptyBodyException(response);
                    }
                    Type type = new ScannableOffersTypeToken().getType();
                    Reader reader = responseBody.charStream();
                    Object result = ((Gson) leafletFlightsApi.gson).fromJson(reader, type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    // This branch returns ScannableOffers rather than a ResultsContainer, so
                    // callers must expect the result type that matches their variant.
                    return (ScannableOffers) result;
                    }
                }
                case 1: {
                    BaseApiClient industryApis = APIClient.getIndustriesApi(client);
                    HttpUrl.Builder buildUrl = industryApis.buildUrl("/");
                    buildUrl.addPathSegment(String.valueOf(this.second));
                    buildUrl.addPathSegments("nearby");
                    // The page size is fixed at 32; with first 64 this asks for the third page,
                    // items 64 to 95.
                    buildUrl.addQueryParameter("limit", String.valueOf(32));
                    buildUrl.addQueryParameter("offset", String.valueOf(this.first));
                    HttpUrl request = buildUrl.build();
                    Request.Builder eventSink = industryApis.buildHeaders(null);
                    eventSink.url(request);
                    Request preparedRequest = eventSink.build();
                    try (Response response = ((OkHttpClient) industryApis.okHttpClient).newCall(preparedRequest).execute()) {
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw BaseApiClient.emptyBodyException(response);
                    }
                    Type type = new NearbyStoreChainsTypeToken().getType();
                    Reader reader = responseBody.charStream();
                    Object result = ((Gson) industryApis.gson).fromJson(reader, type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                    }
                }
                case 2: {
                    LocationData location = client.location;
                    HashMap<String, String> map;
                    // The zip code is added only when a location exists and its zip code is
                    // neither null nor empty; otherwise a null map is passed.
                    if (location != null && !TextUtils.isEmpty(location.getZipCode())) {
                        map = new HashMap<>();
                        // client.location is read a second time here, and the not-null check
                        // throws if it became null between the two reads.
                        LocationData currentLocation = client.location;
                        Intrinsics.checkNotNull(currentLocation);
                        map.put("zipcode", String.valueOf(currentLocation.getZipCode()));
                    } else {
                        map = null;
                    }
                    return APIClient.getOffersApi(client).fetchResultsContainer(this.first, this.second, "mobiledetailed", map);
                }
                default: {
                    JsonResourceClient storeChainsApi;
                    // Locking on the client stops two concurrent calls from each building their
                    // own JsonResourceClient. The instance stored first is the one every later caller
                    // uses.
                    synchronized (client) {
                        // Create the store chain API on first use.
                        if (client.storeChainsApi == null) {
                            Type type = new StoreChainResultsTypeToken().getType();
                            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                            Type itemType = new StoreChainTypeToken().getType();
                            Intrinsics.checkNotNullExpressionValue(itemType, "getType(...)");
                            // The endpoint is the API base URL with /storechains appended, e.g. a
                            // base ending in /api gives .../api/storechains.
                            String url = client.getApiBaseUrl().concat("/storechains");
                            String apiKey = client.mApiKey;
                            Intrinsics.checkNotNullExpressionValue(apiKey, "mApiKey");
                            OkHttpClient httpClient = client.mainHttpClient;
                            Gson gson = client.gson;
                            // The new client shares the APIClient's main OkHttp client, its Gson
                            // and its API key.
                            client.storeChainsApi = new JsonResourceClient(itemType, type, url, apiKey, httpClient, gson);
                        }
                        storeChainsApi = client.storeChainsApi;
                        Intrinsics.checkNotNull(storeChainsApi);
                    }
                    // The network call runs after the lock is released, so concurrent callers wait
                    // only for the creation step, not for each other's requests.
                    ResultsContainer container = storeChainsApi.fetchResultsContainer(this.first, this.second, "mobile", null);
                    List results = container.getResults();
                    if (results != null) {
                        for (StoreChain storeChain : (List<StoreChain>) results) {
                            // The {{profile}} and {{extension}} placeholders stay as literal text;
                            // chain id 5 gives
                            // <assetsBase>/storechains/5/images/logos/0/{{profile}}{{extension}}.
                            storeChain.setStoreLogoImageURL(new StoreLogoImageURL(client.getAssetsBaseUrl() + "/storechains/" + storeChain.getId() + "/images/logos/0/{{profile}}{{extension}}"));
                        }
                    }
                    return container;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from any branch reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws whatever was caught unchanged.
        throw (T) thrown;
    }
}
