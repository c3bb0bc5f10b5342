package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

/** The front image URL template of an offer; getUrl fills in the profile and the ".webp" extension. */
data class OfferImageURL(private val urlTemplate: String) : Parcelable {

    fun getUrl(profile: String): String =
        urlTemplate.replace("{{profile}}", profile).replace("{{extension}}", ".webp")

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urlTemplate)
    }

    companion object CREATOR : Parcelable.Creator<OfferImageURL> {
        override fun createFromParcel(source: Parcel): OfferImageURL = OfferImageURL(source.readString()!!)

        override fun newArray(size: Int): Array<OfferImageURL?> = arrayOfNulls(size)
    }
}
