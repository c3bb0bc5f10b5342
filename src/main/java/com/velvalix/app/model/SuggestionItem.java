package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * One suggested item: its type ("leafletFlight" or "retailerFeed") and the flight data shown for
 * it.
 */
public final class SuggestionItem {
    @Expose private String type;
    @Expose private Flight data;

    public SuggestionItem(String type, Flight data) {
        this.type = type;
        this.data = data;
    }

    public final String getType() {
        return this.type;
    }

    public final Flight getData() {
        return this.data;
    }
}
