/*
 * Wraps one of twelve blocking HTTP calls as a no-argument function. The mode fixed at
 * construction picks the branch in invoke(), and the single string argument is that call's
 * variable part: a device id, list title, search query, access token, IBAN, promo code or URL.
 * Most branches build an OkHttp request against either a fixed device-service URL, a caller-given
 * URL, or a sub-client taken from the shared APIClient. They run the request synchronously and
 * turn the body into a Gson-parsed model, raw bytes or Unit. Every Throwable is rethrown unchanged
 * through rethrow, so Android's main thread must not call invoke.
 */
package com.velvalix.app.api;

import android.text.TextUtils;

import api.TypedApiClient;
import api.IdTypeToken;
import api.StringListTypeToken;
import okhttp3.RequestBody;
import api.client.BaseApiClient;
import collections.ArrayUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.helper.ValidationHelperKt;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.model.AdjustInfo;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Id;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.MgTransactionErrorResponse;
import com.velvalix.app.model.PromoCodeCampaignRedeem;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.SevenPassUserInfo;
import com.velvalix.app.model.UserIbanCheckResult;
import com.velvalix.app.model.manip.AdCollectionsForIndustry;
import com.velvalix.app.repository.model.LocationData;
import app.cache.delegate.DelegatingHolder;
import errors.ApiException;
import kotlin.jvm.functions.Function0;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import multipart.ConstraintBinding;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import text.TextFormat;
import kotlin.Unit;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ApiCall2 extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(): 0 to 10 pick a specific call, and any other value falls
     * through to the image-URL request in the default branch.
     */
    public final int mode;
    public final APIClient client;
    /**
     * Meaning depends on mode, e.g. the advertising id for 0 and 1, the new list's name for 2, a
     * search query for 3 to 6, an access token for 7, an IBAN for 8, a URL for 9 and default, a
     * promo code for 10.
     */
    public final String argument;

    public ApiCall2(APIClient client, String argument, int mode) {
        // Arity 0 matches Function0, since all input is carried in the fields rather than passed
        // to invoke().
        super(0);
        this.mode = mode;
        this.client = client;
        this.argument = argument;
    }

    /**
     * Same state as the other constructor with the first two parameters swapped, so either
     * argument order builds an identical call.
     */
    public ApiCall2(String argument, APIClient client, int mode) {
        super(0);
        this.mode = mode;
        this.argument = argument;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // A single catch around the whole switch lets each branch throw checked IOException freely
        // while invoke() declares nothing.
        try {
            HttpUrl url = null;
            switch (this.mode) {
                // Forget-device call: POSTs a multipart form carrying the id and app token, also
                // repeated as query parameters, and returns Unit only on a 2xx status.
                case 0:
                    {
                        HttpUrl parsedUrl = null;
                        try {
                            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                            // HttpUrl.get throws IllegalArgumentException on a malformed URL. The
                            // catch then leaves parsedUrl null, url stays null, and checkNotNull
                            // below fails instead of sending a request.
                            urlBuilder = HttpUrl.get("https://api.adjust.com/device_service/api/v1/forget_device").newBuilder();
                            parsedUrl = urlBuilder.build();
                        } catch (IllegalArgumentException e) {
                            // an invalid URL leaves the parsed URL null
                        }
                        String adid = this.argument;
                        if (parsedUrl != null) {
                            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
                            urlBuilder.addQueryParameter("adid", adid);
                            urlBuilder.addQueryParameter("app_token", LocalConfig.ADJUST_APP_TOKEN);
                            url = urlBuilder.build();
                        }
                        ConstraintBinding formBuilder = new ConstraintBinding(14);
                        formBuilder.setType(okhttp3.MultipartBody.FORM);
                        formBuilder.add("adid", adid);
                        String appToken = LocalConfig.ADJUST_APP_TOKEN;
                        formBuilder.add("app_token", appToken);
                        RequestBody body = formBuilder.build();
                        // Slot 0 holds the endpoint and slot 1 is filled with the status code once
                        // the call returns, so one debug log line shows both.
                        Object[] logArgs = new Object[2];
                        logArgs[0] = "https://api.adjust.com/device_service/api/v1/forget_device";
                        Request.Builder requestBuilder = new Request.Builder();
                        // This endpoint uses the "Token token=" scheme, while the inspect call
                        // below sends the same API token as a Bearer token.
                        requestBuilder.addHeader("Authorization", "Token token=" + LocalConfig.ADJUST_API_TOKEN);
                        // FORCE_NETWORK keeps the request from being answered out of the HTTP
                        // cache.
                        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                        Intrinsics.checkNotNull(url);
                        requestBuilder.url(url);
                        requestBuilder.method("POST", body);
                        Request request = requestBuilder.build();
                        Response response = this.client.assetsHttpClient.newCall(request).execute();
                        int code = response.code();
                        // The body is never read, so the response is closed right away.
                        // isSuccessful() below only inspects the stored status code and still
                        // works after close.
                        response.close();
                        logArgs[1] = code;
                        app.logging.LoggerHolder.d(logArgs);
                        if (!response.isSuccessful()) {
                            String message = TextFormat.format(code, "Forget Adjust Device failed with status code: ");
                            throw new IOException(message);
                        }
                        return Unit.INSTANCE;
                    }
                // Inspect-device call: a GET with the advertising id and app token as query
                // parameters, parsed into AdjustInfo.
                case 1:
                    {
                        HttpUrl parsedUrl = null;
                        try {
                            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                            urlBuilder = HttpUrl.get("https://api.adjust.com/device_service/api/v1/inspect_device").newBuilder();
                            parsedUrl = urlBuilder.build();
                        } catch (IllegalArgumentException e) {
                            // an invalid URL leaves the parsed URL null
                        }
                        if (parsedUrl != null) {
                            HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
                            urlBuilder.addQueryParameter("advertising_id", this.argument);
                            urlBuilder.addQueryParameter("app_token", LocalConfig.ADJUST_APP_TOKEN);
                            url = urlBuilder.build();
                        }
                        Object[] logArgs = new Object[2];
                        logArgs[0] = "https://api.adjust.com/device_service/api/v1/inspect_device";
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.addHeader("Authorization", "Bearer " + LocalConfig.ADJUST_API_TOKEN);
                        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                        Intrinsics.checkNotNull(url);
                        requestBuilder.url(url);
                        Request request = requestBuilder.build();
                        APIClient client = this.client;
                        // Try-with-resources closes the response on every exit path, including the
                        // IOException throws and a Gson parse failure.
                        try (Response response = client.assetsHttpClient.newCall(request).execute()) {
                        int code = response.code();
                        logArgs[1] = code;
                        app.logging.LoggerHolder.d(logArgs);
                        if (!response.isSuccessful()) {
                            String message = "Querying device info failed with status code " + code + ".";
                            throw new IOException(message);
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw new IOException("Querying device info failed.");
                        }
                        Reader reader = responseBody.charStream();
                        Object fromJson = client.gson.fromJson(reader, AdjustInfo.class);
                        return (AdjustInfo) fromJson;
                        }
                    }
                // Create-list call: POSTs JSON to the shopping-list API root and parses the reply
                // as an Id. For example, a title "Weekly" sends
                // {"name":"Weekly","sortOrderType":"dateDesc"}.
                case 2:
                    {
                        BaseApiClient shoppingListApi = APIClient.getShoppingListApi(this.client);
                        String title = this.argument;
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("name", title);
                        jsonObject.addProperty("sortOrderType", "dateDesc");
                        Gson gson = (Gson) shoppingListApi.gson;
                        String json = gson.toJson(jsonObject);
                        gson.toJson(jsonObject);
                        HttpUrl listUrl = shoppingListApi.buildUrl("/").build();
                        Request.Builder requestBuilder = shoppingListApi.buildHeaders(null);
                        requestBuilder.url(listUrl);
                        Intrinsics.checkNotNull(json);
                        requestBuilder.method("POST", RequestBody.create(json, MediaType.parse("application/json")));
                        Request request = requestBuilder.build();
                        try (Response response = ((OkHttpClient) shoppingListApi.okHttpClient).newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw BaseApiClient.unexpectedResponseException(response);
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw BaseApiClient.invalidBodyException(response);
                        }
                        // IdTypeToken supplies the Type handed to Gson for the response.
                        Type type = new IdTypeToken().getType();
                        Object fromJson = gson.fromJson(responseBody.charStream(), type);
                        return (Id) fromJson;
                        }
                    }
                // Leaflet search: fetches industries, then leaflet collections matching the query
                // and location. It groups the collections under their advertiser's industry and
                // returns the groups as a list of AdCollectionsForIndustry.
                case 3:
                    {
                        APIClient client = this.client;
                        // Industries are fetched first with the same 64 and 0 arguments used for
                        // the collection request below.
                        List results = APIClient.getIndustriesApi(client).fetch(64, 0, "mobile", null).getResults();
                        HashMap map = new HashMap<>();
                        if (!TextUtils.isEmpty("leaflet")) {
                            // The literal is never empty, so every request carries type=leaflet.
                            map.put("type", "leaflet");
                        }
                        String query = this.argument;
                        if (!TextUtils.isEmpty(query)) {
                            Intrinsics.checkNotNull(query);
                            map.put("q", query);
                        }
                        LocationData locationData = client.location;
                        // The zip code is sent whenever a stored location has a non-empty one,
                        // with or without a query.
                        if (locationData != null && !TextUtils.isEmpty(locationData.getZipCode())) {
                            LocationData zipLocationData = client.location;
                            Intrinsics.checkNotNull(zipLocationData);
                            map.put("zipcode", String.valueOf(zipLocationData.getZipCode()));
                        }
                        // Coordinates are added only together with a non-empty query and a stored
                        // location, so a query-less search is narrowed by zip code alone.
                        if (!TextUtils.isEmpty(query)) {
                            LocationData latitudeLocationData = client.location;
                            if (latitudeLocationData != null) {
                                map.put("latitude", String.valueOf(latitudeLocationData.getLocation().getLatitude()));
                                LocationData longitudeLocationData = client.location;
                                Intrinsics.checkNotNull(longitudeLocationData);
                                map.put("longitude", String.valueOf(longitudeLocationData.getLocation().getLongitude()));
                            }
                        }
                        ResultsContainer container = APIClient.getAdvertisementCollectionsApi(client).fetch(64, 0, "mobiledetailed", map);
                        ArrayList list = new ArrayList<>();
                        // If either request returned no results list, no grouping happens and the
                        // method returns an empty list.
                        if (container.getResults() != null && results != null) {
                            Iterator iterator = o0.l(container);
                            while (iterator.hasNext()) {
                                AdCollection collection = (AdCollection) iterator.next();
                                // Collections without a command stay. Only those whose command
                                // exists but reports an invalid type are dropped, through the
                                // iterator so the list can shrink mid-scan.
                                if (collection.getCommand() != null && !collection.getCommand().isTypeValid()) {
                                    iterator.remove();
                                }
                            }
                            // Front images are set only on the collections that survived the
                            // filter above.
                            Iterator imageIterator = o0.l(container);
                            while (imageIterator.hasNext()) {
                                client.setAdCollectionFrontImage((AdCollection) imageIterator.next());
                            }
                            // Groups are emitted in industry order, and an industry with no
                            // matching collection yields no group.
                            for (Industry industry : (List<Industry>) results) {
                                Iterator industryIterator = o0.l(container);
                                while (industryIterator.hasNext()) {
                                    AdCollection collection = (AdCollection) industryIterator.next();
                                    if (collection.hasValidIndustry()) {
                                        Advertiser advertiser = collection.getAdvertiser();
                                        Intrinsics.checkNotNull(advertiser);
                                        Integer industryId = advertiser.getIndustryId();
                                        int id = industry.getId();
                                        // A collection counts for this industry only if it has a
                                        // valid industry and its advertiser's industry id is
                                        // non-null and equal. Otherwise the scan moves on.
                                        if (industryId == null || industryId.intValue() != id) {
                                            continue;
                                        }
                                        // the industry has at least one collection: group all of its collections
                                        AdCollectionsForIndustry adCollectionsForIndustry = new AdCollectionsForIndustry(null, null, 3,
                                                null);
                                        adCollectionsForIndustry.setIndustry(industry);
                                        adCollectionsForIndustry.setAdCollections(new ArrayList<>());
                                        List containerResults = container.getResults();
                                        // Cannot be null here because the results were checked
                                        // non-null before grouping started.
                                        Intrinsics.checkNotNull(containerResults);
                                        for (AdCollection industryCollection : (List<AdCollection>) containerResults) {
                                            if (industryCollection.hasValidIndustry()) {
                                                Advertiser industryAdvertiser = industryCollection.getAdvertiser();
                                                Intrinsics.checkNotNull(industryAdvertiser);
                                                Integer advertiserIndustryId = industryAdvertiser.getIndustryId();
                                                int industryIdValue = industry.getId();
                                                if (advertiserIndustryId == null || advertiserIndustryId.intValue() != industryIdValue) {
                                                    continue;
                                                }
                                                List<AdCollection> adCollections = adCollectionsForIndustry.getAdCollections();
                                                Intrinsics.checkNotNull(adCollections);
                                                adCollections.add(industryCollection);
                                            }
                                        }
                                        list.add(adCollectionsForIndustry);
                                        break;
                                    }
                                }
                            }
                        }
                        // Within each group, collections alternate sides by position. For a group
                        // of three, indices 0, 1 and 2 get left = true, false, true.
                        for (AdCollectionsForIndustry adCollectionsForIndustry : (ArrayList<AdCollectionsForIndustry>) list) {
                            List<AdCollection> adCollections = adCollectionsForIndustry.getAdCollections();
                            if (adCollections != null) {
                                Iterable<AdCollection> iterable = adCollections;
                                int index = 0;
                                for (AdCollection adCollection : iterable) {
                                    int nextIndex = index + 1;
                                    // The index only turns negative if the count wraps past
                                    // Integer.MAX_VALUE, and in that case the loop stops with a
                                    // throw.
                                    if (index < 0) {
                                        ArrayUtils.throwCountOverflow();
                                        throw null;
                                    }
                                    adCollection.setItemLeftSide(index % 2 == 0);
                                    index = nextIndex;
                                }
                            }
                        }
                        return list;
                    }
                // Category search: a GET on the categories root with the query as q, parsed with
                // the client's container type into a ResultsContainer.
                case 4:
                    {
                        TypedApiClient categoriesApi = APIClient.getCategoriesApi(this.client);
                        String query = this.argument;
                        HttpUrl.Builder urlBuilder = categoriesApi.buildUrl("/");
                        urlBuilder.addQueryParameter("q", query);
                        // The URL goes to the request builder as a string, which Request.Builder
                        // parses again.
                        String categoriesUrl = urlBuilder.toString();
                        Request.Builder requestBuilder = categoriesApi.buildHeaders(null);
                        requestBuilder.url(categoriesUrl);
                        Request request = requestBuilder.build();
                        Response response = ((OkHttpClient) categoriesApi.okHttpClient).newCall(request).execute();
                        if (!response.isSuccessful()) {
                            String message = o0.g("Unexpected code ", response);
                            throw new IOException(message);
                        }
                        ResponseBody responseBody = response.body();
                        Intrinsics.checkNotNull(responseBody);
                        Reader reader = responseBody.charStream();
                        Object fromJson = ((Gson) categoriesApi.gson).fromJson(reader, categoriesApi.containerType);
                        return (ResultsContainer) fromJson;
                    }
                // Retailer-feed search: passes the query as q, plus a zip code when one is
                // available, to the retailer feeds client, and returns its result directly.
                case 5:
                    {
                        HashMap map = new HashMap<>();
                        boolean empty = TextUtils.isEmpty(null);
                        APIClient client = this.client;
                        if (!empty) {
                            Intrinsics.checkNotNull(null);
                            map.put("zipcode", null);
                        } else {
                            LocationData locationData = client.location;
                            // A zip code is added only when a stored location exists and its zip
                            // code is non-empty. Otherwise only q is sent.
                            if (locationData != null && !TextUtils.isEmpty(locationData.getZipCode())) {
                                LocationData zipLocationData = client.location;
                                Intrinsics.checkNotNull(zipLocationData);
                                map.put("zipcode", String.valueOf(zipLocationData.getZipCode()));
                            }
                        }
                        map.put("q", this.argument);
                        return APIClient.getRetailerFeedsApi(client).fetch(64, 0, null, map);
                    }
                // Suggestion lookup: a GET on advertisements/suggestions with the query, the
                // stored coordinates and an optional zip code, parsed into a list of strings.
                case 6:
                    {
                        APIClient client = this.client;
                        BaseApiClient advertisementsApi;
                        // Locking on the shared client means concurrent calls create at most one
                        // advertisements client. Later calls reuse the cached instance.
                        synchronized (client) {
                            if (client.advertisementsApi == null) {
                                String baseUrl = client.getBaseUrl().concat("/advertisements");
                                String apiKey = client.mApiKey;
                                OkHttpClient okHttpClient = client.mainHttpClient;
                                Gson gson = client.gson;
                                client.advertisementsApi = new BaseApiClient(baseUrl, apiKey, okHttpClient, gson);
                            }
                            advertisementsApi = client.advertisementsApi;
                            Intrinsics.checkNotNull(advertisementsApi);
                        }
                        String query = this.argument;
                        LocationData latitudeLocationData = this.client.location;
                        // A stored location is required: without one, checkNotNull throws before
                        // any request is built.
                        Intrinsics.checkNotNull(latitudeLocationData);
                        Double latitude = latitudeLocationData.getLocation().getLatitude();
                        LocationData longitudeLocationData = this.client.location;
                        Intrinsics.checkNotNull(longitudeLocationData);
                        Double longitude = longitudeLocationData.getLocation().getLongitude();
                        LocationData zipLocationData = this.client.location;
                        Intrinsics.checkNotNull(zipLocationData);
                        String zipCode = zipLocationData.getZipCode();
                        HttpUrl.Builder urlBuilder = advertisementsApi.buildUrl("suggestions");
                        urlBuilder.addQueryParameter("q", query);
                        urlBuilder.addQueryParameter("latitude", latitude.toString());
                        urlBuilder.addQueryParameter("longitude", longitude.toString());
                        // The zip code is optional here, unlike the coordinates, which are always
                        // sent.
                        if (!TextUtils.isEmpty(zipCode)) {
                            urlBuilder.addQueryParameter("zipcode", zipCode);
                        }
                        HttpUrl suggestionsUrl = urlBuilder.build();
                        Request.Builder requestBuilder = advertisementsApi.buildHeaders(null);
                        requestBuilder.url(suggestionsUrl);
                        Request request = requestBuilder.build();
                        try (Response response = ((OkHttpClient) advertisementsApi.okHttpClient).newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            String message = o0.g("Unexpected code ", response);
                            throw new IOException(message);
                        }
                        Type type = new StringListTypeToken().getType();
                        ResponseBody responseBody = response.body();
                        Intrinsics.checkNotNull(responseBody);
                        Reader reader = responseBody.charStream();
                        Object fromJson = ((Gson) advertisementsApi.gson).fromJson(reader, type);
                        return (List) fromJson;
                        }
                    }
                // User-info call: a GET on users-srv/userinfo that authenticates with the caller's
                // access token and is parsed into SevenPassUserInfo.
                case 7:
                    {
                        APIClient client = this.client;
                        BaseApiClient sevenPassApi;
                        // Same one-time creation under the client lock as the advertisements
                        // client, but built on the resource endpoint.
                        synchronized (client) {
                            if (client.sevenPassApi == null) {
                                String endpoint = client.getSevenPassResourceEndpoint();
                                String apiKey = client.mApiKey;
                                OkHttpClient okHttpClient = client.mainHttpClient;
                                Gson gson = client.gson;
                                client.sevenPassApi = new BaseApiClient(endpoint, apiKey, okHttpClient, gson);
                            }
                            sevenPassApi = client.sevenPassApi;
                            Intrinsics.checkNotNull(sevenPassApi);
                        }
                        String accessToken = this.argument;
                        Request.Builder requestBuilder = sevenPassApi.buildHeaders(null);
                        requestBuilder.url(sevenPassApi.buildUrl("users-srv/userinfo").build());
                        // This header is added after buildHeaders, so it goes out alongside
                        // whatever headers that method sets. String.concat throws
                        // NullPointerException for a null token.
                        requestBuilder.addHeader("Authorization", "Bearer ".concat(accessToken));
                        Request request = requestBuilder.build();
                        Response response = ((OkHttpClient) sevenPassApi.okHttpClient).newCall(request).execute();
                        if (!response.isSuccessful()) {
                            String message = o0.g("Unexpected code ", response);
                            throw new IOException(message);
                        }
                        ResponseBody responseBody = response.body();
                        Intrinsics.checkNotNull(responseBody);
                        Reader reader = responseBody.charStream();
                        Object fromJson = ((Gson) sevenPassApi.gson).fromJson(reader, SevenPassUserInfo.class);
                        return (SevenPassUserInfo) fromJson;
                    }
                // IBAN check: an explicit GET on users/payout/validate with the IBAN as a query
                // parameter, parsed into UserIbanCheckResult.
                case 8:
                    {
                        BaseApiClient usersApi = this.client.getDeviceInfoApi();
                        String iban = this.argument;
                        Request.Builder requestBuilder = usersApi.buildHeaders(null);
                        HttpUrl.Builder urlBuilder = usersApi.buildUrl("users/payout/validate");
                        urlBuilder.addQueryParameter("iban", iban);
                        requestBuilder.url(urlBuilder.build());
                        requestBuilder.get();
                        Request request = requestBuilder.build();
                        try (Response response = ((OkHttpClient) usersApi.okHttpClient).newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw BaseApiClient.unexpectedResponseException(response);
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw BaseApiClient.invalidBodyException(response);
                        }
                        Reader reader = responseBody.charStream();
                        Object fromJson = ((Gson) usersApi.gson).fromJson(reader, UserIbanCheckResult.class);
                        return (UserIbanCheckResult) fromJson;
                        }
                    }
                // Vector image download: fetches the URL after upgradeToHttps and returns the
                // whole body as a byte array.
                case 9:
                    {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(ValidationHelperKt.upgradeToHttps(this.argument));
                        // No FORCE_NETWORK here, unlike the default branch, so the assets client's
                        // cache may answer this request.
                        Request request = requestBuilder.build();
                        Response response = this.client.assetsHttpClient.newCall(request).execute();
                        if (!response.isSuccessful()) {
                            throw new IOException("Vector image downloading failed.");
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw new IOException("Vector image downloading failed.");
                        }
                        return responseBody.bytes();
                    }
                // Promo redemption: POSTs an empty JSON object to redeem with the code as a query
                // parameter and returns the parsed redemption on a 2xx response with a body.
                case 10:
                    {
                        BaseApiClient promoCodeCampaignsApi = APIClient.getPromoCodeCampaignsApi(this.client);
                        String code = this.argument;
                        Request.Builder requestBuilder = promoCodeCampaignsApi.buildHeaders(null);
                        HttpUrl.Builder urlBuilder = promoCodeCampaignsApi.buildUrl("redeem");
                        urlBuilder.addQueryParameter("code", code);
                        requestBuilder.url(urlBuilder.build());
                        requestBuilder.method("POST", RequestBody.create("{}", MediaType.parse("application/json")));
                        Request request = requestBuilder.build();
                        try (Response response = ((OkHttpClient) promoCodeCampaignsApi.okHttpClient).newCall(request).execute()) {
                        boolean successful = response.isSuccessful();
                        Gson gson = (Gson) promoCodeCampaignsApi.gson;
                        ResponseBody responseBody = response.body();
                        if (successful && responseBody != null) {
                            Object fromJson = gson.fromJson(responseBody.charStream(), PromoCodeCampaignRedeem.class);
                            return (PromoCodeCampaignRedeem) fromJson;
                        }
                        // Status 456 with a body is the one failure mapped to an ApiException.
                        // Every other failure, or a 456 without a body, gets BaseApiClient's
                        // generic exception.
                        if (response.code() != 456 || responseBody == null) {
                            throw BaseApiClient.unexpectedResponseException(response);
                        }
                        // Only the error's code and message reach the thrown ApiException.
                        MgTransactionErrorResponse errorResponse = (MgTransactionErrorResponse) gson.fromJson(responseBody.charStream(),
                                MgTransactionErrorResponse.class);
                        String errorCode = errorResponse.getCode();
                        errorResponse.getField();
                        String message = errorResponse.getMessage();
                        throw new ApiException(errorCode, message);
                        }
                    }
                // Image request: GETs the normalized, https-upgraded URL through the network, logs
                // the original URL with the status, and discards the body.
                default:
                    {
                        Object[] logArgs = new Object[2];
                        String imageUrl = this.argument;
                        logArgs[0] = imageUrl;
                        String httpsUrl = ValidationHelperKt.upgradeToHttps(ValidationHelperKt.normalizeUrl(imageUrl));
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                        requestBuilder.url(httpsUrl);
                        Request request = requestBuilder.build();
                        Response response = this.client.assetsHttpClient.newCall(request).execute();
                        logArgs[1] = response.code();
                        response.close();
                        app.logging.LoggerHolder.d(logArgs);
                        // Returns Unit whatever the status, so a failed request here is only
                        // visible in the log.
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The outer throw only gives the catch block an
            // expression of exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable, checked or
        // not, propagates as itself.
        throw (T) thrown;
    }
}
