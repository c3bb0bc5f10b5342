/*
 * Gson deserializer that turns a shopping-list JSON object into ShoppingListDetails. It first
 * reads the list-level fields, then walks the "items" array. Each entry with non-null "data" is
 * routed by its "type" string to one of six branches, and each branch builds a typed item payload.
 * Dates, categories, advertisers and the type-specific payload objects are handed to the
 * deserialization context, so whatever adapters it has registered apply. Each payload is wrapped
 * in a ShoppingListItem together with the entry's own id, sortOrder, state and type. An entry
 * whose type matches no branch is dropped.
 */
package com.velvalix.app.model;

import com.google.gson.JsonParseException;

import app.regex.StringUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemDataDeserializer implements JsonDeserializer<ShoppingListDetails> {

    @Override
    public ShoppingListDetails deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList items = new ArrayList();
        // Nested dates, categories and models all go through the deserialization context.
        JsonDeserializationContext componentHolder = context;
        // id, state, name, sortOrderType and description must be present. JsonObject.get returns
        // null for a missing key, and the chained call then throws NullPointerException.
        int listId = json.getAsJsonObject().get("id").getAsInt();
        String listState = json.getAsJsonObject().get("state").getAsString();
        String listName = json.getAsJsonObject().get("name").getAsString();
        // A JSON null prints as the text null, so it becomes a Java null. A string prints with
        // quotes. For example, "description":"null" prints as "null" in quotes, fails the check,
        // and yields the four-letter string.
        String description = !"null".equals(json.getAsJsonObject().get("description").toString()) ? json.getAsJsonObject().get("description").getAsString() : null;
        String sortOrderType = json.getAsJsonObject().get("sortOrderType").getAsString();
        Date listCreatedOn = (Date) componentHolder.deserialize(json.getAsJsonObject().get("createdOn"), Date.class);
        Date listLastModifiedOn = (Date) componentHolder.deserialize(json.getAsJsonObject().get("lastModifiedOn"), Date.class);
        Iterator it = json.getAsJsonObject().get("items").getAsJsonArray().iterator();
        while (it.hasNext()) {
            JsonElement element = (JsonElement) it.next();
            JsonElement data = element.getAsJsonObject().get("data");
            // getClass() makes a missing "data" key fail here with NullPointerException. An entry
            // whose data is a JsonNull is skipped and adds no item.
            data.getClass();
            if (!(data instanceof JsonNull)) {
                // These fields come from the entry wrapper, not from its data object. They end up
                // on the ShoppingListItem, not on the typed payload.
                int itemId = element.getAsJsonObject().get("id").getAsInt();
                String type = element.getAsJsonObject().get("type").getAsString();
                int sortOrder = element.getAsJsonObject().get("sortOrder").getAsInt();
                String state = element.getAsJsonObject().get("state").getAsString();
                Date createdOn = (Date) componentHolder.deserialize(element.getAsJsonObject().get("createdOn"), Date.class);
                JsonElement commentElement = data.getAsJsonObject().get("comment");
                // The comment key must exist inside data, or getClass throws. A JSON null gives a
                // null comment.
                commentElement.getClass();
                String comment = commentElement instanceof JsonNull ? null : data.getAsJsonObject().get("comment").getAsString();
                // header holds data's createdOn. The offer and leaflet branches pass it as the
                // payload's createdOn. The other branches pass the entry-level createdOn instead.
                Date header = (Date) componentHolder.deserialize(data.getAsJsonObject().get("createdOn"), Date.class);
                JsonElement element2 = data.getAsJsonObject().get("lastModifiedOn");
                JsonElement quantityElement = data.getAsJsonObject().get("quantity");
                // quantity, value, campaignType and price are optional. An absent key or a JsonNull
                // element yields null.
                Integer quantity = (quantityElement == null || (quantityElement instanceof JsonNull)) ? null : Integer.valueOf(data.getAsJsonObject().get("quantity").getAsInt());
                Date lastModifiedOn = (Date) componentHolder.deserialize(element2, Date.class);
                JsonElement valueElement = data.getAsJsonObject().get("value");
                // value and campaignType are used only by the two cashback branches, where they
                // override the deserialized Cashback.
                Number value = (valueElement == null || (valueElement instanceof JsonNull)) ? null : data.getAsJsonObject().get("value").getAsDouble();
                JsonElement campaignTypeElement = data.getAsJsonObject().get("campaignType");
                String campaignType = (campaignTypeElement == null || (campaignTypeElement instanceof JsonNull)) ? null : data.getAsJsonObject().get("campaignType").getAsString();
                JsonElement priceElement = data.getAsJsonObject().get("price");
                // dataPrice is used only by the leaflet branch. The offer and free-text branches
                // take their price from the deserialized payload, and the campaign and cashback
                // branches pass null.
                Double dataPrice = (priceElement == null || (priceElement instanceof JsonNull)) ? null : Double.valueOf(data.getAsJsonObject().get("price").getAsDouble());
                JsonElement categoriesElement = data.getAsJsonObject().get("categories");
                ArrayList categories = new ArrayList();
                // categories is never null. A missing, null or empty array gives an empty list, and a
                // category that deserializes to null fails the check below.
                if (categoriesElement != null && !(categoriesElement instanceof JsonNull) && !categoriesElement.getAsJsonArray().isEmpty()) {
                    Iterator it2 = categoriesElement.getAsJsonArray().iterator();
                    while (it2.hasNext()) {
                        JsonElement element3 = (JsonElement) it2.next();
                        Category category = (Category) componentHolder.deserialize(element3, Category.class);
                        Intrinsics.checkNotNull(category);
                        categories.add(category);
                    }
                }
                // Default title for the offer branch when the product or its name is missing.
                String title = "";
                ShoppingListItem shoppingListItem = null;
                // The branches are separate ifs, not else-ifs. The six type strings they test all
                // differ, so an entry should fill shoppingListItem at most once.
                if (StringUtils.equals(type, ShoppingListItemOffer.TYPE, true)) {
                    Offer offer = (Offer) componentHolder.deserialize(data, Offer.class);
                    if (offer.getProduct() != null) {
                        Product product = offer.getProduct();
                        Intrinsics.checkNotNull(product);
                        if (product.getName() != null) {
                            Product product2 = offer.getProduct();
                            Intrinsics.checkNotNull(product2);
                            title = product2.getName();
                        }
                    }
                    Double price = offer.getPrice();
                    JsonElement advertisersElement = data.getAsJsonObject().get("advertisers");
                    ArrayList advertisers = new ArrayList();
                    // advertisers must be present in this branch, and also in the free-text and
                    // both cashback branches, or getAsJsonArray throws on null. An empty array
                    // yields an empty list.
                    if (!advertisersElement.getAsJsonArray().isEmpty()) {
                        Iterator it3 = advertisersElement.getAsJsonArray().iterator();
                        while (it3.hasNext()) {
                            advertisers.add((Advertiser) componentHolder.deserialize((JsonElement) it3.next(), Advertiser.class));
                        }
                    }
                    Intrinsics.checkNotNull(title);
                    // The payload id comes from the Offer object. The entry's own id goes to the
                    // ShoppingListItem wrapper built below.
                    ShoppingListItemOffer shoppingListItemOffer = new ShoppingListItemOffer(offer.getId(), comment, header, lastModifiedOn, offer, categories, title, price, offer.getReferencePrice(), quantity, offer.getUnit(), advertisers);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    // The wrapper takes the entry-level createdOn, state and type, which are
                    // checked non-null just above.
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemOffer, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, ShoppingListItemLeaflet.TYPE, true)) {
                    Leaflet leaflet = (Leaflet) componentHolder.deserialize(data, Leaflet.class);
                    // A null title falls back to "" so the non-null header argument of
                    // ShoppingListItemData is met.
                    if (leaflet == null || (title = leaflet.getTitle()) == null) {
                        title = "";
                    }
                    // pageIndex must be present in data. It becomes the leaflet page index on the
                    // item.
                    ShoppingListItemLeaflet shoppingListItemLeaflet = new ShoppingListItemLeaflet(leaflet.getId(), comment, header, lastModifiedOn, leaflet, data.getAsJsonObject().get("pageIndex").getAsInt(), categories, title, dataPrice, quantity);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemLeaflet, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, ShoppingListItemFreeText.TYPE, true)) {
                    FreeText freeText = (FreeText) componentHolder.deserialize(data, FreeText.class);
                    String freeText2 = freeText.getFreeText();
                    Double price2 = freeText.getPrice();
                    JsonElement advertisersElement = data.getAsJsonObject().get("advertisers");
                    ArrayList advertisers2 = new ArrayList();
                    if (!advertisersElement.getAsJsonArray().isEmpty()) {
                        Iterator it4 = advertisersElement.getAsJsonArray().iterator();
                        while (it4.hasNext()) {
                            advertisers2.add((Advertiser) componentHolder.deserialize((JsonElement) it4.next(), Advertiser.class));
                        }
                    }
                    ShoppingListItemFreeText shoppingListItemFreeText = new ShoppingListItemFreeText(freeText.getId(), comment, createdOn, lastModifiedOn, freeText, categories, freeText2, price2, advertisers2, quantity);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemFreeText, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, ShoppingListItemLeafletCampaign.TYPE, true)) {
                    AdCollection adCollection = (AdCollection) componentHolder.deserialize(data, AdCollection.class);
                    // The AdCollection's type is set to "leaflet" whatever the JSON held, before
                    // it is stored on the item.
                    adCollection.setType("leaflet");
                    String name = adCollection.getName();
                    if (name == null) {
                        name = "";
                    }
                    // industryId and advertiser are read from data. The campaign item always gets
                    // null price and null quantity, and the single advertiser object is
                    // deserialized through the context.
                    ShoppingListItemLeafletCampaign shoppingListItemLeafletCampaign = new ShoppingListItemLeafletCampaign(adCollection.getId(), comment, createdOn, lastModifiedOn, adCollection, Integer.valueOf(data.getAsJsonObject().get("industryId").getAsInt()), categories, name, null, null, (Advertiser) componentHolder.deserialize(data.getAsJsonObject().get("advertiser"), Advertiser.class));
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemLeafletCampaign, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, "cashback", true)) {
                    Cashback cashback = (Cashback) componentHolder.deserialize(data, Cashback.class);
                    String feedTitle = cashback.getFeedTitle();
                    JsonElement advertisersElement = data.getAsJsonObject().get("advertisers");
                    ArrayList advertisers3 = new ArrayList();
                    if (!advertisersElement.getAsJsonArray().isEmpty()) {
                        Iterator it5 = advertisersElement.getAsJsonArray().iterator();
                        while (it5.hasNext()) {
                            advertisers3.add((Advertiser) componentHolder.deserialize((JsonElement) it5.next(), Advertiser.class));
                        }
                    }
                    // When present, campaignType replaces the Cashback's type. When value is
                    // present it replaces the cashback value, for example 2.5 from "value": 2.5.
                    if (campaignType != null) {
                        cashback.setType(campaignType);
                    }
                    if (value != null) {
                        cashback.setCashbackValue(value.doubleValue());
                    }
                    // The type argument is the literal "cashback" here, and the price is always
                    // null.
                    ShoppingListItemCashback shoppingListItemCashback = new ShoppingListItemCashback(cashback.getId(), "cashback", comment, createdOn, lastModifiedOn, cashback, advertisers3, categories, feedTitle, null, quantity);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemCashback, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, "cashbackCampaign", true)) {
                    Cashback cashback2 = (Cashback) componentHolder.deserialize(data, Cashback.class);
                    String feedTitle2 = cashback2.getFeedTitle();
                    JsonElement advertisersElement = data.getAsJsonObject().get("advertisers");
                    ArrayList advertisers4 = new ArrayList();
                    if (!advertisersElement.getAsJsonArray().isEmpty()) {
                        Iterator it6 = advertisersElement.getAsJsonArray().iterator();
                        while (it6.hasNext()) {
                            advertisers4.add((Advertiser) componentHolder.deserialize((JsonElement) it6.next(), Advertiser.class));
                        }
                    }
                    if (campaignType != null) {
                        cashback2.setType(campaignType);
                    }
                    if (value != null) {
                        cashback2.setCashbackValue(value.doubleValue());
                    }
                    ShoppingListItemCashbackCampaign shoppingListItemCashbackCampaign = new ShoppingListItemCashbackCampaign(cashback2.getId(), comment, createdOn, lastModifiedOn, cashback2, advertisers4, categories, feedTitle2, null, quantity);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemCashbackCampaign, itemId, sortOrder, state, type);
                }
                // Still null when no branch matched the entry's type, so the entry adds nothing to
                // the list.
                if (shoppingListItem != null) {
                    items.add(shoppingListItem);
                }
            }
        }
        // These checks run only after every entry has been built. A list date that deserializes to
        // null therefore throws at the end, not at the start.
        Intrinsics.checkNotNull(listCreatedOn);
        List itemsWithSingleItems = ListUtils.toList(items);
        Intrinsics.checkNotNull(listLastModifiedOn);
        Intrinsics.checkNotNull(listName);
        Intrinsics.checkNotNull(sortOrderType);
        Intrinsics.checkNotNull(listState);
        return new ShoppingListDetails(listCreatedOn, description, listId, itemsWithSingleItems, listLastModifiedOn, listName, sortOrderType, listState);
    }
}
