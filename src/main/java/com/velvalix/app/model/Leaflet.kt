/*
 * Defines the Leaflet model, which comes from the API through Gson and is passed between Android
 * components as a Parcelable. Every constructor property except pageImageURLs, frontPageImageURL
 * and leafletImageId carries the Gson Expose annotation, imported here as ApiField. The helper
 * methods read the stored fields to build validity text, pick children for a page and find
 * tracking entries. writeToParcel and Creator.createFromParcel are a matched pair: the writer's
 * field order and presence flags must be read back in exactly the same sequence.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

import app.presenter.formatDate

import com.google.gson.annotations.Expose as ApiField

import java.util.ArrayList
import java.util.Date

data class Leaflet(
    @ApiField override var id: Int,
    @ApiField var leafletFlightId: Int?,
    @ApiField var name: String?,
    @ApiField var title: String?,
    @ApiField override var validFrom: Date?,
    @ApiField override var validTo: Date?,
    @ApiField override var industry: Industry?,
    @ApiField var externalTrackings: List<ExternalTracking>?,
    @ApiField override var advertiser: Advertiser?,
    @ApiField var children: List<LeafletChild>?,
    @ApiField var pageImages: ImageMetaDataContainer?,
    @ApiField var leafletClosedPercentage: Int?,
    @ApiField var closestStore: LeafletClosestStore?,
    var pageImageURLs: List<LeafletPageImageURL>,
    override var frontPageImageURL: LeafletPageImageURL?,
    @ApiField var externalId: String?,
    @ApiField override var trackFlightImpression: Boolean,
    @ApiField override var leafletFlightStackingBehavior: String?,
    @ApiField override var highlightText: String?,
    @ApiField override var promotionLevel: Int,
    @ApiField override var spreadLeaflet: Boolean?,
    @ApiField override var leafletCount: Int?,
    override var leafletImageId: String?,
    @ApiField var remainingScanCount: Int,
) : LeafletRepresentation {

    /**
     * Returns null unless both dates are set. With middle " - ", the result is validFrom formatted
     * with formatFrom, then " - ", then validTo formatted with formatTo.
     */
    override fun getFormattedValidity(formatFrom: String, middle: String, formatTo: String): String? {
        val from = validFrom
        val to = validTo
        return if (from != null && to != null) formatDate(formatFrom, from) + middle + formatDate(formatTo, to) else null
    }

    /**
     * Gives a new empty list when children is null, and also an empty list when no child has that
     * pageIndex.
     */
    fun getChildrenForPage(index: Int): List<LeafletChild> {
        return children?.filter { it.pageIndex == index } ?: ArrayList()
    }

    /**
     * Only the first entry with type "click" is returned, so any later duplicates are ignored. The
     * result is null when the list is null or nothing matches.
     */
    fun getClickExternalTracking(): ExternalTracking? {
        return externalTrackings?.firstOrNull { it.type == "click" }
    }

    /**
     * Uses the same first-match rule as getClickExternalTracking, but for type "impression".
     */
    fun getImpressionExternalTracking(): ExternalTracking? =
        externalTrackings?.firstOrNull { it.type == "impression" }

    /** The name of the leaflet's advertiser, or null without one. */
    fun getAdvertiserName(): String? = advertiser?.name

    /**
     * True when either children or pageImages is present, even if the other one is null.
     */
    fun hasExtendedInfo(): Boolean = children != null || pageImages != null

    /**
     * Zero declares that the parcel contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write below has a read in Creator at the same position. Inserting, removing or
        // reordering a write here without the same change there shifts every later read.
        parcel.writeInt(id)
        val flightId = leafletFlightId
        if (flightId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flightId)
        }
        parcel.writeString(name)
        parcel.writeString(title)
        // Dates take no presence flag, because writeSerializable records null itself and
        // readSerializable returns it as null.
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validTo)
        val industry = industry
        if (industry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            industry.writeToParcel(parcel, flags)
        }
        val externalTrackings = externalTrackings
        if (externalTrackings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as the flag, then its size, then each element. For two trackings
            // the stream holds 1, 2 and then two tracking records.
            parcel.writeInt(externalTrackings.size)
            for (tracking in externalTrackings) {
                tracking.writeToParcel(parcel, flags)
            }
        }
        val advertiser = advertiser
        if (advertiser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advertiser.writeToParcel(parcel, flags)
        }
        val children = children
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (child in children) {
                child.writeToParcel(parcel, flags)
            }
        }
        val pageImages = pageImages
        if (pageImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageImages.writeToParcel(parcel, flags)
        }
        val closedPercentage = leafletClosedPercentage
        if (closedPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(closedPercentage)
        }
        val closestStore = closestStore
        if (closestStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            closestStore.writeToParcel(parcel, flags)
        }
        val pageImageURLs = pageImageURLs
        // pageImageURLs is non-null, so only the size is written with no flag. An empty list
        // writes just 0.
        parcel.writeInt(pageImageURLs.size)
        for (url in pageImageURLs) {
            url.writeToParcel(parcel, flags)
        }
        val frontPageImageURL = frontPageImageURL
        if (frontPageImageURL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frontPageImageURL.writeToParcel(parcel, flags)
        }
        parcel.writeString(externalId)
        // The Boolean is stored as an int, with 1 for true and 0 for false.
        parcel.writeInt(if (trackFlightImpression) 1 else 0)
        parcel.writeString(leafletFlightStackingBehavior)
        parcel.writeString(highlightText)
        parcel.writeInt(promotionLevel)
        // A nullable Boolean uses two ints. false becomes 1, 0; true becomes 1, 1; null becomes a
        // single 0.
        val spreadLeaflet = spreadLeaflet
        if (spreadLeaflet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (spreadLeaflet) 1 else 0)
        }
        val leafletCount = leafletCount
        if (leafletCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leafletCount)
        }
        // writeString accepts null, so the string fields need no separate presence flag.
        parcel.writeString(leafletImageId)
        parcel.writeInt(remainingScanCount)
    }

    /**
     * The named arguments are evaluated in the order they are written. That order, not the
     * constructor's parameter order, decides the read sequence, so it must mirror writeToParcel.
     */
    class Creator : Parcelable.Creator<Leaflet> {
        override fun createFromParcel(parcel: Parcel) = Leaflet(
            id = parcel.readInt(),
            leafletFlightId = if (parcel.readInt() == 0) null else parcel.readInt(),
            name = parcel.readString(),
            title = parcel.readString(),
            validFrom = parcel.readSerializable() as Date?,
            validTo = parcel.readSerializable() as Date?,
            industry = if (parcel.readInt() == 0) null else Industry.CREATOR.createFromParcel(parcel),
            externalTrackings = if (parcel.readInt() == 0) null else {
                // The size comes after the presence flag, and the list is allocated with that
                // capacity before the elements are read.
                val size = parcel.readInt()
                ArrayList<ExternalTracking>(size).apply {
                    repeat(size) { add(ExternalTracking.CREATOR.createFromParcel(parcel)) }
                }
            },
            advertiser = if (parcel.readInt() == 0) null else Advertiser.CREATOR.createFromParcel(parcel),
            children = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<LeafletChild>(size).apply {
                    repeat(size) { add(LeafletChild.CREATOR.createFromParcel(parcel)) }
                }
            },
            pageImages = if (parcel.readInt() == 0) null else ImageMetaDataContainer.CREATOR.createFromParcel(parcel),
            leafletClosedPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
            closestStore = if (parcel.readInt() == 0) null else LeafletClosestStore.CREATOR.createFromParcel(parcel),
            pageImageURLs = run {
                // There is no flag to read first, matching the writer's flagless size for this
                // non-null list.
                val size = parcel.readInt()
                ArrayList<LeafletPageImageURL>(size).apply {
                    repeat(size) { add(LeafletPageImageURL.CREATOR.createFromParcel(parcel)) }
                }
            },
            frontPageImageURL = if (parcel.readInt() == 0) null else LeafletPageImageURL.CREATOR.createFromParcel(parcel),
            externalId = parcel.readString(),
            trackFlightImpression = parcel.readInt() != 0,
            leafletFlightStackingBehavior = parcel.readString(),
            highlightText = parcel.readString(),
            promotionLevel = parcel.readInt(),
            spreadLeaflet = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            leafletCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            leafletImageId = parcel.readString(),
            remainingScanCount = parcel.readInt(),
        )

        /**
         * Returns an array of nulls of the requested length, for Android to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Leaflet>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Leaflet, which is where Android's
         * Parcelable machinery looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Leaflet> = Creator()
    }
}
