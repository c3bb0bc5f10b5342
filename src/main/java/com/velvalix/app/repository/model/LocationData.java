/*
 * Holds a postal code, a place name and an optional position, and carries them between Android
 * components as a Parcelable. The position lives in the nested InternalLocation, which copies five
 * fields out of a Location and builds a fresh Location from them on demand. writeToParcel writes
 * the code and the name, then a 0/1 marker, and the nested position only after a 1; Creator reads
 * them back in the same order. The constructors taking an int mask and a DefaultConstructorMarker
 * fill in defaults for the arguments whose bits are set.
 */
package com.velvalix.app.repository.model;

import kotlin.text.StringsKt;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocationData implements Parcelable {

    public static final Parcelable.Creator<LocationData> CREATOR = new Creator();
    private String zipCode;
    private String placeName;
    private InternalLocation mLocation;

    /**
     * Parcelable snapshot of a position; provider is the only field that can change after
     * construction.
     */
    public static final class InternalLocation implements Parcelable {
        public static final Parcelable.Creator<InternalLocation> CREATOR = new Creator();
        private final float accuracy;
        private final double altitude;
        private final double latitude;
        private final double longitude;
        private String provider;

        public static final class Creator implements Parcelable.Creator<InternalLocation> {
            @Override
            public final InternalLocation createFromParcel(Parcel parcel) {
                // The read order must match writeToParcel below (accuracy, altitude, latitude,
                // longitude, provider), which is also the constructor's parameter order.
                return new InternalLocation(parcel.readFloat(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString());
            }

            @Override
            public final InternalLocation[] newArray(int size) {
                return new InternalLocation[size];
            }
        }

        public InternalLocation(float accuracy, double altitude, double latitude, double longitude, String provider) {
            this.accuracy = accuracy;
            this.altitude = altitude;
            this.latitude = latitude;
            this.longitude = longitude;
            this.provider = provider;
        }

        /**
         * Copies the Location's current values, so later changes to that Location do not reach
         * this object.
         */
        public InternalLocation(Location location) {
            this(location.getAccuracy(), location.getAltitude(), location.getLatitude(), location.getLongitude(), location.getProvider());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getProvider() {
            return this.provider;
        }

        public final void setProvider(String provider) {
            this.provider = provider;
        }

        /**
         * Each call returns a new Location, so changing the result does not affect this object.
         * Values other than the five stored ones keep Location's defaults.
         */
        public final Location toLocation() {
            Location location = new Location(this.provider);
            location.setAccuracy(this.accuracy);
            location.setAltitude(this.altitude);
            location.setLatitude(this.latitude);
            location.setLongitude(this.longitude);
            return location;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeFloat(this.accuracy);
            out.writeDouble(this.altitude);
            out.writeDouble(this.latitude);
            out.writeDouble(this.longitude);
            out.writeString(this.provider);
        }
    }

    public LocationData(String zipCode) {
        // Mask 6 sets bits 2 and 4, so the place name becomes the empty string and the position
        // null.
        this(zipCode, null, null, 6, null);
    }

    public LocationData(String zipCode, String placeName) {
        // Mask 4 defaults only the position to null and keeps the given place name.
        this(zipCode, placeName, null, 4, null);
    }

    public LocationData(String zipCode, String placeName, InternalLocation internalLocation) {
        this.zipCode = zipCode;
        this.placeName = placeName;
        this.mLocation = internalLocation;
    }

    public LocationData(String zipCode, String placeName, InternalLocation internalLocation, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces placeName with the empty string and bit 4 replaces internalLocation with
        // null. Other bits are ignored, and zipCode is never defaulted.
        this(zipCode, (defaultsMask & 2) != 0 ? "" : placeName, (defaultsMask & 4) != 0 ? null : internalLocation);
    }

    public LocationData(Location location, String zipCode, String placeName, String locationProvider, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 defaults placeName and bit 8 defaults locationProvider to the empty string;
        // location and zipCode are always taken as given.
        this(location, zipCode, (defaultsMask & 4) != 0 ? "" : placeName, (defaultsMask & 8) != 0 ? "" : locationProvider);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overloads Object.equals with a LocationData parameter instead of overriding it. Two entries
     * match when longitude and latitude are exactly equal, providers match ignoring case (two null
     * providers also match), and code and name match ignoring case. Accuracy and altitude are not
     * compared.
     */
    public final boolean equals(LocationData locationData) {
        InternalLocation internalLocation = this.mLocation;
        if (internalLocation.toLocation().getLongitude() == locationData.getLocation().getLongitude()) {
            InternalLocation internalLocation2 = this.mLocation;
            if (internalLocation2.toLocation().getLatitude() == locationData.getLocation().getLatitude()) {
                InternalLocation internalLocation3 = this.mLocation;
                String provider = internalLocation3.toLocation().getProvider();
                String provider2 = locationData.getLocation().getProvider();
                if (StringsKt.equals(provider, provider2, true)) {
                    String zipCode = this.zipCode;
                    String otherZipCode = locationData.zipCode;
                    if (zipCode.equalsIgnoreCase(otherZipCode)) {
                        String placeName = this.placeName;
                        String otherPlaceName = locationData.placeName;
                        if (placeName.equalsIgnoreCase(otherPlaceName)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final Location getLocation() {
        InternalLocation internalLocation = this.mLocation;
        return internalLocation.toLocation();
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    /**
     * Replaces the stored position with a new copy, which takes its provider from the Location.
     */
    public final void setLocation(Location location) {
        this.mLocation = new InternalLocation(location);
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.zipCode);
        out.writeString(this.placeName);
        InternalLocation internalLocation = this.mLocation;
        // The int marker tells Creator whether a nested position follows; 0 means none, and
        // nothing more is written.
        if (internalLocation == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        internalLocation.writeToParcel(out, flags);
    }

    public static final class Creator implements Parcelable.Creator<LocationData> {
        @Override
        public final LocationData createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the two strings are read before the
            // marker, matching the write order.
            return new LocationData(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : InternalLocation.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    }

    /**
     * The provider passed here replaces the one copied from the Location, so the stored provider
     * comes from locationProvider.
     */
    public LocationData(Location location, String zipCode, String placeName, String locationProvider) {
        this(zipCode, placeName, new InternalLocation(location));
        InternalLocation internalLocation = this.mLocation;
        internalLocation.setProvider(locationProvider);
    }

    public LocationData(Location location, String zipCode, String placeName) {
        // Passes the empty string as the provider, so the Location's own provider is replaced.
        this(location, zipCode, placeName, "");
    }
}
