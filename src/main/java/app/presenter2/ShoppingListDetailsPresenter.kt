/*
 * Presents one shopping list. When the view attaches, it works out the list id, then loads the
 * list's details. On every refresh it filters the items by advertiser, sums their price and splits
 * them into an open section, sorted by the list's sort order, and a purchased section, and hands
 * both to the fragment. The steps share listId, details, advertiserFilter, filteredItems and
 * totalPrice, and filterByAdvertiser dereferences details and listId with !!. The save methods
 * send edited details or items through the repository and pass refreshAfterSave on to their
 * callbacks. onStart injects dependencies and registers on the default EventBus, onStop
 * unregisters, and the two onEvent handlers react to data changes and scroll-to-top requests.
 */
package app.presenter2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.velvalix.app.LocalConfig
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiCallTask
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.ShoppingListCategory
import com.velvalix.app.model.ShoppingListDetails
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemCashbackCampaign
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.ui.ShoppingListDetailsFragment
import app.navigation.DataChangedEvent
import app.presenter3.TrackedPresenter
import presentation.StatefulFragment
import app.shopping.TrackingRepository
import app.shopping.ShoppingListManager
import app.shopping.AppPreferences
import app.shopping.ShoppingListDetailsSource
import app.shopping.ShoppingCallback
import app.callbacks.ItemComparator
import app.automation.ResultCallback
import app.ui.ScrollToTopEvent
import app.ui.ConsentScreen
import app.presenter.ActionRunnable
import app.presenter.copyList
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShoppingListDetailsPresenter : TrackedPresenter<ConsentScreen>() {
    @Inject
    lateinit var accountRepository: TrackingRepository
    @Inject
    lateinit var shoppingListRepository: ShoppingListManager
    @Inject
    lateinit var globalPrefsRepository: AppPreferences

    /**
     * Id of the list shown; it is null until attachView resolves it, and loadShoppingList,
     * filterByAdvertiser and saveItems all depend on it being set.
     */
    var listId: Int? = null
    /**
     * The last details held; getExpiredItems, getDoneItems and filterByAdvertiser all read their
     * items from here.
     */
    var details: ShoppingListDetails? = null
    /**
     * Sum of price times quantity over the not-done items that pass the current advertiser filter;
     * every filterByAdvertiser call resets it to 0.0 first.
     */
    var totalPrice: Double = 0.0
    var hasPendingChanges = false
    var isSortedByDate = false
    var isLoaded = false
    var sortMode = 0
    /**
     * The advertiser chosen for filtering, kept so refresh can apply it again; it starts as the
     * show-all value.
     */
    var advertiserFilter: String = ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL
    /**
     * Items that passed the last filter; the show-all branch replaces this list rather than
     * filling it.
     */
    var filteredItems: ArrayList<ShoppingListItem> = ArrayList()
    /**
     * applySortOrder writes the last order it was asked for here, even when the list it was given
     * is null.
     */
    var sortOrder: String = "dateDesc"
    val collator: Collator = Collator.getInstance(LocalConfig.DEFAULT_LOCALE)
    /**
     * Whether attachView may read the list id from the navigation arguments; a DataChangedEvent
     * turns it off.
     */
    var useTargetListId = true

    val dateComparator: ItemComparator
    val nameComparator = ShoppingListItemNameComparator(this, 0)
    val retailerComparator = ShoppingListItemNameComparator(this, 1)
    val validityComparator: ItemComparator
    val expiryComparator: ItemComparator

    init {
        dateComparator = ItemComparator(30)
        validityComparator = ItemComparator(31)
        expiryComparator = ItemComparator(32)
    }

    /**
     * Returns null, not an empty list, when no details or no items are held, so callers can tell
     * nothing loaded from nothing expired.
     */
    fun getExpiredItems(): ArrayList<ShoppingListItem>? {
        val shoppingListDetails = this.details
        if (shoppingListDetails == null) {
            return null
        }
        val items = shoppingListDetails.items
        if (items == null) {
            return null
        }
        val arrayList = java.util.ArrayList<ShoppingListItem>()
        for (shoppingListItem in items) {
            if (shoppingListItem.isExpired) {
                arrayList.add(shoppingListItem)
            }
        }
        return arrayList
    }

    /**
     * Follows the same null rule as getExpiredItems and matches only the exact state string
     * "done", so items in any other state are left out.
     */
    fun getDoneItems(): ArrayList<ShoppingListItem>? {
        val shoppingListDetails = this.details
        if (shoppingListDetails == null) {
            return null
        }
        val items = shoppingListDetails.items
        if (items == null) {
            return null
        }
        val arrayList = java.util.ArrayList<ShoppingListItem>()
        for (shoppingListItem in items) {
            if ("done" == shoppingListItem.state) {
                arrayList.add(shoppingListItem)
            }
        }
        return arrayList
    }

    /**
     * With no list id it shows the error state with an empty message and sends no request.
     */
    fun loadShoppingList() {
        if (this.listId != null) {
            (this.view as StatefulFragment<*>?)?.setStateLoading()
            // The fragment is switched to loading before the request and to content right after
            // subscribing; the two outcomes go to ShoppingListDetailsCallback instances with codes
            // 3 and 4, both holding this presenter.
            val task = ShoppingListDetailsSource(shoppingListRepository, this.listId!!, 1)
            Le.d_2(Le.d_2(Le.b_2(0, task), 2, ze.b_2.a()).g(if_.f_2.b), 2, ze.b_2.a())
                .d(
                    FunctionConsumer2(
                        ShoppingListDetailsCallback(
                            this,
                            3
                        ), 17
                    ), FunctionConsumer2(
                        ShoppingListDetailsCallback(
                            this,
                            4
                        ), 18
                    )
                )
            (this.view as StatefulFragment<*>?)?.setStateContent()
            return
        }
        (view as StatefulFragment<*>?)?.showError("")
    }

    override fun attachView(view: ConsentScreen) {
        super.attachView(view)
        // An id already held is kept, so attaching the view again does not re-read the arguments.
        if (this.listId == null) {
            // The list id comes from the navigation argument unless a data change reset it
            val listId = if (useTargetListId) {
                // Reads the target_shopping_list_id navigation argument first and falls back to
                // the fragment's arguments bundle under the same key; both may be null, leaving
                // listId null.
                val argument = app.support.G_2.a(view as ShoppingListDetailsFragment).f().g.toMap()["target_shopping_list_id"] as W0.f_2?
                argument?.d as Int? ?: view.arguments?.get("target_shopping_list_id") as Int?
            } else {
                null
            }
            this.listId = listId
        }
        // Stores the resolved id as the last engaged list, or -1 when none was found.
        globalPrefsRepository.setLastEngagedListId(listId ?: -1)
        // Requests deals through the presenter's APIClient each time the view attaches; both
        // outcomes go to ShoppingListDetailsCallback with codes 1 and 2.
        Le.d_2(Le.d_2((apiClient as APIClient).fetchDeals(), 2, ze.b_2.a()).g(if_.f_2.b), 2, ze.b_2.a())
            .e(
                Ge.b_2(
                    FunctionConsumer2(
                        ShoppingListDetailsCallback(
                            this,
                            1
                        ), 15
                    ),
                    1,
                    FunctionConsumer2(
                        ShoppingListDetailsCallback(
                            this,
                            2
                        ), 16
                    )
                )
            )
        (view as ShoppingListDetailsFragment).activity?.invalidateOptionsMenu()
    }

    /**
     * Only forwards to loadShoppingList.
     */
    override fun loadData() {
        loadShoppingList()
    }

    /**
     * Shows again the details held, with the edits a row's sheet made to their items, without a
     * new request.
     */
    override fun refresh() {
        // Passes the stored advertiserFilter, so the filter the user chose survives the refresh.
        filterByAdvertiser(advertiserFilter)
    }

    /**
     * Sorts the given list in place; an order it does not know leaves the list as it is, though
     * sortOrder still records that order.
     */
    fun applySortOrder(order: String, list: ArrayList<ShoppingListItem>?) {
        this.sortOrder = order
        if (list == null) {
            return
        }
        // For example, "validityAsc" sends the list through sortByValidity, which regroups it,
        // while "nameAsc" and "dateDesc" each do a single comparator sort.
        when (order) {
            "retailerAsc" -> {
                sortByRetailer(list)
            }
            "validityAsc" -> {
                sortByValidity(list)
            }
            "nameAsc" -> {
                Collections.sort(list, nameComparator)
            }
            "dateDesc" -> {
                Collections.sort(list, dateComparator)
            }
            else -> {}
        }
    }

    /**
     * Builds an untitled open section, always present and sorted by sortOrderType, and a "Recently
     * Purchased" section of done items, added only when there is at least one; items in any other
     * state appear in neither.
     */
    fun buildCategories(sortOrderType: String, list: List<ShoppingListItem>?): ArrayList<ShoppingListCategory> {
        val arrayList = ArrayList<ShoppingListCategory>()
        // The open items are gathered into a new list, so sorting them never reorders the caller's
        // list.
        val copyList: ArrayList<ShoppingListItem>? = if (list != null) {
            val arrayList2 = ArrayList<ShoppingListItem>()
            for (shoppingListItem in list) {
                if ("open" == shoppingListItem.state) {
                    arrayList2.add(shoppingListItem)
                }
            }
            ArrayList(arrayList2)
        } else {
            null
        }
        // Besides sorting, this also sets the sortOrder field.
        applySortOrder(sortOrderType, copyList)
        // With a null list the open section still exists, holding an empty list.
        arrayList.add(
            ShoppingListCategory(
                "",
                copyList ?: listOf<ShoppingListItem>()
            )
        )
        val arrayList2 = if (list == null) {
            null
        } else {
            val arrayList3 = ArrayList<ShoppingListItem>()
            for (shoppingListItem in list) {
                if ("done" == shoppingListItem.state) {
                    arrayList3.add(shoppingListItem)
                }
            }
            arrayList3
        }
        // Done items keep the order they had in the given list; only the open section is sorted.
        if (arrayList2 != null && arrayList2.isNotEmpty()) {
            arrayList.add(ShoppingListCategory("Recently Purchased", arrayList2))
        }
        return arrayList
    }

    override fun onStart() {
        // Injection comes first because the @Inject repositories are used by the event handlers
        // and loaders that follow.
        VelvalixApp.inject(this)
        val eventBus = EventBus.getDefault()
        // From here on, DataChangedEvent and ScrollToTopEvent reach the @Subscribe methods below
        // until onStop unregisters, so the two calls must stay paired.
        eventBus.register(this)
        setTracking("com.velvalix.android.2.reminder.list", "Shopping list page", 1)
        enabled = true
    }

    override fun onStop() {
        // Undoes the registration from onStart, so no events arrive while the screen is stopped.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing for null details. Otherwise it marks the repository's lists as not loaded
     * before sending, then saves the whole details object; refreshAfterSave and the details are
     * handed to the success callback.
     */
    fun saveDetails(details: ShoppingListDetails?, refreshAfterSave: Boolean) {
        if (details == null) {
            return
        }
        val repository = shoppingListRepository
        repository.listsLoaded = false
        val apiClient = repository.getApiClient() as APIClient
        val request = apiClient.createRequest(2, false, ApiCallTask(apiClient, 4, details))
        Le.d_2(Le.d_2(request, 2, ze.b_2.a()).g(if_.f_2.b), 2, ze.b_2.a())
            .e(
                Ge.b_2(
                    FunctionConsumer2(CompositeCallback(refreshAfterSave, this, details, 3), 13),
                    1,
                    FunctionConsumer2(ShoppingListDetailsCallback(this, 5), 14)
                )
            )
    }

    /**
     * Orders by date first, then by retailer. The list is sorted by dateComparator, items whose
     * data has no advertiser are pulled out, the rest is sorted by retailerComparator, and the
     * pulled items go back in front in date order. Collections.sort is stable, so items the
     * retailer comparator ranks equal keep their date order.
     */
    fun sortByRetailer(arrayList: ArrayList<ShoppingListItem>?) {
        if (arrayList == null) {
            return
        }
        Collections.sort(arrayList, dateComparator)
        // Items without any advertiser are put in front of the retailer-sorted rest
        val arrayList2 = java.util.ArrayList<ShoppingListItem>()
        // Offers and leaflets check the nested object's advertiser, leaflet campaigns their own
        // advertiser, and cashback and free text their advertisers list. Data of any other type
        // always stays in the retailer-sorted part. An offer whose offer is null counts as having
        // no advertiser, because the safe call yields null.
        for (next in arrayList) {
            val dataType = next.data
            if (dataType is ShoppingListItemOffer) {
                if (dataType.offer?.advertiser != null) {
                    continue
                }
            } else if (dataType is ShoppingListItemLeaflet) {
                if (dataType.leaflet?.advertiser != null) {
                    continue
                }
            } else if (dataType is ShoppingListItemLeafletCampaign) {
                if (dataType.advertiser != null) {
                    continue
                }
            } else if (dataType is ShoppingListItemCashback) {
                if (!dataType.advertisers.isNullOrEmpty()) {
                    continue
                }
            } else if (dataType is ShoppingListItemFreeText) {
                if (!dataType.advertisers.isNullOrEmpty()) {
                    continue
                }
            } else {
                continue
            }
            arrayList2.add(next)
        }
        // removeAll followed by addAll at index 0 keeps the pulled items in their date order.
        arrayList.removeAll(arrayList2)
        Collections.sort(arrayList, retailerComparator)
        arrayList.addAll(0, arrayList2)
    }

    /**
     * Rebuilds the list in place as a chain of groups: non-expired cashback with campaign
     * availability 1 to 25 (list order), then validity 3 or non-expired validity 1
     * (validityComparator), then non-expired cashback with availability 26 to 100
     * (ItemComparator(17)), then validity 2 or 4 (expiryComparator), then non-expired validity -1,
     * then expired items. A null list is left alone.
     */
    fun sortByValidity(arrayList: ArrayList<ShoppingListItem>?) {
        val arrayList4: ArrayList<ShoppingListItem> = ArrayList()
        val arrayList8 = arrayList?.run {
            ArrayList<ShoppingListItem>().apply {
                this@run.forEach { shoppingListItem ->
                    val dataType = shoppingListItem.data
                    if (dataType is ShoppingListItemCashback) {
                        // For example, a live cashback item with availability 10 lands in the
                        // first group, one with 50 in the third, and one with 0 or null
                        // availability in neither cashback group.
                        val availability = dataType.cashback?.campaignAvailability
                        if (availability != null &&
                            (1..25).contains(availability) &&
                            !shoppingListItem.isExpired
                        ) {
                            add(shoppingListItem)
                        }
                    }
                }
            }
        }
        // The first group is taken out of the source list, so later scans cannot pick it again.
        if (arrayList8 != null && arrayList8.isNotEmpty()) {
            arrayList4.addAll(arrayList8)
            arrayList!!.removeAll(arrayList8)
        }
        val arrayList5 = arrayList?.run {
            ArrayList<ShoppingListItem>().apply {
                this@run.forEach { shoppingListItem ->
                    if (shoppingListItem.itemValidity == 3 ||
                        (shoppingListItem.itemValidity == 1 && !shoppingListItem.isExpired)
                    ) {
                        add(shoppingListItem)
                    }
                }
            }
        }
        if (arrayList != null && arrayList5 != null) {
            Collections.sort(arrayList5, validityComparator)
            arrayList4.addAll(arrayList5)
            // The first three groups are each removed from the source list once added, so the
            // scans after them see only what is left.
            arrayList.removeAll(arrayList5)
            val arrayList9: ArrayList<ShoppingListItem> = ArrayList()
            for (next in arrayList) {
                val dataType = next.data
                if (dataType is ShoppingListItemCashback) {
                    val availability = dataType.cashback?.campaignAvailability
                    if (availability != null &&
                        (26..100).contains(availability) &&
                        !next.isExpired
                    ) {
                        arrayList9.add(next)
                    }
                }
            }
            if (!arrayList9.isEmpty()) {
                arrayList9.sortWith(ItemComparator(17))
                arrayList4.addAll(arrayList9)
                arrayList.removeAll(arrayList9)
            }
            val arrayList10: ArrayList<ShoppingListItem> = ArrayList()
            for (next2 in arrayList) {
                if (next2.itemValidity == 2 || next2.itemValidity == 4) {
                    arrayList10.add(next2)
                }
            }
            if (arrayList10.isNotEmpty()) {
                Collections.sort(arrayList10, expiryComparator)
                arrayList4.addAll(arrayList10)
            }
            val arrayList11: ArrayList<ShoppingListItem> = ArrayList()
            for (next3 in arrayList) {
                if (next3.itemValidity == -1 && !next3.isExpired) {
                    arrayList11.add(next3)
                }
            }
            arrayList4.addAll(arrayList11)
            val arrayList12: ArrayList<ShoppingListItem> = ArrayList()
            for (next4 in arrayList) {
                if (next4.isExpired) {
                    arrayList12.add(next4)
                }
            }
            arrayList4.addAll(arrayList12)
            // The source list is cleared and refilled, so callers see the new order through the
            // same list object.
            arrayList.clear()
            arrayList.addAll(arrayList4)
        }
    }

    /**
     * Rebuilds filteredItems and totalPrice for one advertiser and shows the result. The show-all
     * value skips the matching, and a filter that matches nothing falls back to show-all through a
     * recursive call.
     */
    fun filterByAdvertiser(advertiserName: String) {
        advertiserFilter = advertiserName
        filteredItems.clear()
        totalPrice = 0.0
        if (advertiserName == ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL) {
            details?.let { shoppingListDetails ->
                shoppingListDetails.items?.let { list ->
                    for (shoppingListItem in list) {
                        if (shoppingListItem.data.getPrice() != null && "done" != shoppingListItem.state) {
                            // Quantity defaults to 1: an item priced 2.5 with quantity 3 adds 7.5,
                            // and with no quantity it adds 2.5. Done items and unpriced items add
                            // nothing.
                            totalPrice += shoppingListItem.data.getPrice()!! * (shoppingListItem.data.quantity ?: 1)
                        }
                    }
                }
            }
            val copyList = details?.items?.copyList() ?: ArrayList()
            filteredItems = copyList
            (view as ShoppingListDetailsFragment?)?.showDetails(
                (apiClient as APIClient).assetsImageLoader,
                details!!,
                buildCategories(details?.sortOrderType ?: "dateDesc", filteredItems),
                totalPrice,
                listId!!,
                advertiserName != ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL
            )
            // The last showDetails argument is always false in this branch, because the filter is
            // show-all.
            return
        }

        // Offers, cashback and free text match when any advertiser in their list has the given
        // name. Leaflets and leaflet campaigns match on their single advertiser's name. The none
        // value matches items whose list or name is null or empty.
        details?.let { shoppingListDetails ->
            shoppingListDetails.items?.let { list ->
                for (shoppingListItem in list) {
                    val itemData = shoppingListItem.data
                    when (itemData) {
                        is ShoppingListItemOffer -> {
                            // Offers, leaflets, leaflet campaigns and free text whose inner object
                            // is null never match, not even the none value; cashback has no such
                            // check.
                            if (itemData.offer != null) {
                                val data = itemData.offer?.advertisers
                                if (advertiserName == ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_NONE) {
                                    if (data.isNullOrEmpty()) {
                                        filteredItems.add(shoppingListItem)
                                        continue
                                    }
                                }
                                for (advertiser in data ?: emptyList()) {
                                    if (advertiser.name == advertiserName) {
                                        filteredItems.add(shoppingListItem)
                                    }
                                }
                            }
                        }
                        is ShoppingListItemLeaflet -> {
                            if (itemData.leaflet != null) {
                                val advertiser = itemData.leaflet?.advertiser
                                if (advertiserName == ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_NONE) {
                                    if (advertiser?.name.isNullOrEmpty()) {
                                        filteredItems.add(shoppingListItem)
                                        continue
                                    }
                                }
                                if (advertiser?.name == advertiserName) {
                                    filteredItems.add(shoppingListItem)
                                }
                            }
                        }
                        is ShoppingListItemLeafletCampaign -> {
                            if (itemData.adCollection != null) {
                                val advertiser = itemData.advertiser
                                if (advertiserName == ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_NONE) {
                                    if (advertiser?.name.isNullOrEmpty()) {
                                        filteredItems.add(shoppingListItem)
                                        continue
                                    }
                                }
                                if (advertiser?.name == advertiserName) {
                                    filteredItems.add(shoppingListItem)
                                }
                            }
                        }
                        is ShoppingListItemCashback -> {
                            // Both branches end up as ShoppingListItemCashback, so a campaign is
                            // matched by the same advertisers list as plain cashback.
                            val cashbackData: ShoppingListItemCashback = if (itemData is ShoppingListItemCashbackCampaign) {
                                itemData as ShoppingListItemCashbackCampaign
                            } else {
                                itemData as ShoppingListItemCashback
                            }
                            val data = cashbackData.advertisers
                            if (data.isNullOrEmpty()) {
                                if (advertiserName == ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_NONE) {
                                    filteredItems.add(shoppingListItem)
                                    continue
                                }
                            }
                            for (advertiser in data ?: emptyList()) {
                                if (advertiser.name == advertiserName) {
                                    filteredItems.add(shoppingListItem)
                                }
                            }
                        }
                        is ShoppingListItemFreeText -> {
                            if (itemData.freeText != null) {
                                val data = itemData.freeText?.advertisers
                                if (data.isNullOrEmpty()) {
                                    if (advertiserName == ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_NONE) {
                                        filteredItems.add(shoppingListItem)
                                        continue
                                    }
                                }
                                for (advertiser in data ?: emptyList()) {
                                    if (advertiser.name == advertiserName) {
                                        filteredItems.add(shoppingListItem)
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // For example, filtering by a name no item carries leaves filteredItems empty, so the list
        // is shown unfiltered and advertiserFilter ends as show-all.
        if (filteredItems.isEmpty()) {
            filterByAdvertiser(ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL)
            return
        }
        // The total covers only the filtered items, using the same price-times-quantity rule as
        // the show-all branch.
        for (shoppingListItem in filteredItems) {
            if (shoppingListItem.data.getPrice() != null && "done" != shoppingListItem.state) {
                totalPrice += shoppingListItem.data.getPrice()!! * (shoppingListItem.data.quantity ?: 1)
            }
        }
        (view as ShoppingListDetailsFragment?)?.showDetails(
            (apiClient as APIClient).assetsImageLoader,
            details!!,
            buildCategories(details?.sortOrderType ?: "dateDesc", filteredItems),
            totalPrice,
            listId!!,
            advertiserName != ShoppingListDetailsFragment.SHOPPING_LIST_ADVERTISERS_ALL
        )
    }

    @Subscribe
    fun onEvent(event: DataChangedEvent) {
        // Stops later attachView calls from taking the id from the navigation arguments, and
        // clears the stored last engaged list to -1.
        useTargetListId = false
        globalPrefsRepository.setLastEngagedListId(-1)
    }

    @Subscribe
    fun onEvent(event: ScrollToTopEvent) {
        (view as ShoppingListDetailsFragment?)?.let { fragment ->
            if (!fragment.isHidden) {
                // The behavior's offset is 0 when the app bar is fully expanded; a missing
                // behavior is treated as offset 0 below.
                val behavior = (fragment.vb.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?
                // Already at the top: navigate away instead of scrolling
                if ((behavior?.topAndBottomOffset ?: 0) == 0 && fragment.vb.shoppingList.scrollY == 0) {
                    (app.support.G_2.a(fragment).c(2131363389) as W0.y_2).m(2131363384)
                    app.support.G_2.a(fragment).i(2131363384, null, null)
                    return
                }
                (fragment.vb.shoppingList as RecyclerView).scrollToPosition(0)
                // After scrolling the list to its first row, the app bar is expanded again by
                // resetting its offset; a hidden fragment ignores the event entirely.
                behavior?.setTopAndBottomOffset(0)
            }
        }
    }

    /**
     * Requires listId, since it is dereferenced with !!. It sends the given items for that list
     * through the repository, hands refreshAfterSave to the ResultCallback, and gives the
     * completion path an ActionRunnable holding this presenter.
     */
    fun saveItems(itemsDeepCopy: List<ShoppingListItem>, refreshAfterSave: Boolean) {
        val task = ShoppingCallback(shoppingListRepository, listId!!, itemsDeepCopy, 5)
        He.f_2(He.b_2(0, task).g(if_.f_2.b), ze.b_2.a(), 1)
            .e(
                Ge.b_2(
                    FunctionConsumer2(ResultCallback(this, refreshAfterSave, 13), 9),
                    0,
                    ActionRunnable(5, this)
                )
            )
    }
}
