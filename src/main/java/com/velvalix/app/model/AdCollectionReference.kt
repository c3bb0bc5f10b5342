/*
 * Links an ad collection to one page of a leaflet through two nullable ints. Each int is parcelled
 * as a presence flag followed by the value.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as a_2

data class AdCollectionReference(
    @field:a_2
    var pageIndex: Int?,
    @field:a_2
    var leafletId: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdCollectionReference> {
        /**
         * Each read of a flag must be followed by a value read only when the flag is nonzero,
         * mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): AdCollectionReference {
            return AdCollectionReference(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdCollectionReference?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * pageIndex 3 with a null leafletId writes the ints 1, 3, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pageIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageIndex!!)
        }
        if (leafletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leafletId!!)
        }
    }
}
