/*
 * Carries one filter option (an id, a name, a result count and an optional image) and copies it
 * through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: id, name, resultsCount, then a presence flag and the image fields.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Persisted

data class SearchResultsFilterItem(
        @Persisted var id: Int,
        @Persisted var name: String,
        @Persisted var resultsCount: Int,
        var imageURL: SearchResultsFilterItemImageURL?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(resultsCount)
        // A 0 or 1 flag comes before the image so the reader knows whether image fields follow;
        // after a 0, nothing more is written for this item.
        if (imageURL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imageURL!!.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<SearchResultsFilterItem> {
        override fun createFromParcel(parcel: Parcel): SearchResultsFilterItem {
            return SearchResultsFilterItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else SearchResultsFilterItemImageURL.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchResultsFilterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsFilterItem> = Creator()
    }

}
