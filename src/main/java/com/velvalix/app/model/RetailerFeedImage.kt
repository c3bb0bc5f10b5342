/*
 * Image entry of a retailer feed with a type string, an image id and optional metadata, mapped by
 * Gson and parcelled as two strings followed by a flagged nested ImageMetaData.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2

data class RetailerFeedImage(
    @a_2
    var type: String?,
    @a_2
    var imageId: String?,
    @a_2
    var metadata: ImageMetaData?
): Parcelable {
    companion object {
        /**
         * These are constants for comparing with type; this class never checks type against them,
         * so it may hold any string or null.
         */
        const val HEADER = "header"
        const val LEAFLET = "leaflet"
        const val LOGO = "logo"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RetailerFeedImage> {
            override fun createFromParcel(parcel: Parcel) = RetailerFeedImage(parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ImageMetaData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<RetailerFeedImage?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(imageId)
        // A leading 1 tells createFromParcel to read an ImageMetaData next; a 0 gives null.
        metadata.let {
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
