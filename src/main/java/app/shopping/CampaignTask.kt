/*
 * CampaignTask holds a target, a payload, a page index, a tag and a type code, and acts as one of
 * three callbacks depending on which method is called. When built around a HomeFeedAdapter, accept
 * opens an advertiser flight for a clicked offer and run forwards a favourite toggle to the
 * adapter's listener. When built around a ShoppingListManager, n uses the type code to choose a
 * branch. For a cashback, ad collection or offer, it reloads the lists and sends a
 * ShoppingListRequest unless an entry with that id already exists. For a leaflet, it removes the
 * matching list item and reports every failure through the callback.
 */
package app.shopping

import android.os.Parcelable
import app.leaflet.HomeFeedAdapter
import listeners.Action
import listeners.Consumer
import app.presenter2.HomePresenter
import app.presenter2.ShoppingListActionLambda
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ShoppingListRequest
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.AdvertiserFlightCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.Offer
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.ui.AdvertiserSushiPartView

class CampaignTask : xe.d_2, Consumer, Action {
    /**
     * Read only by n to choose a branch, so it only matters for instances made with the
     * ShoppingListManager constructor.
     */
    val type: Int
    /**
     * Holds either a ShoppingListManager or a HomeFeedAdapter, and each method casts it, so
     * calling a method meant for the other constructor throws ClassCastException.
     */
    val target: Any
    val payload: Any
    val pageIndex: Int
    val tag: String?

    constructor(manager: ShoppingListManager, payload: Parcelable, pageIndex: Int, tag: String?, type: Int) {
        this.type = type
        this.target = manager
        this.payload = payload
        this.pageIndex = pageIndex
        this.tag = tag
    }

    /**
     * Used for accept, whose payload must be an AdvertiserFlightCollection, and for run, whose
     * payload must be an AdvertiserSushiPartView.
     */
    constructor(adapter: HomeFeedAdapter, payload: Any, tag: String?, pageIndex: Int, type: Int) {
        this.type = type
        this.target = adapter
        this.payload = payload
        this.tag = tag
        this.pageIndex = pageIndex
    }

    /**
     * The argument must be an Offer; only its id is passed on, together with the stored flight
     * data, tag and page index. Nothing happens when the adapter has no offer click listener.
     */
    override fun accept(t: Any?) {
        val offer = t as Offer
        val adapter = target as HomeFeedAdapter
        val advertiserFlightData = payload as AdvertiserFlightCollection
        val listener = adapter.onOfferClickListener
        if (listener != null) {
            when (listener.type) {
                4 -> {
                    val presenter = listener.fragment.presenterHolder.presenter as HomePresenter
                    presenter.openAdvertiserFlight(advertiserFlightData, offer.id, tag, pageIndex)
                }
                else -> {
                    val presenter = listener.fragment.presenterHolder.presenter as HomePresenter
                    presenter.openAdvertiserFlight(advertiserFlightData, offer.id, tag, pageIndex)
                }
            }
        }
    }

    /**
     * Does nothing when the adapter has no favourite listener set.
     */
    override fun run() {
        val adapter = target as HomeFeedAdapter
        val advertiserSushiPartView = payload as AdvertiserSushiPartView
        val listener = adapter.onFavouriteClickListener
        listener?.onFavoriteChanged(advertiserSushiPartView, tag, pageIndex)
    }

