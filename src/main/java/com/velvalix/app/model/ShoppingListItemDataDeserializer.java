package com.velvalix.app.model;

import errors.IllegalStateFactory;

import app.regex.StringUtils;

import app.tasks3.ComponentHolder;

import com.google.gson.l_2;
import com.google.gson.m_2;
import com.google.gson.n_2;
import com.google.gson.p_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import collections.ListUtils;

import runtime.Intrinsics;

/**
 * Builds a ShoppingListDetails from one list object. It reads the list-level fields plus an
 * "items" array whose entries become ShoppingListItem wrappers around a type-specific item.
 */
public final class ShoppingListItemDataDeserializer implements m_2 {

    @Override // com.google.gson.m_2
    public ShoppingListDetails deserialize(n_2 json, Type typeOfT, l_2 context) throws IllegalStateFactory {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList items = new ArrayList();
        // Nested dates, categories and models all go through the ComponentHolder. A context of any
        // other class fails here with ClassCastException.
        ComponentHolder componentHolder = (ComponentHolder) context;
        int listId = json.j().o("id").g();
        String listState = json.j().o("state").k();
        String listName = json.j().o("name").k();
        // When the description element's text form is the literal null, description stays null and
        // is not read as a string.
        String description = !"null".equals(json.j().o("description").toString()) ? json.j().o("description").k() : null;
        String sortOrderType = json.j().o("sortOrderType").k();
        Date listCreatedOn = (Date) componentHolder.deserialize(json.j().o("createdOn"), Date.class);
        Date listLastModifiedOn = (Date) componentHolder.deserialize(json.j().o("lastModifiedOn"), Date.class);
        Iterator it = json.j().o("items").h().a.iterator();
        while (it.hasNext()) {
            n_2 element = (n_2) it.next();
            n_2 data = element.j().o("data");
            // getClass() makes a missing "data" key fail here with NullPointerException. An entry
            // whose data is a p_2 is skipped and adds no item.
            data.getClass();
            if (!(data instanceof p_2)) {
                int itemId = element.j().o("id").g();
                String type = element.j().o("type").k();
                int sortOrder = element.j().o("sortOrder").g();
                String state = element.j().o("state").k();
                Date createdOn = (Date) componentHolder.deserialize(element.j().o("createdOn"), Date.class);
                n_2 commentElement = data.j().o("comment");
                commentElement.getClass();
                String comment = commentElement instanceof p_2 ? null : data.j().o("comment").k();
                // Offer and leaflet items take createdOn from the data object. Free text, campaign
                // and cashback items use the entry-level createdOn instead.
                Date header = (Date) componentHolder.deserialize(data.j().o("createdOn"), Date.class);
                n_2 element2 = data.j().o("lastModifiedOn");
                n_2 quantityElement = data.j().o("quantity");
                // quantity, value, campaignType and price are optional. An absent key or a p_2
                // element yields null.
                Integer quantity = (quantityElement == null || (quantityElement instanceof p_2)) ? null : Integer.valueOf(data.j().o("quantity").g());
                Date lastModifiedOn = (Date) componentHolder.deserialize(element2, Date.class);
                n_2 valueElement = data.j().o("value");
                Number value = (valueElement == null || (valueElement instanceof p_2)) ? null : data.j().o("value").f();
                n_2 campaignTypeElement = data.j().o("campaignType");
                String campaignType = (campaignTypeElement == null || (campaignTypeElement instanceof p_2)) ? null : data.j().o("campaignType").k();
                n_2 priceElement = data.j().o("price");
                Double dataPrice = (priceElement == null || (priceElement instanceof p_2)) ? null : Double.valueOf(data.j().o("price").f());
                n_2 categoriesElement = data.j().o("categories");
                ArrayList categories = new ArrayList();
                // categories is never null. A missing or empty array gives an empty list, and a
                // category that deserializes to null fails the check below.
                if (categoriesElement != null && !categoriesElement.h().a.isEmpty()) {
                    Iterator it2 = categoriesElement.h().a.iterator();
                    while (it2.hasNext()) {
                        n_2 element3 = (n_2) it2.next();
                        Category category = (Category) componentHolder.deserialize(element3, Category.class);
                        Intrinsics.checkNotNull(category);
                        categories.add(category);
                    }
                }
                // header must be non-null in ShoppingListItemData. So title starts empty and is
                // replaced only by a non-null product name.
                String title = "";
                ShoppingListItem shoppingListItem = null;
                // The type checks are separate ifs, but the six type strings all differ, so at
                // most one branch builds an item. An unmatched type leaves shoppingListItem null,
                // and the entry is dropped.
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
                    n_2 advertisersElement = data.j().o("advertisers");
                    ArrayList advertisers = new ArrayList();
                    if (!advertisersElement.h().a.isEmpty()) {
                        Iterator it3 = advertisersElement.h().a.iterator();
                        while (it3.hasNext()) {
                            advertisers.add((Advertiser) componentHolder.deserialize((n_2) it3.next(), Advertiser.class));
                        }
                    }
                    Intrinsics.checkNotNull(title);
                    // The item id comes from the offer, while the entry id, sortOrder and state go
                    // on the ShoppingListItem wrapper. Price comes from the Offer model, not the
                    // data-level price.
                    ShoppingListItemOffer shoppingListItemOffer = new ShoppingListItemOffer(offer.getId(), comment, header, lastModifiedOn, offer, categories, title, price, offer.getReferencePrice(), quantity, offer.getUnit(), advertisers);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemOffer, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, ShoppingListItemLeaflet.TYPE, true)) {
                    Leaflet leaflet = (Leaflet) componentHolder.deserialize(data, Leaflet.class);
                    if (leaflet == null || (title = leaflet.getTitle()) == null) {
                        title = "";
                    }
                    // Leaflet items use the data-level price and read the page from "pageIndex".
                    ShoppingListItemLeaflet shoppingListItemLeaflet = new ShoppingListItemLeaflet(leaflet.getId(), comment, header, lastModifiedOn, leaflet, data.j().o("pageIndex").g(), categories, title, dataPrice, quantity);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemLeaflet, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, ShoppingListItemFreeText.TYPE, true)) {
                    FreeText freeText = (FreeText) componentHolder.deserialize(data, FreeText.class);
                    String freeText2 = freeText.getFreeText();
                    Double price2 = freeText.getPrice();
                    n_2 advertisersElement = data.j().o("advertisers");
                    ArrayList advertisers2 = new ArrayList();
                    if (!advertisersElement.h().a.isEmpty()) {
                        Iterator it4 = advertisersElement.h().a.iterator();
                        while (it4.hasNext()) {
                            advertisers2.add((Advertiser) componentHolder.deserialize((n_2) it4.next(), Advertiser.class));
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
                    // The collection's type is set to "leaflet" whatever the JSON holds.
                    adCollection.setType("leaflet");
                    String name = adCollection.getName();
                    if (name == null) {
                        name = "";
                    }
                    // Price and quantity are passed as null for this type, so the parsed quantity
                    // is not kept.
                    ShoppingListItemLeafletCampaign shoppingListItemLeafletCampaign = new ShoppingListItemLeafletCampaign(adCollection.getId(), comment, createdOn, lastModifiedOn, adCollection, Integer.valueOf(data.j().o("industryId").g()), categories, name, null, null, (Advertiser) componentHolder.deserialize(data.j().o("advertiser"), Advertiser.class));
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemLeafletCampaign, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, "cashback", true)) {
                    Cashback cashback = (Cashback) componentHolder.deserialize(data, Cashback.class);
                    String feedTitle = cashback.getFeedTitle();
                    n_2 advertisersElement = data.j().o("advertisers");
                    ArrayList advertisers3 = new ArrayList();
                    if (!advertisersElement.h().a.isEmpty()) {
                        Iterator it5 = advertisersElement.h().a.iterator();
                        while (it5.hasNext()) {
                            advertisers3.add((Advertiser) componentHolder.deserialize((n_2) it5.next(), Advertiser.class));
                        }
                    }
                    // A data-level campaignType or value overrides what the Cashback model
                    // deserialized. When they are absent, the model's own values stay.
                    if (campaignType != null) {
                        cashback.setType(campaignType);
                    }
                    if (value != null) {
                        cashback.setCashbackValue(value.doubleValue());
                    }
                    ShoppingListItemCashback shoppingListItemCashback = new ShoppingListItemCashback(cashback.getId(), "cashback", comment, createdOn, lastModifiedOn, cashback, advertisers3, categories, feedTitle, null, quantity);
                    Intrinsics.checkNotNull(createdOn);
                    Intrinsics.checkNotNull(state);
                    Intrinsics.checkNotNull(type);
                    shoppingListItem = new ShoppingListItem(createdOn, shoppingListItemCashback, itemId, sortOrder, state, type);
                }
                if (StringUtils.equals(type, "cashbackCampaign", true)) {
                    Cashback cashback2 = (Cashback) componentHolder.deserialize(data, Cashback.class);
                    String feedTitle2 = cashback2.getFeedTitle();
                    n_2 advertisersElement = data.j().o("advertisers");
                    ArrayList advertisers4 = new ArrayList();
                    if (!advertisersElement.h().a.isEmpty()) {
                        Iterator it6 = advertisersElement.h().a.iterator();
                        while (it6.hasNext()) {
                            advertisers4.add((Advertiser) componentHolder.deserialize((n_2) it6.next(), Advertiser.class));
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
                if (shoppingListItem != null) {
                    items.add(shoppingListItem);
                }
            }
        }
        // List-level required fields are checked only after every item is built. A null name,
        // state, sortOrderType or date fails after the items loop.
        Intrinsics.checkNotNull(listCreatedOn);
        List itemsWithSingleItems = ListUtils.toList(items);
        Intrinsics.checkNotNull(listLastModifiedOn);
        Intrinsics.checkNotNull(listName);
        Intrinsics.checkNotNull(sortOrderType);
        Intrinsics.checkNotNull(listState);
        return new ShoppingListDetails(listCreatedOn, description, listId, itemsWithSingleItems, listLastModifiedOn, listName, sortOrderType, listState);
    }
}
