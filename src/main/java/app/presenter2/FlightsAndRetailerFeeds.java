package app.presenter2;

import java.util.List;

/**
 * The result lists of a flight search and of a retailer feed search, combined into one value
 * (SearchCombiners kind 5); either list may be null.
 */
public final class FlightsAndRetailerFeeds {
    public final List flights;
    public final List retailerFeeds;

    public FlightsAndRetailerFeeds(List flights, List retailerFeeds) {
        this.flights = flights;
        this.retailerFeeds = retailerFeeds;
    }
}
