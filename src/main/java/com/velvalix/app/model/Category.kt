package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

/**
 * An offer category; parentId is null for a top-level one. isSelected is the user's choice.
 * The second, fourth and fifth components are known only by position from the scanner list's
 * "All" entry (an empty string and two nulls there); the server does not send them.
 */
data class Category(
    @Expose var id: Int = 0,
    var key: String? = null,
    @Expose var name: String? = null,
    var imageId: String? = null,
    var imageUrl: String? = null,
    @Expose var parentId: Int? = null,
) : Parcelable {
    var isSelected: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeValue(parentId)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(key)
        out.writeString(imageId)
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                val id = parcel.readInt()
                val name = parcel.readString()
                val parentId = parcel.readValue(Int::class.java.classLoader) as Int?
                val selected = parcel.readInt() != 0
                val category = Category(id, parcel.readString(), name, parcel.readString(), parcel.readString(), parentId)
                category.isSelected = selected
                return category
            }

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
