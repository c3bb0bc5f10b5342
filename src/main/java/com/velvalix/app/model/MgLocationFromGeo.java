package com.velvalix.app.model;

import com.google.gson.annotations.Expose;

/**
 * The place found for a coordinate: its zip code, name and country.
 */
public final class MgLocationFromGeo {
    @Expose private String zipCode;
    @Expose private String name;
    @Expose private String country;

    public final String getZipCode() {
        return this.zipCode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCountry() {
        return this.country;
    }
}
