/*
 * Carries search terms, a zip code and a filter set through Android parcels; writeToParcel and
 * Creator.createFromParcel must handle the fields in matching order.
 */
package com.velvalix.app.model.manip

import android.os.Parcel
import android.os.Parcelable
import com.velvalix.app.model.SearchResultsOffersFiltersSet

data class SearchParametersInput(
    var terms: String, var zipCode: String,
    var filtersSet: SearchResultsOffersFiltersSet
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(terms)
        dest.writeString(zipCode)
        // The filter set writes itself after both strings, so the reader consumes the strings
        // first.
        filtersSet.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<SearchParametersInput> {
        override fun createFromParcel(parcel: Parcel): SearchParametersInput {
            return SearchParametersInput(
				parcel.readString()!!,
				parcel.readString()!!,
				SearchResultsOffersFiltersSet.CREATOR.createFromParcel(parcel)
			)
        }

        override fun newArray(size: Int): Array<SearchParametersInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParametersInput> = Creator()
    }

    /**
     * Copy constructor reuses the same filtersSet instance rather than duplicating it.
     */
    constructor(searchParametersNew: SearchParametersInput) : this(searchParametersNew.terms, searchParametersNew.zipCode, searchParametersNew.filtersSet)
}
