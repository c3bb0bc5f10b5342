/*
 * Runs one of three deferred API calls chosen by kind, taking itemId, limit and filter from its
 * fields. Kind 0 fetches leaflet flights for an advertiser and kind 1 fetches detailed offers,
 * both adding the client's zip code when one is known. Any other kind PUTs an item state change to
 * a shopping list. Checked exceptions leave invoke() through sneakyThrow.
 */
package com.velvalix.app.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import api.client.BaseApiClient;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class ApiQueryTask extends Lambda implements Function0 {

    public final int kind;
    public final APIClient client;
    public final String filter;
    public final int limit;
    public final int itemId;

    /**
     * Fixes kind to 2, which falls to the default shopping-list branch.
     */
    public ApiQueryTask(APIClient client, int itemId, String filter, int limit) {
        super(0);
        this.kind = 2;
        this.client = client;
        this.itemId = itemId;
        this.filter = filter;
        this.limit = limit;
    }

    public ApiQueryTask(String filter, APIClient client, int itemId, int limit, int kind) {
        super(0);
        this.kind = kind;
        this.filter = filter;
        this.client = client;
        this.itemId = itemId;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        try {
        int one = itemId;
        int two = limit;
        String three = filter;
        APIClient four = client;
        switch (kind) {
            case 0: {
                HashMap<String, String> categories = new HashMap<String, String>();
                // Always sends "advertiserid", even when filter is null or empty, whereas kind 1
                // omits an empty one.
                categories.put("advertiserid", three);
                if (four.location != null && !TextUtils.isEmpty(four.location.getZipCode())) {
                    categories.put("zipcode", String.valueOf(four.location.getZipCode()));
                }

                return ((APIClient) four).getLeafletFlightsApi().fetchResultsContainer(one, two, null, categories);
            }
            case 1: {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                if (!TextUtils.isEmpty(three)) {
                    hashMap.put("advertiserid", three);
                }
                if (four.location != null && !TextUtils.isEmpty(four.location.getZipCode())) {
                    hashMap.put("zipcode", String.valueOf(four.location.getZipCode()));
                }

                // Uses the "mobiledetailed" variant, with itemId and limit passed in the same
                // positions as kind 0.
                return APIClient.getOffersApi(four).fetchResultsContainer(one, two, "mobiledetailed", hashMap);
            }
            default: {
                BaseApiClient apiClient = APIClient.getShoppingListApi(four);
                JsonObject requestBody = new JsonObject();
                JsonArray ids = new JsonArray();
                // limit becomes the single element of "ids", itemId the list's path segment and
                // filter the "state" query. For example, itemId 5, limit 12 and filter "checked"
                // PUT {"ids":[12]} to "/5/item?state=checked".
                ids.add(two);
                requestBody.add("ids", ids);
                HttpUrl.Builder urlBuilder = apiClient.buildUrl("/");
                urlBuilder.addPathSegment(String.valueOf(one));
                urlBuilder.addPathSegment("item");
                urlBuilder.addQueryParameter("state", three);
                HttpUrl requestUrl = urlBuilder.build();
                Request.Builder request = apiClient.buildHeaders(null);
                request.url(requestUrl);
                String bodyJson = ((Gson) apiClient.gson).toJson(requestBody);
                Intrinsics.checkNotNullExpressionValue(bodyJson, "toJson(...)");
                request.method("PUT", RequestBody.create(bodyJson, MediaType.parse("application/json")));
                Request cashbackInfoBinding = (Request) request.build();
                OkHttpClient okHttpClient = (OkHttpClient) apiClient.okHttpClient;
                Response apiResponse = okHttpClient.newCall(cashbackInfoBinding).execute();
                if (!apiResponse.isSuccessful()) {
                    throw BaseApiClient.unexpectedResponseException(apiResponse);
                }
                // The response is closed explicitly because it is not in try-with-resources;
                // isSuccessful() only reads the status code, so it still returns true after
                // closing.
                apiResponse.close();
                return apiResponse.isSuccessful();
            }
        }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke() without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
