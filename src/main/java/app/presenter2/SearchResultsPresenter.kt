/*
 * Shows the search results of a SearchFilterFragment and keeps its shopping-list marks current.
 * applyArguments reads the results, offers provider, selected filters and shopping list id from
 * the fragment arguments. refreshView then hands all of them to the fragment. loadShoppingList and
 * refreshSelectedOfferIds mark each offer the shopping list manager already contains. The
 * presenter registers on the default EventBus in onInit and unregisters in onDestroy. Between
 * those two calls, its onEvent handlers react to filter clearing, sort selection and a replaced
 * offers provider.
 */
package app.presenter2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.presenter3.TrackedPresenter
import app.shopping.SignInPresenter
import app.shopping.TrackingRepository
import app.shopping.FavoriteKeywordsRepository
import app.shopping.ShoppingListManager
import app.ui.ActionType
import app.ui.EventTypeHolder
import app.ui.TextValue as FilterTypeEvent
import app.ui.OffersProviderHolder
import app.ui.SearchFilterFragment
import app.ui.TypeCode
import app.ui.TypedIndex
import app.ui.ViewScrollListener
import com.velvalix.app.api.APIClient
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.Offer
import com.velvalix.app.model.SearchResultsContainer
import com.velvalix.app.model.ShoppingList
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.LocationData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import presentation.StatefulView

/**
 * The view is typed as Any, so every method that uses it casts it to SearchFilterFragment?. When
 * no view is attached, those view steps do nothing.
 */
class SearchResultsPresenter : TrackedPresenter<Any>() {

    @Inject
    lateinit var mTrackingRepository: TrackingRepository

    @Inject
    lateinit var shoppingListRepository: ShoppingListManager
    @Inject
    lateinit var keywordRepository: FavoriteKeywordsRepository
    @Inject
    lateinit var accountRepository: SignInPresenter

    var searchTerm: String? = null
    @JvmField var offerType: String? = null
    @JvmField var source: String? = null

    @JvmField var storeId: Int? = null
    /**
     * Set only from the "target_search_results" argument and passed unchanged to
     * showSearchResults.
     */
    @JvmField var searchResults: SearchResultsContainer<Offer, com.velvalix.app.model.SearchResultsOffersFiltersSet>? = null
    @JvmField var offersProvider: OffersProvider? = null
    @JvmField var locationData: LocationData? = null
    @JvmField var sortingAvailable: Boolean = false
    /**
     * Once set, this id is kept: loadShoppingList fills it only while it is still null.
     */
    var shoppingListId: Int? = null

    /**
     * These four lists are replaced by the argument lists in applyArguments, not merged. The lists
     * passed to the view are the same list objects.
     */
    @JvmField var selectedRetailerIds: ArrayList<Int> = ArrayList()
    @JvmField var selectedCategoryIds: ArrayList<Int> = ArrayList()
    @JvmField var selectedBrandIds: ArrayList<Int> = ArrayList()
    /**
     * onEvent(TypedIndex) reads element 0 when a SEARCH_SORT event arrives, so this list must not
     * be empty then.
     */
    @JvmField var selectedSortingIds: ArrayList<Int> = ArrayList()

