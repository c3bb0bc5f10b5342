/*
 * Models one leaflet page and carries it across a Parcel. writeToParcel writes the page number,
 * the normal URL, the high URL, the child count followed by each child, and last the inherited max
 * zoom level. CREATOR.createFromParcel reads the same fields in the same order, builds the page
 * through the four-argument constructor and then restores the zoom through the setter. A field
 * added on one side must go in at the same position on the other, or every later read picks up the
 * wrong values.
 */
package com.velvalix.app.model.manip;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvalix.app.model.LeafletChild;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One leaflet page for the pager: its number, image URLs (normal and high resolution) and children. */
public final class LeafletPageSingleChewed extends LeafletPageChewed {
    private Integer pageNumber;
    private String mPageImageNormURL;
    private String mPageImageHighURL;
    private List<LeafletChild> leafletChildren;

    public LeafletPageSingleChewed(Integer pageNumber, String mPageImageNormURL, String mPageImageHighURL, List<LeafletChild> leafletChildren) {
        this.pageNumber = pageNumber;
        this.mPageImageNormURL = mPageImageNormURL;
        this.mPageImageHighURL = mPageImageHighURL;
        this.leafletChildren = leafletChildren;
    }

    // Each set bit in i replaces the matching argument with its default value
    public LeafletPageSingleChewed(Integer pageNumber, String mPageImageNormURL, String mPageImageHighURL, List<LeafletChild> leafletChildren, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: i = 9 sets bits 1 and 8, so the page number becomes null and the children a new
        // empty list, while both URLs are kept as passed.
        this((i & 1) != 0 ? null : pageNumber,
                (i & 2) != 0 ? null : mPageImageNormURL,
                (i & 4) != 0 ? null : mPageImageHighURL,
                (i & 8) != 0 ? new ArrayList<>() : leafletChildren);
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /** No fallback: high resolution gives null while only the normal URL is set. */
    public String getPageImageURL(boolean highResolution) {
        return highResolution ? mPageImageHighURL : mPageImageNormURL;
    }

    public void setPageImageURL(String pageImageURL, boolean highResolution) {
        if (highResolution) {
            mPageImageHighURL = pageImageURL;
        } else {
            mPageImageNormURL = pageImageURL;
        }
    }

    public List<LeafletChild> getLeafletChildren() {
        return leafletChildren;
    }

    public void setLeafletChildren(List<LeafletChild> leafletChildren) {
        this.leafletChildren = leafletChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue, unlike writeInt, can record a null page number, and the matching readValue
        // returns it as null.
        out.writeValue(pageNumber);
        out.writeString(mPageImageNormURL);
        out.writeString(mPageImageHighURL);
        // The list must be non-null here; the count written first tells the reader how many
        // children to read back.
        out.writeInt(leafletChildren.size());
        for (LeafletChild child : leafletChildren) {
            child.writeToParcel(out, flags);
        }
        // Written last because the reader restores it only after the page has been built.
        out.writeFloat(getMaxZoomLevel());
    }

    public static final Parcelable.Creator<LeafletPageSingleChewed> CREATOR = new Parcelable.Creator<LeafletPageSingleChewed>() {
        @Override
        public LeafletPageSingleChewed[] newArray(int size) {
            return new LeafletPageSingleChewed[size];
        }

        @Override
        public LeafletPageSingleChewed createFromParcel(Parcel in) {
            Integer pageNumber = (Integer) in.readValue(Integer.class.getClassLoader());
            String norm = in.readString();
            String high = in.readString();
            int count = in.readInt();
            List<LeafletChild> children = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                children.add(LeafletChild.CREATOR.createFromParcel(in));
            }
            LeafletPageSingleChewed page = new LeafletPageSingleChewed(pageNumber, norm, high, children);
            // Read after the children to match the write order; the constructor takes no zoom, so
            // without this call the page would keep the default of 3.0.
            page.setMaxZoomLevel(in.readFloat());
            return page;
        }
    };
}
