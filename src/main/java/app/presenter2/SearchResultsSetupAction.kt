/*
 * Builds the results screen of a SearchActivity from an AdvertiserSearchState when invoked as a
 * no-argument function. It creates an offers provider seeded with the state's offer results and
 * stores it, with the results, on the SearchPresenter2. Inside the activity it builds a new pager
 * adapter holding leaflets, campaigns and offers, and wires the tabs. The constructor values are
 * read only inside invoke. The activity steps are skipped when the presenter has no view, but
 * provider setup and the two tracking events still run.
 */
package app.presenter2

import android.view.View
import android.widget.RelativeLayout
import app.leaflet.SearchResultsPagerAdapter
import app.ui.SearchCallbacks
import com.google.android.material.tabs.TabLayoutMediator
import com.velvalix.app.LocalConfig
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.Offer
import com.velvalix.app.model.SearchResultsContainer
import com.velvalix.app.model.SearchResultsOffersFiltersSet
import com.velvalix.app.model.manip.SearchParametersInput
import com.velvalix.app.provider.OffersProvider
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.ui.SearchActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchResultsSetupAction(
    private val searchPresenter: SearchPresenter2,
    private val state: AdvertiserSearchState,
    private val filters: SearchResultsOffersFiltersSet,
    private val isGrid: Boolean,
    private val advertiserName: String,
) : () -> Unit {
    override fun invoke() {
        val offerResults = state.searchResults as SearchResultsContainer<Offer, SearchResultsOffersFiltersSet>?
        val provider = OffersProvider(6).withPageSize(if (searchPresenter.fetchAllResults) 5000 else 32)
            .withSeedData(
                offerResults?.results ?: emptyList(),
                offerResults?.skippedResults ?: 0,
            )
        // Without a location zip code, the search uses LocalConfig.LOCATION_DEFAULT_ZIP.
        provider.withSearchParametersNew(
            SearchParametersInput(
                searchPresenter.searchKeyword,
                searchPresenter.location?.zipCode ?: LocalConfig.LOCATION_DEFAULT_ZIP,
                filters,
            )
        )
        searchPresenter.offersProvider = provider

        searchPresenter.pageName = "SERP page"
        searchPresenter.intentQuery = "SERP page"

        val pages = ArrayList<LeafletRepresentation>()
        var isVisible = false

        // Matching ignores case, so a leaflet advertiser "abc" matches advertiserName "ABC". With
        // no leaflet results, isVisible stays false.
        if (state.results != null) {
            isVisible = (state.results?.results as List<LeafletRepresentation>?)?.any {
                it.advertiser?.name.equals(advertiserName, true)
            } == true
        }
        (searchPresenter.view as SearchActivity?)?.resultsAdapter?.advertiserMatched = isVisible

        // Leaflet results come first, followed by the page results, in the order the pager
        // receives them.
        state.results?.results?.let { item -> pages.addAll(item as List<LeafletRepresentation>) }
        state.pageResults?.results?.let { item -> pages.addAll(item as List<LeafletRepresentation>) }

        // Both fields start out pointing at the same container.
        searchPresenter.originalResults = offerResults
        searchPresenter.filteredResults = offerResults

        (searchPresenter.view as SearchActivity?)?.run {
            val results = searchPresenter.searchKeyword
            val views = state.bannerResults
            val location = searchPresenter.location
            // Any non-zero search source hides the tabs: such searches load only offers.
            val hideTabs = searchPresenter.searchSource != 0
            val activityPresenter = this.presenterDelegate.presenter as SearchPresenter2
            // The favorite keyword search runs only when a location with a zip code is present.
            if (activityPresenter.location != null && activityPresenter.location?.zipCode != null) {
                activityPresenter.mFavoriteKeywordsRepo
                    .searchOnce(results, activityPresenter.location!!.zipCode!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        LambdaConsumer(SearchPresenterAction(activityPresenter, results, 0), 18),
                        EmptyAction(26)
                    )
            }
            this.searchResults = offerResults
            // A new adapter is built on every invoke. The advertiserMatched value set a few lines
            // earlier went to the previous adapter, so it is set again below.
            this.resultsAdapter = SearchResultsPagerAdapter(this, this.supportFragmentManager, this.lifecycle)

            var hasMatchingAdvertiser = false
            pages.forEach {
                if (it.advertiser?.name.equals(results, true)) {
                    hasMatchingAdvertiser = true
                }
            }

            this.resultsAdapter?.let { adapter ->
                adapter.leaflets = pages
                val campaigns = views?.results
                if (campaigns != null) {
                    adapter.campaigns = campaigns
                }
                adapter.offersProvider = provider
                if (offerResults != null) {
                    adapter.searchResults = offerResults
                }
                adapter.searchTerm = results
                if (location != null) {
                    adapter.locationData = location
                }
                // hasFilters follows the fetchAllResults flag, the same flag that chose the 5000
                // page size.
                adapter.hasFilters = searchPresenter.fetchAllResults
                adapter.setSelectedFilters(
                    this.selectedRetailers,
                    this.selectedCategories,
                    this.selectedBrands,
                    this.selectedSorting,
                )
                adapter.advertiserMatched = isVisible
                adapter.notifyDataSetChanged()
            }

            // The pager needs its adapter before TabLayoutMediator.attach, which throws if the
            // ViewPager2 has no adapter.
            this.vb.viewPager.adapter = this.resultsAdapter
            TabLayoutMediator(
                this.vb.tabLayout,
                this.vb.viewPager,
                SearchCallbacks(this, 1),
            ).attach()

            if (isTabletWidth()) {
                val layoutParams = (this.vb.tabLayout.layoutParams as RelativeLayout.LayoutParams)
                // -1 is RelativeLayout.TRUE, so on tablet widths the tab layout is centered in its
                // parent.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                this.vb.tabLayout.layoutParams = layoutParams
            }
            // The grid flag selects between the two view state codes.
            this.setViewState(if (isGrid) 301 else 300, results, searchPresenter.targetSearchDescription)

            if (hideTabs) {
                this.vb.tabLayout.visibility = View.GONE
            }

            this.vb.searchText.text = results
            this.resultsAdapter?.searchTerm = results
        }

        // The keyword is lowercased with the default locale. A count is null when its section is
        // missing from the state.
        searchPresenter.mTrackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(1800)
                .withParam("Keyword", searchPresenter.searchKeyword.lowercase(LocalConfig.DEFAULT_LOCALE)).withParam("SERP type", "results")
                .withParam("Offer count", state.searchResults?.totalResults)
                .withParam("Leaflet Flight count", state.results?.totalResults)
                .withParam("Campaigns count", state.bannerResults?.totalResults)
                .withParam("Retailer feed count", state.pageResults?.totalResults)
                .withSource(searchPresenter.commonSource)
        )
        // The view's class name is null when no view is attached.
        searchPresenter.mTrackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(9300, "SERP page", searchPresenter.view?.javaClass?.simpleName)
        )
    }
}
