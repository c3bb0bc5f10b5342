/*
 * Parcelable store model bound by Gson; favorite is the only field with a setter, so a favorite
 * toggle updates the instance in place. In the parcel, the nullable distance is written as a
 * presence flag followed by the value only when present, and CREATOR reads it the same way.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * The store of a leaflet's advertiser closest to the user, with its distance and whether the user
 * marked it as a favorite.
 */
public final class LeafletClosestStore implements Parcelable {
    public static final Parcelable.Creator<LeafletClosestStore> CREATOR = new Parcelable.Creator<LeafletClosestStore>() {
        @Override
        public LeafletClosestStore createFromParcel(Parcel in) {
            int id = in.readInt();
            String name = in.readString();
            String address = in.readString();
            String zipCode = in.readString();
            // The flag is read first, and the value only when the flag is 1: null was written as a
            // lone 0, and 350 m as 1 followed by 350.
            Integer distanceInMeters = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            // The last int is favorite, so it must be read after the distance fields.
            return new LeafletClosestStore(id, name, address, zipCode, distanceInMeters, in.readInt() != 0);
        }

        @Override
        public LeafletClosestStore[] newArray(int size) {
            return new LeafletClosestStore[size];
        }
    };

    @Expose private int id;
    @Expose private String name;
    @Expose private String address;
    @Expose private String zipCode;
    @Expose private Integer distanceInMeters;
    @Expose private boolean favorite;

    public LeafletClosestStore(int id, String name, String address, String zipCode, Integer distanceInMeters,
            boolean favorite) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.zipCode = zipCode;
        this.distanceInMeters = distanceInMeters;
        this.favorite = favorite;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final Integer getDistanceInMeters() {
        return this.distanceInMeters;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    /**
     * Changes the instance in place; it does not make a copy.
     */
    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.address);
        out.writeString(this.zipCode);
        // The flag lets a missing distance be told apart from a distance of 0, which writeInt
        // alone could not do.
        if (this.distanceInMeters == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.distanceInMeters.intValue());
        }
        out.writeInt(this.favorite ? 1 : 0);
    }
}
