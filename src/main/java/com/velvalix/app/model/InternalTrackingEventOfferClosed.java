/*
 * Tracking event for a closed offer, adding an optional offer id to the base fields.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class InternalTrackingEventOfferClosed extends InternalTrackingEvent {

    @Expose
    private Integer offerId;

    public InternalTrackingEventOfferClosed(String source, String clientVersion, String zipCode) {
        super(source, clientVersion, zipCode);
        // Runs after super has stored the fields, so a null clientVersion throws with the base
        // fields already assigned.
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
    }

    public final Integer getOfferId() {
        return this.offerId;
    }

    @Override
    public String getType() {
        return "offerclosed";
    }

    public final void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    /**
     * Changes this instance and returns it for chaining.
     */
    public final InternalTrackingEventOfferClosed withOfferId(Integer offerId) {
        this.offerId = offerId;
        return this;
    }
}
