package com.velvalix.app.model

import android.os.Parcelable
import java.util.Date

/**
 * What leaflets, flights and retailer feeds share in lists. Extends Parcelable, so every
 * implementation must also be writable to a Parcel. Its members are properties so that the Kotlin
 * models can override them; Java sees the same getX/setX methods.
 */
interface LeafletRepresentation : Parcelable {
    companion object {
        const val STACKED = "stacked"
        const val UNSTACKED = "unstacked"
        const val UNSTACKED_HIGHLIGHTED = "unstackedHighlighted"
    }

    var advertiser: Advertiser?
    var frontPageImageURL: LeafletPageImageURL?
    var highlightText: String?
    var id: Int
    var industry: Industry?
    var leafletCount: Int?
    var leafletFlightStackingBehavior: String?
    var leafletImageId: String?
    var promotionLevel: Int
    var spreadLeaflet: Boolean?
    var trackFlightImpression: Boolean
    var validFrom: Date?
    var validTo: Date?

    fun getFormattedValidity(text: String, fromText: String, toText: String): String?
}
