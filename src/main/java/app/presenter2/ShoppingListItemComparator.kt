/*
 * Orders shopping list items with the presenter's collator, choosing one of two keys by sortType.
 * Type 0 compares offer display names. Any other value compares advertiser names, taken from each
 * kind of item data.
 */
package app.presenter2

import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer

internal class ShoppingListItemComparator(
	private val modalPresenter: ShoppingListItemModalPresenter,
	private val sortType: Int,
) : Comparator<ShoppingListItem> {

	override fun compare(a: ShoppingListItem, b: ShoppingListItem): Int {
		return when (sortType) {
			// Sort type 0 casts both items to offer data, so every item being sorted must hold a
			// ShoppingListItemOffer. A missing offer compares as "".
			0 -> modalPresenter.collator.compare(
				((a.data as ShoppingListItemOffer).offer)?.getDisplayFullName(true) ?: "",
				((b.data as ShoppingListItemOffer).offer)?.getDisplayFullName(true) ?: ""
			)
			else -> {
				val a2 = when (val d = a.data) {
					is ShoppingListItemOffer -> d.offer?.advertiser?.name
					is ShoppingListItemLeaflet -> d.leaflet?.advertiser?.name
					is ShoppingListItemLeafletCampaign -> d.adCollection?.getAdvertiser()?.name
					is ShoppingListItemCashback -> d.cashback?.advertiserName
					is ShoppingListItemFreeText -> if (d.freeText?.advertisers?.isNotEmpty() == true) d.freeText?.advertisers?.get(0)?.name else ""
					else -> ""
				}
				val b2 = when (val d = b.data) {
					is ShoppingListItemOffer -> d.offer?.advertiser?.name
					is ShoppingListItemLeaflet -> d.leaflet?.advertiser?.name
					is ShoppingListItemLeafletCampaign -> d.adCollection?.getAdvertiser()?.name
					is ShoppingListItemCashback -> d.cashback?.advertiserName
					is ShoppingListItemFreeText -> if (d.freeText?.advertisers?.isNotEmpty() == true) d.freeText?.advertisers?.get(0)?.name else ""
					else -> ""
				}
				// Unknown data types and null names become "", so they compare equal to each
				// other. For example, two free-text items with no advertisers return 0.
				modalPresenter.collator.compare(a2 ?: "", b2 ?: "")
			}
		}
	}
}
