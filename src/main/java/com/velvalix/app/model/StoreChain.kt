/*
 * Holds a store chain's id, name and optional logo, and carries it across Android components as a
 * Parcelable. writeToParcel writes the id, the name, then a 0/1 flag followed by the logo only
 * when present, and createFromParcel reads them back in that order.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as ApiField

/**
 * storeLogoImageURL lacks ApiField, so Gson set to exclude unannotated fields leaves it null.
 */
data class StoreChain(@ApiField var id: Int,
                      @ApiField var name: String?,
                      var storeLogoImageURL: StoreLogoImageURL? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)

        if (storeLogoImageURL == null) {
            writeInt(0)
        } else {
            writeInt(1)
            storeLogoImageURL!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreChain> {
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            return@with StoreChain(readInt(),
                    readString(),
                    if (readInt() == 0) null else StoreLogoImageURL.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoreChain?> = arrayOfNulls(size)
    }
}