    override fun onInit() {
        VelvalixApp.inject(this)
        EventBus.getDefault().register(this)

        setTracking("com.velvalix.android.3.favorites", "SERP0 page", 0)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The results come with the fragment arguments in applyArguments, so there is nothing to fetch.
     */
    override fun loadData() {
    }

    fun onTakeView(view: Any?) {
        applyArguments(view as SearchFilterFragment?)
    }

    /**
     * Every view attach goes through applyArguments. That method calls super.takeView to store the
     * view; calling this.takeView there would recurse.
     */
    override fun takeView(view: Any?) {
        applyArguments(view as SearchFilterFragment?)
    }

    /**
     * Recomputes the marked offers without notifying the adapter, because showSearchResults
     * receives the new state anyway. A missing provider is sent as an empty list, page size 0 and
     * data not final.
     */
    fun refreshView() {
        refreshSelectedOfferIds(false)

        (view as SearchFilterFragment?)?.showSearchResults(
            (apiClient as APIClient).assetsImageLoader,
            searchResults,
            offersProvider?.offerList ?: emptyList(),
            offersProvider?.pageSize ?: 0,
            true,
            offersProvider?.isDataFinal ?: false,
            offerType,
            selectedRetailerIds,
            selectedCategoryIds,
            selectedBrandIds,
            selectedSortingIds,
            sortingAvailable
        )
    }

    /**
     * Only the exception selects the outcome: null calls showResult(100), anything else calls
     * showError with the request code.
     */
    fun reportError(requestCode: Int, message: String?, exception: Throwable?) {
        (view as SearchFilterFragment?)?.let {
            // No exception means the add went through: the loading dialog shows the added message.
            if (exception == null) it.getViewModel().showResult(100) else it.getViewModel().showError(requestCode, exception)
        }
    }

    /**
     * When store is true, the view is refreshed once the list id arrives or the fetch fails. Errors go to
     * EmptyAction(10).
     */
    fun loadShoppingList(store: Boolean) {
        // doOnError runs before the EmptyAction(10) error consumer. A failed fetch still refreshes
        // the view when store is true.
        shoppingListRepository.fetchShoppingLists()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                if (store) {
                    refreshView()
                }
            }
            .subscribe({
                // An empty list of shopping lists leaves the id null when none was set before.
                shoppingListId = shoppingListId ?: (it as List<ShoppingList>).firstOrNull()?.id
                if (store) {
                    refreshView()
                }
            }, EmptyAction(10))
    }

