/*
 * Tracking event for an opened leaflet, carrying an optional leaflet id and a first-hit-in-session
 * flag on top of the base fields. Unlike the closed variant, its constructor does not check
 * clientVersion for null.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

public final class InternalTrackingEventLeafletOpened extends InternalTrackingEvent {

    @Expose
    private Boolean firstHitInSession;

    @Expose
    private Integer leafletId;

    public InternalTrackingEventLeafletOpened(String source, String clientVersion, String zipCode) {
        super(source, clientVersion, zipCode);
    }

    public final Boolean getFirstHitInSession() {
        return this.firstHitInSession;
    }

    public final Integer getLeafletId() {
        return this.leafletId;
    }

    @Override
    public String getType() {
        return "leafletopened";
    }

    public final void setFirstHitInSession(Boolean firstHitInSession) {
        this.firstHitInSession = firstHitInSession;
    }

    public final void setLeafletId(Integer leafletId) {
        this.leafletId = leafletId;
    }

    /**
     * Both with methods change this instance and return it, so an event can be filled in one
     * chained expression, such as new InternalTrackingEventLeafletOpened(s, v,
     * z).withLeafletId(7).withFirstHitInSession(true).
     */
    public final InternalTrackingEventLeafletOpened withFirstHitInSession(Boolean firstHitInSession) {
        this.firstHitInSession = firstHitInSession;
        return this;
    }

    public final InternalTrackingEventLeafletOpened withLeafletId(Integer leafletId) {
        this.leafletId = leafletId;
        return this;
    }

}
