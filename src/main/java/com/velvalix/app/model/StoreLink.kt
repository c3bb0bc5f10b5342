package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as ApiField

/**
 * One web link of a store (home page, shop, social media) and the text shown for it.
 */
data class StoreLink(@ApiField var url: String? = null, @ApiField var displayText: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(displayText)
    }

    companion object CREATOR : Parcelable.Creator<StoreLink> {
        override fun createFromParcel(parcel: Parcel) = StoreLink(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<StoreLink?> = arrayOfNulls(size)
    }
}
