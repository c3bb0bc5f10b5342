package com.velvalix.app.model.manip;

import com.google.gson.annotations.Expose;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.provider.FlightsProvider;

/**
 * A favourite advertiser with the provider of its current flights: a row of the favourites list.
 * showMoreRetailers asks for the "more retailers" link; alertsEnabled mirrors the favourite's
 * alert setting.
 */
public class FlightsForFavoriteAdvertiser {
    @Expose private Advertiser advertiser;
    @Expose private boolean showMoreRetailers;
    private FlightsProvider flightsProvider;
    private boolean alertsEnabled;

    public Advertiser component1() {
        return advertiser;
    }

    public boolean component2() {
        return showMoreRetailers;
    }

    public FlightsProvider component3() {
        return flightsProvider;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    public boolean getShowMoreRetailers() {
        return showMoreRetailers;
    }

    public FlightsProvider getFlightsProvider() {
        return flightsProvider;
    }

    public void setFlightsProvider(FlightsProvider flightsProvider) {
        this.flightsProvider = flightsProvider;
    }

    public boolean getAlertsEnabled() {
        return alertsEnabled;
    }

    public void setAlertsEnabled(boolean alertsEnabled) {
        this.alertsEnabled = alertsEnabled;
    }
}
