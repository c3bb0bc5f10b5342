package app.presenter2

import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.ShoppingList
import kotlin.jvm.internal.Lambda

/**
 * Called with the shopping list that was just created for a leaflet page: adds the page to it, as
 * the one-list branch does with the existing list.
 */
class AddPageToNewListAction(
    val presenter: LeafletPageFlipPresenter,
    val leaflet: Leaflet,
    val pageIndex: Int,
    val title: String?,
    val comment: String?
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val shoppingList = p1 as ShoppingList
        LeafletPageFlipPresenter.addPageToShoppingList(presenter, shoppingList.id, leaflet, pageIndex, title, comment)
    }
}
