/*
 * Groups three optional lists of filter items (retailers, brands and categories) and copies them
 * through an Android Parcel. Each list is written as a presence flag, then its size, then each
 * item's own parcel fields, and Creator reads them back in the same order. The two sides must
 * change together, or every later field is misread.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as Persisted

data class SearchResultsOffersFiltersSet(
        @Persisted var retailers: List<SearchResultsFilterItem>? = null,
        @Persisted var brands: List<SearchResultsFilterItem>? = null,
        @Persisted var categories: List<SearchResultsFilterItem>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while a non-null list writes 1, its size and then the items,
        // so brands = [a, b] becomes 1, 2, a's fields, b's fields. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        if (retailers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(retailers!!.size)
            for (item in retailers!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (brands == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(brands!!.size)
            for (item in brands!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories!!.size)
            for (item in categories!!) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SearchResultsOffersFiltersSet> {
        override fun createFromParcel(parcel: Parcel): SearchResultsOffersFiltersSet {
            // Kotlin evaluates these arguments left to right, so the three blocks consume the
            // parcel in the order retailers, brands, categories, which matches writeToParcel.
            return SearchResultsOffersFiltersSet(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The size read just before serves as both the capacity and the loop count;
                    // each item parse moves the parcel past that item's fields.
                    val list = ArrayList<SearchResultsFilterItem>(size)
                    for (index in 0 until size) {
                        list.add(SearchResultsFilterItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SearchResultsFilterItem>(size)
                    for (index in 0 until size) {
                        list.add(SearchResultsFilterItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SearchResultsFilterItem>(size)
                    for (index in 0 until size) {
                        list.add(SearchResultsFilterItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<SearchResultsOffersFiltersSet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResultsOffersFiltersSet> = Creator()
    }

}
