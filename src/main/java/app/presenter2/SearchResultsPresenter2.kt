/*
 * Drives the search results fragment: bindView2 reads the search term, the results and the other
 * tabs' data from the fragment's arguments and fills the pager, while EventBus events from the
 * filter sheets change the selected retailers, categories, brands and sort order. A sort choice
 * other than 3 reorders the first received results locally and posts a new OffersProvider; every
 * other filter change, and sort 3, goes through refreshResults, which asks the API for the first
 * page again with the current filters. The event handlers only run between onStart, which injects
 * and registers, and onStop, which unregisters.
 */
package app.presenter2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.callbacks.ItemComparator
import app.presenter.cacheLarge
import app.presenter.cacheMedium
import app.presenter.cacheSmall
import app.presenter.hideKeyboard
import app.presenter3.TrackedPresenter
import app.shopping.TrackingRepository
import app.shopping.FavoriteKeywordsRepository
import app.presenter.FeatureFlag
import app.shopping.NotificationPromptHelper
import app.shopping.RemoteConfigManager
import app.ui.EmptyPlaceholder
import app.ui.EventTypeHolder
import app.ui.FilterSheetFragment
import app.ui.FiltersChangedEvent
import app.ui.OffersProviderHolder
import app.ui.SearchResultsFragment
import app.ui.TextValue
import app.ui.TypeCode
import app.ui.TypedIndex
import app.ui.UpdateUiElementsEvent
import com.google.android.material.tabs.TabLayout
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.velvalix.app.api.APIClient
import com.velvalix.app.di.VelvalixApp
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.Flight
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.model.SearchResultsContainer
import com.velvalix.app.model.SearchResultsFilterItem
import com.velvalix.app.model.SearchResultsOffersFiltersSet
import com.velvalix.app.model.manip.SearchParametersInput
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.repository.model.LocationData
import javax.inject.Inject
import presentation.StatefulView

class SearchResultsPresenter2 : TrackedPresenter<Any>() {
    /**
     * Chooses the page size for both refreshResults and the locally sorted OffersProvider: 5000
     * when true, 32 otherwise.
     */
    @JvmField var useLargePages = false
    /**
     * The results as first read from the arguments; every local sort starts again from a copy of
     * these, never from an already sorted list.
     */
    @JvmField var initialResults: SearchResultsContainer<com.velvalix.app.model.Offer, SearchResultsOffersFiltersSet>? = null

    /**
     * Used by bindView2 for the favourite keyword check; being lateinit, reading it before onStart
     * injects it throws.
     */
    @Inject
    lateinit var mFavoriteKeywordsRepo: FavoriteKeywordsRepository

    @JvmField
    @Inject
    var suggestionsRepo: TrackingRepository? = null

    @JvmField
    @Inject
    var searchRepo: NotificationPromptHelper? = null

    /**
     * Answers the search sorting feature flag requested in bindView2.
     */
    @Inject
    lateinit var mRemoteConfigRepository: RemoteConfigManager
    /**
     * Null until an argument sets it; refreshResults and the local sort then send an empty term.
     */
    @JvmField var searchTerm: String? = null
    /**
     * The results currently shown; the TypedIndex and TypeCode handlers look up the tapped ids in
     * its filter lists, so an id not found there changes no selection.
     */
    @JvmField var filteredResults: SearchResultsContainer<com.velvalix.app.model.Offer, SearchResultsOffersFiltersSet>? = null
    /**
     * Set from the arguments or rebuilt by a local sort; bindView2 hands it to the pager adapter
     * and a local sort posts it on the EventBus.
     */
    @JvmField var offersProvider: OffersProvider? = null
    /**
     * Flights, retailer feed and campaign results for the pager; each is read with a safe cast, so
     * an argument of another type leaves the field null.
     */
    var flightResults: ResultsContainer<*>? = null
    var retailerFeedResults: ResultsContainer<*>? = null
    var campaignResults: ResultsContainer<*>? = null

