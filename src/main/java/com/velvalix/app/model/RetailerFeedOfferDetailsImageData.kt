/*
 * Holds one feed image entry, an id and a primary marker, and parcels it so
 * RetailerFeedOfferDetails can embed a list of them.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose as JsonField

data class RetailerFeedOfferDetailsImageData(
    @JsonField var id: String,
    @JsonField var isPrimary: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // isPrimary is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isPrimary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetailerFeedOfferDetailsImageData> {
        override fun createFromParcel(parcel: Parcel): RetailerFeedOfferDetailsImageData {
            return RetailerFeedOfferDetailsImageData(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RetailerFeedOfferDetailsImageData?> {
            return arrayOfNulls(size)
        }
    }
}
