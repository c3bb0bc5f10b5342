package com.velvalix.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/** An offer category; parentId is null for a top-level one. selected is the user's choice. */
public class Category implements Parcelable {
    @Expose private int id;
    @Expose private String name;
    @Expose private Integer parentId;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeValue(parentId);
        out.writeInt(selected ? 1 : 0);
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            Category category = new Category();
            category.id = in.readInt();
            category.name = in.readString();
            category.parentId = (Integer) in.readValue(Integer.class.getClassLoader());
            category.selected = in.readInt() != 0;
            return category;
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
