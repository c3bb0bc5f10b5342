/*
 * Shopping-list item pointing at one page of a leaflet. It is tagged "leaflet" in the base type
 * field and stores the Leaflet, a page index and an optional page image URL. The deserializer
 * takes the page index from the entry's "pageIndex" and passes the data-level price and quantity.
 */
package com.velvalix.app.model;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemLeaflet extends ShoppingListItemData {
    /**
     * Passed to the base constructor as the type tag, and matched by the deserializer to choose
     * the leaflet branch.
     */
    public static final String TYPE = "leaflet";
    private Leaflet leaflet;
    private int leafletPageIndex;
    /**
     * Not set by the constructor, so it stays null until setTargetLeafletPageImageURL is called.
     */
    private LeafletPageImageURL targetLeafletPageImageURL;
    public static final Companion Companion = new Companion(null);

    public ShoppingListItemLeaflet(int id, String comment, Date createdOn, Date lastModifiedOn, Leaflet leaflet, int leafletPageIndex, List<Category> categories, String header, Double price, Integer quantity) {
        super(id, TYPE, comment, createdOn, lastModifiedOn, categories, header, price, quantity);
        Intrinsics.checkNotNullParameter(header, "header");
        this.leaflet = leaflet;
        this.leafletPageIndex = leafletPageIndex;
    }

    public final Leaflet getLeaflet() {
        return this.leaflet;
    }

    public final int getLeafletPageIndex() {
        return this.leafletPageIndex;
    }

    public final LeafletPageImageURL getTargetLeafletPageImageURL() {
        return this.targetLeafletPageImageURL;
    }

    public final void setLeaflet(Leaflet leaflet) {
        this.leaflet = leaflet;
    }

    public final void setLeafletPageIndex(int leafletPageIndex) {
        this.leafletPageIndex = leafletPageIndex;
    }

    public final void setTargetLeafletPageImageURL(LeafletPageImageURL leafletPageImageURL) {
        this.targetLeafletPageImageURL = leafletPageImageURL;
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
