/*
 * Shopping-list item for a product offer. It is tagged "offer" and stores the Offer along with its
 * reference price, unit and advertisers. The deserializer fills these from the deserialized Offer
 * and sets the header to the product name, or "" when the product or its name is missing.
 */
package com.velvalix.app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemOffer extends ShoppingListItemData {
    /**
     * Handed to the base constructor as the type tag. The deserializer matches entry types against
     * it for the offer branch.
     */
    public static final String TYPE = "offer";
    private ArrayList<Advertiser> advertisers;
    private Offer offer;
    /**
     * Separate from the base price. The deserializer fills it from Offer.getReferencePrice, while
     * the base price comes from Offer.getPrice.
     */
    private Double referencePrice;
    private Unit unit;
    public static final Companion Companion = new Companion(null);

    public ShoppingListItemOffer(int id, String comment, Date createdOn, Date lastModifiedOn, Offer offer, List<Category> categories, String header, Double price, Double referencePrice, Integer quantity, Unit unit, ArrayList<Advertiser> advertisers) {
        super(id, TYPE, comment, createdOn, lastModifiedOn, categories, header, price, quantity);
        Intrinsics.checkNotNullParameter(header, "header");
        this.offer = offer;
        this.referencePrice = referencePrice;
        this.unit = unit;
        this.advertisers = advertisers;
    }

    public final ArrayList<Advertiser> getAdvertisers() {
        return this.advertisers;
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final Double getReferencePrice() {
        return this.referencePrice;
    }

    public final Unit getUnit() {
        return this.unit;
    }

    public final void setAdvertisers(ArrayList<Advertiser> advertisers) {
        this.advertisers = advertisers;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
    }

    public final void setReferencePrice(Double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public final void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * Holds no members. It exists only as the static Companion instance above.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
