package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.velvalix.app.LocalConfig
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One interval in which a store is open on a day, from its opening to its closing time.
 */
data class OpenInterval(
    @Expose var from: Date? = null,
    @Expose var to: Date? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenInterval> {
            // Reads the two times in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) =
                OpenInterval(parcel.readSerializable() as Date?, parcel.readSerializable() as Date?)

            override fun newArray(size: Int) = arrayOfNulls<OpenInterval?>(size)
        }
    }

    /**
     * The interval as "<from><middle><to>", each end in its own date format, e.g. "08:00 - 20:00";
     * null unless both ends are known.
     */
    fun getFormattedInterval(formatFrom: String, middle: String, formatTo: String): String? {
        val start = from ?: return null
        val end = to ?: return null
        return SimpleDateFormat(formatFrom, LocalConfig.DEFAULT_LOCALE).format(start) + middle +
            SimpleDateFormat(formatTo, LocalConfig.DEFAULT_LOCALE).format(end)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(from)
        out.writeSerializable(to)
    }

    override fun describeContents() = 0
}
