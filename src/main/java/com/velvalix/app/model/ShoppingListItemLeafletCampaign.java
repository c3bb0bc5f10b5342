/*
 * Shopping-list item for a leaflet campaign. It is tagged "leafletCampaign" and carries an
 * AdCollection, an industry id and a single Advertiser. The deserializer builds it with null price
 * and null quantity, and forces the AdCollection's type to "leaflet".
 */
package com.velvalix.app.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemLeafletCampaign extends ShoppingListItemData {
    private AdCollection adCollection;
    /**
     * Final with no setter, so the industry id given at construction is kept for the object's
     * life. The deserializer reads it from the entry's "industryId".
     */
    private final Integer industryId;
    /**
     * Sent to the base constructor as the type tag, and compared by the deserializer to select
     * this branch.
     */
    public static final String TYPE = "leafletCampaign";
    private Advertiser advertiser;
    public static final Companion Companion = new Companion(null);

    public ShoppingListItemLeafletCampaign(int id, String comment, Date createdOn, Date lastModifiedOn, AdCollection adCollection, Integer industryId, List<Category> categories, String header, Double price, Integer quantity, Advertiser advertiser) {
        super(id, TYPE, comment, createdOn, lastModifiedOn, categories, header, price, quantity);
        Intrinsics.checkNotNullParameter(header, "header");
        this.adCollection = adCollection;
        this.industryId = industryId;
        this.advertiser = advertiser;
    }

    public final AdCollection getAdCollection() {
        return this.adCollection;
    }

    public final Advertiser getAdvertiser() {
        return this.advertiser;
    }

    public final Integer getIndustryId() {
        return this.industryId;
    }

    public final void setAdCollection(AdCollection adCollection) {
        this.adCollection = adCollection;
    }

    public final void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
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
