package com.velvalix.app.model.manip;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.provider.FlightsProvider;

/**
 * One advertiser with the provider of its leaflet flights: a row of the favourites overview.
 */
public class FlightsForAdvertiser {

    private Advertiser advertiser;
    private FlightsProvider flightsProvider;

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    public FlightsProvider getFlightsProvider() {
        return flightsProvider;
    }

    public void setFlightsProvider(FlightsProvider flightsProvider) {
        this.flightsProvider = flightsProvider;
    }
}
