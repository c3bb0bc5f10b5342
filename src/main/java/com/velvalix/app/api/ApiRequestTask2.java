/*
 * Runs one blocking HTTP call chosen by mode, invoked as a Kotlin no-argument function. Mode 1
 * posts an account holder and IBAN to users/payout. Mode 0 builds an offer search query from
 * primary, secondary and the client's location. Every other mode posts a zip code and email to a
 * subscription endpoint. The two posts return Unit on success and turn a 456 reply that has a body
 * into an ApiException built from its code and message, while other failures come from
 * BaseApiClient.unexpectedResponseException; every throwable reaches the caller unchanged through
 * sneakyThrow.
 */
package com.velvalix.app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.velvalix.app.model.MgTransactionErrorResponse;
import com.velvalix.app.repository.model.LocationData;

import java.net.URL;
import java.util.HashMap;

import api.client.BaseApiClient;
import errors.ApiException;
import api.TypedApiClient;
import okhttp3.RequestBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Kotlin's Lambda and implementing Function0 lets Kotlin callers run this object as a
 * plain () -> Any function.
 */
public final class ApiRequestTask2 extends Lambda implements Function0 {

    /**
     * Picks the branch in invoke: 1 for payout, 0 for search, and any other value for the
     * subscription post.
     */
    public final int mode;
    /**
     * Their meaning depends on mode: IBAN and account holder for 1, type and search text for 0,
     * zip code and email for every other value.
     */
    public final String primary, secondary;
    public final APIClient client;

