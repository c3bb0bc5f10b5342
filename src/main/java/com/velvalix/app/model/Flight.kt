/*
 * Holds one flight's validity dates, advertiser, main-leaflet data and display settings, and moves
 * them through an Android Parcel by hand. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order, because the parcel carries only raw values. Each nullable
 * object or number is preceded by a 0/1 presence flag, so the reader knows whether a value
 * follows. The two getFormattedValidity variants build a date-range string only when both bounds
 * are set.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import app.presenter.formatDate
import com.google.gson.annotations.Expose as Serialized
import java.util.Date

data class Flight(
        @Serialized override var id: Int,
        @Serialized override var validFrom: Date?,
        @Serialized override var validTo: Date?,
        @Serialized override var advertiser: Advertiser?,

        @Serialized var mainLeafletId: Int?,
        @Serialized var mainLeafletPageIndex: Int,
        @Serialized var pageCount: Int,
        @Serialized var offerCount: Int,
        @Serialized var campaignCount: Int,

        @Serialized override var trackFlightImpression: Boolean,

        @Serialized override var leafletFlightStackingBehavior: String?,

        @Serialized override var spreadLeaflet: Boolean?,
        @Serialized override var leafletCount: Int?,
        @Serialized override var highlightText: String?,
        @Serialized override var promotionLevel: Int,
        @Serialized override var leafletImageId: String?,

        @Serialized var mainLeafletImages: ImageMetaDataContainer?,

        @Serialized override var industry: Industry?,

        override var frontPageImageURL: LeafletPageImageURL?
) : LeafletRepresentation {

    /**
     * Returns formatDate(formatFrom, validFrom) + middle + formatDate(formatTo, validTo), so the
     * start and end can use different patterns; a missing start or end date gives null rather than
     * a half-filled range.
     */
    override fun getFormattedValidity(formatFrom: String,middle: String, formatTo: String): String? {
        return if (validFrom != null && validTo != null) {
            formatDate(formatFrom, validFrom) +
                    middle +
                    formatDate(formatTo, validTo)
        } else {
            null
        }
    }

    /**
     * Same check as above, but one pattern serves both dates and the separator is fixed to " - ".
     */
    fun getFormattedValidity(dateTimeFormat: String): String? {
        return if (validFrom != null && validTo != null) {
            formatDate(dateTimeFormat, validFrom) +
                    " - " +
                    formatDate(dateTimeFormat, validTo)
        } else {
            null
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // writeSerializable also accepts null, so the dates need no presence flag here.
        out.writeSerializable(validFrom)
        out.writeSerializable(validTo)

        // Flag 0 means absent; flag 1 is followed by the advertiser's own parcel data, which the
        // reader passes to Advertiser.CREATOR.
        if (advertiser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            advertiser?.writeToParcel(out, flags)
        }

        if (mainLeafletId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Only runs when the flag above was 1, so the reader consumes exactly one extra int.
            mainLeafletId?.let {  out.writeInt(it) }
        }

        out.writeInt(mainLeafletPageIndex)
        out.writeInt(pageCount)
        out.writeInt(offerCount)
        out.writeInt(campaignCount)

        // A Boolean has no Parcel writer here, so it is stored as 1 for true and 0 for false.
        out.writeInt(if (trackFlightImpression == true) 1 else 0)

        // writeString and readString carry null themselves, so the string fields need no flag.
        out.writeString(leafletFlightStackingBehavior)

        // Two ints keep three states apart: 0 means null, 1 then 0 means false, 1 then 1 means
        // true.
        if (spreadLeaflet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (spreadLeaflet == true) 1 else 0)
        }

        if (leafletCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leafletCount?.let {  out.writeInt(it) }
        }

        out.writeString(highlightText)
        out.writeInt(promotionLevel)
        out.writeString(leafletImageId)

        if (mainLeafletImages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mainLeafletImages?.writeToParcel(out, flags)
        }

        if (industry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            industry?.writeToParcel(out, flags)
        }

        // This field is parcelled like the others even though it lacks the @Serialized annotation
        // the other properties carry.
        if (frontPageImageURL == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            frontPageImageURL?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Flight> = object : Parcelable.Creator<Flight> {
            // Reads values in the exact order writeToParcel wrote them; reordering any read shifts
            // every later value into the wrong field.
            override fun createFromParcel(parcel: Parcel): Flight {

                val id = parcel.readInt()
                // The cast keeps null when null was written, since the type is nullable.
                val validFrom = parcel.readSerializable() as Date?
                val validTo = parcel.readSerializable() as Date?

                val advertiser = if (parcel.readInt() == 0) {
                    null
                } else {
                    Advertiser.CREATOR.createFromParcel(parcel)
                }

                val mainLeafletId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val mainLeafletPageIndex = parcel.readInt()
                val pageCount = parcel.readInt()
                val offerCount = parcel.readInt()
                val campaignCount = parcel.readInt()

                // Any nonzero int is read as true, matching the 1/0 written above.
                val trackFlightImpression = if (parcel.readInt() == 0) {
                    false
                } else {
                    true
                }

                val leafletFlightStackingBehavior = parcel.readString()

                val spreadLeaflet = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only after a presence flag of 1; the second int carries the actual
                    // true or false value.
                    parcel.readInt() != 0
                }

                val leafletCount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val highlightText = parcel.readString()
                val promotionLevel = parcel.readInt()
                val leafletImageId = parcel.readString()

                val mainLeafletImages = if (parcel.readInt() == 0) {
                    null
                } else {
                    ImageMetaDataContainer.CREATOR.createFromParcel(parcel)
                }

                val industry = if (parcel.readInt() == 0) {
                    null
                } else {
                    Industry.CREATOR.createFromParcel(parcel)
                }

                val frontPageImageURL = if (parcel.readInt() == 0) {
                    null
                } else {
                    LeafletPageImageURL.CREATOR.createFromParcel(parcel)
                }

                // Arguments follow the primary constructor's parameter order.
                return Flight(
                        id,
                        validFrom,
                        validTo,
                        advertiser,
                        mainLeafletId,
                        mainLeafletPageIndex,
                        pageCount,
                        offerCount,
                        campaignCount,
                        trackFlightImpression,
                        leafletFlightStackingBehavior,
                        spreadLeaflet,
                        leafletCount,
                        highlightText,
                        promotionLevel,
                        leafletImageId,
                        mainLeafletImages,
                        industry,
                        frontPageImageURL)
            }

            // Called by Android when it needs an array for unparcelling a list of flights; the
            // slots start as null.
            override fun newArray(size: Int): Array<Flight?> {
                return arrayOfNulls(size)
            }
        }
    }
}
