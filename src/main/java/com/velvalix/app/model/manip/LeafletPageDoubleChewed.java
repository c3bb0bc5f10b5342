/*
 * Holds one two-page spread of a leaflet: for each side an optional page number, a normal and a
 * high resolution image URL, and a list of child items. The URL accessors take a flag that picks
 * the high or normal field, so callers never reach the four URL fields directly. The object is
 * parcelable: writeToParcel emits both page numbers, the four URLs and both child lists in a fixed
 * order, and the nested Creator reads them back in exactly that order, so a change to one side
 * must be matched on the other.
 */
package com.velvalix.app.model.manip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;
import com.velvalix.app.model.LeafletChild;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LeafletPageDoubleChewed extends LeafletPageChewed {
    private Integer leftPageNumber;
    private Integer rightPageNumber;

    /**
     * Four URL fields, one per side and resolution; the default constructor leaves them null,
     * while the setters accept only non-null strings.
     */
    private String mLeftPageImageNormURL;
    private String mLeftPageImageHighURL;
    private String mRightPageImageNormURL;
    private String mRightPageImageHighURL;

    /**
     * Child lists are parcelled by calling size() and iterating, so they must be non-null whenever
     * the object is written; the defaulting constructor supplies empty lists for this.
     */
    private List<LeafletChild> leftPageChildren;
    private List<LeafletChild> rightPageChildren;

    public LeafletPageDoubleChewed(Integer leftPageNumber, Integer rightPageNumber, String mLeftPageImageNormURL, String mLeftPageImageHighURL, String mRightPageImageNormURL, String mRightPageImageHighURL, List<LeafletChild> leftPageChildren, List<LeafletChild> rightPageChildren) {
        this.leftPageNumber = leftPageNumber;
        this.rightPageNumber = rightPageNumber;
        this.mLeftPageImageNormURL = mLeftPageImageNormURL;
        this.mLeftPageImageHighURL = mLeftPageImageHighURL;
        this.mRightPageImageNormURL = mRightPageImageNormURL;
        this.mRightPageImageHighURL = mRightPageImageHighURL;
        this.leftPageChildren = leftPageChildren;
        this.rightPageChildren = rightPageChildren;
    }

    // Each set bit in i replaces the matching argument with its default value
    public LeafletPageDoubleChewed(Integer leftPageNumber, Integer rightPageNumber, String mLeftPageImageNormURL, String mLeftPageImageHighURL, String mRightPageImageNormURL, String mRightPageImageHighURL, List<LeafletChild> leftPageChildren, List<LeafletChild> rightPageChildren, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example i = 192 (64 + 128) keeps the given numbers and URLs but gives two new empty
        // child lists, while i = 3 nulls only the two page numbers.
        this((i & 1) != 0 ? null : leftPageNumber,
                (i & 2) != 0 ? null : rightPageNumber,
                (i & 4) != 0 ? null : mLeftPageImageNormURL,
                (i & 8) != 0 ? null : mLeftPageImageHighURL,
                (i & 16) != 0 ? null : mRightPageImageNormURL,
                (i & 32) != 0 ? null : mRightPageImageHighURL,
                (i & 64) != 0 ? new ArrayList() : leftPageChildren,
                (i & 128) != 0 ? new ArrayList() : rightPageChildren);
    }

    /**
     * Mask 255 sets all eight bits, so every number and URL becomes null and both child lists
     * start empty; the nulls passed here are never read.
     */
    public LeafletPageDoubleChewed() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public final List<LeafletChild> getLeftPageChildren() {
        return this.leftPageChildren;
    }

    /**
     * Returns the high resolution URL when the flag is true, otherwise the normal one; either may
     * be null if never set.
     */
    public final String getLeftPageImageURL(boolean highResolution) {
        return highResolution ? this.mLeftPageImageHighURL : this.mLeftPageImageNormURL;
    }

    public final Integer getLeftPageNumber() {
        return this.leftPageNumber;
    }

    public final List<LeafletChild> getRightPageChildren() {
        return this.rightPageChildren;
    }

    public final String getRightPageImageURL(boolean highResolution) {
        return highResolution ? this.mRightPageImageHighURL : this.mRightPageImageNormURL;
    }

    public final Integer getRightPageNumber() {
        return this.rightPageNumber;
    }

    public final void setLeftPageChildren(List<LeafletChild> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.leftPageChildren = list;
    }

    /**
     * Writes only the field chosen by the flag and leaves the other resolution untouched; a null
     * URL fails the check before anything is stored.
     */
    public final void setLeftPageImageURL(String leftPageImageURL, boolean highResolution) {
        Intrinsics.checkNotNullParameter(leftPageImageURL, "leftPageImageURL");
        if (highResolution) {
            this.mLeftPageImageHighURL = leftPageImageURL;
        } else {
            this.mLeftPageImageNormURL = leftPageImageURL;
        }

    }

    public final void setLeftPageNumber(Integer num) {
        this.leftPageNumber = num;
    }

    public final void setRightPageChildren(List<LeafletChild> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.rightPageChildren = list;
    }

    public final void setRightPageImageURL(String rightPageImageURL, boolean highResolution) {
        Intrinsics.checkNotNullParameter(rightPageImageURL, "rightPageImageURL");
        if (highResolution) {
            this.mRightPageImageHighURL = rightPageImageURL;
        } else {
            this.mRightPageImageNormURL = rightPageImageURL;
        }
    }

    public final void setRightPageNumber(Integer num) {
        this.rightPageNumber = num;
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special objects such as file descriptors in the written data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A null page number is written as a single 0; a present one goes to the helper with the
        // flag 1, and createFromParcel treats any non-zero flag as the signal to read one more int
        // as the value.
        if (this.leftPageNumber == null) {
            out.writeInt(0);
        } else {
            o0.o(out, 1, this.leftPageNumber);

        }

        if (this.rightPageNumber == null) {
            out.writeInt(0);
        } else {
            o0.o(out, 1, this.rightPageNumber);

        }
        // URLs are written left-normal, left-high, right-normal, right-high, the same order in
        // which createFromParcel hands its four strings to the constructor.
        out.writeString(this.mLeftPageImageNormURL);
        out.writeString(this.mLeftPageImageHighURL);
        out.writeString(this.mRightPageImageNormURL);
        out.writeString(this.mRightPageImageHighURL);
        List<LeafletChild> leftPageChildren = this.leftPageChildren;
        // Each list is written as its size followed by every child's own parcel data, so an empty
        // list costs only a single 0.
        out.writeInt(leftPageChildren.size());
        for (LeafletChild leafletChild : leftPageChildren) {
            leafletChild.writeToParcel(out, flags);
        }
        List<LeafletChild> rightPageChildren = this.rightPageChildren;
        out.writeInt(rightPageChildren.size());
        for (LeafletChild leafletChild2 : rightPageChildren) {
            leafletChild2.writeToParcel(out, flags);
        }
    }


    public static final Parcelable.Creator<LeafletPageDoubleChewed> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<LeafletPageDoubleChewed> {
        @Override
        public final LeafletPageDoubleChewed[] newArray(int i) {
            return new LeafletPageDoubleChewed[i];
        }

        @Override
        public final LeafletPageDoubleChewed createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first flag decides the left page number: 0 gives null, any other value means the
            // next int is the number.
            int readInt = parcel.readInt();
            Integer num = null;

            Integer num2 = readInt == 0 ? null : parcel.readInt();


            // Same pattern for the right page number; num is the right number and num2 the left
            // one in the constructor call below.
            if (parcel.readInt() != 0) {
                num = Integer.valueOf(parcel.readInt());
            }
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            int readInt2 = parcel.readInt();
            // The list is sized to the stored count, and the loop advances only through the
            // counter returned by the helper, stopping once it equals that count, so the count
            // must match the number of children written.
            ArrayList arrayList = new ArrayList(readInt2);
            int i = 0;
            while (i != readInt2) {
                i = o0.d(LeafletChild.CREATOR, parcel, arrayList, i, 1);
            }
            int readInt3 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt3);
            for (int i2 = 0; i2 != readInt3; ) {
                i2 = o0.d(LeafletChild.CREATOR, parcel, arrayList2, i2, 1);
            }
            // Arguments follow the write order: left number, right number, the four URLs, left
            // children, right children.
            return new LeafletPageDoubleChewed(num2, num, readString, readString2, readString3, readString4, arrayList, arrayList2);
        }
    }


}