    /**
     * super(0) declares the Lambda's arity as zero, matching Function0.
     */
    public ApiRequestTask2(APIClient client, String primary, String secondary, int mode) {
        super(0);
        this.mode = mode;
        this.client = client;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes mode to 0, so the first argument becomes the search type and the second the query
     * text; the client comes last here, unlike the four-argument constructor.
     */
    public ApiRequestTask2(final String hashed_numbers, String raw_numbers, final APIClient client) {
        super(0);
        this.mode = 0;
        this.primary = hashed_numbers;
        this.secondary = raw_numbers;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode) {
                case 1:
                    // The payout request reuses this API client's gson, header builder, base URL
                    // and OkHttp instance.
                    BaseApiClient apiClient = client.getDeviceInfoApi();

                    String iban = primary;
                    String accountHolder = secondary;

                    JsonObject payload = new JsonObject();
                    payload.addProperty("accountHolder", accountHolder);
                    payload.addProperty("iban", iban);
                    // bic is always sent as an explicit JSON null, so the key is present in the
                    // body even without a value.
                    payload.add("bic", JsonNull.INSTANCE);

                    Gson gson = (Gson) apiClient.gson;
                    String jsonString = gson.toJson(payload);

                    // Headers come from the API client first, and the URL and body are then set on
                    // the same builder.
                    Request.Builder builder = apiClient.buildHeaders(null);

                    HttpUrl.Builder tmpUrlBuilder = apiClient.buildUrl("users/payout");
                    HttpUrl httpUrl = tmpUrlBuilder.build();
                    builder.url(httpUrl);

                    //BODY
                    Intrinsics.checkNotNull(jsonString);
                    builder.method("POST", RequestBody.create(jsonString, MediaType.parse("application/json")));

                    Request request = builder.build();
                    // execute() blocks the calling thread until the reply arrives, so invoke must
                    // run off Android's main thread, where network calls are refused.
                    Response response = ((OkHttpClient) apiClient.okHttpClient).newCall(request).execute();
                    // A 2xx reply carries nothing the caller needs, so it is closed at once and
                    // Unit returned.
                    if (response.isSuccessful()) {
                        response.close();
                        return Unit.INSTANCE;
                    } else if (response.code() == 456) {
                        // Only a 456 reply with a body is decoded into MgTransactionErrorResponse;
                        // a 456 without a body falls through to the generic exception below.
                        ResponseBody body = response.body();
                        if (body != null) {
                            MgTransactionErrorResponse error = gson.fromJson(body.charStream(), MgTransactionErrorResponse.class);
                            String errorCode = error.getCode();
                            String errorField = error.getField();
                            String errorMessage = error.getMessage();
                            throw new ApiException(errorCode, errorMessage);
                        }
                    }
                    // Reached for every non-2xx status except a 456 that has a body.
                    throw BaseApiClient.unexpectedResponseException(response);
                case 0:
                    // Each parameter is added only when its source value is non-empty, so an empty
                    // type or search string leaves that key out of the query.
                    HashMap<String, String> params = new HashMap<>();
                    if (!TextUtils.isEmpty(primary)) {
                        params.put("type", primary);
                    }
                    String searchString = secondary;
                    if (!TextUtils.isEmpty(searchString)) {
                        Intrinsics.checkNotNull(searchString);
                        params.put("q", searchString);
                    }
                    // zipcode is sent whenever a location with a non-empty zip code is known, even
                    // when there is no search text.
                    if (client.location != null && !TextUtils.isEmpty(client.location.getZipCode())) {
                        LocationData locationData = client.location;
                        Intrinsics.checkNotNull(locationData);
                        params.put("zipcode", String.valueOf(locationData.getZipCode()));
                    }
                    // Coordinates go out only together with search text: an empty query with a
                    // known zip 12345 yields just type and zipcode=12345, while adding query text
                    // also adds latitude and longitude.
                    if (!TextUtils.isEmpty(secondary) && client.location != null) {
                        params.put("latitude", String.valueOf(client.location.getLocation().getLatitude()));
                        LocationData location = client.location;
                        Intrinsics.checkNotNull(location);
                        params.put("longitude", String.valueOf(location.getLocation().getLongitude()));
                    }
                    // Asks for up to 64 results from offset 0 with the mobiledetailed profile and
                    // returns that container as invoke's result.
                    return APIClient.getAdvertisementCollectionsApi(client).fetchResultsContainer(64, 0, "mobiledetailed", params);
                default:
                    BaseApiClient typedApiClient;
                    // Locking on client makes the null check and the assignment one step, so
                    // concurrent tasks create productsApi at most once and all share the same
                    // instance.
                    synchronized (client) {
                        if (client.productsApi == null) {
                            String apiBaseUrl = client.getApiBaseUrl();
                            // The subscription client is rooted at the base URL plus /newsletters
                            // and reuses the client's key, HTTP client and gson.
                            client.productsApi = new TypedApiClient(apiBaseUrl.concat("/newsletters"), client.mApiKey, client.mainHttpClient, client.gson, 9);
                        }
                        typedApiClient = client.productsApi;
                        Intrinsics.checkNotNull(typedApiClient);
                    }

                    String zipCode = primary;
                    String email = secondary;

                    JsonObject payload2 = new JsonObject();
                    payload2.addProperty("ZipCode", zipCode);
                    payload2.addProperty("Email", email);
                    payload2.addProperty("FormType", "native");

                    Gson gson2 = (Gson) typedApiClient.gson;
                    String jsonString2 = gson2.toJson(payload2);

                    // The request path ends in the subscription segment, added to the client's
                    // root URL.
                    HttpUrl.Builder tmpUrlBuilder2 = typedApiClient.buildUrl("/");
                    tmpUrlBuilder2.addPathSegment("subscription");
                    HttpUrl httpUrl2 = tmpUrlBuilder2.build();
                    URL requestUrl2 = httpUrl2.url();
                    Request.Builder requestBuilder2;
                    requestBuilder2 = typedApiClient.buildHeaders(null);
                    requestBuilder2.url(requestUrl2);
                    //BODY
                    Intrinsics.checkNotNull(jsonString2);
                    requestBuilder2.method("POST", RequestBody.create(jsonString2, MediaType.parse("application/json")));

                    Request request2 = requestBuilder2.build();
                    Response response2 = ((OkHttpClient) typedApiClient.okHttpClient).newCall(request2).execute();

                    // Here the 456 check runs before the success check, unlike the payout branch;
                    // since 456 lies outside 2xx, either order gives the same outcome.
                    if (response2.code() == 456) {
                        ResponseBody body2 = response2.body();
                        if (body2 != null) {
                            MgTransactionErrorResponse error2 = gson2.fromJson(body2.charStream(), MgTransactionErrorResponse.class);
                            String errorCode2 = error2.getCode();
                            String errorField2 = error2.getField();
                            String errorMessage2 = error2.getMessage();
                            throw new ApiException(errorCode2, errorMessage2);
                        }
                    }
                    if (!response2.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response2);
                    }
                    response2.close();
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Catching Throwable covers the IOException from execute and the ApiException above,
            // and both reach the caller as they were thrown.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original object is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to end a
        // method.
        throw (T) thrown;
    }

}
