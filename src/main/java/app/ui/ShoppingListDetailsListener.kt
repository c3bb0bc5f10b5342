/*
 * Handles callbacks for the shopping list details screen in one class; the kind value given to the
 * constructor picks the branch that each shared callback method runs, so each callback role uses
 * its own instance. Pair callbacks handle reordering (kind 1) or schedule a delayed action near
 * the list end (other kinds). Single-value callbacks open the item dialog, update the checked
 * count, filter by advertiser or navigate to an item's target. Item actions toggle an item's
 * state, save an item, forward a permission result or rename the list. Server changes go through
 * the repository's APIClient, subscribed on the io scheduler with results sent on the main thread
 * to presenter callbacks; the fragment-result and dialog-click handlers ignore kind.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.i0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.schedulers.Schedulers as IoScheduler
import app.callbacks.BranchedLambda
import app.callbacks.ItemComparator
import collections.ArrayUtils
import collections.CollectionUtils
import app.collections.ListUtils
import L1.l_2 as ErrorUtils
import app.listeners.ClickListener
import app.listeners.ItemConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiThread
import Ge.b_2 as ActiveDisposable
import app.presenter2.CallbackDispatcher
import app.presenter2.FunctionConsumer2
import app.presenter2.ShoppingListDetailsCallback
import app.presenter2.ShoppingListDetailsPresenter
import Le.g_2 as ThreadHopObserver
import Le.d_2 as ThreadHopTask
import app.ui.list.AlertDialog as ActionDialog
import app.ui.list.DialogButtonListener
import app.ui.list.DialogWhich
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiCall
import com.velvalix.app.api.ApiQueryTask
import com.velvalix.app.api.ItemUpdateRequest
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.ui.ShoppingListDetailsFragment
import presentation.AdvertiserListView
import java.util.ArrayList
import java.util.Collections

/**
 * Callbacks of [ShoppingListDetailsFragment]; [kind], passed at construction, selects
 * which handler a shared callback method runs.
 */
