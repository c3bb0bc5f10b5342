/*
 * Drives a product search screen: it reads the launching intent, fetches offers and related
 * results through the API client, and reacts to filter and sort picks sent over EventBus.
 * attachView and showLoading both lead to bindView, which registers the presenter on the bus,
 * starts following location, and either runs startSearch for a query from the intent or loads
 * favourite keywords. The bus handlers edit the selected retailer, brand and category lists or
 * sortItem, then call reloadResults for a new request or applySort for a local reorder. applySort
 * rebuilds filteredResults from originalResults and posts a fresh OffersProvider on the bus.
 * onStop and onDestroy unregister the presenter, and onDestroy also ends the location and search
 * subscriptions.
 */
package app.presenter2

import app.navigation.NavigationEvent
import app.navigation.Navigator
import app.presenter3.TrackedPresenter
import app.presenter3.MultiCallback
import app.presenter.discountComparator
import app.presenter.hideKeyboard
import app.presenter.priceAscendingComparator
import app.presenter.priceDescendingComparator
import app.presenter.requestScheduler
import app.presenter.resultScheduler
import app.shopping.FavoritesManager
import app.shopping.FavoriteKeywordsRepository
import app.shopping.LocationRepository
import app.shopping.TrackingRepository
import app.shopping.NotificationPromptHelper
import app.shopping.RemoteConfigManager
import app.shopping.SearchHistory
import app.presenter.FeatureFlag
import app.ui.FilterSheetFragment
import app.ui.TextValue
import app.ui.FiltersChangedEvent
import app.ui.UpdateUiElementsEvent
import app.ui.TypedIndex
import app.ui.TypeCode
import app.ui.EventTypeHolder
import app.ui.EmptyPlaceholder
import app.ui.OffersProviderHolder
import app.ui.SearchView
import com.velvalix.app.LocalConfig
import com.velvalix.app.api.APIClient
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.model.SearchResultsContainer
import com.velvalix.app.model.SearchResultsFilterItem
import com.velvalix.app.model.SearchResultsOffersFiltersSet
import com.velvalix.app.model.manip.SearchParametersInput
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.repository.model.AppTrackingState
import com.velvalix.app.repository.model.LocationData
import com.velvalix.app.ui.SearchActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import presentation.StatefulActivity
import presentation.StatefulView
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import javax.inject.Inject
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

/**
 * Handlers cast view to SearchActivity or SearchView, so the bound view must be both; the bus
 * handlers only fire between bindView's register call and onStop or onDestroy.
 */
class SearchPresenter2 : TrackedPresenter<Any>() {
    var favoriteKeywords: ArrayList<Any?>? = null
    var searchSource = 0
    /**
     * Holds the results as last sorted by applySort; the add and remove handlers look up filter
     * items by id in its filters, not in the activity's copy.
     */
    @JvmField var filteredResults: SearchResultsContainer<com.velvalix.app.model.Offer, SearchResultsOffersFiltersSet>? = null
    @JvmField var offersProvider: OffersProvider? = null
    /**
     * Selects a page size of 5000 instead of 32 in reloadResults, applySort and executeSearch.
     */
    @JvmField var fetchAllResults = false
    /**
     * applySort starts each sort from this container rather than from the output of the previous
     * sort, so picking another order never sorts already sorted data.
     */
    @JvmField var originalResults: SearchResultsContainer<com.velvalix.app.model.Offer, SearchResultsOffersFiltersSet>? = null
    /**
     * Ended only by cancelSearch; onDestroy leaves it alone.
     */
    var suggestionSubscription: Ge.b_2? = null
    /**
     * Set by executeSearch to the observer of the latest combined search, so that onDestroy can
     * dispose it.
     */
    var searchSubscription: Ge.b_2? = null

    @Inject
    lateinit var mSearchHistoryRepository: SearchHistory

    @Inject
    lateinit var mLocationRepository: LocationRepository

    @Inject
    lateinit var mTrackingRepository: TrackingRepository

    @Inject
    lateinit var mFavoriteKeywordsRepo: FavoriteKeywordsRepository

    @Inject
    lateinit var mFavoriteAdvertisersRepo: FavoritesManager

    @Inject
    lateinit var mRemoteConfigRepository: RemoteConfigManager

    @Inject
    lateinit var searchRepository: NotificationPromptHelper

