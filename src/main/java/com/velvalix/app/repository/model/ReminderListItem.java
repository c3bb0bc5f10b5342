package com.velvalix.app.repository.model;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;

/**
 * An offer kept on the reminder list. Its advertiser and validity are the offer's own.
 */
public class ReminderListItem {
    private final Offer offer;
    private final int quantity;

    public ReminderListItem(Offer offer) {
        this(offer, 1);
    }

    public ReminderListItem(Offer offer, int quantity) {
        this.offer = offer;
        this.quantity = quantity;
    }

    public Offer getOffer() {
        return offer;
    }

    /** The offer as the dated flight whose validity decides reminders. */
    public Offer getFlight() {
        return offer;
    }

    public Advertiser getAdvertiser() {
        return offer.getAdvertiser();
    }

    /** The entry's own quantity (an added offer starts with one). */
    public int getQuantity() {
        return quantity;
    }
}
