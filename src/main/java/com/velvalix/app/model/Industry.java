/*
 * Parcelable industry model whose id, name and uniqueName are marked @Expose for Gson, while
 * vectorImage and frontImageUrl are set later through setters. All constructors chain into the
 * five-argument one. equals and hashCode use only id, name and uniqueName, so two industries that
 * differ only in their images are equal and hash alike. The parcel layout is id as an int, then
 * the four strings in declaration order.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * An industry (a branch of retail) that leaflets, offers and filters are grouped by. The vector
 * image (SVG text) and the front image URL are filled in by the client after loading.
 */
public final class Industry implements Parcelable {
    public static final Parcelable.Creator<Industry> CREATOR = new Parcelable.Creator<Industry>() {
        @Override
        public Industry createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads happen in writeToParcel's
            // order: id, name, uniqueName, vectorImage, frontImageUrl.
            return new Industry(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Industry[] newArray(int size) {
            return new Industry[size];
        }
    };

    @Expose private int id;
    @Expose private String name;
    @Expose private String uniqueName;
    private String vectorImage;
    private String frontImageUrl;

    public Industry(int id, String name, String uniqueName, String vectorImage, String frontImageUrl) {
        this.id = id;
        this.name = name;
        this.uniqueName = uniqueName;
        this.vectorImage = vectorImage;
        this.frontImageUrl = frontImageUrl;
    }

    public Industry(int id, String name) {
        this(id, name, null, null, null);
    }

    public Industry(int id, String name, String uniqueName) {
        this(id, name, uniqueName, null, null);
    }

    // Kotlin default-arguments constructor: bits 8 and 16 leave the vector image and the front
    // image URL null.
    public Industry(int id, String name, String uniqueName, String vectorImage, String frontImageUrl,
            int defaultsMask, DefaultConstructorMarker defaultsMarker) {
        // Mask 24 (8 | 16) nulls both images; mask 8 nulls only the vector image; any other bit
        // has no effect, since id, name and uniqueName are always passed through.
        this(id, name, uniqueName, (defaultsMask & 8) != 0 ? null : vectorImage,
                (defaultsMask & 16) != 0 ? null : frontImageUrl);
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUniqueName() {
        return this.uniqueName;
    }

    public final void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public final String getVectorImage() {
        return this.vectorImage;
    }

    public final void setVectorImage(String vectorImage) {
        this.vectorImage = vectorImage;
    }

    public final String getFrontImageUrl() {
        return this.frontImageUrl;
    }

    public final void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.uniqueName);
        out.writeString(this.vectorImage);
        out.writeString(this.frontImageUrl);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Industry)) {
            return false;
        }
        Industry that = (Industry) other;
        // Leaves out the two image fields, matching hashCode below, so the equals and hashCode
        // contract holds.
        return this.id == that.id && java.util.Objects.equals(this.name, that.name)
                && java.util.Objects.equals(this.uniqueName, that.uniqueName);
    }

    @Override
    public int hashCode() {
        // Because setId, setName and setUniqueName change this hash, an industry stored in a hash
        // set or map must not be changed while it is there.
        return java.util.Objects.hash(this.id, this.name, this.uniqueName);
    }
}
