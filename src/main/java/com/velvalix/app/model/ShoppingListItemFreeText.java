/*
 * Shopping-list item for a free-text entry. It is tagged "freeText" in the base type field and
 * carries the FreeText payload plus a replaceable advertiser list. The deserializer fills it from
 * FreeText's id, text and price.
 */
package com.velvalix.app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemFreeText extends ShoppingListItemData {
    /**
     * Passed to the base constructor as the type tag. The deserializer compares entry types
     * against it to pick the free-text branch.
     */
    public static final String TYPE = "freeText";
    private ArrayList<Advertiser> advertisers;
    private final FreeText freeText;
    public static final Companion Companion = new Companion(null);

    public ShoppingListItemFreeText(int id, String comment, Date createdOn, Date lastModifiedOn, FreeText freeText, List<Category> categories, String header, Double price, ArrayList<Advertiser> advertisers, Integer quantity) {
        super(id, TYPE, comment, createdOn, lastModifiedOn, categories, header, price, quantity);
        Intrinsics.checkNotNullParameter(header, "header");
        this.freeText = freeText;
        this.advertisers = advertisers;
    }

    public final ArrayList<Advertiser> getAdvertisers() {
        return this.advertisers;
    }

    public final FreeText getFreeText() {
        return this.freeText;
    }

    public final void setAdvertisers(ArrayList<Advertiser> advertisers) {
        this.advertisers = advertisers;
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
