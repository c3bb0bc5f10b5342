/*
 * Packs several unrelated zero-argument tasks into one Lambda, chosen by kind and fed by the
 * receiver, number and argument fields: a regex search from an index, building enum-entry serial
 * descriptors, fetching retailer-feed offer details, and adding or updating shopping-list items
 * over HTTP. The first constructor fixes kind 1; the other two take kind explicitly and differ
 * only in where number and argument sit in the parameter list. Callers must pass the types each
 * kind casts to, or invoke fails with ClassCastException. HTTP kinds block the calling thread,
 * parse the reply with the client's Gson and return the model, and every Throwable leaves invoke
 * through rethrow unchanged.
 */
package app.regex;

import android.text.Spannable;

import api.RetailerFeedOfferDetailsTypeToken;
import api.ShoppingListDetailsTypeTokenG;
import api.ShoppingListDetailsTypeTokenH;
import api.ShoppingListDetailsTypeTokenJ;

import api.client.BaseApiClient;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Category;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.model.RetailerFeedOfferDetails;
import com.velvalix.app.model.ShoppingListDetails;
import com.velvalix.app.model.ShoppingListItemCashback;
import com.velvalix.app.model.ShoppingListItemFreeText;
import com.velvalix.app.model.ShoppingListItemLeaflet;

import functions.ErrorListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import serialization.EnumTypeDescriptor;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

public final class PageLoader extends Lambda<Object> implements ErrorListener {
    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Meaning depends on kind: start index for 0, entry count for 1, last path segment for 2,
     * first path segment for 3 to 5, and an error number in the default message.
     */
    public final int number;
    /**
     * Cast per kind: PatternWrapper, serial name String, API client, or a String in the default
     * message.
     */
    public final Object receiver;
    /**
     * Cast per kind: Spannable, EnumTypeDescriptor, RetailerFeed, one of the shopping-list item
     * models, or a String in the default message.
     */
    public final Object argument;

    public PageLoader(int count, String serialName, EnumTypeDescriptor descriptor) {
        // Arity 0, since invoke takes no arguments.
        super(0);
        this.kind = 1;
        this.number = count;
        this.receiver = serialName;
        this.argument = descriptor;
    }

    public PageLoader(Object receiver, int number, Object argument, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.number = number;
        this.argument = argument;
    }

