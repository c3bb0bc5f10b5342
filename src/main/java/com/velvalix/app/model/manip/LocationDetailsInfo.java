/*
 * Holds one picked place, filled either at once through the five-argument constructor or step by
 * step on an empty instance, as in new LocationDetailsInfo().setLatitude(lat).setCity(city).
 */
package com.velvalix.app.model.manip;

/**
 * The place picked on the location map: its coordinates and the address, city and postal code
 * found for them. Setters return this for chaining.
 */
public class LocationDetailsInfo {
    private double latitude;
    private double longitude;
    private String address;
    private String postalCode;
    private String city;

    /**
     * Leaves both coordinates at 0.0 and the three strings at null until they are set.
     */
    public LocationDetailsInfo() {
    }

    /**
     * Latitude comes before longitude; both are double, so swapped arguments still compile and put
     * the point elsewhere. The address comes before the postal code, then the city.
     */
    public LocationDetailsInfo(double latitude, double longitude, String address, String postalCode, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.postalCode = postalCode;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public LocationDetailsInfo setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationDetailsInfo setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public LocationDetailsInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public LocationDetailsInfo setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public String getCity() {
        return city;
    }

    public LocationDetailsInfo setCity(String city) {
        this.city = city;
        return this;
    }
}
