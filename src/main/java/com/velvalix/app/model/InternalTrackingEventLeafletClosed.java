/*
 * Tracking event for a closed leaflet, adding an optional leaflet id to the shared base fields.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class InternalTrackingEventLeafletClosed extends InternalTrackingEvent {

    @Expose
    private Integer leafletId;

    public InternalTrackingEventLeafletClosed(String source, String clientVersion, String zipCode) {
        super(source, clientVersion, zipCode);
        // The check runs after super has stored the values, so a null clientVersion throws only
        // after the base fields are already assigned.
        Intrinsics.checkNotNullParameter(clientVersion, "clientVersion");
    }

    public final Integer getLeafletId() {
        return this.leafletId;
    }

    @Override
    public String getType() {
        return "leafletclosed";
    }

    public final void setLeafletId(Integer leafletId) {
        this.leafletId = leafletId;
    }

    /**
     * Sets the id on this same instance and returns it, so the call can be chained straight after
     * construction.
     */
    public final InternalTrackingEventLeafletClosed withLeafletId(Integer leafletId) {
        this.leafletId = leafletId;
        return this;
    }
}
