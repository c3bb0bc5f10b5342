/*
 * Runs one of four blocking HTTP calls chosen by variant, giving the three int arguments different
 * roles in each. Variant 0 fetches leaflet results for <first>/disperse near the client's stored
 * location. Variant 1 fetches <first>/offers from the stores API, and variant 2 fetches
 * <third>/offers from the search subscriptions API. Any other variant posts a JSON body with
 * newSortIndex to <first>/order/<second> on the shopping list API. Each branch builds the URL and
 * headers from its API, executes synchronously on that API's OkHttp client and, except for the
 * last branch, which returns a Boolean, parses the body with Gson into a ResultsContainer.
 */
package com.velvalix.app.api;

import android.location.Location;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.repository.model.LocationData;

import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import api.client.BaseApiClient;
import api.LeafletResultsTypeToken;
import api.OfferResultsTypeToken2;
import tokens.StoreChainOffersTypeToken;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ItemUpdateRequest extends Lambda implements Function0 {
    public final int variant;
    public final APIClient apiClient;
    /**
     * The roles change per variant: in 0 and 1 first, second and third are path id, limit and
     * offset; in 2 they are limit, offset and path id; in the default branch they are the two path
     * ids and the new sort index.
     */
    public final int first;
    public final int second;
    public final int third;

    public ItemUpdateRequest(APIClient apiClient, int first, int second, int third, int variant) {
        super(0);
        this.variant = variant;
        this.apiClient = apiClient;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        try {
            int second = this.second;
            int first = this.first;
            int third = this.third;
            APIClient client = this.apiClient;
            switch (variant) {
                case 0: {
                    BaseApiClient leafletFlightsApi = client.getLeafletFlightsApi();
                    LocationData location = client.location;
                    // A missing location or zip code leaves zipCode null, and OkHttp's
                    // addQueryParameter then adds the zipcode name with no value.
                    String zipCode = location != null ? location.getZipCode() : null;
                    LocationData latitudeData = client.location;
                    Location latitudeLocation;
                    Double latitude;
                    // The assignment inside the condition reads getLocation() once; if either the
                    // LocationData or its Location is null, latitude stays null.
                    if (latitudeData != null && (latitudeLocation = latitudeData.getLocation()) != null) {
                        latitude = latitudeLocation.getLatitude();
                    } else {
                        latitude = null;
                    }
                    LocationData longitudeData = client.location;
                    Location longitudeLocation;
                    Double longitude;
                    if (longitudeData != null && (longitudeLocation = longitudeData.getLocation()) != null) {
                        longitude = longitudeLocation.getLongitude();
                    } else {
                        longitude = null;
                    }
                    // The path continues with <first>/disperse, e.g. first 12, third 0 and second
                    // 20 give
                    // .../12/disperse?zipcode=...&latitude=...&longitude=...&offset=0&limit=20.
                    HttpUrl.Builder buildUrl = leafletFlightsApi.buildUrl("/");
                    buildUrl.addPathSegment(String.valueOf(first));
                    buildUrl.addPathSegment("disperse");
                    buildUrl.addQueryParameter("zipcode", zipCode);
                    // String.valueOf on a null Double sends the text "null" as the value, unlike
                    // zipcode, which is sent without a value.
                    buildUrl.addQueryParameter("latitude", String.valueOf(latitude));
                    buildUrl.addQueryParameter("longitude", String.valueOf(longitude));
                    buildUrl.addQueryParameter("offset", String.valueOf(third));
                    buildUrl.addQueryParameter("limit", String.valueOf(second));
                    HttpUrl request = buildUrl.build();
                    Request.Builder eventSink = leafletFlightsApi.buildHeaders(null);
                    eventSink.url(request);
                    Request preparedRequest = eventSink.build();
                    Response response = ((OkHttpClient) leafletFlightsApi.okHttpClient).newCall(preparedRequest).execute();
                    if (!response.isSuccessful()) {
                        // This branch raises a plain IOException for a non-2xx status, while the
                        // other branches use BaseApiClient.unexpectedResponseException.
                        throw new IOException(o0.g("Unexpected code ", response));
                    }
                    Type type = new LeafletResultsTypeToken().getType();
                    ResponseBody responseBody = response.body();
                    // A null body throws NullPointerException here, where branches 1 and 2 throw
                    // emptyBodyException instead.
                    Intrinsics.checkNotNull(responseBody);
                    Reader reader = responseBody.charStream();
                    Object result = ((Gson) leafletFlightsApi.gson).fromJson(reader, type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                }
                case 1: {
                    BaseApiClient industryWebApis = APIClient.getStoresApi(client);
                    // The header builder is created with "mobiledetailed" before the URL exists;
                    // the URL is attached to the same builder before build(), so this order works.
                    Request.Builder eventSink = industryWebApis.buildHeaders("mobiledetailed");
                    // Locale.US keeps the id in ASCII digits; id 42 gives the path 42/offers.
                    String format = String.format(Locale.US, "%d/offers", Arrays.copyOf(new Object[]{Integer.valueOf(first)}, 1));
                    HttpUrl.Builder buildUrl2 = industryWebApis.buildUrl(format);
                    buildUrl2.addQueryParameter("limit", String.valueOf(second));
                    buildUrl2.addQueryParameter("offset", String.valueOf(third));
                    eventSink.url(buildUrl2.build());
                    // OkHttp's Request.Builder already defaults to GET, so this matches the other
                    // read branches.
                    eventSink.get();
                    Request preparedRequest = eventSink.build();
                    Response response = ((OkHttpClient) industryWebApis.okHttpClient).newCall(preparedRequest).execute();
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw BaseApiClient.emptyBodyException(response);
                    }
                    Reader reader = responseBody.charStream();
                    Type type = new OfferResultsTypeToken2().getType();
                    Object result = ((Gson) industryWebApis.gson).fromJson(reader, type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                }
                case 2: {
                    BaseApiClient industryApis = APIClient.getSearchSubscriptionsApi(client);
                    HttpUrl.Builder buildUrl = industryApis.buildUrl("/");
                    buildUrl.addPathSegment(String.valueOf(third));
                    // addPathSegments splits on slashes, so with the single word offers it acts
                    // like addPathSegment.
                    buildUrl.addPathSegments("offers");
                    // Here first is the limit and second the offset, the reverse of the roles in
                    // branches 0 and 1.
                    buildUrl.addQueryParameter("limit", String.valueOf(first));
                    buildUrl.addQueryParameter("offset", String.valueOf(second));
                    HttpUrl request = buildUrl.build();
                    Request.Builder eventSink = industryApis.buildHeaders("mobiledetailed");
                    eventSink.url(request);
                    Request preparedRequest = eventSink.build();
                    Response response = ((OkHttpClient) industryApis.okHttpClient).newCall(preparedRequest).execute();
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw BaseApiClient.emptyBodyException(response);
                    }
                    Type type = new StoreChainOffersTypeToken().getType();
                    Reader reader = responseBody.charStream();
                    Object result = ((Gson) industryApis.gson).fromJson(reader, type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ResultsContainer) result;
                }
                default: {
                    BaseApiClient industryOrderApis = APIClient.getShoppingListApi(client);
                    // The body is {"newSortIndex":"<third>"} with the index as a JSON string, not
                    // a number; third 3 gives {"newSortIndex":"3"}.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("newSortIndex", String.valueOf(third));
                    HttpUrl.Builder buildUrl3 = industryOrderApis.buildUrl("/");
                    buildUrl3.addPathSegment(String.valueOf(first));
                    buildUrl3.addPathSegment("order");
                    buildUrl3.addPathSegment(String.valueOf(second));
                    HttpUrl request2 = buildUrl3.build();
                    Request.Builder eventSink2 = industryOrderApis.buildHeaders(null);
                    eventSink2.url(request2);
                    String json = ((Gson) industryOrderApis.gson).toJson(jsonObject);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    // RequestBody.create encodes the JSON text as UTF-8 under the application/json
                    // media type.
                    eventSink2.post(RequestBody.create(json, MediaType.parse("application/json")));
                    Request preparedRequest = eventSink2.build();
                    Response response = ((OkHttpClient) industryOrderApis.okHttpClient).newCall(preparedRequest).execute();
                    // The body is never read, so the response is closed at once; isSuccessful()
                    // only checks the stored status code, so the second call still yields true
                    // after close.
                    if (response.isSuccessful()) {
                        response.close();
                        return response.isSuccessful();
                    }
                    // Any non-2xx status ends in the exception built by
                    // unexpectedResponseException.
                    throw BaseApiClient.unexpectedResponseException(response);
                }
            }
        } catch (Throwable thrown) {
            // Checked IOExceptions and runtime errors alike pass to the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable escape without a throws clause.
        throw (T) thrown;
    }
}
