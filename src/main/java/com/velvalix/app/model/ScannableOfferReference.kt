/*
 * Holds one offer reference whose fields carry Gson's Expose annotation under the PersistedField
 * alias, plus Parcelable support and an integer view of the id. writeToParcel writes the id, the
 * scannable flag as an int, a coordinates presence flag followed by the coordinates' own data,
 * then incentive and page index. Creator reads them in that exact order.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as PersistedField

data class ScannableOfferReference(
    @field:PersistedField val id: String,
    @field:PersistedField val scannable: Boolean,
    @field:PersistedField val coordinates: LeafletCoordinates?,
    @field:PersistedField val incentive: Double,
    @field:PersistedField val pageIndex: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeInt(if (this.scannable) 1 else 0)
        // A 0 flag alone marks null coordinates; a 1 flag is followed by LeafletCoordinates' own
        // parcel data.
        if (this.coordinates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.coordinates.writeToParcel(dest, flags)
        }
        dest.writeDouble(this.incentive)
        dest.writeInt(this.pageIndex)
    }

    fun getIdValue(): Int? {
        // Parses the text after the last slash, and with no slash the default "-1" yields -1, e.g.
        // "offers/42" gives 42 while "offers/" or "offers/abc" gives null.
        return this.id.substringAfterLast("/", "-1").toIntOrNull()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannableOfferReference> = Creator()
    }

    class Creator : Parcelable.Creator<ScannableOfferReference> {
        override fun createFromParcel(source: Parcel): ScannableOfferReference {
            // Kotlin evaluates these arguments left to right, which keeps the reads aligned with
            // the write order above.
            return ScannableOfferReference(
                source.readString()!!,
                source.readInt() != 0,
                if (source.readInt() == 0) null else LeafletCoordinates.CREATOR.createFromParcel(
                    source
                ),
                source.readDouble(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScannableOfferReference?> {
            return arrayOfNulls(size)
        }
    }
}
