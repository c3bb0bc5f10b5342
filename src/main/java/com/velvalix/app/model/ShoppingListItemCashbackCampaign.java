/*
 * A cashback shopping list item whose type is always "cashbackCampaign". It passes every value to
 * ShoppingListItemCashback and also keeps its own cashback and advertisers fields. Its overridden
 * getters and setters use only those fields, so callers read and write this class's copies, while
 * the parent's private copies keep the values from the constructor.
 */
package com.velvalix.app.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListItemCashbackCampaign extends ShoppingListItemCashback {

    public static final ShoppingListItemCashbackCampaign.Companion Companion = new ShoppingListItemCashbackCampaign.Companion(null);
    public static final String TYPE = "cashbackCampaign";
    /**
     * These private fields hide the parent's fields of the same names; both are set from the
     * constructor arguments.
     */
    private ArrayList<Advertiser> advertisers;
    private Cashback cashback;

    public ShoppingListItemCashbackCampaign(
        int id,
        String text,
        Date fromDate,
        Date toDate,
        Cashback cashback,
        ArrayList<Advertiser> advertisers,
        List<Category> categories,
        String header,
        Double amount,
        Integer quantity) {
        // The type argument is fixed to the TYPE value, so a campaign item cannot carry any other
        // type.
        super(
            id,
            "cashbackCampaign",
            text,
            fromDate,
            toDate,
            cashback,
            advertisers,
            categories,
            header,
            amount,
            quantity);
        Intrinsics.checkNotNullParameter(header, "header");
        this.cashback = cashback;
        this.advertisers = advertisers;
    }

    /**
     * Reads this class's field, not the parent's, and the setters below likewise update only this
     * class's fields.
     */
    @Override
    public ArrayList<Advertiser> getAdvertisers() {
        return this.advertisers;
    }

    @Override
    public Cashback getCashback() {
        return this.cashback;
    }

    @Override
    public void setAdvertisers(ArrayList<Advertiser> advertisers) {
        this.advertisers = advertisers;
    }

    @Override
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
