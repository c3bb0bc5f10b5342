/*
 * LeafletListChecker reloads the manager's shopping lists and looks for an item whose id matches
 * payload on the given leaflet page. With type 0 it emits true or false; with any other type it
 * emits the matching item, or an error if none is found. If loading fails, the exception is
 * emitted and the search does not run.
 */
package app.shopping

import com.velvalix.app.model.ShoppingListItemLeaflet

class LeafletListChecker(val target: Any, val payload: Int, val pageIndex: Int, val type: Int) : xe.u_2, W.i_2<Any?> {

    override fun f(emitter: Le.a_2) {
        when (type) {
            0 -> {
                val manager = target as ShoppingListManager
                try {
                    manager.loadShoppingLists()
                } catch (ex: Exception) {
                    emitter.b(ex)
                    return
                }
                val lists = manager.shoppingListDetails
                if (lists != null) {
                    for (list in lists) {
                        for (item in list.items) {
                            // The first item in list order that matches both id and page wins, and
                            // the search stops there.
                            if (item.data.id == payload && (item.data as? ShoppingListItemLeaflet)?.leafletPageIndex == pageIndex) {
                                emitter.onSuccess(true)
                                return
                            }
                        }
                    }
                }
                // Also reached when shoppingListDetails is null, so missing lists count as not
                // found.
                emitter.onSuccess(false)
            }
            else -> {
                val manager = target as ShoppingListManager
                try {
                    manager.loadShoppingLists()
                } catch (ex: Exception) {
                    emitter.b(ex)
                    return
                }
                val lists = manager.shoppingListDetails
                if (lists != null) {
                    for (list in lists) {
                        for (item in list.items) {
                            // Same search as type 0, but it emits the item itself instead of a
                            // flag.
                            if (item.data.id == payload && (item.data as? ShoppingListItemLeaflet)?.leafletPageIndex == pageIndex) {
                                emitter.onSuccess(item)
                                return
                            }
                        }
                    }
                }
                emitter.b(Exception("Reminder entry not found."))
            }
        }
    }

    /**
     * Here target must be an M.f_2 instead of a manager; payload and pageIndex are wrapped in an
     * M.a_2 together with the completer.
     */
    override fun p(completer: W.h_2<Any?>): Any {
        val processor = target as M.f_2
        val request = M.a_2(payload, pageIndex, completer)
        processor.b(L2.j(processor, 4, request), B1.g_2(13, completer))
        return "DefaultSurfaceProcessor#snapshot"
    }
}