    /**
     * Each branch gives at most one immediate error to callback.e and returns. Success and request
     * failures come later through the handlers registered with d.
     */
    override fun n(callback: He.a_2) {
        when (type) {
            0 -> {
                val manager = target as ShoppingListManager
                val cashbackCampaign = payload as Cashback
                try {
                    // Lists are loaded before the duplicate check so that containsEntry sees the
                    // current data; if loading throws, the exception goes to the callback and no
                    // request is made.
                    manager.loadShoppingLists()
                } catch (ex: Exception) {
                    callback.e(ex)
                    return
                }
                // For example, if a cashback with id 42 is already on a list, the callback gets a
                // RuntimeException and no request is sent.
                val exists: Boolean = manager.containsEntry(cashbackCampaign.id)
                if (exists) {
                    callback.e(RuntimeException("Duplicate entry already exists."))
                } else {
                    val cashbackId = cashbackCampaign.id.toString()
                    val apiClient = manager.apiClient as APIClient
                    // The request carries the page index, the id as a string and a per-kind code
                    // (0 here, 2 for ad collections, 3 for offers). Success is handled by
                    // ShoppingListActionLambda and failure is forwarded to the callback by
                    // ErrorForwarder.
                    val request = apiClient.createObservable(2, false, ShoppingListRequest(apiClient, pageIndex, cashbackId, 0))
                    request.d(
                        ActionAdapter(20, ShoppingListActionLambda(manager, cashbackCampaign, tag, callback, 3)),
                        ActionAdapter(21, ErrorForwarder(callback, 7))
                    )
                }
            }
            1 -> {
                val manager = target as ShoppingListManager
                val leafletCampaign = payload as AdCollection
                try {
                    manager.loadShoppingLists()
                } catch (ex: Exception) {
                    callback.e(ex)
                    return
                }
                val exists: Boolean = manager.containsEntry(leafletCampaign.id)
                if (exists) {
                    callback.e(RuntimeException("Duplicate entry already exists."))
                } else {
                    val leafletCampaignId = leafletCampaign.id.toString()
                    val apiClient = manager.apiClient as APIClient
                    // Same flow as the cashback branch, with the ad collection's id and kind code
                    // 2.
                    val request = apiClient.createObservable(2, false, ShoppingListRequest(apiClient, pageIndex, leafletCampaignId, 2))
                    request.d(
                        ActionAdapter(20, ShoppingListActionLambda(manager, callback, leafletCampaign, tag, 4)),
                        ActionAdapter(21, ErrorForwarder(callback, 9))
                    )
                }
            }
            2 -> {
                val manager = target as ShoppingListManager
                val offer = payload as Offer
                try {
                    manager.loadShoppingLists()
                } catch (ex: Exception) {
                    callback.e(ex)
                    return
                }
                val exists: Boolean = manager.containsEntry(offer.id)
                if (exists) {
                    callback.e(RuntimeException("Duplicate entry already exists."))
                } else {
                    val offerId = offer.id.toString()
                    val apiClient = manager.apiClient as APIClient
                    // Same flow as the cashback branch, with the offer's id and kind code 3.
                    val request = apiClient.createObservable(2, false, ShoppingListRequest(apiClient, pageIndex, offerId, 3))
                    request.d(
                        ActionAdapter(20, ShoppingListActionLambda(manager, offer, tag, callback, 5)),
                        ActionAdapter(21, ErrorForwarder(callback, 11))
                    )
                }
            }
            else -> {
                val manager = target as ShoppingListManager
                // This branch does not reload the lists; it works on whatever the manager
                // currently holds in shoppingListDetails.
                val leaflet = payload as Leaflet
                // A null result means no list holds this leaflet id, and the callback gets "Entry
                // not found."
                val details = manager.findListContainingItem(leaflet.id)
                if (details != null) {
                    val listId = details.id
                    val leafletId = leaflet.id
                    val list = manager.shoppingListDetails?.firstOrNull { it.id == listId }
                    // An item matches only if both its id and its leaflet page index match. A
                    // leaflet with id 7 saved from pages 3 and 5 has two items, and with pageIndex
                    // 3 only the page-3 item is picked.
                    val itemId = list?.items?.firstOrNull { item ->
                        item.data.id == leafletId && (item.data as? ShoppingListItemLeaflet)?.leafletPageIndex == pageIndex
                    }?.id
                    if (itemId != null) {
                        val itemIds = arrayListOf(itemId)
                        // A one-element id list plus the list's id is given to ShoppingCallback.
                        // When that completes, LeafletRemovalTask runs with the list details and
                        // leaflet, and errors reach the callback through ErrorForwarder.
                        val completable: xe.a_2 = He.b_2(0, ShoppingCallback(manager, details.id, itemIds, 4))
                        completable.d(
                            LeafletRemovalTask(manager, details, leaflet, pageIndex, tag, callback),
                            ActionAdapter(29, ErrorForwarder(callback, 16))
                        )
                    } else {
                        callback.e(RuntimeException("Entry not found."))
                    }
                } else {
                    callback.e(RuntimeException("Entry not found."))
                }
            }
        }
    }
}