    var isFromFavorites = false
    var hasFilters = false
    /**
     * Replaced on every bindView call, after the previous subscription is disposed, so only one
     * location stream stays active.
     */
    var locationSubscription: Ge.c_2? = null
    var query: String? = null
    var location: LocationData? = null
    /**
     * Set by the voice search action or by the target_search_term extra; the extra is read later
     * in bindView, so it wins when both are present.
     */
    @JvmField var intentQuery: String? = null
    /**
     * When non-null, bindView hides the top bar and keyword container, and showResults passes it
     * on to displayResults.
     */
    var targetSearchDescription: String? = null
    var commonSource: String? = null
    /**
     * Sent with every reloadResults and applySort request; bindView points its three lists at the
     * selected lists.
     */
    @JvmField val appliedFilters: SearchResultsOffersFiltersSet? = SearchResultsOffersFiltersSet()

    /**
     * The three selected lists are appended by the TypedIndex handler without a duplicate check,
     * so picking the same id twice adds it twice; TypeCode removes one entry and the reset events
     * clear them.
     */
    val selectedRetailers: ArrayList<SearchResultsFilterItem> = ArrayList<SearchResultsFilterItem>()
    val selectedCategories: ArrayList<SearchResultsFilterItem> = ArrayList<SearchResultsFilterItem>()
    val selectedBrands: ArrayList<SearchResultsFilterItem> = ArrayList<SearchResultsFilterItem>()

    // Sort id 3 is the default order delivered by the API.
    @JvmField var sortItem = SearchResultsFilterItem(3, "", 0, null)

    /**
     * Set by executeSearch, with a null keyword becoming an empty string, and reused by
     * reloadResults, applySort and tracking.
     */
    var searchKeyword = ""
    /**
     * Passed to setTracking in onInit.
     */
    var pageName = "SERP0 page"

    @Subscribe
    fun onEvent(event: ResetSearchEvent) {
        // Events that arrive with no view attached are dropped, and the favourite keywords are
        // then not reloaded.
        val currentView = view ?: return
        (currentView as SearchActivity).resetSearch()
        loadFavoriteKeywords()
    }

    /**
     * Opens the filter sheet named by the event's value. It fills the activity's pendingItems,
     * cleared first so that items from an earlier sheet do not carry over, and reads the
     * activity's searchResults rather than filteredResults. An unknown value opens nothing.
     */
    @Subscribe
    fun onEvent(openFilterFragment: TextValue) {
        val activity = view as SearchActivity? ?: return
        val type = openFilterFragment.value
        val filterItems = activity.pendingItems
        filterItems.clear()
        when (type) {
            "SEARCH_RETAILER" -> {
                // If searchResults, its filters or the retailer list is null, the sheet still
                // opens with an empty list.
                val retailers = (activity.searchResults?.filters as SearchResultsOffersFiltersSet?)?.retailers
                if (retailers != null) {
                    for (item in retailers) {
                        filterItems.add(FilterItem(item.id, item.name, item.resultsCount, item.imageURL))
                    }
                }
                val selectedItems = activity.selectedRetailers
                val fragment = FilterSheetFragment()
                val extras = Bundle()
                extras.putString("type", "SEARCH_RETAILER")
                extras.putIntegerArrayList("selected_items", selectedItems)
                extras.putParcelableArrayList("filter_items", filterItems)
                fragment.arguments = extras
                fragment.show(activity.supportFragmentManager, "SEARCH_RETAILER")
            }
            "SEARCH_BRAND" -> {
                val brands = (activity.searchResults?.filters as SearchResultsOffersFiltersSet?)?.brands
                if (brands != null) {
                    for (item in brands) {
                        filterItems.add(FilterItem(item.id, item.name, item.resultsCount, item.imageURL))
                    }
                }
                val selectedItems = activity.selectedBrands
                val fragment = FilterSheetFragment()
                val extras = Bundle()
                extras.putString("type", "SEARCH_BRAND")
                extras.putIntegerArrayList("selected_items", selectedItems)
                extras.putParcelableArrayList("filter_items", filterItems)
                fragment.arguments = extras
                fragment.show(activity.supportFragmentManager, "SEARCH_BRAND")
            }
            "SEARCH_CATEGORY" -> {
                val categories = (activity.searchResults?.filters as SearchResultsOffersFiltersSet?)?.categories
                if (categories != null) {
                    for (item in categories) {
                        // Category items are built without an image URL, unlike retailers and
                        // brands.
                        filterItems.add(FilterItem(item.id, item.name, item.resultsCount))
                    }
                }
                val selectedItems = activity.selectedCategories
                val fragment = FilterSheetFragment()
                val extras = Bundle()
                extras.putString("type", "SEARCH_CATEGORY")
                extras.putIntegerArrayList("selected_items", selectedItems)
                extras.putParcelableArrayList("filter_items", filterItems)
                fragment.arguments = extras
                fragment.show(activity.supportFragmentManager, "SEARCH_CATEGORY")
            }
            "SEARCH_SORT" -> {
                // Sort ids 0 to 3 match applySort's branches: 0 price ascending, 1 price
                // descending, 2 discount, and 3 the API order that leads to a reload.
                val item = FilterItem(0, activity.getString(2132018198))
                val item1 = FilterItem(1, activity.getString(2132018197))
                val item2 = FilterItem(2, activity.getString(2132018195))
                filterItems.addAll(
                    listOf(
                        item,
                        item1,
                        item2,
                        FilterItem(3, activity.getString(2132018196))
                    )
                )
                // Writing 3 into the activity's list makes the API order the preselected option
                // the first time and keeps it for later openings.
                if (activity.selectedSorting.isEmpty()) {
                    activity.selectedSorting.add(3)
                }
                val selectedItems = activity.selectedSorting
                val fragment = FilterSheetFragment()
                val extras = Bundle()
                extras.putString("type", "SEARCH_SORT")
                extras.putIntegerArrayList("selected_items", selectedItems)
                extras.putParcelableArrayList("filter_items", filterItems)
                fragment.arguments = extras
                fragment.show(activity.supportFragmentManager, "SEARCH_SORT")
            }
            else -> {
            }
        }
    }

