/*
 * Tracking event for opening a cashback: getType returns "cashbackopened", and the cashback id is
 * an @Expose field. withCashbackId changes this same instance and returns it, so calls can be
 * chained.
 */
package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

public final class InternalTrackingEventCashbackOpened extends InternalTrackingEvent {

    @Expose
    private Integer cashbackId;

    public InternalTrackingEventCashbackOpened(String source, String clientVersion, String zipCode) {
        super(source, clientVersion, zipCode);
    }

    public final Integer getCashbackId() {
        return this.cashbackId;
    }

    @Override
    public String getType() {
        return "cashbackopened";
    }

    public final void setCashbackId(Integer cashbackId) {
        this.cashbackId = cashbackId;
    }

    public final InternalTrackingEventCashbackOpened withCashbackId(Integer cashbackId) {
        this.cashbackId = cashbackId;
        return this;
    }
}
