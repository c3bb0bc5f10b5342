/*
 * Holds a remaining scan count and the list of scannable offer references, with Gson Expose
 * annotations on both fields and Parcelable support. The parcel layout is the count, then the list
 * size, then each reference written by its own writeToParcel. Creator reads the count and size
 * first and then rebuilds exactly that many references, so the two methods must keep their order
 * in step.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as PersistedField

data class ScannableOffers(
    @field:PersistedField val remainingScanCount: Int,
    @field:PersistedField val references: MutableList<ScannableOfferReference>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.remainingScanCount)
        // The size goes ahead of the elements because the parcel has no other marker for where the
        // list ends.
        dest.writeInt(this.references.size)
        for (reference in this.references) {
            reference.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannableOffers> = Creator()
    }

    class Creator : Parcelable.Creator<ScannableOffers> {
        override fun createFromParcel(source: Parcel): ScannableOffers {
            val remainingScanCounter: Int = source.readInt()
            val referencesSize: Int = source.readInt()
            // Capacity is preallocated from the stored size so adding the elements does not regrow
            // the list.
            val references: ArrayList<ScannableOfferReference> =
                ArrayList<ScannableOfferReference>(referencesSize)
            var i = 0
            // The loop exits only when the index equals referencesSize exactly.
            while (i != referencesSize) {
                // Each call consumes one reference's fields in order, leaving the parcel
                // positioned at the next reference.
                references.add(ScannableOfferReference.CREATOR.createFromParcel(source))
                i += 1
            }
            return ScannableOffers(remainingScanCounter, references)
        }

        override fun newArray(size: Int): Array<ScannableOffers?> {
            return arrayOfNulls(size)
        }
    }
}