    fun addOfferToShoppingList(requestCode: Int, productId: Int, offer: Offer?) {
        (view as SearchFilterFragment?)?.getViewModel()?.showLoading(true)
        // toSingleDefault turns the add's completion into a single true, so a successful add
        // always reaches reportError with a null exception. A failed add goes to the second
        // lambda.
        shoppingListRepository.addOffer(
            productId,
            offer,
            this.source.orEmpty()
        ).toSingleDefault(true as Any).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                reportError(
                    requestCode,
                    "ShoppingList",
                    if ((it as? Boolean) != false) null else Exception(
                        "Shopping List return value showed unsuccessful REST operation."
                    )
                )
                // Passes true so the adapter redraws the updated favorite marks.
                refreshSelectedOfferIds(true)
            }, {
                reportError(requestCode, "ShoppingList", it)
            })
    }

    fun applyArguments(view: SearchFilterFragment?) {
        // Stores the view first, so loadShoppingList and refreshView can read it.
        super.takeView(view)

        // The view has already been set up, only the shopping list needs reloading
        if (view != null && view.hasData) {
            loadShoppingList(false)
            view.setStateContent()
            return
        }

        // The fetch result is delivered on the main thread. When applyArguments runs on the main
        // thread, that happens after the arguments below are read, so the refresh sees them.
        loadShoppingList(true)
        if (view != null) {
            view.arguments?.let {
                if (it.containsKey("target_search_term")) {
                    searchTerm = it.getString("target_search_term")
                }
                if (it.containsKey("target_location_data")) {
                    val localityData = it.getParcelable<LocationData>("target_location_data")
                    locationData = localityData
                }
                if (it.containsKey("target_search_results")) {
                    val searchTarget: SearchResultsContainer<Offer, com.velvalix.app.model.SearchResultsOffersFiltersSet>? = it.getParcelable("target_search_results")
                    searchResults = searchTarget
                }
                if (it.containsKey("target_offers_repository")) {
                    // The key must map to a non-null provider, or the !! throws.
                    val provider: OffersProvider = it.getParcelable("target_offers_repository")!!
                    // The parcelled provider is not stored itself; a new OffersProvider is built
                    // from it.
                    this.offersProvider = OffersProvider(provider)
                }
                if (it.containsKey("target_type")) {
                    offerType = it.getString("target_type")
                }
                if (it.containsKey("target_source")) {
                    source = it.getString("target_source")
                }
                if (it.containsKey("target_store_id")) {
                    // getInt returns 0 if the stored value is not an Int.
                    storeId = it.getInt("target_store_id")
                }
                if (it.containsKey("selected_retailers")) {
                    selectedRetailerIds =
                        it.getIntegerArrayList("selected_retailers") as ArrayList<Int>
                }
                if (it.containsKey("selected_categories")) {
                    selectedCategoryIds =
                        it.getIntegerArrayList("selected_categories") as ArrayList<Int>
                }
                if (it.containsKey("selected_brands")) {
                    selectedBrandIds = it.getIntegerArrayList("selected_brands") as ArrayList<Int>
                }
                if (it.containsKey("selected_sorting")) {
                    selectedSortingIds = it.getIntegerArrayList("selected_sorting") as ArrayList<Int>
                }
                if (it.containsKey("target_shopping_list_id")) {
                    // loadShoppingList keeps this list when its result arrives.
                    shoppingListId = it.getInt("target_shopping_list_id")
                }
                // This argument only changes the sorting filter's visibility; the sortingAvailable
                // field keeps its value.
                if (it.containsKey("sorting_available")) {
                    val isSortingAvailable = it.getBoolean("sorting_available")
                    (view.binding!!.sortingFilter as View).visibility =
                        if (isSortingAvailable) View.VISIBLE else View.GONE
                    // The scroll listener is added only when sorting is hidden.
                    if (!isSortingAvailable) {
                        (view.binding!!.recyclerView as RecyclerView).addOnScrollListener(
                            ViewScrollListener(8, view)
                        )
                    }
                }
            }
        }

        view?.setStateContent()
    }

    @Subscribe
    fun onEvent(removeSelectedItem: TypeCode) {
        (view as SearchFilterFragment?)?.updateFilterTitles()
    }

    @Subscribe
    fun onEvent(addSelectedItem: TypedIndex) {
        (view as SearchFilterFragment?)?.updateFilterTitles()
        // Maps the first selected sorting id to a tracking label. For example, [1] gives "price
        // descending". Any other id keeps "default", and an empty list throws
        // IndexOutOfBoundsException.
        if (addSelectedItem.type == "SEARCH_SORT") {
            var sorting = "default"

            when (selectedSortingIds[0]) {
                0 -> sorting = "price ascending"
                1 -> sorting = "price descending"
                2 -> sorting = "expires soon"
            }

            mTrackingRepository.dispatchTrackingEvent(
                AppTrackingEvent(8000)
                    .withParam("Selected sorting", sorting)
                    .withSource(source.orEmpty())
            )
        }
    }

    @Subscribe
    fun onEvent(resetSelectedItems: ActionType) {
        // Clears that filter type in the view, then reposts the type as an EventTypeHolder for
        // other subscribers. Titles are updated after the clear.
        val type = resetSelectedItems.type
        (view as SearchFilterFragment?)?.clearFilterList(type)
        EventBus.getDefault().post(EventTypeHolder(type))
        (view as SearchFilterFragment?)?.updateFilterTitles()
    }

    @Subscribe
    fun onEvent(updateOffersProvider: OffersProviderHolder) {
        val provider = updateOffersProvider.provider
        // The field is replaced even when no view is attached. provider!! is only checked inside
        // the view block, so a null provider throws only when a view exists.
        offersProvider = provider
        (view as SearchFilterFragment?)?.apply {
            // An empty offer list shows the empty state and leaves the adapter untouched.
            if (provider!!.offerList.isEmpty()) {
                showEmptyState(true)
            } else {
                showEmptyState(false)
                hasNextPage = provider.isDataFinal
                val offerList = provider.offerList
                offers = offerList
                // The adapter gets its own mutable copy, while the view's offers field holds the
                // provider's list.
                offersAdapter?.offers = offerList.toMutableList()
                offersAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs one containsEntry lookup per offer on the calling thread. The view and the
     * adapter share the same selectedItems list, and only store == true notifies the adapter.
     */
    fun refreshSelectedOfferIds(store: Boolean) {
        // Example: offers with ids 4, 7 and 9, where only 7 is in a shopping list, give
        // selectedItems [7].
        if (offersProvider?.offerList != null) {
            val selectedItems = ArrayList<Int>()

            offersProvider?.offerList!!.forEach {
                if (shoppingListRepository.containsEntry(it.id)) {
                    selectedItems.add(it.id)
                }
            }

            (view as SearchFilterFragment?)?.apply {
                selectedOfferIds = selectedItems

                offersAdapter?.let {
                    it.favoriteIds = selectedItems
                    if (store) {
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun postFilterTypeEvent(type: String?) {
            // Static so Java callers can post the event. It reaches every object registered on the
            // default bus with a matching TextValue handler.
            EventBus.getDefault().post(FilterTypeEvent(type))
        }
    }
}
