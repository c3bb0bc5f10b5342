/*
 * Performs one blocking request against the shopping list, cashback, locations or offers API,
 * chosen by mode, and returns the parsed reply. Modes 0 to 3 POST a one-property JSON body to
 * itemId/<segment> and return ShoppingListDetails; mode 4 fetches a Cashback with an optional
 * promo code; mode 5 searches locations one page at a time; every other mode posts a barcode and
 * returns a list. obj carries the single string input for every mode and itemId the numeric one,
 * and every Throwable leaves invoke with its own class through rethrow.
 */
package com.velvalix.app.api;

import okhttp3.RequestBody;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import api.ProductScanListTypeToken;
import api.ShoppingListDetailsTypeTokenA;
import api.ShoppingListDetailsTypeTokenB;
import api.ShoppingListDetailsTypeTokenC;
import api.ShoppingListDetailsTypeTokenE;
import api.TypedApiClient;

import okhttp3.MediaType;


import com.velvalix.app.model.Cashback;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.ShoppingListDetails;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Request;

public final class ShoppingListRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; 0 to 5 select the explicit cases, and any other value falls through
     * to the barcode request in default.
     */
    public final int mode;
    public final APIClient client;
    /**
     * Used as the first path segment in modes 0 to 3 and the barcode mode, as the last argument to
     * fetchParcelable in mode 4, and as the search offset in mode 5.
     */
    public final int itemId;
    /**
     * Modes 1 and default throw if this is null, mode 4 leaves promoCode out when it is null, and
     * modes 0, 2 and 3 send a null as a JSON null.
     */
    public final String obj;

    /**
     * General form with mode as the last argument: new ShoppingListRequest(c, 42, "milk", 1) posts
     * {"freeText":"milk"} to 42/freetext.
     */
    public ShoppingListRequest(APIClient aPIClient, int i, String str, int i2) {
        super(0);
        this.mode = i2;
        this.client = aPIClient;
        this.itemId = i;
        this.obj = str;
    }

    /**
     * Location search form with mode fixed at 5; str is the query and i the offset. It differs
     * from the next constructor only in argument order, so client first means a location search.
     */
    public ShoppingListRequest(APIClient aPIClient, String str, int i) {
        super(0);
        this.mode = 5;
        this.client = aPIClient;
        this.obj = str;
        this.itemId = i;
    }

    /**
     * Cashback form with mode fixed at 4; str is the optional promo code and i is passed to
     * fetchParcelable.
     */
    public ShoppingListRequest(String str, APIClient aPIClient, int i) {
        super(0);
        this.mode = 4;
        this.obj = str;
        this.client = aPIClient;
        this.itemId = i;
    }

    /**
     * Runs synchronously through execute(), so the calling thread blocks until the reply is
     * parsed, and each call to invoke sends a new request.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.mode) {
                // Mode 0 sends {"cashbackCampaignId": obj}; with itemId 42 the segments "42" and
                // "cashbackcampaign" are appended after the base path from buildUrl("/").
                case 0:
                    Object obj = this.obj;
                    APIClient aPIClient = this.client;
                    int i = this.itemId;
                    api.client.BaseApiClient shoppingListApi = APIClient.getShoppingListApi(aPIClient);
                    com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
                    jsonObject.addProperty("cashbackCampaignId", (String) obj);
                    com.google.gson.Gson gson = (com.google.gson.Gson) shoppingListApi.gson;
                    String json = gson.toJson(jsonObject);
                    HttpUrl.Builder urlBuilder = shoppingListApi.buildUrl("/");
                    urlBuilder.addPathSegment(String.valueOf(i));
                    urlBuilder.addPathSegment("cashbackcampaign");
                    URL url = urlBuilder.build().url();
                    Request.Builder eventSink = shoppingListApi.buildHeaders(null);
                    eventSink.url(url);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(json);
                    eventSink.method("POST", RequestBody.create(json, MediaType.parse("application/json")));
                    Request cashbackInfoBinding = eventSink.build();
                    // The response closes when this block exits, so the charStream has to be
                    // parsed inside it, before the return.
                    try (Response response = ((OkHttpClient) shoppingListApi.okHttpClient).newCall(cashbackInfoBinding).execute()) {
                    if (!response.isSuccessful()) {
                        // 413 is checked before the generic error, so an oversized body surfaces
                        // as PayloadTooLargeException and callers can match on that type.
                        if (response.code() == 413) {
                            throw new errors.PayloadTooLargeException();
                        }
                        throw api.client.BaseApiClient.unexpectedResponseException(response);
                    }
                    ResponseBody content = response.body();
                    // A successful reply with no body throws emptyBodyException rather than
                    // producing a null result.
                    if (content == null) {
                        throw api.client.BaseApiClient.emptyBodyException(response);
                    }
                    Type type = new ShoppingListDetailsTypeTokenA().getType();
                    Object result = gson.fromJson(content.charStream(), type);
                    // A null parse result throws NullPointerException here, and a
                    // non-ShoppingListDetails result fails the cast below, so the caller never
                    // receives null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ShoppingListDetails) result;
                    }
                // Mode 1 posts {"freeText": obj} to itemId/freetext and, unlike modes 0, 2 and 3,
                // rejects a null obj before any request is made.
                case 1:
                    String str = (String) this.obj;
                    APIClient aPIClient2 = this.client;
                    int i2 = this.itemId;
                    api.client.BaseApiClient shoppingListApi2 = APIClient.getShoppingListApi(aPIClient2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "freeText");
                    com.google.gson.JsonObject jsonObject2 = new com.google.gson.JsonObject();
                    jsonObject2.addProperty("freeText", str);
                    com.google.gson.Gson gson2 = (com.google.gson.Gson) shoppingListApi2.gson;
                    String json2 = gson2.toJson(jsonObject2);
                    HttpUrl.Builder urlBuilder2 = shoppingListApi2.buildUrl("/");
                    urlBuilder2.addPathSegment(String.valueOf(i2));
                    urlBuilder2.addPathSegment("freetext");
                    URL url2 = urlBuilder2.build().url();
                    Request.Builder eventSink2 = shoppingListApi2.buildHeaders(null);
                    eventSink2.url(url2);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(json2);
                    eventSink2.method("POST", RequestBody.create(json2, MediaType.parse("application/json")));
                    Request cashbackInfoBinding2 = eventSink2.build();
                    try (Response response2 = ((OkHttpClient) shoppingListApi2.okHttpClient).newCall(cashbackInfoBinding2).execute()) {
                    if (!response2.isSuccessful()) {
                        if (response2.code() == 413) {
                            throw new errors.PayloadTooLargeException();
                        }
                        throw api.client.BaseApiClient.unexpectedResponseException(response2);
                    }
                    ResponseBody content2 = response2.body();
                    if (content2 == null) {
                        throw api.client.BaseApiClient.emptyBodyException(response2);
                    }
                    Type type2 = new ShoppingListDetailsTypeTokenB().getType();
                    Object result2 = gson2.fromJson(content2.charStream(), type2);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result2, "fromJson(...)");
                    return (ShoppingListDetails) result2;
                    }
                // Mode 2 posts {"leafletCampaignId": obj} to itemId/leafletCampaign, keeping the
                // camel-case segment exactly as written.
                case 2:
                    Object obj2 = this.obj;
                    APIClient aPIClient3 = this.client;
                    int i3 = this.itemId;
                    api.client.BaseApiClient shoppingListApi3 = APIClient.getShoppingListApi(aPIClient3);
                    com.google.gson.JsonObject jsonObject3 = new com.google.gson.JsonObject();
                    jsonObject3.addProperty("leafletCampaignId", (String) obj2);
                    com.google.gson.Gson gson3 = (com.google.gson.Gson) shoppingListApi3.gson;
                    String json3 = gson3.toJson(jsonObject3);
                    HttpUrl.Builder urlBuilder3 = shoppingListApi3.buildUrl("/");
                    urlBuilder3.addPathSegment(String.valueOf(i3));
                    urlBuilder3.addPathSegment("leafletCampaign");
                    URL url3 = urlBuilder3.build().url();
                    Request.Builder eventSink3 = shoppingListApi3.buildHeaders(null);
                    eventSink3.url(url3);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(json3);
                    eventSink3.method("POST", RequestBody.create(json3, MediaType.parse("application/json")));
                    Request cashbackInfoBinding3 = eventSink3.build();
                    try (Response response3 = ((OkHttpClient) shoppingListApi3.okHttpClient).newCall(cashbackInfoBinding3).execute()) {
                    if (!response3.isSuccessful()) {
                        if (response3.code() == 413) {
                            throw new errors.PayloadTooLargeException();
                        }
                        throw api.client.BaseApiClient.unexpectedResponseException(response3);
                    }
                    ResponseBody content3 = response3.body();
                    if (content3 == null) {
                        throw api.client.BaseApiClient.emptyBodyException(response3);
                    }
                    Type type3 = new ShoppingListDetailsTypeTokenC().getType();
                    Object result3 = gson3.fromJson(content3.charStream(), type3);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result3, "fromJson(...)");
                    return (ShoppingListDetails) result3;
                    }
                // Mode 3 posts {"offerId": obj} to itemId/offer and, like modes 0 to 2, turns a
                // 413 into PayloadTooLargeException.
                case 3:
                    Object obj3 = this.obj;
                    APIClient aPIClient4 = this.client;
                    int i4 = this.itemId;
                    api.client.BaseApiClient shoppingListApi4 = APIClient.getShoppingListApi(aPIClient4);
                    com.google.gson.JsonObject jsonObject4 = new com.google.gson.JsonObject();
                    jsonObject4.addProperty("offerId", (String) obj3);
                    com.google.gson.Gson gson4 = (com.google.gson.Gson) shoppingListApi4.gson;
                    String json4 = gson4.toJson(jsonObject4);
                    HttpUrl.Builder urlBuilder4 = shoppingListApi4.buildUrl("/");
                    urlBuilder4.addPathSegment(String.valueOf(i4));
                    urlBuilder4.addPathSegment("offer");
                    URL url4 = urlBuilder4.build().url();
                    Request.Builder eventSink4 = shoppingListApi4.buildHeaders(null);
                    eventSink4.url(url4);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(json4);
                    eventSink4.method("POST", RequestBody.create(json4, MediaType.parse("application/json")));
                    Request cashbackInfoBinding4 = eventSink4.build();
                    try (Response response4 = ((OkHttpClient) shoppingListApi4.okHttpClient).newCall(cashbackInfoBinding4).execute()) {
                    if (!response4.isSuccessful()) {
                        if (response4.code() == 413) {
                            throw new errors.PayloadTooLargeException();
                        }
                        throw api.client.BaseApiClient.unexpectedResponseException(response4);
                    }
                    ResponseBody content4 = response4.body();
                    if (content4 == null) {
                        throw api.client.BaseApiClient.emptyBodyException(response4);
                    }
                    Type type4 = new ShoppingListDetailsTypeTokenE().getType();
                    Object result4 = gson4.fromJson(content4.charStream(), type4);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result4, "fromJson(...)");
                    return (ShoppingListDetails) result4;
                    }
                // Mode 4 puts promoCode into the map only when obj is non-null, so an absent code
                // leaves the map empty rather than holding a null value.
                case 4:
                    HashMap map = new HashMap();
                    Object obj4 = this.obj;
                    if (obj4 != null) {
                        map.put("promoCode", obj4);
                    }
                    Cashback cashback = (Cashback) APIClient.getCashbacksApi(this.client).fetchParcelable(map, "mobiledetailed", this.itemId);
                    // The same Cashback object is returned after being handed to
                    // addCashbackImageUrls, so any change that call makes is visible to the
                    // caller.
                    APIClient.addCashbackImageUrls(this.client, cashback);
                    return cashback;
                // Mode 5 sends a GET with limit fixed at 64 and offset taken from itemId, so
                // offsets 0, 64 and 128 step through successive pages.
                case 5:
                    Object obj5 = this.obj;
                    APIClient aPIClient5 = this.client;
                    int i5 = this.itemId;
                    TypedApiClient locationsApi = APIClient.getLocationsApi(aPIClient5);
                    HttpUrl.Builder urlBuilder5 = locationsApi.buildUrl("/");
                    urlBuilder5.addQueryParameter("limit", String.valueOf(64));
                    urlBuilder5.addQueryParameter("offset", String.valueOf(i5));
                    urlBuilder5.addQueryParameter("q", (String) obj5);
                    HttpUrl parsedUrl = urlBuilder5.build();
                    Request.Builder eventSink5 = locationsApi.buildHeaders(null);
                    eventSink5.url(parsedUrl);
                    api.client.BaseApiClient.applyProfile(eventSink5, "");
                    Request cashbackInfoBinding5 = eventSink5.build();
                    try (Response response5 = ((OkHttpClient) locationsApi.okHttpClient).newCall(cashbackInfoBinding5).execute()) {
                    // Unlike the other modes, a failed status here becomes a plain IOException,
                    // and 413 gets no type of its own.
                    if (!response5.isSuccessful()) {
                        throw new IOException(com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0.g("Unexpected code ", response5));
                    }
                    ResponseBody content5 = response5.body();
                    // A null body fails this check with a NullPointerException rather than the
                    // emptyBodyException the other modes use.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(content5);
                    Reader reader = content5.charStream();
                    // Parsed with the locations client's own containerType instead of a TypeToken
                    // created here.
                    Type type5 = locationsApi.containerType;
                    Object result5 = ((com.google.gson.Gson) locationsApi.gson).fromJson(reader, type5);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result5, "fromJson(...)");
                    return (ResultsContainer) result5;
                    }
                // Every mode other than 0 to 5 posts {"barcode": obj} to itemId/barcode on the
                // offers API; a null obj throws before the request is built.
                default:
                    APIClient aPIClient6 = this.client;
                    String str2 = (String) this.obj;
                    int i6 = this.itemId;
                    api.client.BaseApiClient offersApi = APIClient.getOffersApi(aPIClient6);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "barcode");
                    com.google.gson.JsonObject jsonObject5 = new com.google.gson.JsonObject();
                    jsonObject5.addProperty("barcode", str2);
                    HttpUrl.Builder urlBuilder6 = offersApi.buildUrl("/");
                    urlBuilder6.addPathSegment(String.valueOf(i6));
                    urlBuilder6.addPathSegment("barcode");
                    Request.Builder eventSink6 = offersApi.buildHeaders(null);
                    eventSink6.url(urlBuilder6.build());
                    com.google.gson.Gson gson5 = (com.google.gson.Gson) offersApi.gson;
                    String json5 = gson5.toJson(jsonObject5);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json5, "toJson(...)");
                    eventSink6.method("POST", RequestBody.create(json5, MediaType.parse("application/json")));
                    Request cashbackInfoBinding6 = eventSink6.build();
                    try (Response response6 = ((OkHttpClient) offersApi.okHttpClient).newCall(cashbackInfoBinding6).execute()) {
                    // This mode has no 413 branch, so every failed status goes through
                    // unexpectedResponseException.
                    if (!response6.isSuccessful()) {
                        throw api.client.BaseApiClient.unexpectedResponseException(response6);
                    }
                    ResponseBody content6 = response6.body();
                    if (content6 == null) {
                        throw api.client.BaseApiClient.emptyBodyException(response6);
                    }
                    Type type6 = new ProductScanListTypeToken().getType();
                    Object result6 = gson5.fromJson(content6.charStream(), type6);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result6, "fromJson(...)");
                    // Returns the list parsed with ProductScanListTypeToken; the raw List cast
                    // leaves its element type unchecked.
                    return (List) result6;
                    }
            }
        } catch (Throwable throwable) {
            // Catching Throwable and rethrowing it means an IOException from execute() or a Gson
            // parse error reaches the caller with its own class, so a type test such as
            // RetryingCallback's SocketTimeoutException check still sees the original exception.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions through unchanged although invoke() does not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
