/*
 * Adds an item to a shopping list with one blocking HTTP PUT, wrapped as a zero-argument Kotlin
 * function, and returns the list details parsed from the reply. Label 0 adds a leaflet campaign
 * and any other label adds an offer. Both paths build a small JSON object from the stored item,
 * PUT it under the list id on the shopping-list API, and parse the reply with that API's Gson
 * instance. Unsuccessful statuses and missing bodies become exceptions from BaseApiClient, and
 * every throwable leaves invoke() through rethrowUnchecked.
 */
package com.velvalix.app.api;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.HttpUrl;
import api.ShoppingListDetailsTypeTokenI;
import api.ShoppingListDetailsTypeTokenK;
import api.client.BaseApiClient;

import com.google.gson.Gson;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItemData;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.regex.Pattern;


public final class ShoppingListItemRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    // Selects which request invoke() performs
    public final int label;
    /**
     * The item's id is sent as leafletCampaignId or as offerId, depending on label. Its comment
     * and quantity are optional.
     */
    public final ShoppingListItemData item;
    public final APIClient api;
    public final int listId;

    /**
     * super(0) gives the Lambda the arity of Function0, which matches the no-argument invoke().
     */
    public ShoppingListItemRequest(APIClient apiClient, int listId, ShoppingListItemData shoppingListItemData, int label) {
        super(0);
        this.label = label;
        this.api = apiClient;
        this.listId = listId;
        this.item = shoppingListItemData;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.label) {
                case 0: {
                    BaseApiClient shoppingListApi = APIClient.getShoppingListApi(this.api);
                    com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                    json.addProperty("leafletCampaignId", this.item.getId());
                    String comment = this.item.getComment();
                    // A null comment is left out of the JSON entirely rather than sent as null.
                    if (comment != null) {
                        json.addProperty("comment", comment);
                    }
                    // The same Gson instance serializes the request and later parses the reply, so
                    // both follow the API's configured settings.
                    Gson gson = (Gson) shoppingListApi.gson;
                    String requestJson = gson.toJson(json);
                    // Segments are appended after the base returned for "/". For example, listId 5
                    // yields a path ending in 5/leafletCampaign.
                    HttpUrl.Builder urlBuilder = shoppingListApi.buildUrl("/");
                    urlBuilder.addPathSegment(String.valueOf(this.listId));
                    urlBuilder.addPathSegment("leafletCampaign");
                    URL url = urlBuilder.build().url();
                    Request.Builder requestBuilder = shoppingListApi.buildHeaders(null);
                    requestBuilder.url(url);
                    // This Kotlin intrinsic check fails with a null-pointer error if the string is
                    // null, before the body is built.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(requestJson);
                    requestBuilder.put(RequestBody.create(requestJson, MediaType.parse("application/json")));
                    Response response = ((OkHttpClient) shoppingListApi.okHttpClient).newCall(requestBuilder.build()).execute();
                    // Status is checked before the body, so an error reply goes through
                    // errorResponseException instead of being parsed as list details.
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.errorResponseException(response);
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw BaseApiClient.missingBodyException(response);
                    }
                    Type type = new ShoppingListDetailsTypeTokenI().getType();
                    Object result;
                    // The finally block closes the body, and with it the response, whether parsing
                    // succeeds or throws.
                    try {
                        result = gson.fromJson(body.charStream(), type);
                    } finally {
                        body.close();
                    }
                    // This check fails with a null-pointer error naming fromJson(...) if Gson
                    // yields null, so callers never receive a null ShoppingListDetails.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ShoppingListDetails) result;
                }
                default: {
                    BaseApiClient shoppingListApi = APIClient.getShoppingListApi(this.api);
                    com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                    json.addProperty("offerId", this.item.getId());
                    Integer quantity = this.item.getQuantity();
                    // A missing quantity defaults to 1. For example, offer id 9 with no quantity
                    // and no comment sends {"offerId":9,"quantity":1}.
                    json.addProperty("quantity", quantity != null ? quantity.intValue() : 1);
                    String comment = this.item.getComment();
                    if (comment != null) {
                        json.addProperty("comment", comment);
                    }
                    Gson gson = (Gson) shoppingListApi.gson;
                    String requestJson = gson.toJson(json);
                    HttpUrl.Builder urlBuilder = shoppingListApi.buildUrl("/");
                    urlBuilder.addPathSegment(String.valueOf(this.listId));
                    // Offers go to the list's offer sub-path. For example, listId 5 gives a path
                    // ending in 5/offer.
                    urlBuilder.addPathSegment("offer");
                    URL url = urlBuilder.build().url();
                    Request.Builder requestBuilder = shoppingListApi.buildHeaders(null);
                    requestBuilder.url(url);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(requestJson);
                    requestBuilder.put(RequestBody.create(requestJson, MediaType.parse("application/json")));
                    Response response = ((OkHttpClient) shoppingListApi.okHttpClient).newCall(requestBuilder.build()).execute();
                    if (!response.isSuccessful()) {
                        throw BaseApiClient.errorResponseException(response);
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw BaseApiClient.missingBodyException(response);
                    }
                    // Parsing works as in the leaflet branch but uses its own type token, and the
                    // result is again cast to ShoppingListDetails.
                    Type type = new ShoppingListDetailsTypeTokenK().getType();
                    Object result;
                    try {
                        result = gson.fromJson(body.charStream(), type);
                    } finally {
                        body.close();
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ShoppingListDetails) result;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as the IOException from execute(), pass on unchanged
            // because Function0.invoke() cannot declare them.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the erased T is never checked, so the original throwable is thrown as it is.
        // The return type exists only so the caller can write throw.
        throw (T) thrown;
    }
}