    public PageLoader(Object receiver, Object argument, int number, int kind) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.number = number;
    }

    // Lets checked exceptions such as IOException pass through invoke().
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as is; T is inferred
        // as RuntimeException at the call site, so invoke needs no throws clause.
        throw (T) thrown;
    }

    @Override
    public final Object invoke() {
        try {
            Object argument = this.argument;
            int number = this.number;
            Object receiver = this.receiver;
            switch (this.kind) {
                case 0: {
                    Spannable spannable = (Spannable) argument;
                    PatternWrapper patternWrapper = (PatternWrapper) receiver;
                    Matcher matcher = patternWrapper.pattern.matcher(spannable);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    // Matcher.find(number) resets the matcher and searches from that index,
                    // throwing IndexOutOfBoundsException if the index is negative or past the
                    // Spannable's length; no match gives null, otherwise the matcher, now holding
                    // the match, is wrapped.
                    return !matcher.find(number) ? null : new MatchResultImpl(matcher, spannable);
                }
                case 1: {
                    // number must not exceed the length of entryNames, or the loop throws
                    // ArrayIndexOutOfBoundsException; with receiver "Color", entries RED and GREEN
                    // and number 2, the names are "Color.RED" and "Color.GREEN".
                    SerialDescriptor[] descriptors = new SerialDescriptor[number];
                    for (int i = 0; i < number; i++) {
                        // Each entry becomes an OBJECT-kind descriptor with no type parameters and
                        // a builder lambda that adds nothing.
                        descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor((String) receiver + "." + ((EnumTypeDescriptor) argument).entryNames[i], StructureKind.OBJECT.INSTANCE,
                                new SerialDescriptor[0], builder -> Unit.INSTANCE);
                    }
                    return descriptors;
                }
                case 2: {
                    // This client supplies the URL builder, headers, OkHttp client and Gson used
                    // below.
                    BaseApiClient client = APIClient.getRetailerFeedsApi((APIClient) receiver);
                    int id = ((RetailerFeed) argument).getId();
                    HttpUrl.Builder builder = client.buildUrl("/");
                    // Segments follow the path from buildUrl: feed id, then offers, then number,
                    // so feed 12 and number 3 give 12/offers/3.
                    builder.addPathSegment(String.valueOf(id));
                    builder.addPathSegment("offers");
                    builder.addPathSegment(String.valueOf(number));
                    HttpUrl parsedUrl = builder.build();

                    // No method is set on the builder, so OkHttp sends GET.
                    Request.Builder requestBuilder = client.buildHeaders(null);
                    requestBuilder.url(parsedUrl);

                    Request request = requestBuilder.build();
                    // execute blocks until the reply arrives; try-with-resources closes the
                    // response on every exit, including the throws below.
                    try (Response response = ((OkHttpClient) client.okHttpClient).newCall(request).execute()) {

                    // Any status outside 200 to 299 fails with IOException before the body is
                    // read.
                    if (!response.isSuccessful()) {
                        throw new IOException(o0.g("Unexpected code ", response));
                    }

                    // The type token supplies the Type that Gson deserializes the body into.
                    Type type = new RetailerFeedOfferDetailsTypeToken().getType();
                    ResponseBody responseBody = response.body();
                    Reader reader = responseBody.charStream();
                    Object result = ((Gson) client.gson).fromJson(reader, type);
                    // Gson gives null for an empty stream; this check fails instead of letting
                    // null be returned.
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (RetailerFeedOfferDetails) result;
                    }
                }
                case 3: {
                    BaseApiClient client = APIClient.getShoppingListApi((APIClient) receiver);
                    ShoppingListItemCashback shoppingItem = (ShoppingListItemCashback) argument;

                    JsonObject json = new JsonObject();
                    // Body fields: campaign id, quantity defaulting to 1 when the item has none,
                    // an optional comment and optional advertiser native ids.
                    json.addProperty("cashbackCampaignId", shoppingItem.getId());
                    Integer quantity = shoppingItem.getQuantity();
                    json.addProperty("quantity", quantity != null ? quantity : 1);

                    String comment = shoppingItem.getComment();
                    if (comment != null) {
                        json.addProperty("comment", comment);
                    }

                    java.util.List<Advertiser> advertisers = shoppingItem.getAdvertisers();
                    if (advertisers != null) {
                        // Ids are first collected into a list sized to the advertiser count, then
                        // copied into a JsonArray as ints; a null list omits the field, while an
                        // empty one sends an empty array.
                        ArrayList adIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(advertisers, 10));
                        for (Advertiser ad : advertisers) {
                            adIds.add(ad.getNativeId());
                        }

                        JsonArray adIdsArray = new JsonArray();
                        for (Object idObj : adIds) {
                            // getNativeId values must be Numbers for this cast; intValue drops any
                            // fraction.
                            adIdsArray.add(((Number)idObj).intValue());
                        }
                        json.add("advertisers", adIdsArray);
                    }

                    Gson gson = (Gson) client.gson;
                    // Serialized with the client's own Gson so its settings apply.
                    String jsonString = gson.toJson(json);

                    HttpUrl.Builder builder = client.buildUrl("/");
                    // number is the first segment, then cashbackcampaign, so 7 gives
                    // 7/cashbackcampaign.
                    builder.addPathSegment(String.valueOf(number));
                    builder.addPathSegment("cashbackcampaign");
                    URL url = builder.build().url();

                    Request.Builder requestBuilder = client.buildHeaders(null);
                    requestBuilder.url(url);

                    MediaType mediaType = MediaType.parse("application/json");
                    requestBuilder.method("POST", RequestBody.create(jsonString, mediaType));

                    Request request = requestBuilder.build();
                    try (Response response = ((OkHttpClient) client.okHttpClient).newCall(request).execute()) {

                    if (!response.isSuccessful()) {
                        // Here failures use BaseApiClient's exception helpers, and a missing body
                        // is rejected separately below.
                        throw BaseApiClient.unexpectedResponseException(response);
                    }

                    ResponseBody responseBody = response.body();
                    // body() may be null, so this guards the charStream call.
                    if (responseBody == null) {
                        throw BaseApiClient.invalidBodyException(response);
                    }

                    // Each shopping-list kind uses its own type token class, and each result is
                    // cast to ShoppingListDetails.
                    Type type = new ShoppingListDetailsTypeTokenG().getType();
                    Object result = gson.fromJson(responseBody.charStream(), type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ShoppingListDetails) result;
                    }
                }
                case 4: {
                    BaseApiClient client = APIClient.getShoppingListApi((APIClient) receiver);
                    ShoppingListItemFreeText freeText = (ShoppingListItemFreeText) argument;

                    JsonObject json = new JsonObject();
                    // These four fields are set whatever their values, whereas kinds 3 and 5 skip
                    // a null comment.
                    json.addProperty("freeText", freeText.getHeader());
                    json.addProperty("comment", freeText.getComment());
                    json.addProperty("quantity", freeText.getQuantity());
                    json.addProperty("price", freeText.getPrice());

                    java.util.List<Advertiser> advertisers = freeText.getAdvertisers();
                    if (advertisers != null) {
                        ArrayList adIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(advertisers, 10));
                        for (Advertiser ad : advertisers) {
                            adIds.add(ad.getNativeId());
                        }

                        JsonArray adIdsArray = new JsonArray();
                        for (Object idObj : adIds) {
                            adIdsArray.add(((Number)idObj).intValue());
                        }
                        json.add("advertisers", adIdsArray);
                    }

                    java.util.List<Category> categories = freeText.getCategories();
                    // categories is always sent, as an empty array when the item has none, while
                    // advertisers are left out when null.
                    JsonArray categoriesJsonArray = new JsonArray();
                    if (categories != null) {
                        ArrayList catIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (Category cat : categories) {
                            catIds.add(cat.getId());
                        }
                        for (Object idObj : catIds) {
                            categoriesJsonArray.add(((Number)idObj).intValue());
                        }
                    }
                    json.add("categories", categoriesJsonArray);

                    Gson gson = (Gson) client.gson;
                    String jsonString = gson.toJson(json);

                    HttpUrl.Builder builder = client.buildUrl("/");
                    // Path is number, freetext, then the item's own id, so 7 and item 42 give
                    // 7/freetext/42; the request below uses PUT.
                    builder.addPathSegment(String.valueOf(number));
                    builder.addPathSegment("freetext");
                    builder.addPathSegment(String.valueOf(freeText.getId()));
                    URL url = builder.build().url();

                    Request.Builder requestBuilder = client.buildHeaders(null);
                    requestBuilder.url(url);

                    MediaType mediaType = MediaType.parse("application/json");
                    requestBuilder.method("PUT", RequestBody.create(jsonString, mediaType));

                    Request request = requestBuilder.build();
                    try (Response response = ((OkHttpClient) client.okHttpClient).newCall(request).execute()) {

                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }

                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw BaseApiClient.invalidBodyException(response);
                    }

                    Type type = new ShoppingListDetailsTypeTokenH().getType();
                    Object result = gson.fromJson(responseBody.charStream(), type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ShoppingListDetails) result;
                    }
                }
                case 5: {
                    BaseApiClient client = APIClient.getShoppingListApi((APIClient) receiver);
                    ShoppingListItemLeaflet leaflet = (ShoppingListItemLeaflet) argument;

                    JsonObject json = new JsonObject();
                    // Leaflet body: id, quantity defaulting to 1, title from the header and page
                    // index, with price, comment and categories added only when present.
                    json.addProperty("leafletId", leaflet.getId());
                    Integer quantity = leaflet.getQuantity();
                    json.addProperty("quantity", quantity != null ? quantity : 1);
                    json.addProperty("title", leaflet.getHeader());
                    json.addProperty("pageIndex", leaflet.getLeafletPageIndex());
                    Number price = leaflet.getPrice();
                    if (price != null) {
                        // Price is sent as a double whatever Number subtype the model holds.
                        json.addProperty("price", price.doubleValue());
                    }

                    String comment = leaflet.getComment();
                    if (comment != null) {
                        json.addProperty("comment", comment);
                    }

                    java.util.List<com.velvalix.app.model.Category> categories = leaflet.getCategories();
                    if (categories != null) {
                        ArrayList catIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
                        for (com.velvalix.app.model.Category cat : categories) {
                            catIds.add(cat.getId());
                        }
                        JsonArray categoriesJsonArray = new JsonArray();
                        for (Object idObj : catIds) {
                            categoriesJsonArray.add(((Number)idObj).intValue());
                        }
                        json.add("categories", categoriesJsonArray);
                    }

                    Gson gson = (Gson) client.gson;
                    String jsonString = gson.toJson(json);

                    HttpUrl.Builder builder = client.buildUrl("/");
                    builder.addPathSegment(String.valueOf(number));
                    // Path is number then leaflet, so 7 gives 7/leaflet; the request below uses
                    // POST.
                    builder.addPathSegment("leaflet");
                    URL url = builder.build().url();

                    Request.Builder requestBuilder = client.buildHeaders(null);
                    requestBuilder.url(url);

                    MediaType mediaType = MediaType.parse("application/json");
                    requestBuilder.method("POST", RequestBody.create(jsonString, mediaType));

                    Request request = requestBuilder.build();
                    try (Response response = ((OkHttpClient) client.okHttpClient).newCall(request).execute()) {

                    if (!response.isSuccessful()) {
                        throw BaseApiClient.unexpectedResponseException(response);
                    }

                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw BaseApiClient.invalidBodyException(response);
                    }

                    Type type = new ShoppingListDetailsTypeTokenJ().getType();
                    Object result = gson.fromJson(responseBody.charStream(), type);
                    Intrinsics.checkNotNullExpressionValue(result, "fromJson(...)");
                    return (ShoppingListDetails) result;
                    }
                }
                default: {
                    // Any other kind only builds a message String from receiver, number and
                    // argument, so receiver and argument must be Strings; nothing is loaded.
                    return "HtmlActivity - Failed to load page " + ((String) receiver) + " with error " + number + " " + ((String) argument);
                }
            }
        } catch (Throwable thrown) {
            // Writing throw lets the compiler see that invoke ends here; rethrow itself always
            // throws.
            throw rethrow(thrown);
        }
    }
}