    /**
     * Its zip code gates the favourite keyword check and goes into the local sort's search
     * parameters, with LocalConfig's default zip when missing.
     */
    @JvmField var location: LocationData? = null
    @JvmField var isLoading: Boolean = false

    /**
     * When set, bindView2 hides the header and the search term button.
     */
    var searchDescription: String? = null
    /**
     * When true, bindView2 hides the tab layout.
     */
    var showOnlyOffers: Boolean = false

    /**
     * Injection runs before registering, so the lateinit repositories are set before any event
     * handler can reach them.
     */
    override fun onStart() {
        VelvalixApp.inject(this)
        EventBus.getDefault().register(this)
        setTracking("com.velvalix.android.3.favorites", "SERP page", 0)
    }

    /**
     * After unregistering, the filter sheet events no longer reach this presenter.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Both attachView and showLoading lead to bindView, so each call re-reads the arguments and
     * starts the keyword and feature flag requests again.
     */
    override fun attachView(view: Any?) {
        bindView(view as SearchResultsFragment?)
    }

    override fun showLoading(view: StatefulView?) {
        bindView(view as SearchResultsFragment?)
    }

    /**
     * The filter set that refreshResults and the local sort send; bindView2 assigns the three
     * selection lists to it.
     */
    @JvmField val filters = SearchResultsOffersFiltersSet()
    /**
     * These lists grow and shrink with the TypedIndex and TypeCode events and are emptied by the
     * reset events.
     */
    val selectedRetailers = ArrayList<SearchResultsFilterItem>()
    val selectedCategories = ArrayList<SearchResultsFilterItem>()
    val selectedBrands = ArrayList<SearchResultsFilterItem>()
    /**
     * Id 3 is the default order: the sort reset restores it and the sort sheet preselects it when
     * nothing is chosen.
     */
    var sortOption = SearchResultsFilterItem(3, "", 0, null)
    override fun loadData() {}
    /**
     * The superclass's showLoading gets the fragment before bindView2 runs, and bindView2 reads
     * the presenter's view as well as the fragment passed in.
     */
    public fun bindView(view: SearchResultsFragment?) {
        super.showLoading(view)
        bindView2(view)
    }

