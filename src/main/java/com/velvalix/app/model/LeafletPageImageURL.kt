package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The image URL template of a leaflet page (front page or any page), filled like the retailer feed
 * offer images: same profiles, same extension and the same parcel layout.
 */
class LeafletPageImageURL(urlTemplate: String, apiMinorVersion: Int?) :
    RetailerFeedOfferImageUrl(urlTemplate, apiMinorVersion) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeafletPageImageURL> = object : Parcelable.Creator<LeafletPageImageURL> {
            override fun createFromParcel(source: Parcel): LeafletPageImageURL {
                val urlTemplate: String = source.readString()!!
                val apiMinorVersion: Int? = if (source.readInt() != 0) source.readInt() else null
                return LeafletPageImageURL(urlTemplate, apiMinorVersion)
            }

            override fun newArray(size: Int): Array<LeafletPageImageURL?> = arrayOfNulls(size)
        }
    }
}
