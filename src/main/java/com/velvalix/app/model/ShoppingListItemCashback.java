/*
 * Extends the shopping list item data with a cashback and a list of advertisers. It passes the
 * shared item fields (id, type, text, dates, categories, header, amount, quantity) to
 * ShoppingListItemData and keeps the two extra values in its own fields, which its accessors read
 * and write.
 */
package com.velvalix.app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ShoppingListItemCashback extends ShoppingListItemData {

    public static final Companion Companion = new Companion(null);
    /**
     * Type value for plain cashback items; the campaign subclass passes its own TYPE to this
     * constructor instead.
     */
    public static final String TYPE = "cashback";
    private ArrayList<Advertiser> advertisers;
    private Cashback cashback;

    public ShoppingListItemCashback(
        int id,
        String type,
        String text,
        Date from,
        Date to,
        Cashback cashback,
        ArrayList<Advertiser> advertisers,
        List<Category> categories,
        String header,
        Double amount,
        Integer quantity) {
        super(
            id,
            type,
            text,
            from,
            to,
            categories,
            header,
            amount,
            quantity);
        // These checks run after the superclass constructor, so that constructor has already
        // received the arguments before a null type or header is rejected here.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(header, "header");
        this.cashback = cashback;
        this.advertisers = advertisers;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this item.
     */
    public ArrayList<Advertiser> getAdvertisers() {
        return this.advertisers;
    }

    public Cashback getCashback() {
        return this.cashback;
    }

    public void setAdvertisers(ArrayList<Advertiser> advertisers) {
        this.advertisers = advertisers;
    }

    public void setCashback(Cashback cashback) {
        this.cashback = cashback;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }
    }
}
