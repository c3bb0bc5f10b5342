/*
 * Carries one shopping list and its items between Android components through a Parcel, and lets
 * code that edits the list change every field except createdOn and id through setters. The CREATOR
 * rebuilds an instance by reading the fields in the order writeToParcel writes them: createdOn,
 * description, id, items, lastModifiedOn, name, sortOrderType, state.
 */
package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A shopping list with its items, as ShoppingListItemDataDeserializer builds it from one list
 * object of the API.
 */
public final class ShoppingListDetails implements Parcelable {
    public static final Parcelable.Creator<ShoppingListDetails> CREATOR = new Parcelable.Creator<ShoppingListDetails>() {
        @Override
        public ShoppingListDetails createFromParcel(Parcel in) {
            // Must stay in step with writeToParcel, because each read takes the next written value
            // and any reordering shifts every later field into the wrong slot.
            Date createdOn = (Date) in.readSerializable();
            String description = in.readString();
            int id = in.readInt();
            ArrayList<Object> items = new ArrayList<>();
            // readList uses this class's loader to resolve the classes of Parcelable elements, and
            // it returns the elements as they were written, without checking their type.
            in.readList(items, ShoppingListDetails.class.getClassLoader());
            Date lastModifiedOn = (Date) in.readSerializable();
            // Java evaluates arguments left to right, so the three trailing reads yield name,
            // sortOrderType and state in the order they were written.
            return new ShoppingListDetails(createdOn, description, id, items, lastModifiedOn, in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public ShoppingListDetails[] newArray(int size) {
            return new ShoppingListDetails[size];
        }
    };

    @Expose private Date createdOn;
    @Expose private String description;
    @Expose private int id;
    /**
     * Held as a raw List, so whatever setItems or the parcel stores here must be ShoppingListItem
     * objects for callers that read it through getItems.
     */
    @Expose private List items;
    @Expose private Date lastModifiedOn;
    @Expose private String name;
    @Expose private String sortOrderType;
    @Expose private String state;

    public ShoppingListDetails(Date createdOn, String description, int id, List items, Date lastModifiedOn,
            String name, String sortOrderType, String state) {
        this.createdOn = createdOn;
        this.description = description;
        this.id = id;
        this.items = items;
        this.lastModifiedOn = lastModifiedOn;
        this.name = name;
        this.sortOrderType = sortOrderType;
        this.state = state;
    }

    public final Date getCreatedOn() {
        return this.createdOn;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public final List<ShoppingListItem> getItems() {
        return this.items;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final Date getLastModifiedOn() {
        return this.lastModifiedOn;
    }

    public final void setLastModifiedOn(Date lastModifiedOn) {
        this.lastModifiedOn = lastModifiedOn;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getSortOrderType() {
        return this.sortOrderType;
    }

    public final void setSortOrderType(String sortOrderType) {
        this.sortOrderType = sortOrderType;
    }

    public final String getState() {
        return this.state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeSerializable accepts null and readSerializable returns null for it, so a missing
        // date stays missing after the round trip.
        out.writeSerializable(this.createdOn);
        out.writeString(this.description);
        out.writeInt(this.id);
        // Each element goes through Parcel.writeValue, so every item must be a type a Parcel can
        // write, such as a Parcelable, or writing throws.
        out.writeList(this.items);
        out.writeSerializable(this.lastModifiedOn);
        out.writeString(this.name);
        out.writeString(this.sortOrderType);
        out.writeString(this.state);
    }
}
