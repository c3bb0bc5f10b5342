/*
 * Posts a comment about one leaflet page to the shopping list service and returns the updated
 * ShoppingListDetails parsed from the reply. The fields captured at construction become a JSON
 * body of leafletId, title, pageIndex and comment, sent to campaignId/leaflet under the shopping
 * list API base. invoke runs the HTTP call synchronously with execute(), so it blocks the calling
 * thread until the reply is parsed, and any failure is rethrown with its own class.
 */
package com.velvalix.app.api;

import okhttp3.RequestBody;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import api.ShoppingListDetailsTypeTokenD;

import okhttp3.MediaType;


import com.velvalix.app.model.ShoppingListDetails;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.regex.Pattern;

import okhttp3.Request;

public final class LeafletCommentRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final APIClient client;
    public final int campaignId;
    public final String leafletId;
    public final int pageIndex;
    public final String title;
    public final String comment;

    /**
     * super(0) declares a zero-argument function, matching Function0; i is the campaign id placed
     * in the URL path, and i2 is the page index sent in the body.
     */
    public LeafletCommentRequest(APIClient aPIClient, int i, String str, int i2, String str2, String str3) {
        super(0);
        this.client = aPIClient;
        this.campaignId = i;
        this.leafletId = str;
        this.pageIndex = i2;
        this.title = str2;
        this.comment = str3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            api.client.BaseApiClient shoppingListApi = APIClient.getShoppingListApi(this.client);
            String str = this.leafletId;
            String str2 = this.title;
            String str3 = this.comment;
            // Only comment is null-checked, so a null comment throws before any request is built,
            // while a null leafletId or title is written into the JSON as null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "comment");
            com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
            jsonObject.addProperty("leafletId", str);
            jsonObject.addProperty("title", str2);
            jsonObject.addProperty("pageIndex", this.pageIndex);
            jsonObject.addProperty("comment", str3);
            com.google.gson.Gson gson = (com.google.gson.Gson) shoppingListApi.gson;
            String json = gson.toJson(jsonObject);
            HttpUrl.Builder urlBuilder = shoppingListApi.buildUrl("/");
            // For campaignId 17 the segments "17" and then "leaflet" are appended after the base
            // path from buildUrl("/").
            urlBuilder.addPathSegment(String.valueOf(this.campaignId));
            urlBuilder.addPathSegment("leaflet");
            URL url = urlBuilder.build().url();
            Request.Builder eventSink = shoppingListApi.buildHeaders(null);
            eventSink.url(url);
            kotlin.jvm.internal.Intrinsics.checkNotNull(json);
            eventSink.method("POST", RequestBody.create(json, MediaType.parse("application/json")));
            Request cashbackInfoBinding = eventSink.build();
            // The response is closed when this block ends, so the body has to be fully parsed
            // before the return below.
            try (Response response = ((OkHttpClient) shoppingListApi.okHttpClient).newCall(cashbackInfoBinding).execute()) {
            if (!response.isSuccessful()) {
                // 413 maps to PayloadTooLargeException ahead of the generic HTTP error, so callers
                // can match on it.
                if (response.code() == 413) {
                    throw new errors.PayloadTooLargeException();
                }
                throw api.client.BaseApiClient.unexpectedResponseException(response);
            }
            ResponseBody content = response.body();
            if (content == null) {
                throw api.client.BaseApiClient.emptyBodyException(response);
            }
            Type type = new ShoppingListDetailsTypeTokenD().getType();
            Object result = gson.fromJson(content.charStream(), type);
            // A null parse result throws here instead of being returned as null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
            return (ShoppingListDetails) result;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions through unchanged although invoke() does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
