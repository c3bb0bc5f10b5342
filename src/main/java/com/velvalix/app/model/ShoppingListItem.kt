/*
 * Models one shopping list entry whose payload is a subtype of ShoppingListItemData, and derives
 * its validity status and expiry from the dates of the offer, leaflet, ad collection or cashback
 * that payload holds. Equality and hashing use only id and type. Parcel writing and the nested
 * Creator share one field order, so an item survives a round trip.
 */
package com.velvalix.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose as JsonField
import app.support.DateFormatter as DateRangeUtils
import java.util.Date

data class ShoppingListItem(
  @field:JsonField
  val createdOn: Date,

  @field:JsonField
  var data: ShoppingListItemData,

  @field:JsonField
  val id: Int,

  /**
   * used as relative position in the list
   */
  @field:JsonField
  val sortOrder: Int,

  @field:JsonField
  var state: String,

  @field:JsonField
  val type: String
) : Parcelable {

  /**
   * returns the validity status of a shoppingList item.
   * @return -1 if no period could be found from data, else the status of the validity period.
   */
  val itemValidity: Int
    get() {
      val now: Long = System.currentTimeMillis()
      var periodStart: Date? = null
      var periodEnd: Date? = null
      // Copied to a local so the is checks below can smart cast, since data is a var property.
      val itemData = data
      if (itemData is ShoppingListItemOffer) {
        val offer: Offer? = itemData.offer
        periodEnd = offer?.validTo
        periodStart = offer?.validFrom
      } else if (itemData is ShoppingListItemLeaflet) {
        val leaflet: Leaflet? = itemData.leaflet
        periodEnd = leaflet?.validTo
        periodStart = leaflet?.validFrom
      } else if (itemData is ShoppingListItemLeafletCampaign) {
        val adCollection: AdCollection? = itemData.adCollection
        periodEnd = adCollection?.validTo
        periodStart = adCollection?.validFrom
      }
      // Both dates are required. Any other payload subtype, or a missing date, falls through to
      // -1.
      if (periodEnd != null && periodStart != null) {
        return DateRangeUtils.getTimeWindowStatus(periodStart, periodEnd)
      }
      return -1
    }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Items with the same id and type are equal even when state, sortOrder, createdOn or data
   * differ.
   */
  override fun equals(obj: Any?): Boolean {
    if (this === obj) return true
    if (obj == null || this.javaClass != obj.javaClass) return false
    val item = obj as ShoppingListItem
    return this.id == item.id && this.type == item.type
  }

  override fun hashCode(): Int {
    // Hashes the same two fields that equals compares, so equal items hash alike. An id of 3 gives
    // 93 plus the type hash, wrapping on Int overflow.
    return this.id * 31 + this.type.hashCode()
  }

  val isExpired: Boolean
    get() {
      val data = this.data
      if (data is ShoppingListItemOffer) {
        val offer = (data as ShoppingListItemOffer).offer
        // A missing start or end date means not expired. Otherwise only period status 0 counts as
        // expired.
        if (offer?.validFrom == null) return false
        if (offer.validTo == null) return false
        return DateRangeUtils.getPeriodStatus(offer.validFrom!!, offer.validTo!!) == 0
      } else if (data is ShoppingListItemLeaflet) {
        val leaflet: Leaflet? = (data as ShoppingListItemLeaflet).leaflet
        if (leaflet?.validFrom == null) return false
        if (leaflet.validTo == null) return false
        return DateRangeUtils.getPeriodStatus(leaflet.validFrom!!,
            leaflet.validTo!!) == 0
      } else if (data is ShoppingListItemLeafletCampaign) {
        val adCollection: AdCollection? = (data as ShoppingListItemLeafletCampaign).adCollection
        return adCollection?.isExpired() ?: false
      } else if (data is ShoppingListItemCashback) {
        val cashback: Cashback? = (data as ShoppingListItemCashback).cashback
        // A cashback is expired when its workflow state equals WS_OFFLINE, compared
        // case-sensitively.
        return (if (cashback == null) null else cashback.workflowState).equals(
            Cashback.WS_OFFLINE,
            false)
      }
      return false
    }

  /**
   * The write order must match the argument order that createFromParcel reads.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(createdOn)
    dest.writeParcelable(data, flags)
    dest.writeInt(id)
    dest.writeInt(sortOrder)
    dest.writeString(state)
    dest.writeString(type)
  }

  class Creator : Parcelable.Creator<ShoppingListItem> {
    override fun createFromParcel(inParcel: Parcel): ShoppingListItem {
      // The non-null assertions make a null payload, state or type in the parcel throw a
      // NullPointerException.
      return ShoppingListItem(
          inParcel.readSerializable() as Date,
          inParcel.readParcelable<ShoppingListItemData>(ShoppingListItem::class.java.classLoader)!!,
          inParcel.readInt(),
          inParcel.readInt(),
          inParcel.readString()!!,
          inParcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ShoppingListItem?> {
      return arrayOfNulls<ShoppingListItem>(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShoppingListItem> = Creator()
  }
}