    /**
     * Its only effect is to hide the keyboard, and only while a view is attached.
     */
    @Subscribe
    fun onEvent(updateUIElements: UpdateUiElementsEvent) {
        val activity = view as SearchActivity? ?: return
        hideKeyboard(activity)
    }

    @Subscribe
    fun onEvent(addSelectedItem: TypedIndex) {
        // The index is an item id, not a list position: it is matched with firstOrNull against the
        // ids in filteredResults. An unknown id adds nothing, but the results are still reloaded.
        val index = addSelectedItem.index
        when (addSelectedItem.type) {
            "SEARCH_RETAILER" -> {
                val retailers = (filteredResults?.filters as SearchResultsOffersFiltersSet?)?.retailers
                if (retailers != null) {
                    val item = retailers.firstOrNull { it.id == index }
                    if (item != null) {
                        selectedRetailers.add(item)
                    }
                }
                reloadResults()
            }
            "SEARCH_BRAND" -> {
                val brands = (filteredResults?.filters as SearchResultsOffersFiltersSet?)?.brands
                if (brands != null) {
                    val item = brands.firstOrNull { it.id == index }
                    if (item != null) {
                        selectedBrands.add(item)
                    }
                }
                reloadResults()
            }
            "SEARCH_CATEGORY" -> {
                val categories = (filteredResults?.filters as SearchResultsOffersFiltersSet?)?.categories
                if (categories != null) {
                    val item = categories.firstOrNull { it.id == index }
                    if (item != null) {
                        selectedCategories.add(item)
                    }
                }
                reloadResults()
            }
            "SEARCH_SORT" -> {
                // For example, index 1 sets sortItem to id 1, and applySort then sorts by
                // descending price locally without a network request.
                sortItem = SearchResultsFilterItem(index, "", 0, null)
                // The default order is reloaded from the API, the others are sorted locally.
                if (index == 3) {
                    reloadResults()
                } else {
                    applySort()
                }
            }
            else -> {
            }
        }
    }

