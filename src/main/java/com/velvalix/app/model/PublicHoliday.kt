/*
 * Holds an optional holiday name that Gson can fill and that is written to and read from an
 * Android Parcel.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2

data class PublicHoliday(
    @a_2
    var name: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PublicHoliday> {
            // Reads back the single nullable string written by writeToParcel, so both sides must
            // keep the same order.
            override fun createFromParcel(parcel: Parcel) = PublicHoliday(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<PublicHoliday?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents() = 0
}
