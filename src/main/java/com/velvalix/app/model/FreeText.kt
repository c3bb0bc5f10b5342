/*
 * Holds a free-text entry with a quantity, a unit id, an optional price and advertisers, and
 * copies it through a Parcel. writeToParcel and Creator.createFromParcel go through the fields in
 * the same order. Each nullable number or list is led by a 0/1 marker that tells the reader
 * whether a value follows. If the field order changes on one side and not the other, every later
 * read is shifted.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as SerializedField

data class FreeText(
    @SerializedField val id: Int,
    @SerializedField val freeText: String,
    @SerializedField var quantity: Int?,
    @SerializedField val unitId: Int,
    @SerializedField var price: Double? = null,
    @SerializedField var advertisers: List<Advertiser>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeText> = Creator()
    }

    class Creator : Parcelable.Creator<FreeText> {
        override fun createFromParcel(parcel: Parcel): FreeText {
            return FreeText(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Advertiser>(size)
                    repeat(size) { list.add(Advertiser.CREATOR.createFromParcel(parcel)) }
                    list
                })
        }

        override fun newArray(size: Int): Array<FreeText?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(this@FreeText.id)
        writeString(this@FreeText.freeText)
        if (this@FreeText.quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@FreeText.quantity!!)
        }
        writeInt(this@FreeText.unitId)
        if (this@FreeText.price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(this@FreeText.price!!)
        }

        // The advertiser list is written as a marker, a count, then each Advertiser through its
        // own writeToParcel. Advertiser's CREATOR has to read that same layout back.
        if (this@FreeText.advertisers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(this@FreeText.advertisers!!.size)
            this@FreeText.advertisers!!.forEach {
                it.writeToParcel(
                    out,
                    flags
                )
            }
        }
    }
}
