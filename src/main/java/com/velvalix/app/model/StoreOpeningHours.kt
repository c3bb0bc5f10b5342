/*
 * Carries a store's opening-hours specification and display text, both nullable. It is parcelled
 * as two strings in a fixed order.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Serialized

data class StoreOpeningHours(
        @Serialized var specification: String? = null,
        @Serialized var displayText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are allowed here and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(specification)
        dest.writeString(displayText)
    }

    companion object CREATOR : Parcelable.Creator<StoreOpeningHours> {
        override fun createFromParcel(source: Parcel): StoreOpeningHours {
            // Named arguments are evaluated in the order written, so specification is read before
            // displayText, matching writeToParcel.
            return StoreOpeningHours(
                    specification = source.readString(),
                    displayText = source.readString())
        }

        override fun newArray(size: Int): Array<StoreOpeningHours?> {
            return arrayOfNulls(size)
        }
    }
}
