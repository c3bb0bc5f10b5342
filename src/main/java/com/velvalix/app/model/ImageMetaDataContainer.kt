package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as ApiField

/**
 * The images of a leaflet, offer or collection: how many there are and the metadata of each.
 * Parcel order is count, then the metadata list (null kept as null).
 */
data class ImageMetaDataContainer(@ApiField var count: Int = 0,
                                  @ApiField var metadata: List<ImageMetaData>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeTypedList(metadata)
    }

    companion object CREATOR : Parcelable.Creator<ImageMetaDataContainer> {
        override fun createFromParcel(parcel: Parcel) =
                ImageMetaDataContainer(parcel.readInt(), parcel.createTypedArrayList(ImageMetaData.CREATOR))

        override fun newArray(size: Int): Array<ImageMetaDataContainer?> = arrayOfNulls(size)
    }
}
