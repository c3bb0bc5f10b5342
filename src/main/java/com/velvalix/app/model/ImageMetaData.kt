package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as ApiField

/** The size of one image: its height and its aspect ratio (width / height). */
data class ImageMetaData(@ApiField var height: Double? = null,
                         @ApiField var aspectRatio: Double? = null) : Parcelable {

    /** Wider than high; no ratio counts as neither landscape nor portrait. */
    fun isAspectRatioLandscape(): Boolean = aspectRatio?.let { it > 1.0 } ?: false

    fun isAspectRatioPortrait(): Boolean = aspectRatio?.let { it <= 1.0 } ?: false

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(height)
        out.writeValue(aspectRatio)
    }

    companion object CREATOR : Parcelable.Creator<ImageMetaData> {
        override fun createFromParcel(parcel: Parcel) = ImageMetaData(
                parcel.readValue(Double::class.java.classLoader) as Double?,
                parcel.readValue(Double::class.java.classLoader) as Double?)

        override fun newArray(size: Int): Array<ImageMetaData?> = arrayOfNulls(size)
    }
}
