/*
 * Holds an optional advertiser and a list of leaflet representations. It flattens them into a
 * parcel as a presence flag, the advertiser's own fields, a count and then each leaflet, and the
 * Creator reads them back in that order.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable

data class StackedFlightNew(

  var advertiser: Advertiser? = null,

  var leafletList: List<LeafletRepresentation> = ArrayList()
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Writes 0 for no advertiser, or 1 followed by its fields with no class name, so the reader
    // must call Advertiser.CREATOR directly.
    if (advertiser == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      advertiser!!.writeToParcel(dest, flags)
    }
    dest.writeInt(leafletList.size)
    for (leaflet in leafletList) {
      dest.writeParcelable(leaflet, flags)
    }
  }

  class Creator : Parcelable.Creator<StackedFlightNew> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): StackedFlightNew {
      val advertiser: Advertiser? = if (parcel.readInt() == 0) {
        null
      } else {
        Advertiser.CREATOR.createFromParcel(parcel)
      }
      // A parcel holding 0, 2 and two leaflets yields no advertiser and a two-item list.
      val count: Int = parcel.readInt()
      val leafletList = ArrayList<LeafletRepresentation?>(count)
      for (j in 0 until count) {
        val leaflet: LeafletRepresentation? =
            parcel.readParcelable<LeafletRepresentation>(StackedFlightNew::class.java.classLoader)
        leafletList.add(leaflet)
      }
      return StackedFlightNew(advertiser, leafletList as List<LeafletRepresentation>)
    }

    override fun newArray(size: Int): Array<StackedFlightNew?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StackedFlightNew> = Creator()
  }

}
