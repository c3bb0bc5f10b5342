/*
 * Tracking event for an opened offer, carrying an optional offer id and a first-hit flag on top of
 * the base fields. The with methods set a field on this instance and return it for chaining.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

public final class InternalTrackingEventOfferOpened extends InternalTrackingEvent {

    @Expose
    private Boolean firstHitInSession;

    @Expose
    private Integer offerId;


    public InternalTrackingEventOfferOpened(String source, String clientVersion, String zipCode) {
        super(source, clientVersion, zipCode);
    }

    public final Boolean getFirstHitInSession() {
        return this.firstHitInSession;
    }

    public final Integer getOfferId() {
        return this.offerId;
    }

    @Override
    public String getType() {
        return "offeropened";
    }

    public final void setFirstHitInSession(Boolean firstHitInSession) {
        this.firstHitInSession = firstHitInSession;
    }

    public final void setOfferId(Integer offerId) {
        this.offerId = offerId;
    }

    /**
     * Takes a primitive boolean that is boxed on assignment, so it can only set true or false;
     * clearing the flag back to null needs setFirstHitInSession.
     */
    public final InternalTrackingEventOfferOpened withFirstHitInSession(boolean firstHitInSession) {
        this.firstHitInSession = firstHitInSession;
        return this;
    }

    public final InternalTrackingEventOfferOpened withOfferId(Integer offerId) {
        this.offerId = offerId;
        return this;
    }
}
