/*
 * Carries a location with its zip code and place name, all final and set by the constructor;
 * sessionSource stays mutable and neither constructor sets it, so it starts null.
 */
package app.navigation;

import android.location.Location;

/**
 * Posted when the user's location changed. The empty form carries no location.
 */
public final class LocationChangedEvent {
    public final Location location;
    public final String zipCode;
    public final String placeName;
    public String sessionSource;

    public LocationChangedEvent() {
        this(null, null, null);
    }

    public LocationChangedEvent(Location location, String zipCode, String placeName) {
        this.location = location;
        this.zipCode = zipCode;
        this.placeName = placeName;
    }

    public final Location getLocation() {
        return location;
    }

    public final String getZipCode() {
        return zipCode;
    }

    public final String getPlaceName() {
        return placeName;
    }
}
