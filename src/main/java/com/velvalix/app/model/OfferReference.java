/*
 * Holds the leaflet pages an offer appears on. Gson fills it from the exposed fields, and Android
 * passes it between components as a Parcelable. At both levels a 0 or 1 presence flag is written
 * before each nullable value so that null survives the round trip: the outer class flags its list,
 * and the nested Reference flags each of its two ids. Each creator must read in exactly the order
 * its writeToParcel writes.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Where an offer appears: one reference per leaflet page that shows it.
 */
public final class OfferReference implements Parcelable {
    public static final Parcelable.Creator<OfferReference> CREATOR = new Parcelable.Creator<OfferReference>() {
        @Override
        public OfferReference createFromParcel(Parcel in) {
            // A flag of 0 restores a null list rather than an empty one, so readers must still
            // check for null; each element is rebuilt through Reference.CREATOR.
            return new OfferReference(in.readInt() != 0 ? in.createTypedArrayList(Reference.CREATOR) : null);
        }

        @Override
        public OfferReference[] newArray(int size) {
            return new OfferReference[size];
        }
    };

    @Expose private List<Reference> references;

    public OfferReference(List<Reference> references) {
        this.references = references;
    }

    public final List<Reference> getReferences() {
        return this.references;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null list writes only the 0 flag and no list data, which is what the creator expects
        // on that branch.
        if (this.references == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // writeTypedList writes the element count and then each element, and
            // createTypedArrayList reads them back in that order.
            out.writeTypedList(this.references);
        }
    }

    /**
     * One leaflet page that shows the offer; either id may be missing.
     */
    public static final class Reference implements Parcelable {
        public static final Parcelable.Creator<Reference> CREATOR = new Parcelable.Creator<Reference>() {
            @Override
            public Reference createFromParcel(Parcel in) {
                // Each id takes a flag int and, only when the flag is nonzero, a second int
                // holding the value. For example, leafletId 12 with a null pageIndex is written as
                // 1, 12, 0. The leafletId-then-pageIndex order must match writeToParcel.
                Integer leafletId = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
                Integer pageIndex = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
                return new Reference(leafletId, pageIndex);
            }

            @Override
            public Reference[] newArray(int size) {
                return new Reference[size];
            }
        };

        @Expose private Integer leafletId;
        @Expose private Integer pageIndex;

        public Reference(Integer leafletId, Integer pageIndex) {
            this.leafletId = leafletId;
            this.pageIndex = pageIndex;
        }

        public final Integer getLeafletId() {
            return this.leafletId;
        }

        public final Integer getPageIndex() {
            return this.pageIndex;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            writeNullable(out, this.leafletId);
            writeNullable(out, this.pageIndex);
        }

        /**
         * Writes the 0 or 1 presence flag before the value; the creator's ternaries depend on this
         * layout.
         */
        private static void writeNullable(Parcel out, Integer value) {
            if (value == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(value.intValue());
            }
        }
    }
}
