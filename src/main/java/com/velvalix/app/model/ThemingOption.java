/*
 * Pairs an option name with its value string and passes the pair between components as a Parcel of
 * two strings, option first.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * One theming entry of a retailer feed: option names what is themed ("CardText",
 * "BubbleColor"…), value is its colour string.
 */
public final class ThemingOption implements Parcelable {
    @Expose private String option;
    @Expose private String value;

    public static final Parcelable.Creator<ThemingOption> CREATOR = new Parcelable.Creator<ThemingOption>() {
        @Override
        public ThemingOption createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the first read fills option and the
            // second fills value, which matches writeToParcel.
            return new ThemingOption(in.readString(), in.readString());
        }

        @Override
        public ThemingOption[] newArray(int size) {
            return new ThemingOption[size];
        }
    };

    public ThemingOption(String option, String value) {
        this.option = option;
        this.value = value;
    }

    public String getOption() { return option; }

    public String getValue() { return value; }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match createFromParcel, with option first and value second; a null string
        // comes back as null.
        out.writeString(option);
        out.writeString(value);
    }
}
