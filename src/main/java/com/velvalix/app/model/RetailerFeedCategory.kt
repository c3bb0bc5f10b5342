/*
 * Retailer feed category filled by Gson and written to an Android Parcel field by field, with the
 * creator reading values in exactly the order writeToParcel writes them. frontPageImageURL has no
 * Expose annotation, so a Gson set to require Expose skips it, yet it still goes through the
 * parcel.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2

data class RetailerFeedCategory(
    @a_2
    var category: String,
    @a_2
    var counter: Int,
    @a_2
    var clickUrl: String?,
    @a_2
    var imageId: String?,
    @a_2
    var metadata: ImageMetaDataContainer?,
    var frontPageImageURL: LeafletPageImageURL?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RetailerFeedCategory> {
            // category must have been written non-null, hence the !!; each nested object is
            // preceded by an int flag, where 0 means null.
            override fun createFromParcel(parcel: Parcel) = RetailerFeedCategory(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ImageMetaDataContainer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LeafletPageImageURL.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<RetailerFeedCategory?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeInt(counter)
        out.writeString(clickUrl)
        out.writeString(imageId)
        // Writes 0 for null, otherwise 1 followed by the nested object's own fields, matching the
        // creator's flag check.
        metadata.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        frontPageImageURL.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0
}
