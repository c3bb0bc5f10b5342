/*
 * Wraps one unit short name and carries it through a Parcel as a single string, which the CREATOR
 * reads back to rebuild the Unit.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/** The unit an offer's reference price is given in (its short name, e.g. "kg"). */
public class Unit implements Parcelable {
    @Expose private String shortName;

    public Unit(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This is the only value written, so createFromParcel must read exactly one string; a null
        // name comes back as null.
        out.writeString(shortName);
    }

    public static final Parcelable.Creator<Unit> CREATOR = new Parcelable.Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in.readString());
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };
}
