/*
 * Abstract base for tracking events, holding the source, client version and zip code that every
 * event shares. Each subclass adds its own fields and returns a fixed type name from getType.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

public abstract class InternalTrackingEvent {

    @Expose
    private String clientVersion;

    @Expose
    private String source;

    @Expose
    private String zipCode;

    public InternalTrackingEvent(String source, String clientVersion, String zipCode) {
        this.source = source;
        this.clientVersion = clientVersion;
        this.zipCode = zipCode;
    }

    public final String getClientVersion() {
        return this.clientVersion;
    }

    public final String getSource() {
        return this.source;
    }

    public abstract String getType();

    public final String getZipCode() {
        return this.zipCode;
    }

    public final void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
