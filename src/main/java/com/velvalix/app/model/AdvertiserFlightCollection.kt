/*
 * Bundles a flight with its page count, offer count and optional list of offers so the group can
 * pass through an Android Parcel. writeToParcel writes the flight, the two counts and then the
 * offers, and CREATOR reads them back in that same order.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

data class AdvertiserFlightCollection(
    var flight: Flight,
    var pageCount: Int,
    var offerCount: Int,
    var offers: List<Offer>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdvertiserFlightCollection> {

            // Flight.CREATOR must consume exactly what Flight.writeToParcel wrote, or every later
            // read is shifted.
            override fun createFromParcel(parcel: Parcel) = AdvertiserFlightCollection(
                flight = Flight.CREATOR.createFromParcel(parcel),
                pageCount = parcel.readInt(),
                offerCount = parcel.readInt(),
                offers = if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<Offer>(count)
                    for (i in 0 until count) {
                        list.add(Offer.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<AdvertiserFlightCollection?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flight.writeToParcel(parcel, flags)
        parcel.writeInt(pageCount)
        parcel.writeInt(offerCount)
        // A 0 flag keeps a null list distinct from an empty one. Otherwise it writes 1, the size,
        // then each offer, so two offers write 1, 2 and then both offers.
        offers.let { it ->
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (offer in it) {
                    offer.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
