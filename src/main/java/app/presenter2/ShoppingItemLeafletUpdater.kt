/*
 * Callback run with a shopping list item. If the presenter's page fragment is still attached, it
 * opens the details of the presenter's target leaflet, passing the captured list id, position and
 * checked flag along with the title of the item's own leaflet.
 */
package app.presenter2

import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemLeaflet
import app.ui.LeafletPageFragment
import presenter.LeafletPageFragmentPresenter
import kotlin.jvm.internal.Lambda

class ShoppingItemLeafletUpdater(
    private val presenter: LeafletPageFragmentPresenter,
    private val listId: String?,
    private val position: Int,
    private val checked: Boolean
) : Lambda<Unit>(1), (ShoppingListItem) -> Unit {
    override fun invoke(shoppingListItem: ShoppingListItem) {
        val view = presenter.view as LeafletPageFragment?
        if (view != null) {
            val leaflet: Leaflet = presenter.targetLeaflet
            // Requires the item's data to be a ShoppingListItemLeaflet and listId to be non-null;
            // a missing leaflet or title becomes an empty string.
            val shoppingListItemLeaflet: ShoppingListItemLeaflet = shoppingListItem.data as ShoppingListItemLeaflet
            val title = shoppingListItemLeaflet.leaflet?.title ?: ""
            view.showDetails(leaflet, listId!!, position, true, title, checked)
        }
    }
}
