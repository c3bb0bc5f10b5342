package com.velvalix.app.repository.model;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;

/**
 * An offer kept on the reminder list. Its advertiser and validity are the offer's own.
 */
public class ReminderListItem {
    private final Offer offer;

    public ReminderListItem(Offer offer) {
        this.offer = offer;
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

    /** One entry stands for one unit of its offer. */
    public int getQuantity() {
        return 1;
    }
}