    /**
     * Opens the filter sheet named by the event's value. The fragment's filterItems is cleared
     * first, even for an unknown value, then refilled with that sheet's choices, and the
     * fragment's current selection ids go along as selected_items.
     */
    @Subscribe
    fun onEvent(openFilterFragment: TextValue) {
        val view = view as SearchResultsFragment?
        if (view != null) {
            val filterItems = view.filterItems
            filterItems.clear()
            when (openFilterFragment.value) {
                "SEARCH_SORT" -> {
                    // The four sort choices have ids 0 to 3, the ids the SEARCH_SORT branch of the
                    // TypedIndex handler switches on.
                    val items = arrayOf(
                        FilterItem(0, view.getString(R.string.search_presenter_item_3), 0, null),
                        FilterItem(1, view.getString(R.string.search_presenter_item_2), 0, null),
                        FilterItem(2, view.getString(R.string.search_presenter_item), 0, null),
                        FilterItem(3, view.getString(R.string.search_presenter_text_6), 0, null)
                    )
                    filterItems.addAll(mf.k.e(*items))
                    // With nothing chosen yet the sheet preselects 3, matching the presenter's
                    // default sortOption.
                    if (view.selectedSorting.isEmpty())
                        view.selectedSorting.add(3)
                    val selectedItems: ArrayList<Int> = view.selectedSorting
                    val newFilterSheet = FilterSheetFragment()
                    newFilterSheet.arguments = Bundle().apply {
                        putString ( "type", "SEARCH_SORT" )
                        putIntegerArrayList ( "selected_items", selectedItems )
                        putParcelableArrayList ( "filter_items", filterItems )
                    }
                    newFilterSheet.show ( view.childFragmentManager, "SEARCH_SORT")
                }
                "SEARCH_BRAND" -> {
                    // Brand choices come from the filters of the results the fragment shows; with
                    // no results or no brand list the sheet opens empty.
                    val selectedBrandsList = (view.results?.filters as SearchResultsOffersFiltersSet?)
                        ?.brands?.map { filterItem ->
                        FilterItem(
                            filterItem.id,
                            filterItem.name,
                            filterItem.resultsCount,
                            filterItem.imageURL
                        )
                    }
                    filterItems.addAll( selectedBrandsList ?: emptyList() )
                    val selectedItems: ArrayList<Int> = view.selectedBrands
                    val newFilterSheet = FilterSheetFragment()
                    newFilterSheet.arguments = Bundle().apply {
                        putString ( "type", "SEARCH_BRAND" )
                        putIntegerArrayList ( "selected_items", selectedItems )
                        putParcelableArrayList ( "filter_items", filterItems )
                    }
                    newFilterSheet.show ( view.childFragmentManager, "SEARCH_BRAND")
                }
                "SEARCH_RETAILER" -> {
                    // Retailer choices are built the same way as brands, from the fragment's
                    // results.
                    val selectedRetailerList = (view.results?.filters as SearchResultsOffersFiltersSet?)
                        ?.retailers?.map {filterItem ->
                        FilterItem(
                            filterItem.id,
                            filterItem.name,
                            filterItem.resultsCount,
                            filterItem.imageURL
                        )
                    }
                    filterItems.addAll(selectedRetailerList ?: emptyList())
                    val selectedItems: ArrayList<Int> = view.selectedRetailers
                    val newFilterSheet = FilterSheetFragment()
                    newFilterSheet.arguments = Bundle().apply {
                        putString ( "type", "SEARCH_RETAILER" )
                        putIntegerArrayList ( "selected_items", selectedItems )
                        putParcelableArrayList ( "filter_items", filterItems )
                    }
                    newFilterSheet.show ( view.childFragmentManager, "SEARCH_RETAILER")
                }
                "SEARCH_CATEGORY" -> {
                    // Categories are mapped without an image URL, unlike brands and retailers.
                    val selectedCategoryList = (view.results?.filters as SearchResultsOffersFiltersSet?)
                        ?.categories?.map { filterItem ->
                        FilterItem(
                            filterItem.id,
                            filterItem.name,
                            filterItem.resultsCount
                        )
                    }
                    filterItems.addAll(selectedCategoryList ?: emptyList())
                    val selectedItems: ArrayList<Int> = view.selectedCategories
                    val newFilterSheet = FilterSheetFragment()
                    newFilterSheet.arguments = Bundle().apply {
                        putString ( "type", "SEARCH_CATEGORY" )
                        putIntegerArrayList ( "selected_items", selectedItems )
                        putParcelableArrayList ( "filter_items", filterItems )
                    }
                    newFilterSheet.show ( view.childFragmentManager, "SEARCH_CATEGORY")
                }
                else -> {}
            }
        }
    }

    /**
     * Hides the soft keyboard of the fragment's activity whenever UI elements are updated.
     */
    @Subscribe
    fun onEvent(updateUIElements: UpdateUiElementsEvent) {
        val view = view as SearchResultsFragment?
        if (view != null) {
            hideKeyboard(view.requireActivity())
        }
    }

