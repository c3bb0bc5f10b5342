/*
 * Runs one of five blocking store or offer lookups, chosen by label, as a zero-argument Kotlin
 * function. Two Object fields change type per lookup: latitudeOrFilters holds a Double latitude or
 * a SearchResultsOffersFiltersSet, and longitudeOrSearchTerm holds a Double longitude or a String
 * search term. chainId also serves as the page size for the search. Labels 0, 2 and 3 GET a
 * chain's stores from the cashbacks, leaflets or offers API, label 1 hands parameters to the
 * secondary stores API, and the default branch searches offers by term, zip code and filters. Each
 * HTTP path parses its reply with the API's Gson instance, and any throwable leaves invoke()
 * through rethrowUnchecked.
 */
package com.velvalix.app.api;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;
import api.SearchOffersResultsTypeToken;
import api.StoreResultsAltTypeToken;
import api.StoreResultsListTypeToken;
import api.StoreResultsTypeToken2;
import api.client.BaseApiClient;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SearchResultsContainer;
import com.velvalix.app.model.SearchResultsFilterItem;
import com.velvalix.app.model.SearchResultsOffersFiltersSet;
import com.velvalix.app.repository.model.LocationData;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class StoresRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which request invoke() performs
    public final int label;
    /**
     * Holds the Double longitude for labels 0 to 3 and the String search term for the search
     * constructor. invoke() casts it according to label.
     */
    public final Object longitudeOrSearchTerm;
    public final int offset;
    /**
     * Holds the store chain id for the store lookups, but the page size when the search
     * constructor builds the object.
     */
    public final int chainId;
    public final APIClient api;
    /**
     * Holds the Double latitude for labels 0 to 3 and the search filters for the search
     * constructor.
     */
    public final Object latitudeOrFilters;

    /**
     * This is the general constructor for the store lookups. A label outside 0 to 3 reaches the
     * search branch, which fails because this field then holds a Double or null instead of a
     * filters set.
     */
    public StoresRequest(APIClient apiClient, int chainId, Double latitude, Double longitude, int offset, int label) {
        super(0);
        this.label = label;
        this.api = apiClient;
        this.chainId = chainId;
        this.latitudeOrFilters = latitude;
        this.longitudeOrSearchTerm = longitude;
        this.offset = offset;
    }

    /**
     * The search constructor fixes label at 4, which reaches the default branch, and stores limit
     * in chainId.
     */
    public StoresRequest(SearchResultsOffersFiltersSet searchResultsOffersFiltersSet, APIClient apiClient, int limit, int offset, String searchTerm) {
        super(0);
        this.label = 4;
        this.latitudeOrFilters = searchResultsOffersFiltersSet;
        this.api = apiClient;
        this.chainId = limit;
        this.offset = offset;
        this.longitudeOrSearchTerm = searchTerm;
    }

    /**
     * This constructor fixes label 1, which sends the lookup through the secondary stores API.
     */
    public StoresRequest(int chainId, Double latitude, Double longitude, APIClient apiClient, int offset) {
        super(0);
        this.label = 1;
        this.chainId = chainId;
        this.latitudeOrFilters = latitude;
        this.longitudeOrSearchTerm = longitude;
        this.api = apiClient;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.label) {
                case 0: {
                    BaseApiClient cashbacksApi = APIClient.getCashbacksApi(this.api);
                    HttpUrl.Builder urlBuilder = cashbacksApi.buildUrl("/");
                    // For example, chainId 7 appends 7/stores to the cashbacks base URL.
                    urlBuilder.addPathSegment(String.valueOf(this.chainId));
                    urlBuilder.addPathSegment("stores");
                    Double latitude = (Double) this.latitudeOrFilters;
                    // Coordinates are sent only as a pair: if either one is null, neither
                    // parameter is added.
                    if (latitude != null) {
                        Double longitude = (Double) this.longitudeOrSearchTerm;
                        if (longitude != null) {
                            urlBuilder.addQueryParameter("latitude", latitude.toString());
                            urlBuilder.addQueryParameter("longitude", longitude.toString());
                        }
                    }
                    // The page size is fixed at 32 for the store lookups.
                    urlBuilder.addQueryParameter("limit", String.valueOf(32));
                    int offset = this.offset;
                    // A negative offset such as -1 leaves the parameter out, while 0 sends
                    // offset=0.
                    if (offset >= 0) {
                        urlBuilder.addQueryParameter("offset", String.valueOf(offset));
                    }
                    HttpUrl url = urlBuilder.build();
                    Request.Builder requestBuilder = cashbacksApi.buildHeaders(null);
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    // try-with-resources closes the response only after the return value is
                    // computed. Parsing must stay inside this block, while the body stream is
                    // still open.
                    try (Response response = ((OkHttpClient) cashbacksApi.okHttpClient).newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.errorResponseException(response);
                    }
                    ResponseBody body = response.body();
                    // A reply with a successful status but no body is reported through
                    // missingBodyException instead of being parsed.
                    if (body == null) {
                        throw BaseApiClient.missingBodyException(response);
                    }
                    Type type = new StoreResultsTypeToken2().getType();
                    Reader reader = body.charStream();
                    Object result = ((Gson) cashbacksApi.gson).fromJson(reader, type);
                    // This check turns a null result from Gson into a null-pointer error naming
                    // fromJson(...), so callers never see null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                    }
                }
                case 1: {
                    // Unlike the URL-building branches, each coordinate is added on its own here,
                    // so a latitude without a longitude is still passed on.
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("storechainid", String.valueOf(this.chainId));
                    Double latitude = (Double) this.latitudeOrFilters;
                    if (latitude != null) {
                        hashMap.put("latitude", latitude.toString());
                    }
                    Double longitude = (Double) this.longitudeOrSearchTerm;
                    if (longitude != null) {
                        hashMap.put("longitude", longitude.toString());
                    }
                    // Passes the fixed page size 32, the offset unchanged even when negative, null
                    // and the parameter map. The value returned is whatever fetch produces.
                    return APIClient.getStoresSecondaryApi(this.api).fetch(32, this.offset, null, hashMap);
                }
                case 2: {
                    // This branch builds the same URL shape as label 0 but against the leaflets
                    // API, and it handles errors and bodies differently.
                    BaseApiClient leafletsApi = APIClient.getLeafletsApi(this.api);
                    HttpUrl.Builder urlBuilder = leafletsApi.buildUrl("/");
                    urlBuilder.addPathSegment(String.valueOf(this.chainId));
                    urlBuilder.addPathSegment("stores");
                    Double latitude = (Double) this.latitudeOrFilters;
                    if (latitude != null) {
                        Double longitude = (Double) this.longitudeOrSearchTerm;
                        if (longitude != null) {
                            urlBuilder.addQueryParameter("latitude", latitude.toString());
                            urlBuilder.addQueryParameter("longitude", longitude.toString());
                        }
                    }
                    urlBuilder.addQueryParameter("limit", String.valueOf(32));
                    int offset = this.offset;
                    if (offset >= 0) {
                        urlBuilder.addQueryParameter("offset", String.valueOf(offset));
                    }
                    HttpUrl url = urlBuilder.build();
                    Request.Builder requestBuilder = leafletsApi.buildHeaders(null);
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    try (Response response = ((OkHttpClient) leafletsApi.okHttpClient).newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        // A failed status here throws a plain IOException instead of
                        // errorResponseException, and the surrounding try still closes the
                        // response.
                        throw new IOException(o0.g("Unexpected code ", response));
                    }
                    Type type = new StoreResultsListTypeToken().getType();
                    ResponseBody body = response.body();
                    // A null body fails this intrinsic check with a null-pointer error rather than
                    // going through missingBodyException.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    Reader reader = body.charStream();
                    Object result = ((Gson) leafletsApi.gson).fromJson(reader, type);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                    }
                }
                case 3: {
                    // This is the offers-API version of the chain-stores lookup and is otherwise
                    // handled exactly like label 0.
                    BaseApiClient offersApi = APIClient.getOffersApi(this.api);
                    HttpUrl.Builder urlBuilder = offersApi.buildUrl("/");
                    urlBuilder.addPathSegment(String.valueOf(this.chainId));
                    urlBuilder.addPathSegment("stores");
                    Double latitude = (Double) this.latitudeOrFilters;
                    if (latitude != null) {
                        Double longitude = (Double) this.longitudeOrSearchTerm;
                        if (longitude != null) {
                            urlBuilder.addQueryParameter("latitude", latitude.toString());
                            urlBuilder.addQueryParameter("longitude", longitude.toString());
                        }
                    }
                    urlBuilder.addQueryParameter("limit", String.valueOf(32));
                    int offset = this.offset;
                    if (offset >= 0) {
                        urlBuilder.addQueryParameter("offset", String.valueOf(offset));
                    }
                    HttpUrl url = urlBuilder.build();
                    Request.Builder requestBuilder = offersApi.buildHeaders(null);
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    try (Response response = ((OkHttpClient) offersApi.okHttpClient).newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.errorResponseException(response);
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw BaseApiClient.missingBodyException(response);
                    }
                    Type type = new StoreResultsAltTypeToken().getType();
                    Reader reader = body.charStream();
                    Object result = ((Gson) offersApi.gson).fromJson(reader, type);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                    }
                }
                default: {
                    // Label 4 and every other label outside 0 to 3 reach this branch, which relies
                    // on latitudeOrFilters holding a filters set.
                    SearchResultsOffersFiltersSet searchResultsOffersFiltersSet = (SearchResultsOffersFiltersSet) this.latitudeOrFilters;
                    List<SearchResultsFilterItem> retailers = searchResultsOffersFiltersSet.getRetailers();
                    ArrayList arrayList = null;
                    Collection retailerIds;
                    if (retailers != null) {
                        Iterable<SearchResultsFilterItem> iterable = retailers;
                        // collectionSizeOrDefault sizes the list to the filter count, or to 10
                        // when the source is not a Collection. Each filter item contributes only
                        // its id.
                        ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (SearchResultsFilterItem item : iterable) {
                            ids.add(Integer.valueOf(item.getId()));
                        }
                        retailerIds = ids;
                    } else {
                        retailerIds = null;
                    }
                    // Each of the three filter lists must be non-null. A null list leaves its id
                    // list null and fails this check or one of the two matching checks below.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(retailerIds);
                    List<SearchResultsFilterItem> brands = searchResultsOffersFiltersSet.getBrands();
                    ArrayList brandIds;
                    if (brands != null) {
                        Iterable<SearchResultsFilterItem> iterable2 = brands;
                        brandIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        for (SearchResultsFilterItem item : iterable2) {
                            brandIds.add(Integer.valueOf(item.getId()));
                        }
                    } else {
                        brandIds = null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(brandIds);
                    List<SearchResultsFilterItem> categories = searchResultsOffersFiltersSet.getCategories();
                    if (categories != null) {
                        Iterable<SearchResultsFilterItem> iterable3 = categories;
                        arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        for (SearchResultsFilterItem item : iterable3) {
                            arrayList.add(Integer.valueOf(item.getId()));
                        }
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNull(arrayList);
                    APIClient apiClient = this.api;
                    BaseApiClient offersApi = APIClient.getOffersApi(apiClient);
                    // The search needs the client's current location with a zip code, and a
                    // missing location or zip code fails these intrinsic checks.
                    LocationData locationData = apiClient.location;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(locationData);
                    String zipCode = locationData.getZipCode();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(zipCode);
                    String searchTerm = (String) this.longitudeOrSearchTerm;
                    // The search term must not be null, and the check reports it as the parameter
                    // searchTerm.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
                    HttpUrl.Builder urlBuilder = offersApi.buildUrl("/");
                    urlBuilder.addPathSegment("search");
                    urlBuilder.addQueryParameter("q", searchTerm);
                    urlBuilder.addQueryParameter("zipcode", zipCode);
                    // Unlike the store lookups, the offset is always sent here, even when
                    // negative. The limit comes from chainId, which holds the limit given to the
                    // search constructor.
                    urlBuilder.addQueryParameter("offset", String.valueOf(this.offset));
                    urlBuilder.addQueryParameter("limit", String.valueOf(this.chainId));
                    // Each filter parameter is sent only when its id list is non-empty, so an
                    // empty list adds no parameter.
                    if (!retailerIds.isEmpty()) {
                        urlBuilder.addQueryParameter("retailers", mf.j.B(retailerIds, ",", null, null, null, 62));
                    }
                    if (!brandIds.isEmpty()) {
                        urlBuilder.addQueryParameter("brands", mf.j.B(brandIds, ",", null, null, null, 62));
                    }
                    if (!arrayList.isEmpty()) {
                        urlBuilder.addQueryParameter("categories", mf.j.B(arrayList, ",", null, null, null, 62));
                    }
                    HttpUrl url = urlBuilder.build();
                    // Only this branch passes a value to buildHeaders; every other HTTP branch
                    // passes null.
                    Request.Builder requestBuilder = offersApi.buildHeaders("mobiledetailed");
                    requestBuilder.url(url);
                    Request request = requestBuilder.build();
                    try (Response response = ((OkHttpClient) offersApi.okHttpClient).newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.errorResponseException(response);
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw BaseApiClient.missingBodyException(response);
                    }
                    // The reply is parsed into a SearchResultsContainer rather than the
                    // ResultsContainer that the store lookups return.
                    Type type = new SearchOffersResultsTypeToken().getType();
                    Reader reader = body.charStream();
                    Object result = ((Gson) offersApi.gson).fromJson(reader, type);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (SearchResultsContainer) result;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions propagate unchanged through Function0.invoke(). These include the
            // IOException from execute() and the one thrown for label 2.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is not checked and the original throwable is rethrown. The
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
