/*
 * Holds one date's open intervals and an optional public holiday, with fields Gson can map when
 * marked @Expose and a Parcelable form for passing between Android components. writeToParcel
 * writes the date, then the interval count, then each interval, then the holiday behind its flag.
 * The private Parcel constructor reads them back in that same order, so any change to one side
 * must be mirrored in the other.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.ArrayList
import java.util.Date

data class OpenIntervalsForDate(
        @Expose var date: Date?,
        @Expose var intervals: List<OpenInterval> = ArrayList(),
        @Expose var publicHoliday: PublicHoliday? = null): Parcelable{
    private constructor(source: Parcel) : this(
            source.readSerializable() as Date?,
            ArrayList<OpenInterval>().apply {
                // The count written before the intervals sets how many OpenInterval records are
                // read, so zero gives an empty list rather than null.
                repeat(source.readInt()) {
                    source.apply {
                        add(OpenInterval.CREATOR.createFromParcel(this))
                    }
                }
            },
            if (source.readInt() == 0) null else PublicHoliday.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(date)
        writeInt(intervals.size)
        intervals.forEach { it.writeToParcel(this, flags) }
        // The holiday is preceded by a 0/1 presence flag.
        if (publicHoliday == null) {
            writeInt(0)
        } else {
            writeInt(1)
            publicHoliday!!.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<OpenIntervalsForDate> {
        override fun createFromParcel(source: Parcel): OpenIntervalsForDate = OpenIntervalsForDate(source)
        override fun newArray(size: Int): Array<OpenIntervalsForDate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenIntervalsForDate> = Creator()
    }
}
