package com.velvalix.app.model;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * One advertiser's id and name with its offers, as the offers-by-advertiser search returns them.
 */
public final class OffersByAdvertiser {
    @Expose private String id;
    @Expose private String name;
    @Expose private List<Offer> offers;

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Offer> getOffers() {
        return this.offers;
    }
}