    /**
     * Adds a chosen filter value or applies a chosen sort. For retailer, category and brand the
     * index is an id looked up in filteredResults' filters, and refreshResults runs whether or not
     * a match was found.
     */
    @Subscribe
    fun onEvent(addSelectedItem: TypedIndex) {
        when (addSelectedItem.type) {
            "SEARCH_RETAILER" -> {
                val values = filteredResults?.filters?.retailers
                values?.let {
                    val value = values.find { it.id == addSelectedItem.index }
                    if (value != null) selectedRetailers.add(value)
                }
                refreshResults()
            }
            "SEARCH_CATEGORY" -> {
                val values = filteredResults?.filters?.categories
                values?.let {
                    val value = values.find { it.id == addSelectedItem.index }
                    if (value != null) selectedCategories.add(value)
                }
                refreshResults()
            }
            "SEARCH_BRAND" -> {
                val values = filteredResults?.filters?.brands
                values?.let {
                    val value = values.find { it.id == addSelectedItem.index }
                    if (value != null) selectedBrands.add(value)
                }
                refreshResults()
            }
            "SEARCH_SORT" -> {
                // Only the id of the sort option is used; name, count and image stay empty.
                sortOption = SearchResultsFilterItem(addSelectedItem.index, "", 0, null)
                // Sort 3 reloads from the API instead of sorting locally, so the default order is
                // the one the server returns.
                if (addSelectedItem.index == 3) {
                    refreshResults()
                } else {
                    // Each local sort starts from the first received results: choosing 1 after 0
                    // sorts the original order with cacheMedium, not the list already sorted by
                    // cacheSmall.
                    filteredResults = initialResults?.copy()
                    // Any id other than 0, 1 and 2 keeps the copied order unchanged.
                    val sortedResults = when (sortOption.id) {
                        0 -> filteredResults?.results?.sortedWith(cacheSmall)
                        1 -> filteredResults?.results?.sortedWith(cacheMedium)
                        2 -> filteredResults?.results?.sortedWith(cacheLarge)
                        else -> filteredResults?.results
                    }
                    filteredResults?.results = sortedResults as MutableList?
                    offersProvider = sortedResults?.let {
                        OffersProvider(6)
                            .withPageSize(if (useLargePages) 5000 else 32)
                            .withSeedData(it, 0)
                            .withSearchParametersNew(SearchParametersInput(searchTerm ?: "", location?.zipCode ?: LocalConfig.LOCATION_DEFAULT_ZIP, filters))
                    }
                    // The fragment gets the sorted results directly, and the new provider is
                    // posted on the EventBus wrapped in an OffersProviderHolder.
                    val view = view as SearchResultsFragment?
                    if (filteredResults != null) {
                        view?.setSearchResults(filteredResults!!)
                    }
                    EventBus.getDefault().post(offersProvider?.let { OffersProviderHolder(it) })
                }
            }
            else -> {}
        }
    }

    /**
     * Removes a deselected retailer, category or brand, found by code in filteredResults' filters,
     * then reloads; the reload runs for any type, including one that matches no branch.
     */
    @Subscribe
    fun onEvent(removeSelectedItem: TypeCode) {

        when (removeSelectedItem.type) {
            "SEARCH_RETAILER" -> {
                val values = filteredResults?.filters?.retailers
                values?.let {
                    val value = values.find { it.id == removeSelectedItem.code }
                    if (value != null) selectedRetailers.remove(value)
                }
            }
            "SEARCH_CATEGORY" -> {
                val values = filteredResults?.filters?.categories
                values?.let {
                    val value = values.find { it.id == removeSelectedItem.code }
                    if (value != null) selectedCategories.remove(value)
                }
            }
            "SEARCH_BRAND" -> {
                val values = filteredResults?.filters?.brands
                values?.let {
                    val value = values.find { it.id == removeSelectedItem.code }
                    if (value != null) selectedBrands.remove(value)
                }
            }
        }
        refreshResults()
    }

    /**
     * Clears one filter kind, or puts the sort back to 3, then reloads and posts
     * FiltersChangedEvent.
     */
    @Subscribe
    fun onEvent(resetSelectedItems: EventTypeHolder) {
        when (resetSelectedItems.typeName) {
            "SEARCH_RETAILER" -> selectedRetailers.clear()
            "SEARCH_CATEGORY" -> selectedCategories.clear()
            "SEARCH_BRAND" -> selectedBrands.clear()
            "SEARCH_SORT" -> sortOption = SearchResultsFilterItem(3, "", 0, null)
        }
        refreshResults()
        EventBus.getDefault().post(FiltersChangedEvent())
    }

