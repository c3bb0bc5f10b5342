/*
 * Orders shopping list items for the details presenter with its collator, so names compare by
 * locale rules rather than raw character codes. One mode compares display names: an offer's full
 * display name, or the header of any other item type. The other mode compares advertiser names,
 * taken from wherever each item type keeps them, and turns missing names into empty strings before
 * comparing.
 */
package app.presenter2

import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.FreeText
import com.velvalix.app.model.Offer
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemData
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer

// variant 0 sorts by display name, any other variant by advertiser name
class ShoppingListItemComparator2(val presenter: ShoppingListDetailsPresenter, val variant: Int) : Comparator<ShoppingListItem> {

   override fun compare(item: ShoppingListItem, other: ShoppingListItem): Int {
      when (variant) {
         0 -> {
            val name = if (item.data is ShoppingListItemOffer) {
               val offer: Offer? = (item.data as ShoppingListItemOffer).offer
               // An offer item without an offer compares as an empty name.
               offer?.getDisplayFullName(true) ?: ""
            } else {
               item.data.header
            }

            val otherName = if (other.data is ShoppingListItemOffer) {
               val offer: Offer? = (other.data as ShoppingListItemOffer).offer
               offer?.getDisplayFullName(true) ?: ""
            } else {
               other.data.header
            }

            return presenter.collator.compare(name, otherName)
         }
         else -> {
            val data: ShoppingListItemData = item.data
            // Offer, leaflet and campaign use their advertiser's name, free text its first
            // advertiser's name, cashback its advertiserName, and any other type the empty string.
            val name: String? = when {
               data is ShoppingListItemOffer ->
                  (item.data as ShoppingListItemOffer).offer?.advertiser?.name
               data is ShoppingListItemLeaflet ->
                  (item.data as ShoppingListItemLeaflet).leaflet?.advertiser?.name
               data is ShoppingListItemLeafletCampaign ->
                  (item.data as ShoppingListItemLeafletCampaign).adCollection?.getAdvertiser()?.name
               // Free text is tested inside this branch, after cashback is excluded; the mapping
               // ends up the same as the type switch used for the other item below, so both sides
               // are named alike.
               data !is ShoppingListItemCashback -> {
                  if (data is ShoppingListItemFreeText) {
                     val advertisers: Collection<Advertiser>? = (item.data as ShoppingListItemFreeText).freeText?.advertisers
                     // A free text with a null or empty advertiser collection gives an empty name
                     // instead of reaching get(0).
                     if (advertisers != null && !advertisers.isEmpty()) {
                        (item.data as ShoppingListItemFreeText).freeText?.advertisers?.get(0)?.name
                     } else {
                        ""
                     }
                  } else {
                     ""
                  }
               }
               else -> (item.data as ShoppingListItemCashback).cashback?.advertiserName
            }

            val otherData: ShoppingListItemData = other.data
            val otherName: String? = when (otherData) {
               is ShoppingListItemOffer ->
                  (other.data as ShoppingListItemOffer).offer?.advertiser?.name
               is ShoppingListItemLeaflet ->
                  (other.data as ShoppingListItemLeaflet).leaflet?.advertiser?.name
               is ShoppingListItemLeafletCampaign ->
                  (other.data as ShoppingListItemLeafletCampaign).adCollection?.getAdvertiser()?.name
               is ShoppingListItemCashback ->
                  (other.data as ShoppingListItemCashback).cashback?.advertiserName
               is ShoppingListItemFreeText -> {
                  val freeText: FreeText? = (other.data as ShoppingListItemFreeText).freeText
                  val advertisers: Collection<Advertiser>? = freeText?.advertisers
                  if (advertisers != null && !advertisers.isEmpty()) {
                     (other.data as ShoppingListItemFreeText).freeText?.advertisers?.get(0)?.name
                  } else {
                     ""
                  }
               }
               else -> ""
            }

            // Null names become empty strings first; e.g. an offer by "Beta" against a free text
            // with no advertisers compares "Beta" with "", and the collator puts the free text
            // first, while two nameless items compare equal.
            return presenter.collator.compare(name ?: "", otherName ?: "")
         }
      }
   }
}
