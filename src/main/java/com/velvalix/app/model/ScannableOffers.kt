package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0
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
        // The count goes first so the reader knows how many references to read back.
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
            // A negative count from a malformed parcel makes this constructor throw
            // IllegalArgumentException.
            val references: ArrayList<ScannableOfferReference> =
                ArrayList<ScannableOfferReference>(referencesSize)
            var i = 0
            // The loop exits only when the index returned by o0.d equals referencesSize exactly.
            while (i != referencesSize) {
                i = o0.d(
                    ScannableOfferReference.CREATOR,
                    source,
                    references,
                    i,
                    1
                )
            }
            return ScannableOffers(remainingScanCounter, references)
        }

        override fun newArray(size: Int): Array<ScannableOffers?> {
            return arrayOfNulls(size)
        }
    }
}
