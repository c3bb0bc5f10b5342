/*
 * Carries a store's position and address between components through a Parcel. Constructor defaults
 * give 0.0 coordinates, null texts and an empty zip code list for any value left out.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as ApiField

/**
 * Where a store is: coordinates, street address, city name and zip codes. Parcel order is
 * latitude, longitude, address, name, zipCodes.
 */
data class StoreLocation(@ApiField var latitude: Double = 0.0,
                         @ApiField var longitude: Double = 0.0,
                         @ApiField var address: String? = null,
                         @ApiField var name: String? = null,
                         @ApiField var zipCodes: List<String> = emptyList()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Doubles are written as they are, so after the round trip a default 0.0 cannot be told
        // apart from a real 0.0 coordinate.
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(address)
        writeString(name)
        writeStringList(zipCodes)
    }

    companion object CREATOR : Parcelable.Creator<StoreLocation> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Named arguments follow the write order: two doubles, two strings, then the zip code
            // list.
            StoreLocation(
                    latitude = readDouble(),
                    longitude = readDouble(),
                    address = readString(),
                    name = readString(),
                    zipCodes = createStringArrayList() ?: emptyList())
        }

        override fun newArray(size: Int): Array<StoreLocation?> = arrayOfNulls(size)
    }
}
