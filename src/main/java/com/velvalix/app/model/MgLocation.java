package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A place found by zip code search: its name, state, zip codes and coordinates.
 */
public final class MgLocation {
    @Expose private String name;
    @Expose private String state;
    @Expose private List<String> zipCodes;
    @Expose private double latitude;
    @Expose private double longitude;

    public MgLocation(String name, String state, List<String> zipCodes, double latitude, double longitude) {
        this.name = name;
        this.state = state;
        this.zipCodes = zipCodes;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final String getState() {
        return this.state;
    }

    public final List<String> getZipCodes() {
        return this.zipCodes;
    }

    /**
     * The first of the place's zip codes, or null when it has none.
     */
    public final String getFirstZipCode() {
        List<String> codes = this.zipCodes;
        return codes == null || codes.isEmpty() ? null : codes.get(0);
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