    /**
     * Clears all three selection lists but keeps sortOption as it is, then reloads and posts
     * FiltersChangedEvent.
     */
    @Subscribe
    fun onEvent(resetAllFilters: EmptyPlaceholder) {
        selectedRetailers.clear()
        selectedCategories.clear()
        selectedBrands.clear()
        refreshResults()
        EventBus.getDefault().post(FiltersChangedEvent())
    }

    /**
     * Asks the API for the first page, offset 0, with the current term and filters and the page
     * size set by useLargePages; with no view attached nothing is requested. SearchResultsHandler3
     * with kind 4 and CallbackDispatcher 27 are the callbacks passed with the request.
     */
    fun refreshResults() {
        if (view == null) return
        Le.d_2(
            (apiClient as APIClient).searchOffers(
                if (useLargePages) 5000 else 32,
                0,
                searchTerm ?: "",
                filters
            )
                .g(if_.f_2.b),
            2,
            ze.b_2.a()
        )
            .e(
                Ge.b_2(
                    FunctionConsumer2(SearchResultsHandler3(this, 4), 3),
                    1,
                    CallbackDispatcher(27)
                )
            )
    }

    /**
     * Reads each argument only when its key is present, so an absent key leaves that field's
     * earlier value in place.
     */
    fun bindView2(fragment: SearchResultsFragment?) {
        fragment?.setStateContent()
        val arguments = (view as SearchResultsFragment)?.arguments
        if (arguments != null) {
            if (arguments.containsKey("target_search_description")) {
                searchDescription = arguments.getString("target_search_description")
            }
            if (arguments.containsKey("target_search_term")) {
                searchTerm = arguments.getString("target_search_term")
            }
            if (arguments.containsKey("target_search_results")) {
                // Both fields get the same object here; a local sort later replaces
                // filteredResults with a copy, leaving initialResults as received.
                filteredResults = arguments.getParcelable("target_search_results")
                initialResults = filteredResults
            }
            if (arguments.containsKey("target_offers_repository")) {
                offersProvider = OffersProvider(arguments.getParcelable<OffersProvider>("target_offers_repository")!!)
            }
            if (arguments.containsKey("target_flight_results")) {
                flightResults = arguments.getParcelable<Parcelable>("target_flight_results") as? ResultsContainer<*>
            }
            if (arguments.containsKey("target_retailer_feed_results")) {
                retailerFeedResults = arguments.getParcelable<Parcelable>("target_retailer_feed_results") as? ResultsContainer<*>
            }
            if (arguments.containsKey("target_campaign_results")) {
                campaignResults = arguments.getParcelable<Parcelable>("target_campaign_results") as? ResultsContainer<*>
            }
            if (arguments.containsKey("target_location_data")) {
                location = arguments.getParcelable("target_location_data")
            }
            if (arguments.containsKey("target_advertiser_favorite_candidate")) {
                val candidate: Advertiser? =
                    arguments.getParcelable("target_advertiser_favorite_candidate")
            }
            if (arguments.containsKey("target_show_only_offers")) {
                showOnlyOffers = arguments.getBoolean("target_show_only_offers")
            }
            // The shopping list id is used as the pager adapter's selected index.
            if (arguments.containsKey("target_shopping_list_id")) {
                val shoppingListId = arguments.getInt("target_shopping_list_id")
                fragment?.pagerAdapter?.selectedIndex = shoppingListId
            }
        }

        // Gives the filter set the current selection lists, which refreshResults then sends.
        filters.retailers = selectedRetailers
        filters.categories = selectedCategories
        filters.brands = selectedBrands

        // The favourite keyword check needs a term and a non-empty zip code; SearchResultsHandler3
        // with kind 3 and CallbackDispatcher 28 are its callbacks.
        if (searchTerm != null && location != null && !location!!.zipCode.isNullOrEmpty()) {
            Le.d_2(
                mFavoriteKeywordsRepo.searchOnce(searchTerm!!, location!!.zipCode!!)
                    .g(if_.f_2.b),
                2,
                ze.b_2.a()
            )
                .e(
                    Ge.b_2(
                        FunctionConsumer2(SearchResultsHandler3(this, 3), 4),
                        1,
                        CallbackDispatcher(28)
                    )
                )
        }

        // Remote feature flag for search sorting
        Le.d_2(
            mRemoteConfigRepository.createSingle(FeatureFlag.RFF_REMOTE_FEATURE_FLAG_SEARCH_SORTING )
                .g( if_.f_2.b ),
            2,
            ze.b_2.a()
        )
            .e(Ge.b_2(
                FunctionConsumer2(SearchResultsHandler3(this, 0),
                    1),
                1,
                FunctionConsumer2(SearchResultsHandler3(this, 1),
                    2)
                ))

        (view as SearchResultsFragment?)?.let {
            if (showOnlyOffers) {
                (it.binding!!.tabLayout as TabLayout).visibility = View.GONE
            }
            (it.binding!!.button as TextView).text = searchTerm!!
            it.pagerAdapter?.searchTerm = searchTerm
            location?.let { l -> it.pagerAdapter?.locationData = l }
            // This local list gathers flights and retailer feed items; it shadows the
            // flightResults field, which is read below through this.
            val flightResults = ArrayList<Any>()

            // Flights are shown first when any flight's advertiser name equals the search term
            // ignoring case: the term shoes and the advertiser Shoes set showFlightsFirst to true.
            // With totalResults 0 the flights are skipped even if a list is present.
            this.flightResults?.let { f ->
                if (f.totalResults > 0) {
                    f.results?.let { list ->
                        var rankFlightsHigher = false
                        for (result in list) {
                            if ((result as Flight).advertiser?.name.equals(
                                    searchTerm, true )
                            ) {
                                rankFlightsHigher = true
                            }
                        }
                        it.pagerAdapter?.showFlightsFirst = rankFlightsHigher
                        flightResults.addAll(list)
                    }
                }
            }

            retailerFeedResults?.let { r ->
                if (r.totalResults > 0)
                    r.results?.let { list -> flightResults.addAll(list) }
            }

            // Flights and feed items are merged into one list sorted by ItemComparator(14); with
            // neither present, the adapter's leaflets are left untouched.
            if (flightResults.isNotEmpty()) it.pagerAdapter?.leaflets = flightResults.sortedWith( ItemComparator(14) )
            campaignResults?.let { c ->
                if (c.totalResults > 0)
                    c.results?.let { list -> it.pagerAdapter?.campaigns = list }
            }
            // Search results reach the fragment only when totalResults is above 0.
            filteredResults?.let { f ->
                if (f.totalResults > 0)
                    f.results?.let { _ -> it.setSearchResults(f) }
            }
            offersProvider?.let { o -> it.pagerAdapter?.offersProvider = o }
            if (searchDescription != null) {
                it.binding!!.headerLayout.visibility = View.GONE
                (it.binding!!.button as TextView).visibility = View.GONE
            }

            // Every adapter field is set before this one notify, and the content state is shown
            // last.
            it.pagerAdapter?.notifyDataSetChanged()

            it.setStateContent()
        }
    }

    fun showError(code: Int, keyword: String, throwable: Throwable?) {
        val view = view as SearchResultsFragment?
        if (view != null) {
            // While a view is attached, its session (the error dialog helper) must be non-null. With
            // no view the error is dropped.
            view.session!!.showError(code, keyword, throwable)
        }
    }

}
