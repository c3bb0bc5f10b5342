package com.velvalix.app.model.manip;

import com.velvalix.app.model.Industry;
import com.velvalix.app.provider.FlightsProvider;

/**
 * One industry with the provider of its leaflet flights: a row of the leaflets-by-industry lists.
 */
public class FlightsForIndustry {

    private Industry industry;
    private FlightsProvider flightsProvider;

    public Industry getIndustry() {
        return industry;
    }

    public void setIndustry(Industry industry) {
        this.industry = industry;
    }

    public FlightsProvider getFlightsProvider() {
        return flightsProvider;
    }

    public void setFlightsProvider(FlightsProvider flightsProvider) {
        this.flightsProvider = flightsProvider;
    }
}
