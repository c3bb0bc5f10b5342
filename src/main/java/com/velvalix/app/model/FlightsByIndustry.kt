/*
 * Packs flights grouped under a string id and an optional name into a Parcel and rebuilds them.
 * The Creator reads the fields in exactly the order that writeToParcel writes them. writeString
 * and readString carry null themselves, so only the flight list needs a separate 0/1 presence
 * marker, followed by the count and each Flight written by its own writeToParcel.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as SerializedField

data class FlightsByIndustry(
    @SerializedField var id: String,
    @SerializedField var name: String? = null,
    @SerializedField var leafletFlights: List<Flight>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlightsByIndustry> = Creator()
    }

    class Creator : Parcelable.Creator<FlightsByIndustry> {
        override fun createFromParcel(parcel: Parcel): FlightsByIndustry {
            return FlightsByIndustry(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Flight>(size)
                    repeat(size) { list.add(Flight.CREATOR.createFromParcel(parcel)) }
                    list
                })
        }

        override fun newArray(size: Int): Array<FlightsByIndustry?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(this@FlightsByIndustry.id)
        writeString(this@FlightsByIndustry.name)
        // A null list writes only the marker 0, and the reader then skips both the count and the
        // elements.
        if (this@FlightsByIndustry.leafletFlights == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@FlightsByIndustry.leafletFlights!!.size)
            this@FlightsByIndustry.leafletFlights!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }
}
