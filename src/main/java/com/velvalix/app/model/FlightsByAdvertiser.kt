/*
 * Carries one advertiser's flights, with an id and an alert flag, and copies the object through an
 * Android Parcel. writeToParcel writes the id and then the alert flag as 0 or 1. Each nullable
 * field follows, led by a 0/1 presence marker, and the list is written as a count followed by its
 * elements. Creator.createFromParcel reads the same values in the same order, so the two sides
 * must change together. Nested Advertiser and Flight objects are handled by their own CREATOR and
 * writeToParcel.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as SerializedField

data class FlightsByAdvertiser(
        @SerializedField var id: Int,
        @SerializedField var alert: Boolean,
        @SerializedField var advertiser: Advertiser?,
        @SerializedField var leafletFlights: List<Flight>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightsByAdvertiser> = Creator()
    }

    class Creator : Parcelable.Creator<FlightsByAdvertiser> {
        override fun createFromParcel(parcel: Parcel): FlightsByAdvertiser {
            return FlightsByAdvertiser(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Advertiser.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Example: a list of two flights is stored as marker 1, count 2, then both
                        // flights. An empty list is stored as marker 1, count 0, and reads back as
                        // an empty list, not null.
                        val size = parcel.readInt()
                        val list = ArrayList<Flight>(size)
                        repeat(size) { list.add(Flight.CREATOR.createFromParcel(parcel)) }
                        list
                    }
            )
        }

        override fun newArray(size: Int): Array<FlightsByAdvertiser?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(this@FlightsByAdvertiser.id)
        writeInt((if (this@FlightsByAdvertiser.alert) 1 else 0))

        // The presence marker has to come before the advertiser so the reader knows whether to
        // parse one.
        if (this@FlightsByAdvertiser.advertiser == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@FlightsByAdvertiser.advertiser!!.writeToParcel(out, flags)
        }

        if (this@FlightsByAdvertiser.leafletFlights == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@FlightsByAdvertiser.leafletFlights!!.size)
            this@FlightsByAdvertiser.leafletFlights!!.forEach{it.writeToParcel(out, flags) }
        }
    }
}
