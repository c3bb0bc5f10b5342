package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

/**
 * One period in which an offer is valid; either end may be unknown.
 */
data class ValidityDatePair(
    @Expose var from: Date? = null,
    @Expose var to: Date? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidityDatePair> {
            // Reads the two dates in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) =
                ValidityDatePair(parcel.readSerializable() as Date?, parcel.readSerializable() as Date?)

            override fun newArray(size: Int) = arrayOfNulls<ValidityDatePair?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(from)
        out.writeSerializable(to)
    }

    override fun describeContents() = 0
}
