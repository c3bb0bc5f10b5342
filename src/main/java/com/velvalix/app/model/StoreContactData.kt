/*
 * Holds a store's three contact strings and carries them through a Parcel; any of them may be
 * null, and writeString and readString keep a null as null.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as ApiField

/**
 * How a store is reached. Parcel order is telephone, email, fax.
 */
data class StoreContactData(@ApiField var telephone: String? = null,
                            @ApiField var email: String? = null,
                            @ApiField var fax: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(telephone)
        writeString(email)
        writeString(fax)
    }

    companion object CREATOR : Parcelable.Creator<StoreContactData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The reads run left to right in write order, and the named arguments tie each read to
            // telephone, email and fax as writeToParcel wrote them.
            StoreContactData(telephone = readString(), email = readString(), fax = readString())
        }

        override fun newArray(size: Int): Array<StoreContactData?> = arrayOfNulls(size)
    }
}
