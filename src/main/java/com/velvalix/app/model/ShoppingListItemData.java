/*
 * Holds the fields that every shown shopping-list item subclass shares: id, type tag, comment,
 * timestamps, categories, header, price and quantity. It moves them through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must use the same field order: id, type, comment,
 * createdOn, lastModifiedOn, categories, header, price, quantity. Nullable categories, price and
 * quantity are each preceded by an int flag, and 0 means null. The constructor and setters reject
 * a null type or header.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ShoppingListItemData implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ShoppingListItemData> CREATOR = new Creator();
    private String comment;
    private Date createdOn;
    /**
     * Final with no setter, so the list reference is fixed at construction. It may be null, and
     * writeToParcel handles that case.
     */
    private final List<Category> categories;
    private String type;
    private int id;
    private Date lastModifiedOn;
    private String header;
    private Double price;
    private Integer quantity;

    public static final class Creator implements Parcelable.Creator<ShoppingListItemData> {
        @Override // android.os.Parcelable.Creator
        public final ShoppingListItemData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            String type = parcel.readString();
            String comment = parcel.readString();
            Date createdOn = (Date) parcel.readSerializable();
            Date lastModifiedOn = (Date) parcel.readSerializable();
            ArrayList<Category> categories = null;
            // A 0 flag matches the 0 that writeToParcel writes for a null list. Any other flag is
            // followed by the element count.
            if (parcel.readInt() == 0) {
                categories = null;
            } else {
                // size is the number of Category entries that follow. It is also used as the
                // initial capacity.
                int size = parcel.readInt();
                categories = new ArrayList<>(size);
                for (int i = 0; i != size; i = o0.d(Category.CREATOR, parcel, categories, i, 1)) {
                }
            }
            String header = parcel.readString();
            // Price and quantity each read their own flag first. A 0 flag gives null, matching the
            // writes for null values in writeToParcel.
            Double price = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Integer quantity = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // The result is always a plain ShoppingListItemData. Only the base fields come back,
            // including the type string that was written.
            return new ShoppingListItemData(id, type, comment, createdOn, lastModifiedOn, categories, header, price, quantity);
        }

        @Override // android.os.Parcelable.Creator
        public final ShoppingListItemData[] newArray(int size) {
            return new ShoppingListItemData[size];
        }
    }

    /**
     * type and header are checked and throw on null. Every other reference argument, including
     * categories, may be null.
     */
    public ShoppingListItemData(int id, String type, String comment, Date createdOn, Date lastModifiedOn, List<Category> categories, String header, Double price, Integer quantity) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(header, "header");
        this.id = id;
        this.type = type;
        this.comment = comment;
        this.createdOn = createdOn;
        this.lastModifiedOn = lastModifiedOn;
        this.categories = categories;
        this.header = header;
        this.price = price;
        this.quantity = quantity;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    public final List<Category> getCategories() {
        return this.categories;
    }

    public final String getComment() {
        return this.comment;
    }

    public final Date getCreatedOn() {
        return this.createdOn;
    }

    public final String getHeader() {
        return this.header;
    }

    public final int getId() {
        return this.id;
    }

    public final Date getLastModifiedOn() {
        return this.lastModifiedOn;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public final String getType() {
        return this.type;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public final void setHeader(String header) {
        // Kotlin's non-null check throws if null is passed, which keeps the header non-null for
        // writeToParcel and its readers.
        Intrinsics.checkNotNullParameter(header, "<set-?>");
        this.header = header;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.type);
        out.writeString(this.comment);
        // Dates go through Java serialization and come back through readSerializable with a cast
        // to Date. A null date round-trips as null.
        out.writeSerializable(this.createdOn);
        out.writeSerializable(this.lastModifiedOn);
        List<Category> categories = this.categories;
        if (categories == null) {
            out.writeInt(0);
        } else {
            Iterator iterator = o0.k(out, 1, categories);
            while (iterator.hasNext()) {
                ((Category) iterator.next()).writeToParcel(out, flags);
            }
        }
        out.writeString(this.header);
        Double price = this.price;
        if (price == null) {
            out.writeInt(0);
        } else {
            o0.n(out, 1, price);
        }
        Integer quantity = this.quantity;
        if (quantity == null) {
            out.writeInt(0);
        } else {
            o0.o(out, 1, quantity);
        }
    }
}
