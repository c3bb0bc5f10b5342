/*
 * Parcelable filter entry with an id, a display name, a result count and an image value of any
 * type. Creator rebuilds it from a Parcel in the same field order that writeToParcel writes.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterItem implements Parcelable {
    public static final Parcelable.Creator<FilterItem> CREATOR = new Creator();
    private int id;
    /**
     * Typed as Object, so it is parceled with writeValue and readValue; whatever is stored here
     * must be a type that Parcel.writeValue can handle.
     */
    private Object imageURL;
    private String name;
    private int resultsCount;

    public static final class Creator implements Parcelable.Creator<FilterItem> {
        @Override // android.os.Parcelable.Creator
        public final FilterItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, name, resultsCount and imageURL in exactly the order writeToParcel writes
            // them; changing one side without the other shifts every later field. A null name read
            // back fails the constructor's non-null check.
            return new FilterItem(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readValue(FilterItem.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        public final FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    }

    public FilterItem(int id, String name, int resultsCount, Object imageURL) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.resultsCount = resultsCount;
        this.imageURL = imageURL;
    }

    /** With no image: resultsCount as given, imageURL null (the defaults of mask 8). */
    public FilterItem(int id, String name, int resultsCount) {
        this(id, name, resultsCount, null);
    }

    /** With the defaults of mask 12: resultsCount 0 and imageURL null. */
    public FilterItem(int id, String name) {
        this(id, name, 0, null);
    }

    public final int getId() {
        return this.id;
    }

    public final Object getImageURL() {
        return this.imageURL;
    }

    public final String getName() {
        return this.name;
    }

    public final int getResultsCount() {
        return this.resultsCount;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageURL(Object imageURL) {
        this.imageURL = imageURL;
    }

    public final void setName(String name) {
        // Rejects null, keeping name non-null as the constructor requires.
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setResultsCount(int resultsCount) {
        this.resultsCount = resultsCount;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeInt(this.resultsCount);
        // writeValue records the value's kind along with it, so readValue on the other side can
        // rebuild it without knowing the type in advance.
        out.writeValue(this.imageURL);
    }

    // bits 4 and 8 of the mask select the defaults for resultsCount and imageURL
    public FilterItem(int id, String name, int resultsCount, Object imageURL, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 with resultsCount 9 and an image gives resultsCount 0 but keeps the
        // image. Mask 8 keeps 9 and drops the image, and bits 1 and 2 change nothing.
        this(id, name, (mask & 4) != 0 ? 0 : resultsCount, (mask & 8) != 0 ? null : imageURL);
    }
}
