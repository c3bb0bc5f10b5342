package app.presenter2

import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer

/**
 * Orders shopping list items with the presenter's collator: kind 0 by the item's title (its
 * header), kind 1 by the name of its retailer (the offer's, leaflet's or campaign's advertiser, or
 * the first of a cashback's or free text's advertisers). A missing name sorts as "".
 */
class ShoppingListItemNameComparator(
    val presenter: ShoppingListDetailsPresenter,
    val kind: Int
) : Comparator<ShoppingListItem> {

    override fun compare(a: ShoppingListItem, b: ShoppingListItem): Int = when (kind) {
        0 -> presenter.collator.compare(a.data.header ?: "", b.data.header ?: "")
        else -> presenter.collator.compare(retailerName(a), retailerName(b))
    }

    private fun retailerName(item: ShoppingListItem): String {
        val data = item.data
        val name = when (data) {
            is ShoppingListItemOffer -> data.offer?.advertiser?.name
            is ShoppingListItemLeaflet -> data.leaflet?.advertiser?.name
            is ShoppingListItemLeafletCampaign -> data.advertiser?.name
            is ShoppingListItemCashback -> data.advertisers?.firstOrNull()?.name
            is ShoppingListItemFreeText -> data.advertisers?.firstOrNull()?.name
            else -> null
        }
        return name ?: ""
    }
}
