/*
 * Describes an external tracking call by type and URL, plus an optional percentage that decides
 * per device whether the call should fire. shouldBeFired turns that percentage into a yes, no or
 * undecided answer. The Parcelable pair writes and reads the three fields in a fixed order.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExternalTracking implements Parcelable {
    public static final Parcelable.Creator<ExternalTracking> CREATOR = new Creator();

    @Expose
    private String type;

    @Expose
    private String url;

    /**
     * The JSON key is the serialized name, not the field name. Null means no percentage was
     * supplied.
     */
    @Expose
    @SerializedName("ugpctfet")
    private Integer userGroupPercentForExternalTracking;

    /**
     * Holds the two type strings as constants on a singleton, for comparison with getType().
     */
    public static final class Type {
        public static final String CLICK = "click";
        public static final Type INSTANCE = new Type();
        public static final String IMPRESSION = "impression";

        private Type() {
        }
    }

    /**
     * type and url must be non-null, while the percentage may be null.
     */
    public ExternalTracking(String type, String url, Integer userGroupPercentForExternalTracking) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        this.type = type;
        this.url = url;
        this.userGroupPercentForExternalTracking = userGroupPercentForExternalTracking;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getUserGroupPercentForExternalTracking() {
        return this.userGroupPercentForExternalTracking;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUserGroupPercentForExternalTracking(Integer userGroupPercentForExternalTracking) {
        this.userGroupPercentForExternalTracking = userGroupPercentForExternalTracking;
    }

    // null when no percentage is configured
    public final Boolean shouldBeFired(int deviceId) {
        Integer percent = this.userGroupPercentForExternalTracking;
        if (percent == null) {
            return null;
        }
        Intrinsics.checkNotNull(percent);
        // Zero is checked first, so it returns false even for a device id of zero or below, which
        // would otherwise pass the <= test.
        if (percent.intValue() == 0) {
            return Boolean.FALSE;
        }
        Integer currentPercent = this.userGroupPercentForExternalTracking;
        Intrinsics.checkNotNull(currentPercent);
        // The device is in the group when its id is at or below the percentage. With 30, id 25
        // gives true and id 31 gives false. The id's range is not checked here.
        return Boolean.valueOf(deviceId <= currentPercent.intValue());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.type);
        out.writeString(this.url);
        // createFromParcel reads an int flag after type and url, treating 0 as null and otherwise
        // reading the value from the next int. This write order must stay in step with that.
        Integer percent = this.userGroupPercentForExternalTracking;
        if (percent == null) {
            out.writeInt(0);
        } else {
            o0.o(out, 1, percent);
        }
    }

    public /* synthetic */ ExternalTracking(String type, String url, Integer userGroupPercentForExternalTracking, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When the mask has its 4 bit set, the percentage is treated as omitted and becomes null,
        // whatever value was passed.
        this(type, url, (mask & 4) != 0 ? null : userGroupPercentForExternalTracking);
    }

    public static final class Creator implements Parcelable.Creator<ExternalTracking> {
        @Override // android.os.Parcelable.Creator
        public final ExternalTracking createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String type = parcel.readString();
            String url = parcel.readString();
            return new ExternalTracking(type, url, parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override // android.os.Parcelable.Creator
        public final ExternalTracking[] newArray(int size) {
            return new ExternalTracking[size];
        }
    }
}
