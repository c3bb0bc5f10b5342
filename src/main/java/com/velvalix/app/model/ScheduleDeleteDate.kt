/*
 * Wraps a single Date, marked with Gson's Expose annotation, that can be edited in place. The date
 * is parcelled through Java serialization, and Creator casts the deserialized value back to Date.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as PersistedField
import java.util.Date

data class ScheduleDeleteDate(
    @field:PersistedField var scheduleDeleteDate: Date
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this.scheduleDeleteDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleDeleteDate> = Creator()
    }

    class Creator : Parcelable.Creator<ScheduleDeleteDate> {
        override fun createFromParcel(source: Parcel): ScheduleDeleteDate {
            // The cast throws if the value read here is null or is not a Date.
            return ScheduleDeleteDate(source.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<ScheduleDeleteDate?> {
            return arrayOfNulls(size)
        }
    }
}