    @Subscribe
    fun onEvent(removeSelectedItem: TypeCode) {
        // The code is matched by id in filteredResults; if none matches, remove gets null, the
        // list stays as it is, and reloadResults still runs.
        val code = removeSelectedItem.code
        when (removeSelectedItem.type) {
            "SEARCH_RETAILER" -> {
                val item = (filteredResults?.filters as SearchResultsOffersFiltersSet?)?.retailers
                    ?.firstOrNull { it.id == code }
                selectedRetailers.remove(item)
            }
            "SEARCH_BRAND" -> {
                val item = (filteredResults?.filters as SearchResultsOffersFiltersSet?)?.brands
                    ?.firstOrNull { it.id == code }
                selectedBrands.remove(item)
            }
            "SEARCH_CATEGORY" -> {
                val item = (filteredResults?.filters as SearchResultsOffersFiltersSet?)?.categories
                    ?.firstOrNull { it.id == code }
                selectedCategories.remove(item)
            }
        }
        reloadResults()
    }

    @Subscribe
    fun onEvent(resetSelectedItems: EventTypeHolder) {
        // Clears one filter list or puts the sort back to id 3; any other type changes nothing,
        // but still reloads and posts.
        when (resetSelectedItems.typeName) {
            "SEARCH_RETAILER" -> selectedRetailers.clear()
            "SEARCH_BRAND" -> selectedBrands.clear()
            "SEARCH_CATEGORY" -> selectedCategories.clear()
            "SEARCH_SORT" -> sortItem = SearchResultsFilterItem(3, "", 0, null)
        }
        reloadResults()
        // Posted after the reload request is sent, so listeners refresh chips while the new
        // results are still pending.
        EventBus.getDefault().post(FiltersChangedEvent())
    }

    @Subscribe
    fun onEvent(resetAllFilters: EmptyPlaceholder) {
        // The sort order is left as it is. Only the three filter lists are cleared, here and in the
        // activity's picks that the chips and sheets show.
        selectedRetailers.clear()
        selectedCategories.clear()
        selectedBrands.clear()
        (view as SearchActivity?)?.let { it.selectedRetailers.clear(); it.selectedCategories.clear(); it.selectedBrands.clear() }
        // The reload goes out before FiltersChangedEvent is posted, the same order the single-type
        // reset uses.
        reloadResults()
        EventBus.getDefault().post(FiltersChangedEvent())
    }

    @Subscribe
    fun onEvent(event: NavigationEvent?) {
        // Any NavigationEvent, including a null one, opens maintenance mode with the current view.
        Navigator.openMaintenanceMode(view)
    }

    override fun onInit() {
        // Must run before any other method, because the lateinit repositories are read by bindView
        // and the search methods; reading them earlier throws.
        VelvalixApp.inject(this)
        setTracking("com.velvalix.android.3.favorites", pageName, 0)
    }

    override fun onStop() {
        // Unregistered here; a later bindView registers the presenter again.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // The subscription is disposed only if present and its d() check fails;
        // suggestionSubscription is not touched here.
        val disposable = this.locationSubscription
        if (disposable != null && !disposable.d()) {
            DisposableHelper.dispose(this.locationSubscription!!)
        }
        val search = this.searchSubscription
        if (search != null && !search.d()) {
            DisposableHelper.dispose(search)
        }
        EventBus.getDefault().unregister(this)
    }

    override fun attachView(view: Any?) {
        // attachView and showLoading both go to bindView, so each attach repeats the full setup; a
        // view that is not a SearchView throws ClassCastException.
        bindView(view as SearchView)
    }

    override fun showLoading(view: StatefulView?) {
        bindView(view as SearchView)
    }

    override fun loadData() {
        // Reruns the search with the stored query, always as a search that did not come from the
        // intent.
        startSearch(this.query, false)
    }

