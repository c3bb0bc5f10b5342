/*
 * Handles the results that a shopping list details presenter receives, with a single `invoke`
 * whose behaviour is chosen by the `caseIndex` fixed at construction. Error cases push the
 * throwable to the attached view. The configuration cases store an item limit in `sortMode` before
 * reloading, so the reload and the later add-button check see the new limit. The details case
 * stores the loaded list in `viewModel.details` and builds per-advertiser counts for the
 * fragment's filter row. It then reapplies the current advertiser filter, recomputes presenter
 * flags from expired, done and open items, and shows or hides the add button.
 */
package app.presenter2

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemComparator
import app.leaflet.ShoppingListAdapter2
import app.ui.ConsentScreen
import app.ui.ShoppingListDetailsListener
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.Configuration
import com.velvalix.app.model.ShoppingListDetails
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemCashbackCampaign
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.ui.ShoppingListDetailsFragment
import app.ui.ErrorDialogHelper2
import com.velvalix.app.ui.widget.DrawableAlignedButton
import kotlin.jvm.internal.Lambda
import presentation.StatefulView

/**
 * One instance handles one outcome, chosen by `caseIndex`; the argument's expected type depends on
 * that index, and a mismatched argument fails at its cast.
 */
class ShoppingListDetailsCallback(
    val viewModel: ShoppingListDetailsPresenter,
    val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                val error = o as Throwable
                // The view may be detached, so a null view means the error is dropped.
                val view = viewModel.view as ConsentScreen?
                if (view != null) {
                    (view as StatefulView).setStateError(error)
                }
            }
            1 -> {
                val maximumShoppingListItems = (o as Configuration).maximumShoppingListItems
                // `sortMode` holds the item limit that decides the add-button visibility in case
                // 3; a configuration without `maximumShoppingListItems` falls back to 150.
                viewModel.sortMode = maximumShoppingListItems ?: 150
                viewModel.loadShoppingList()
            }
            2 -> {
                val error = o as Throwable
                // A failed configuration load still reloads the list, using the same fallback
                // limit of 150 as a missing value.
                viewModel.sortMode = 150
                viewModel.loadShoppingList()
            }
            3 -> {
                val details = o as ShoppingListDetails
                // Stored before anything else because the filtering and item queries further down
                // read `viewModel.details`.
                viewModel.details = details
                val items: List<ShoppingListItem>? = details.items
                // With a null or empty item list the filter row is left as it was, but filtering
                // and flag updates below still run.
                if (!items.isNullOrEmpty()) {
                    // Count shopping list items per advertiser name
                    val map = HashMap<String, Int>()
                    val allKey = ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL
                    val noneKey = ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_NONE
                    // The "all" entry is seeded with the total item count and is not incremented
                    // during the loop. The "none" entry starts at zero and collects items or
                    // advertisers without a usable name.
                    map[allKey] = items.size
                    map[noneKey] = 0
                    // An item can add to several advertiser counts, so the counts together can
                    // exceed `items.size`. Example: an offer with advertisers A and B, a leaflet
                    // from A and a free text with no advertisers give A=2, B=1, none=1, while all
                    // stays 3.
                    for (shoppingListItem in items) {
                        if (shoppingListItem.data is ShoppingListItemOffer) {
                            val data = shoppingListItem.data
                            if ((data as ShoppingListItemOffer).offer != null) {
                                val offerData = shoppingListItem.data
                                val offer = (offerData as ShoppingListItemOffer).offer
                                // `handled` becomes non-null only when the advertiser iterator is
                                // fully consumed. So only a null advertiser list reaches the
                                // "none" increment below. An empty list leaves the item counted
                                // under "all" alone.
                                var handled: Unit? = null
                                val advertisers = offer?.advertisers
                                if (advertisers != null) {
                                    val iterator: Iterator<Advertiser> = advertisers.iterator()
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            handled = Unit
                                            break
                                        } else {
                                            val name = iterator.next().name
                                            // Each advertiser with a null or empty name adds one
                                            // to "none". A named one adds one to its own entry,
                                            // created at 1 on first sight.
                                            if (name != null && name.length != 0) {
                                                if (map.containsKey(name)) {
                                                    map[name] = map[name]!! + 1
                                                } else {
                                                    map[name] = 1
                                                }
                                            } else {
                                                map[noneKey] = map[noneKey]!! + 1
                                            }
                                        }
                                    }
                                }
                                if (handled == null) {
                                    map[noneKey] = map[noneKey]!! + 1
                                }
                            }
                        }
                        if (shoppingListItem.data is ShoppingListItemLeaflet) {
                            val data = shoppingListItem.data
                            // A leaflet item counts exactly once, under its advertiser's name or
                            // under "none" when the advertiser or its name is missing.
                            if ((data as ShoppingListItemLeaflet).leaflet != null) {
                                val leafletData = shoppingListItem.data
                                val advertiser =
                                    (leafletData as ShoppingListItemLeaflet).leaflet?.advertiser
                                val name = advertiser?.name
                                if (advertiser == null || name == null || name.length == 0) {
                                    map[noneKey] = map[noneKey]!! + 1
                                } else if (map.containsKey(name)) {
                                    map[name] = map[name]!! + 1
                                } else {
                                    map[name] = 1
                                }
                            }
                        }
                        if (shoppingListItem.data is ShoppingListItemLeafletCampaign) {
                            val data = shoppingListItem.data
                            // Leaflet campaign items are counted only when `adCollection` is
                            // present, though the name is taken from the campaign's own
                            // `advertiser`.
                            if ((data as ShoppingListItemLeafletCampaign).adCollection != null) {
                                val campaignData = shoppingListItem.data
                                val advertiser =
                                    (campaignData as ShoppingListItemLeafletCampaign).advertiser
                                val name = advertiser?.name
                                if (advertiser == null || name == null || name.length == 0) {
                                    map[noneKey] = map[noneKey]!! + 1
                                } else if (map.containsKey(name)) {
                                    map[name] = map[name]!! + 1
                                } else {
                                    map[name] = 1
                                }
                            }
                        }
                        if (shoppingListItem.data is ShoppingListItemCashback) {
                            val cashback = if (shoppingListItem.data is ShoppingListItemCashbackCampaign) {
                                shoppingListItem.data as ShoppingListItemCashback
                            } else {
                                shoppingListItem.data as ShoppingListItemCashbackCampaign
                            }
                            val advertisers = cashback.advertisers
                            // A null or empty advertiser list adds the whole item to "none" once.
                            // Otherwise each advertiser is counted as in the offer branch.
                            if (advertisers != null && advertisers.isNotEmpty()) {
                                val iterator: Iterator<Advertiser> = advertisers.iterator()
                                while (iterator.hasNext()) {
                                    val name = iterator.next().name
                                    if (name == null || name.length == 0) {
                                        map[noneKey] = map[noneKey]!! + 1
                                    } else if (map.containsKey(name)) {
                                        map[name] = map[name]!! + 1
                                    } else {
                                        map[name] = 1
                                    }
                                }
                            } else {
                                map[noneKey] = map[noneKey]!! + 1
                            }
                        }
                        if (shoppingListItem.data is ShoppingListItemFreeText) {
                            val data = shoppingListItem.data
                            // Free-text items follow the cashback rule: no advertisers means one
                            // "none" count; otherwise one count per advertiser.
                            if ((data as ShoppingListItemFreeText).freeText != null) {
                                val freeTextData = shoppingListItem.data
                                val advertisers =
                                    (freeTextData as ShoppingListItemFreeText).freeText?.advertisers
                                if (advertisers != null && advertisers.isNotEmpty()) {
                                    val iterator: Iterator<Advertiser> = advertisers.iterator()
                                    while (iterator.hasNext()) {
                                        val name = iterator.next().name
                                        if (name == null || name.length == 0) {
                                            map[noneKey] = map[noneKey]!! + 1
                                        } else if (map.containsKey(name)) {
                                            map[name] = map[name]!! + 1
                                        } else {
                                            map[name] = 1
                                        }
                                    }
                                } else {
                                    map[noneKey] = map[noneKey]!! + 1
                                }
                            }
                        }
                    }
                    val arrayList = ArrayList<Pair<String, Int>>()
                    for (entry in map.entries) {
                        val key = entry.key
                        val value = entry.value
                        // The "all" and "none" keys are skipped here and re-added at fixed
                        // positions below. Named entries always hold at least 1, so the zero check
                        // only affects "none".
                        if (value != 0 && !key.equals(noneKey) && !key.equals(allKey)) {
                            arrayList.add(Pair(key, value))
                        }
                    }
                    if (arrayList.size > 1) {
                        // Only the named advertiser entries are sorted. "all" and "none" are
                        // inserted after sorting, which keeps them first and last.
                        arrayList.sortWith(ItemComparator(16))
                    }
                    // "all" always goes at index 0, so the list is never empty past this line.
                    arrayList.add(0, Pair(allKey, items.size))
                    val noneCount = map[noneKey]
                    // "none" is appended only when at least one item or advertiser had no name.
                    if (noneCount != null && noneCount != 0) {
                        arrayList.add(Pair(noneKey, noneCount))
                    }
                    val view = viewModel.view as ConsentScreen?
                    if (view != null) {
                        val fragment = view as ShoppingListDetailsFragment
                        val hasEntries = arrayList.isNotEmpty()
                        // More than two entries means "all" plus at least two others. Example:
                        // advertisers A and B give [all, A, B] and the row is shown. A single
                        // advertiser with no unnamed entries gives [all, A] and the row is hidden.
                        // Edit mode hides it regardless.
                        if (hasEntries && arrayList.size > 2 && !fragment.isEditMode) {
                            fragment.advertiserFilterEnabled = true
                            val binding = fragment.vb
                            (binding.advertiserFilterList as RecyclerView).visibility = 0
                        } else {
                            fragment.advertiserFilterEnabled = false
                            val binding = fragment.vb
                            (binding.advertiserFilterList as RecyclerView).visibility = 8
                        }
                        // Called after the visibility change so the list padding can account for
                        // whether the filter row is shown.
                        fragment.updateListPadding()
                        val shoppingListAdapter2 = ShoppingListAdapter2(arrayList)
                        val listener = ShoppingListDetailsListener(fragment, 8)
                        shoppingListAdapter2.items = listener
                        val presenter =
                            fragment.presenterProvider.get() as ShoppingListDetailsPresenter
                        val selectedRetailer = presenter.advertiserFilter
                        shoppingListAdapter2.allAdvertisersKey = selectedRetailer
                        fragment.advertiserFilterAdapter = shoppingListAdapter2
                        val binding = fragment.vb
                        val recyclerView = binding.advertiserFilterList as RecyclerView
                        // A new adapter is built and attached on every details load, replacing the
                        // previous one and its stored reference on the fragment.
                        recyclerView.adapter = shoppingListAdapter2
                    }
                }
                val selectedRetailer = viewModel.advertiserFilter
                // Reapplies whichever advertiser filter was active, so a reload keeps the user's
                // selection.
                viewModel.filterByAdvertiser(selectedRetailer)
                val expiredItems = viewModel.getExpiredItems()
                // True only when `getExpiredItems` returns a non-null, non-empty result.
                viewModel.hasPendingChanges = (expiredItems != null && expiredItems.isNotEmpty())
                val doneItems = viewModel.getDoneItems()
                // True only when `getDoneItems` returns a non-null, non-empty result.
                viewModel.isLoaded = (doneItems != null && doneItems.isNotEmpty())
                val currentDetails = viewModel.details
                val currentItems = currentDetails?.items
                // Items whose `state` equals "open" exactly are collected. Missing details or
                // items give null, which counts as having no open items.
                val openItems = if (currentDetails != null && currentItems != null) {
                    val arraylist = ArrayList<ShoppingListItem?>()
                    for (shoppingListItem in currentItems) {
                        if (shoppingListItem.state == "open") {
                            arraylist.add(shoppingListItem)
                        }
                    }
                    arraylist
                } else null
                var hasOpenItems = true
                if (openItems == null || openItems.isEmpty()) {
                    hasOpenItems = false
                }
                // Set to whether at least one open item exists.
                viewModel.isSortedByDate = hasOpenItems
                val view = viewModel.view as ConsentScreen?
                if (view != null) {
                    // A missing list counts as 0 items. With a limit of 150, 149 items keep the
                    // add button visible and 150 hide it.
                    val size = viewModel.details?.items?.size ?: 0
                    val sortMode = viewModel.sortMode
                    val binding = (view as ShoppingListDetailsFragment).vb
                    val drawableButton = binding.addButton
                    // The add button is only shown while the list is below its item limit
                    (drawableButton as DrawableAlignedButton).visibility =
                        if (size < sortMode) 0 else 8
                }
            }
            4 -> {
                val error = o as Throwable
                val view = viewModel.view as ConsentScreen?
                if (view != null) {
                    (view as StatefulView).setStateError(error)
                }
            }
            5 -> {
                val error = o as Throwable
                val view = viewModel.view as ConsentScreen?
                if (view != null) {
                    (view as StatefulView).setStateError(error)
                }
            }
            6 -> {
                // The Boolean result is only cast; either way the list is reloaded.
                o as Boolean
                viewModel.loadShoppingList()
            }
            7 -> {
                // Same as the previous case: the cast value is unused and the list is reloaded.
                o as Boolean
                viewModel.loadShoppingList()
            }
            else -> {
                // Unlike the other error cases, this error is passed to the fragment's
                // error-dialog helper with the code 301 rather than set as the view's error state.
                val error = o as Throwable
                val view = viewModel.view as ConsentScreen?
                if (view != null) {
                    ((view as ShoppingListDetailsFragment).presenterLazy.value as ErrorDialogHelper2).showThrowable(
                        301, error
                    )
                }
                // The view is fetched again and checked separately, so a detached view skips this
                // adapter call as well.
                val currentView = viewModel.view as ConsentScreen?
                if (currentView != null) {
                    val adapter = (currentView as ShoppingListDetailsFragment).adapter
                    adapter?.h()
                }
            }
        }
    }
}
