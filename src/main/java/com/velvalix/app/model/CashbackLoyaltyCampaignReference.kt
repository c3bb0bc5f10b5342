/*
 * Holds one cashback campaign's id, kind, name, value and redemption counts, marked for Gson and
 * handed between Android components as a Parcelable. writeToParcel writes the six fields in
 * constructor order and Creator reads them back in that same order, so both must change together.
 */
package com.velvalix.app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose as Exposed

@SuppressLint("ParcelCreator")
data class CashbackLoyaltyCampaignReference(
        @field:Exposed  val id: Int,
        @field:Exposed val type: String,
        @field:Exposed val name: String,
        @field:Exposed val cashbackValue: Double,
        @field:Exposed val redeemCount: Int,
        @field:Exposed val redeemLimit: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeString(name)
        out.writeDouble(cashbackValue)
        out.writeInt(redeemCount)
        out.writeInt(redeemLimit)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashbackLoyaltyCampaignReference> = Creator()
        var TYPE_ABSOLUTE = "absolute"
        var TYPE_PERCENT = "percent"
        var TYPE_FREEBIE = "freebie"
    }

    class Creator : Parcelable.Creator<CashbackLoyaltyCampaignReference> {
        /**
         * The !! assertions hold for parcels written by writeToParcel, since type and name are
         * non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) = CashbackLoyaltyCampaignReference(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<CashbackLoyaltyCampaignReference>(size)
    }
}
