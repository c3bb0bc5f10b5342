/*
 * Holds a search subscription record (a search term with zip code, an optional type, location name
 * and date, and an on/off flag) that is serialized both as JSON by Gson and through an Android
 * Parcel. SerializedName fixes each JSON key to the current property name, so renaming a property
 * keeps the key on the wire.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Persisted
import com.google.gson.annotations.SerializedName

data class SearchSubscription(
        @Persisted @SerializedName(value = "id") var id: Int,
        @Persisted @SerializedName(value = "subType") var subType: String? = null,
        @Persisted @SerializedName(value = "searchTerm") var searchTerm: String,
        @Persisted @SerializedName(value = "zipCode") var zipCode: String,
        @Persisted @SerializedName(value = "locationName") var locationName: String? = null,
        @Persisted @SerializedName(value = "isEnabled") var isEnabled: Boolean,
        @Persisted @SerializedName(value = "subDate") var subDate: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<SearchSubscription> {
        override fun createFromParcel(parcel: Parcel): SearchSubscription {
            // Reads in exactly the order writeToParcel writes. searchTerm and zipCode are asserted
            // non-null, while the other strings may come back null.
            return SearchSubscription(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchSubscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSubscription> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(subType)
        parcel.writeString(searchTerm)
        parcel.writeString(zipCode)
        parcel.writeString(locationName)
        // isEnabled is stored as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(subDate)
    }
}
