/*
 * Holds one ad collection, with its fields marked with Gson's Expose annotation, and passes it
 * between Android components as a Parcelable. writeToParcel and createFromParcel share one fixed
 * field order. Each nullable nested object or list is preceded by a 0/1 presence int, and each
 * list also by its size, so adding or reordering a field means changing both methods the same way.
 * The helper methods read the stored type, dates and advertisers to answer display questions such
 * as expiry, the validity text and which kind of collection this is.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import app.presenter.dateToLocalDate
import app.presenter.formatDate
import java.util.Date
import org.threeten.bp.LocalDate
import com.google.gson.annotations.Expose as a_2

data class AdCollection(
    @field:a_2
    val id: Int,
    @field:a_2
    val description: String? = null,
    @field:a_2
    val name: String? = null,
    @field:a_2
    val title: String? = null,
    @field:a_2
    var type: String? = null,
    @field:a_2
    val command: AdCommand? = null,
    @field:a_2
    val validFrom: Date? = null,
    @field:a_2
    val validTo: Date? = null,
    @field:a_2
    var externalTrackings: List<ExternalTracking>? = null,
    @field:a_2
    val references: List<AdCollectionReference>? = null,
    @field:a_2
    val advertisers: List<Advertiser>? = null,
    @field:a_2
    val images: ImageMetaDataContainer? = null,
    @field:a_2
    val icons: ImageMetaDataContainer? = null,
    @field:a_2
    var trackFlightImpression: Boolean,
    var frontImageURL: AdCollectionImageURL? = null,
    var iconImageURL: AdCollectionImageURL? = null,
    var isItemLeftSide: Boolean = true
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdCollection> {
        override fun createFromParcel(parcel: Parcel): AdCollection {
            // Arguments are read in exactly the order writeToParcel writes them; one read out of
            // step shifts every later value.
            return AdCollection(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AdCommand.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The element count comes after the presence flag. For two trackings the
                    // stream holds 1, 2, then the two elements.
                    val size = parcel.readInt()
                    ArrayList<ExternalTracking>(size).apply {
                        repeat(size) {
                            add(ExternalTracking.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<AdCollectionReference>(size).apply {
                        repeat(size) {
                            this.add(AdCollectionReference.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Advertiser>(size).apply {
                        repeat(size) {
                            this.add(Advertiser.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ImageMetaDataContainer.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ImageMetaDataContainer.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AdCollectionImageURL.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AdCollectionImageURL.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AdCollection?> {
            return arrayOfNulls(size)
        }

        /**
         * These are the values of type that the checks below compare against, ignoring case.
         */
        const val AD_COLLECTION_TYPE_CAMPAIGN : String = "leaflet"
        const val AD_COLLECTION_TYPE_MEGADEAL : String = "dialogue"
        const val AD_COLLECTION_TYPE_WORLD : String = "world"
        const val AD_COLLECTION_TYPE_CASHBACK_TEASER : String = "cashbackTeaser"
        const val AD_COLLECTION_TYPE_TEASER : String = "teaser"

    }

    override fun describeContents(): Int = 0

    /**
     * Returns null both when advertisers is null and when it is empty.
     */
    fun getAdvertiser() = advertisers?.firstOrNull()

    /**
     * This is true only when references is non-null and has at least one entry.
     */
    fun hasReferences() = references?.isNullOrEmpty() == false

    /**
     * A null type matches neither constant, so it gives false.
     */
    fun isAnyTeaserType() = type.equals(AD_COLLECTION_TYPE_TEASER, ignoreCase = true) ||
            type.equals(AD_COLLECTION_TYPE_CASHBACK_TEASER, ignoreCase = true)

    /**
     * Expiry is checked by calendar day, so the collection still counts as valid on its validTo
     * day. If validTo falls on the 10th, it is not expired on the 10th and is expired from the
     * 11th. A null validTo never expires.
     */
    fun isExpired() = this.validTo?.let {
        val validTo = dateToLocalDate(it)
        val dateNow = LocalDate.now()
        dateNow.isAfter(validTo)
    } ?: false

    /**
     * Returns null unless both dates are set; otherwise the result is "from - to", with each date
     * formatted by formatDate using the given pattern.
     */
    fun getFormattedValidity(DateTimeFormat: String) =
        if (this.validFrom != null && this.validTo != null) {
            formatDate(DateTimeFormat, this.validFrom) + " - " + formatDate(DateTimeFormat, this.validTo)
        } else {
            null
        }

    /**
     * Only the first advertiser is checked, and this is false when there is none.
     */
    fun hasValidIndustry() = getAdvertiser()?.industryId != null

    fun isMegaDealType(): Boolean = type.equals(AD_COLLECTION_TYPE_MEGADEAL, ignoreCase = true)

    fun isWorldOfType(): Boolean = type.equals(AD_COLLECTION_TYPE_WORLD, ignoreCase = true)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(type)
        // The 0/1 flag lets createFromParcel tell a null command from one whose fields follow.
        if (command == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            command.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validTo)
        if (externalTrackings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because externalTrackings is a var, which Kotlin cannot smart-cast
            // after the null check.
            parcel.writeInt(externalTrackings!!.size)
            val externalTrackingsIterator = externalTrackings!!.iterator()
            while (externalTrackingsIterator.hasNext()) {
                externalTrackingsIterator.next().writeToParcel(parcel, flags)
            }
        }
        if (references == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // references is a val, so the null check smart-casts it and no !! is needed.
            parcel.writeInt(references.size)
            val referencesIterator = references.iterator()
            while (referencesIterator.hasNext()) {
                referencesIterator.next().writeToParcel(parcel, flags)
            }
        }
        if (advertisers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advertisers.size)
            val advertisersIterator = advertisers.iterator()
            while (advertisersIterator.hasNext()) {
                advertisersIterator.next().writeToParcel(parcel, flags)
            }
        }
        if (this.images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.images.writeToParcel(parcel, flags)
        }
        if (this.icons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            icons.writeToParcel(parcel, flags)
        }
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 to match the readInt()
        // != 0 on the reading side.
        parcel.writeInt (
            if (this.trackFlightImpression) {
                1
            } else {
                0
            }
        )
        if (frontImageURL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frontImageURL!!.writeToParcel(parcel, flags)
        }
        if (iconImageURL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iconImageURL!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt (
            if (this.isItemLeftSide) {
                1
            } else {
                0
            }
        )
    }
}