    fun trackScreenView() {
        // Sends event 9300 with the view's class name, or null if no view is attached.
        mTrackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(9300, "Search page", (view as SearchView?)?.javaClass?.simpleName)
        )
    }

    /**
     * Asks again for the first page, at offset 0, of offers for searchKeyword with appliedFilters;
     * the reply goes to SearchResultHandler2 and errors go to ErrorConsumer. It does nothing when
     * no view is attached.
     */
    fun reloadResults() {
        if (view == null) {
            return
        }
        val pageSize = if (fetchAllResults) 5000 else 32
        val filters = appliedFilters ?: SearchResultsOffersFiltersSet()
        val request = (apiClient as APIClient).searchOffers(pageSize, 0, searchKeyword, filters)
            .g(if_.f_2.b)
        Le.d_2(request, 2, ze.b_2.a()).e(
            Ge.b_2(
                LambdaAdapter(SearchResultHandler2(this, 2), 6),
                1,
                ErrorConsumer(22)
            )
        )
    }

    fun loadFavoriteKeywords() {
        // Reset before the request, so keywords from an earlier load are gone even if this one
        // fails.
        favoriteKeywords = ArrayList()
        val request = Le.b_2(0, MultiCallback(20, mFavoriteKeywordsRepo)).g(if_.f_2.b)
        Le.d_2(request, 2, ze.b_2.a()).e(
            Ge.b_2(
                LambdaAdapter(SearchResultHandler2(this, 3), 21),
                1,
                LambdaAdapter(SearchResultHandler2(this, 4), 24)
            )
        )
    }

    fun bindView(view: SearchView) {
        // The superclass call binds the view; if that still leaves view null, the method stops
        // before registering or tracking.
        super.showLoading(view)
        if (this.view == null) {
            return
        }
        mTrackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(9300, "Search page", view.javaClass.simpleName)
        )
        // Registering happens before the hasData early return, so the presenter receives events
        // even when the screen is only restored.
        EventBus.getDefault().register(this)
        val locationUpdates = mLocationRepository.observeLocation(this.view as StatefulActivity)
        val locationObserver = Ge.c_2(LambdaAdapter(SearchResultHandler2(this, 7), 25), Ee.d_2.d)
        // The old location subscription is disposed before the new observer subscribes, so updates
        // from two streams never overlap.
        val previousLocation = this.locationSubscription
        if (previousLocation != null && !previousLocation.d()) {
            DisposableHelper.dispose(previousLocation)
        }
        locationUpdates.c(locationObserver)
        locationSubscription = locationObserver
        // A view that already has data only shows its content: the intent is not read again, no
        // search starts, and the filter lists are not linked below.
        if ((this.view as StatefulActivity).hasData) {
            (this.view as SearchActivity).setStateContent()
            return
        }
        if ("com.google.android.gms.actions.SEARCH_ACTION" == (this.view as SearchView).getIntent().action) {
            this.intentQuery = (this.view as SearchView).getIntent().getStringExtra("query")
        }
        val extras: Bundle? = (this.view as SearchView).getIntent().extras
        if (extras != null) {
            if (extras.containsKey("common_source")) {
                this.commonSource = extras.getString("common_source")
            }
            if (extras.containsKey("target_search_term")) {
                this.intentQuery = extras.getString("target_search_term")
            }
            if (extras.containsKey("target_search_description")) {
                this.targetSearchDescription = extras.getString("target_search_description")
            }
            if (extras.containsKey("target_search_source")) {
                this.searchSource = extras.getInt("target_search_source")
            }
        }
        // searchSource picks the header text from three cases, 1, 2 or anything else, and the
        // input hint from two, 0 or not 0.
        val searchSource: Int = this.searchSource
        val searchActivity = view as SearchActivity
        searchActivity.vb.resultsHeader.text =
            if (searchSource == 1) searchActivity.getString(2132018035)
            else if (searchSource == 2) searchActivity.getString(2132018036)
            else searchActivity.getString(2132018034)
        searchActivity.vb.searchInput.hint =
            searchActivity.getString(if (searchSource == 0) 2132018062 else 2132018063)
        if (this.targetSearchDescription != null) {
            searchActivity.vb.topBar.visibility = View.GONE
            searchActivity.vb.keywordsContainer.visibility = View.GONE
        }
        // Requests the remote search-sorting flag and hands the result and any error to
        // SearchResultHandler2 instances.
        val sortingFlag = mRemoteConfigRepository
            .createSingle(FeatureFlag.RFF_REMOTE_FEATURE_FLAG_SEARCH_SORTING)
            .g(if_.f_2.b)
        Le.d_2(sortingFlag, 2, ze.b_2.a()).e(
            Ge.b_2(
                LambdaAdapter(SearchResultHandler2(this, 0), 26),
                1,
                LambdaAdapter(SearchResultHandler2(this, 1), 27)
            )
        )
        // A non-empty intent query starts a search at once; otherwise the screen shows favourite
        // keywords instead.
        if (!TextUtils.isEmpty(this.intentQuery)) {
            startSearch(this.intentQuery, true)
        } else {
            loadFavoriteKeywords()
        }
        // Links appliedFilters to the selected lists, so later reloads send whatever the bus
        // handlers put in them.
        appliedFilters?.retailers = this.selectedRetailers
        appliedFilters?.categories = this.selectedCategories
        appliedFilters?.brands = this.selectedBrands
    }

    fun cancelSearch() {
        val subscription = this.suggestionSubscription
        // Disposes the suggestion subscription only when it exists and its d() check fails.
        if (subscription != null && !subscription.d()) {
            DisposableHelper.dispose(this.suggestionSubscription!!)
        }
    }

    fun showResults(
        searchType: Int,
        keyword: String,
        advertiser: Advertiser?,
        showEmpty: Boolean = false,
        throwable: Throwable? = null
    ) {
        // showEmpty selects the empty-results layout; otherwise displayResults is told whether an
        // advertiser matched the keyword.
        if (showEmpty) {
            (view as SearchActivity?)?.displayEmptyResults(keyword, this.hasFilters)
        } else {
            (view as SearchActivity?)?.displayResults(
                keyword,
                this.hasFilters,
                this.isFromFavorites,
                advertiser != null,
                this.targetSearchDescription,
                advertiser
            )
        }
        val searchActivity = view as SearchActivity?
        if (searchActivity != null) {
            // Called on every outcome, with a null throwable on success; tracker must be non-null
            // whenever a view is attached, or the !! throws.
            searchActivity.tracker!!.showError(searchType, keyword, throwable)
        }
    }

    fun startSearch(keyword: String?, fromIntent: Boolean) {
        val searchActivity = view as SearchActivity?
        if (searchActivity != null) {
            // With a view attached, a null keyword throws here before any request is made.
            keyword!!
            // View state 201 marks a search started from the intent and 200 any other search.
            searchActivity.updateViewState(if (fromIntent) 201 else 200)
        }
        // Each new search starts with an empty filter set, and the same set is passed to both the
        // success and the error handler.
        val searchResultsOffersFiltersSet = SearchResultsOffersFiltersSet()
        searchResultsOffersFiltersSet.retailers = ArrayList<SearchResultsFilterItem>()
        searchResultsOffersFiltersSet.brands = ArrayList<SearchResultsFilterItem>()
        searchResultsOffersFiltersSet.categories = ArrayList<SearchResultsFilterItem>()
        // Primary data is loaded first, and both outcomes are handed to SearchResultsHandler2
        // along with the keyword and the filter set.
        val request = (apiClient as APIClient).loadPrimaryData().g(if_.f_2.b)
        Le.d_2(request, 2, ze.b_2.a()).e(
            Ge.b_2(
                LambdaAdapter(
                    SearchResultsHandler2(this, keyword, fromIntent, searchResultsOffersFiltersSet, 1),
                    28
                ),
                1,
                LambdaAdapter(
                    SearchResultsHandler2(this, keyword, fromIntent, searchResultsOffersFiltersSet, 2),
                    29
                )
            )
        )
    }

    fun applySort() {
        filteredResults = originalResults?.copy()
        val sortMode = sortItem.id
        // Id 1 sorts by descending price, id 0 by ascending price and id 2 by discount; any other
        // id, 3 included, keeps the API order.
        val sortedResults = if (sortMode == 1) {
            filteredResults?.results?.sortedWith(priceDescendingComparator)
        } else if (sortMode == 0) {
            filteredResults?.results?.sortedWith(priceAscendingComparator)
        } else if (sortMode == 2) {
            filteredResults?.results?.sortedWith(discountComparator)
        } else {
            filteredResults?.results
        }
        // The reordered list is stored back as a mutable list on the copied container.
        filteredResults?.results = sortedResults as MutableList?

        val offersProvider = if (sortedResults != null) {
            // Builds a new provider seeded with the sorted list from offset 0, so later pages use
            // the same keyword, zip code and filters.
            val provider = OffersProvider(6)
                .withPageSize(if (fetchAllResults) 5000 else 32)
                .withSeedData(sortedResults, 0)
            // Uses the location's zip code, or the default from LocalConfig when either is null;
            // the !! throws if both are null.
            val zipCode = (location?.zipCode ?: LocalConfig.LOCATION_DEFAULT_ZIP)!!
            provider.withSearchParametersNew(
                SearchParametersInput(searchKeyword, zipCode, appliedFilters ?: SearchResultsOffersFiltersSet())
            )
        } else {
            // With no results, the stored provider becomes null and nothing is posted.
            null
        }
        this.offersProvider = offersProvider
        val searchResults = this.filteredResults
        if (searchResults != null) {
            (view as SearchActivity?)?.displaySortedResults(searchResults)
        }
        val currentProvider = this.offersProvider
        if (currentProvider != null) {
            // Posting the provider lets subscribers on the bus page through the newly sorted
            // offers.
            EventBus.getDefault().post(OffersProviderHolder(currentProvider))
        }
    }

    companion object {
        @JvmStatic
        fun loadFavoriteAdvertisers(presenter: SearchPresenter2) {
            val request = presenter.mFavoriteAdvertisersRepo.observeFavorites().g(if_.f_2.b)
            Le.d_2(request, 2, ze.b_2.a()).e(
                Ge.b_2(
                    LambdaAdapter(SearchResultHandler2(presenter, 5), 8),
                    1,
                    LambdaAdapter(SearchResultHandler2(presenter, 6), 9)
                )
            )
        }

        @JvmStatic
        fun executeSearch(
            presenter: SearchPresenter2,
            keyword: String?,
            fromIntent: Boolean,
            advertisers: List<Advertiser>?,
            filters: SearchResultsOffersFiltersSet
        ) {
            // Stores the keyword, or an empty string if it is null, for this search and for later
            // reloads and sorts.
            presenter.searchKeyword = keyword ?: ""
            val apiClient = presenter.apiClient as APIClient
            val pageSize = if (presenter.fetchAllResults) 5000 else 32
            val offersRequest = apiClient.searchOffers(pageSize, 0, presenter.searchKeyword, filters)
                .g(requestScheduler())
            val leafletsRequest = apiClient.searchNearby(presenter.location?.location, presenter.searchKeyword)
                .g(requestScheduler())
            val advertisersRequest = apiClient.searchAdvertisers(presenter.searchKeyword)
                .g(requestScheduler())
            // Uses the keyword as given, which may be null, while the other three requests use
            // searchKeyword.
            val contentRequest = apiClient.fetchByCodes("leaflet", keyword)
                .g(requestScheduler())

            // Takes the first advertiser whose name equals the keyword, ignoring case; for
            // example, the keyword "shoes" matches an advertiser named "Shoes".
            var advertiser: Advertiser? = null
            if (!advertisers.isNullOrEmpty()) {
                advertiser = advertisers.firstOrNull { it.name.equals(keyword, ignoreCase = true) }
            }

            // Searches started from another source only load offers.
            val leaflets = if (presenter.searchSource != 0) xe.r_2.c(ResultsContainer<Any>()) else leafletsRequest
            val advertiserResults =
                if (presenter.searchSource != 0) xe.r_2.c(ResultsContainer<Any>()) else advertisersRequest
            val contentResults =
                if (presenter.searchSource != 0) xe.r_2.c(ResultsContainer<Any>()) else contentRequest

            // Joins the four results through ResultsCombiner, which also gets the matched
            // advertiser, or null if none matched.
            val combined = xe.r_2.h(
                offersRequest,
                leaflets,
                advertiserResults,
                contentResults,
                LambdaAdapter(ResultsCombiner(presenter, advertiser, 1), 10)
            ).g(resultScheduler())
            val observer = Ge.b_2(
                LambdaAdapter(SearchResultsHandler2(presenter, fromIntent, keyword, filters), 11),
                1,
                ConsumerAdapter(SearchErrorHandler(presenter, keyword, 4), 21)
            )
            Le.d_2(combined, 2, ze.b_2.a()).e(observer)
            // The observer is stored so that onDestroy can dispose the search in progress.
            presenter.searchSubscription = observer

            // These tracking updates run as soon as the search is subscribed, whether or not it
            // later succeeds: the count goes up, the date is set to now, and the keyword is added
            // in lower case.
            presenter.mTrackingRepository.updateTrackingState(AppTrackingState("Total searches").asIncremental())
            presenter.mTrackingRepository.updateTrackingState(
                AppTrackingState("Last search date").withDateValueNow().asAbsolute()
            )
            presenter.mTrackingRepository.updateTrackingState(
                AppTrackingState("Last searched keywords")
                    .withStringArray20Value(presenter.searchKeyword.lowercase(LocalConfig.DEFAULT_LOCALE))
                    .asIncremental()
            )
        }
    }
}