class ShoppingListDetailsListener(
    val fragment: ShoppingListDetailsFragment,
    val kind: Int
) : ItemConsumer,
    ClickListener,
    DialogButtonListener,
    i0_2,
    androidx.activity.result.ActivityResultCallback<Boolean> {

    // The notification-permission result (kind 6) arrives as a click value.
    override fun onActivityResult(result: Boolean) = onItemAction(result)

    /**
     * The argument order depends on kind: kind 1 expects (item, new position), and every other
     * kind expects (position, item); the wrong order throws ClassCastException.
     */
    fun onItemPairReceived(first: Any?, second: Any?) {
        when (kind) {
            1 -> { // item moved to a new position
                val item = first as ShoppingListItem
                val position = second as Int
                val fragment = fragment
                val presenterHolder = fragment.presenterHolder
                val presenter = presenterHolder.presenter() as ShoppingListDetailsPresenter
                val sortedPosition = position
                val details = presenter.details
                // Without loaded details the server update is skipped, but selectedItem and the
                // hint handling below still run.
                if (details != null) {
                    val repository = presenter.shoppingListRepository
                    val listId = details.id
                    val itemId = item.id
                    val api = repository.apiClient as APIClient
                    val request = api.executeRequest(
                        2, false, ItemUpdateRequest(api, listId, itemId, sortedPosition, 3)
                    )
                    // The request is subscribed on IoScheduler.io(); results are delivered through
                    // the UiThread scheduler passed to ThreadHopTask.
                    val observed = ThreadHopTask(request, 2, UiThread.mainThread())
                        .subscribeOn(IoScheduler.io())
                    val task = ThreadHopTask(observed, 2, UiThread.mainThread())
                    // The first consumer wraps ShoppingListDetailsCallback with presenter variant
                    // 6, and the second is a CallbackDispatcher.
                    task.subscribe(
                        FunctionConsumer2(
                            ShoppingListDetailsCallback(presenter, 6),
                            10
                        ),
                        CallbackDispatcher(29)
                    )
                }
                fragment.selectedItem = item
                // The hint is hidden only when the drop really changed the item's sortOrder, and
                // only once, because the preference flag set below makes later reorders skip this
                // block.
                if (item.sortOrder != sortedPosition) {
                    val prefs = (presenterHolder.presenter() as ShoppingListDetailsPresenter)
                        .shoppingListRepository.globalPrefsRepository
                    // The default of false means the hint stays until the first real reorder.
                    if (!prefs.prefs.getBoolean("shopping_list_custom_ordering_hint_shown", false)) {
                        (fragment.vb.customOrderingHint as RelativeLayout).visibility = View.GONE
                        val prefs2 = (presenterHolder.presenter() as ShoppingListDetailsPresenter)
                            .shoppingListRepository.globalPrefsRepository
                        prefs2.prefs.putBoolean("shopping_list_custom_ordering_hint_shown", true)
                    }
                }
            }
            else -> {
                val position = first as Int
                val item = second as ShoppingListItem
                val fragment = fragment
                val layoutManager = (fragment.vb.shoppingList as RecyclerView).layoutManager as LinearLayoutManager
                // Example: if position 12 is the last completely visible one, only a callback for
                // position 10 schedules the runnable.
                val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                // The delayed action runs only for the position two below the last completely visible one. It
                // waits 700 ms and is skipped when handler is null.
                if (lastVisible - 2 == position) {
                    val handler = fragment.handler
                    handler?.postDelayed(
                        DispatchRunnable(fragment, 3, item),
                        700L
                    )
                }
            }
        }
    }

    /**
     * Kind 0 opens the item dialog, 4 updates the checked count, 8 filters by advertiser, and any
     * other kind opens the item's target screen.
     */
    override fun onItemReceived(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as ShoppingListItem
                val fragment = fragment
                // pendingPosition must be set before a kind 0 callback arrives; a missing list
                // name becomes "" and a missing sort type becomes "dateDesc".
                val pendingPos = fragment.pendingPosition!!
                val listName = fragment.listName ?: ""
                val sortType = fragment.sortOrderType ?: "dateDesc"
                val sortedPos = pendingPos
                val dialog = ShoppingListItemDialogFragment()
                val args = Bundle()
                args.putParcelable("target_shopping_list_item", item)
                // The "target_item_id" argument carries the fragment's pending position.
                args.putInt("target_item_id", sortedPos)
                args.putString("target_shopping_list_name", listName)
                args.putString("target_shopping_list_sort_order_type", sortType)
                dialog.setArguments(args)
                dialog.show(
                    fragment.childFragmentManager,
                    "ShoppingListItemDetailsFragment"
                )
            }
            4 -> {
                val selected = value as List<*>
                val fragment = fragment
                // invalidateOptionsMenu makes the activity rebuild its menu so it can reflect the
                // new count; this needs an attached activity.
                fragment.checkedItemsCount = selected.size
                fragment.activity!!.invalidateOptionsMenu()
            }
            8 -> {
                val advertiserName = value as String
                val fragment = fragment
                val presenter = fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter
                presenter.filterByAdvertiser(advertiserName)
            }
            else -> {
                val item = value as ShoppingListItem
                val fragment = fragment
                val presenter = fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter
                val ctx = app.navigation.Navigator.resolveContext(presenter.view)
                // Nothing opens when the presenter's view gives no context, and item types not
                // listed below are ignored because the when has no else.
                if (ctx != null) {
                    when (item.type) {
                        "freeText" -> {
                            app.navigation.Navigator.openSearchWithDescription(
                                presenter.navigator,
                                ctx,
                                item.data.header,
                                "Shopping list page",
                                null, 8
                            )
                        }
                        "leafletCampaign" -> {
                            val campaignData = item.data as ShoppingListItemLeafletCampaign
                            // Needs a non-null references list whose first entry has a leafletId;
                            // that entry's pageIndex may be null.
                            app.navigation.Navigator.openLeafletPage(
                                ctx,
                                campaignData.adCollection?.references?.get(0)?.leafletId!!,
                                campaignData.adCollection?.references?.get(0)?.pageIndex,
                                null,
                                "Shopping list page"
                            )
                        }
                        "leaflet" -> {
                            app.navigation.Navigator.openLeafletPage(
                                ctx,
                                item.data.id,
                                (item.data as ShoppingListItemLeaflet).leafletPageIndex,
                                null,
                                "Shopping list page"
                            )
                        }
                        "offer" -> {
                            // Gives OffersProvider every offer item of the list in display order,
                            // with the tapped item as the starting target.
                            val repository = presenter.shoppingListRepository
                            val type = item.type
                            val listId = presenter.listId!!
                            // listId must be non-null; if the repository returns null for this
                            // type, nothing opens.
                            val itemsOfType = repository.getItemsOfType(listId, type)
                            if (itemsOfType != null) {
                                val mutableItems = ListUtils.copyOf(itemsOfType)
                                // Done items are taken out before sorting and added back at the
                                // end in their original order; for example open A, done B and open
                                // C under "nameAsc" become A, C, B.
                                val doneItems = ArrayList<ShoppingListItem>()
                                for (obj in mutableItems) {
                                    if (obj.state == "done") {
                                        doneItems.add(obj)
                                    }
                                }
                                if (!doneItems.isEmpty()) {
                                    mutableItems.removeAll(doneItems)
                                }
                                when (presenter.sortOrder) {
                                    "customDesc" -> {
                                        // "customDesc" sorts only when more than one item remains;
                                        // a sort order not listed keeps the repository order.
                                        if (mutableItems.size > 1) {
                                            Collections.sort(mutableItems, ItemComparator(15))
                                        }
                                    }
                                    "retailerAsc" -> presenter.sortByRetailer(mutableItems)
                                    "validityAsc" -> presenter.sortByValidity(mutableItems)
                                    "nameAsc" -> Collections.sort(mutableItems, presenter.nameComparator)
                                    "dateDesc" -> Collections.sort(mutableItems, presenter.dateComparator)
                                }
                                if (!doneItems.isEmpty()) {
                                    mutableItems.addAll(doneItems)
                                }
                                // Every item of this type must hold ShoppingListItemOffer data
                                // with a non-null offer, or the cast or the !! throws.
                                val offerList = mutableItems.map { (it.data as ShoppingListItemOffer).offer!! }
                                val provider = OffersProvider(4)
                                    .withSeedData(offerList, 0)
                                    .withDataFinal(true)
                                    .withInitTargetOfferId(item.data.id)
                                app.navigation.Navigator.openOfferDetails(ctx, provider, "Shopping list page")
                            }
                        }
                        "cashbackCampaign" -> {
                            app.navigation.Navigator.openCashbackDetails(
                                item.data.id,
                                ctx,
                                null,
                                "Shopping list page"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs for any request key and refreshes only when "item_updated" is true; a missing key reads
     * as false.
     */
    override fun f(result: Bundle, requestKey: String) {
        val fragment = fragment
        val itemUpdated = result.getBoolean("item_updated")
        if (itemUpdated) {
            (fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter).refresh()
        }
    }

    /**
     * Neither the dialog nor which is read, so every button runs the same action.
     */
    override fun onClick(dialog: ActionDialog, which: DialogWhich) {
        val fragment = fragment
        val errorDialogHelper = fragment.presenterLazy.value as ErrorDialogHelper2
        errorDialogHelper.showProgress(true)
        val presenter = fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter
        // The stored listName wins; the text shown in the listName view is read only when it is
        // null.
        val name = fragment.listName ?: (fragment.vb.listName as TextView).text.toString()
        if (presenter.listId != null) {
            val repo = presenter.shoppingListRepository
            val listId = presenter.listId!!
            // The repository's listsLoaded flag is cleared before the request is built, whatever
            // the result turns out to be.
            repo.listsLoaded = false
            val api = repo.apiClient as APIClient
            val subscribed = api.executeRequest(2, false, ApiCall(api, listId, 1))
                .subscribeOn(IoScheduler.io())
            val task = ThreadHopTask(subscribed, 2, UiThread.mainThread())
            val scheduler = UiThread.mainThread()
            // The observer holds two consumers, one built from the presenter and the resolved
            // name, one from the presenter alone; ThreadHopObserver delivers to it on the main
            // thread.
            val observer = ActiveDisposable(
                FunctionConsumer2(BranchedLambda(presenter, 22, name), 19),
                1,
                FunctionConsumer2(ShoppingListDetailsCallback(presenter, 0), 8)
            )
            // NullPointerException passes through; any other failure is rethrown wrapped
            try {
                task.subscribe(ThreadHopObserver(observer, scheduler))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw ErrorUtils.j(e, "subscribeActual failed", e)
            }
        }
    }

    /**
     * Kind 2 toggles an item's state, 3 saves one item, 6 forwards a permission result, and any
     * other kind treats the value as a new list name.
     */
    override fun onItemAction(value: Any?) {
        when (kind) {
            2 -> {
                val item = (value as ShoppingListItem)
                // Only "open" becomes "done"; any other state, including "done", becomes "open".
                val newState = if (item.state == "open") "done" else "open"
                val fragment = fragment
                val presenter = fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter
                val itemId = item.id
                // Without loaded details no request is sent and the item keeps its state.
                if (presenter.details != null) {
                    val repository = presenter.shoppingListRepository
                    val listId = presenter.details!!.id
                    val api = repository.apiClient as APIClient
                    val request = api.executeRequest(2, false, ApiQueryTask(api, listId, newState, itemId))
                    val observed = ThreadHopTask(request, 2, UiThread.mainThread())
                        .subscribeOn(IoScheduler.io())
                    // The first consumer wraps ShoppingListDetailsCallback variant 7 and the
                    // second wraps variant 8, both for the same presenter.
                    val task = ThreadHopTask(observed, 2, UiThread.mainThread())
                    task.subscribe(
                        ActiveDisposable(
                            FunctionConsumer2(ShoppingListDetailsCallback(presenter, 7), 11),
                            1,
                            FunctionConsumer2(ShoppingListDetailsCallback(presenter, 8), 12)
                        )
                    )
                }
            }
            3 -> {
                // The single item is wrapped in an array so ArrayUtils.asList can turn it into the
                // list that saveItems takes.
                val items = arrayOf(value as ShoppingListItem)
                val fragment = fragment
                val presenter = fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter
                presenter.saveItems(ArrayUtils.asList(*items), true)
            }
            6 -> {
                val visible = value as Boolean
                val fragment = fragment
                // The fragment is itself an AdvertiserListView, so the permission result from
                // onActivityResult is tracked through that interface.
                val advView: AdvertiserListView<*> = fragment
                advView.trackPermissionResult(visible)
            }
            else -> {
                val listName = value as String
                val fragment = fragment
                val presenter = fragment.presenterHolder.presenter() as ShoppingListDetailsPresenter
                val details = presenter.details
                // The new name is applied only to loaded details; saveDetails then receives
                // whatever presenter.details holds.
                if (details != null) {
                    details.name = listName
                }
                presenter.saveDetails(presenter.details, true)
            }
        }
    }
}
