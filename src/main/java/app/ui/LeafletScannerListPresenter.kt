/*
 * Loads a leaflet's offers for a scanner screen, keeps them in memory and lets the view narrow
 * them by category and by a text search. Loading starts from the activity's intent extras: the
 * leaflet and flight are read, the ids of offers placed on the leaflet's pages are collected, and
 * two API results are joined into scannable offers, which onLoaded keeps only when they appear on
 * a page. selectCategory, applySearch and rebuildCategories all rewrite the shared lists
 * visibleOffers and categories and the map offerIdsByCategory, then push both lists to the view.
 * EventBus registration happens in bindView; detachView posts the removed ids and unregisters.
 */
package app.ui

import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiCall
import com.velvalix.app.api.OpenIntervalsRequest
import com.velvalix.app.model.Category
import com.velvalix.app.model.Flight
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.Offer
import com.velvalix.app.model.ResultsContainer
import com.velvalix.app.model.ScannableOffers
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.ui.LeafletScannerListActivity
import com.velvalix.app.ui.LeafletScannerListActivity as LeafletScannerListView
import L1.l_2 as Throwables
import helpers.findCategory
import app.presenter.ioScheduler
import app.presenter.newThreadScheduler
import app.navigation.NavigationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import io.reactivex.rxjava3.functions.Consumer
import app.presenter3.LoadingPresenter
import app.shopping.AppPreferences
import app.shopping.TrackingRepository
import app.support.BundleUtils
import app.support.DateFormatter
import presentation.StatefulActivity
import presentation.StatefulView

class LeafletScannerListPresenter : LoadingPresenter<Any?>() {

    lateinit var useCase: AppPreferences
    lateinit var trackingRepository: TrackingRepository
    /**
     * The loaded offers that lie on a leaflet page; every filter starts from this list and
     * removeOffer shrinks it.
     */
    val offers = ArrayList<Offer>()
    val offerIds = ArrayList<Int>()
    /**
     * What the view currently shows; each filter method clears and refills it.
     */
    val visibleOffers = ArrayList<Offer>()
    /**
     * Id -1 stands for "no category filter", so a selectedCategoryId of -1 means All is selected.
     */
    val allCategory = Category(-1, "", "All", null, null, -1)
    /**
     * Starts with only All; selectCategory treats a size of 1 as "not built yet" and fills it
     * then.
     */
    val categories = arrayListOf(allCategory)
    var selectedCategoryId = -1
    var searchQuery = ""
    val removedIds = ArrayList<Int>()
    var source = ""
    /**
     * Plain ids of offer children found on any page of the leaflet; onLoaded drops results outside
     * this set.
     */
    val pageOfferIds = mutableSetOf<Int>()

    // Top-level category id -> ids of the offer categories grouped under it
    val offerIdsByCategory = mutableMapOf<Int, MutableList<Int>>()

    /**
     * Case-insensitive substring match on the short display name; an offer whose name is null
     * never matches, and an empty query matches every named offer because contains("") is true.
     */
    val offerFilter = { offer: Offer ->
        offer.getDisplayFullName(false)?.contains(searchQuery, ignoreCase = true) == true
    }

    var selectedOffer: Offer? = null
    var offerCount = 0
    var leaflet: Leaflet? = null
    var flight: Flight? = null

    /**
     * Posts the collected removed ids before unregistering, so they are handed on when the screen
     * goes away.
     */
    override fun detachView() {
        EventBus.getDefault().post(ItemListHolder(removedIds))
        EventBus.getDefault().unregister(this)
    }

    override fun attachView(view: Any?) {
        bindView(view as LeafletScannerListView?)
    }

    override fun showLoading(view: StatefulView?) {
        bindView(view as LeafletScannerListView?)
    }

    override fun loadData() {
        (view as StatefulActivity?)?.setStateLoading()
        loadFromIntent()
    }

    /**
     * With id -1 and an active search this hands over to applySearch with the category reset;
     * otherwise the base list is all offers for -1, or the offers grouped under id, further
     * narrowed by the search when one is set.
     */
    fun selectCategory(id: Int, close: Boolean) {
        if (id == -1 && searchQuery.isNotBlank()) {
            applySearch(searchQuery, keepCategory = false, resetCategory = true)
            return
        }
        val base = if (id == -1) {
            offers
        } else if (searchQuery.isNotBlank()) {
            getOffersForCategory(id).filter(offerFilter)
        } else {
            getOffersForCategory(id)
        }
        // Categories are built lazily from each offer's first category, using the visible offers
        // when searching. Each is resolved with findCategory and its id is recorded under the
        // resolved id, or under its own id when unresolved. Example: offer categories 12 and 15
        // both resolving to 3 give offerIdsByCategory[3] = [12, 15], and category 3 is listed once
        // after distinctBy.
        if (categories.size == 1) {
            val baseValues = if (searchQuery.isNotBlank()) visibleOffers else offers
            val source = baseValues.mapNotNull { it.categories?.firstOrNull() }.distinctBy { it.id }
            categories.addAll(
                source.sortedBy { it.name ?: "" }.map { category ->
                    val resolved = findCategory(1, category.id)
                    if (resolved != null) {
                        offerIdsByCategory.getOrPut(resolved.id) { mutableListOf() }.add(category.id)
                        resolved
                    } else {
                        offerIdsByCategory.getOrPut(category.id) { mutableListOf() }.add(category.id)
                        category.copy(parentId = selectedCategoryId)
                    }
                }.distinctBy { it.id },
            )
        }

        visibleOffers.clear()
        visibleOffers.addAll(base)
        // After a removal empties the chosen category, the full list and "All" are shown again;
        // the selection is reset before the rebuild runs.
        if (close && visibleOffers.isEmpty() && selectedCategoryId != -1) {
            selectedCategoryId = allCategory.id
            rebuildCategories()
        } else {
            (view as LeafletScannerListActivity?)?.showOffers(visibleOffers)
            (view as LeafletScannerListActivity?)?.showCategories(categories.map { category ->
                category.copy(parentId = selectedCategoryId)
            }.sortedBy { it.name ?: "" }, false)
        }
    }

    /**
     * An id missing from offerIdsByCategory yields an empty list, and only an offer's first
     * category is compared.
     */
    fun getOffersForCategory(categoryId: Int): ArrayList<Offer> {
        val categoryIds = offerIdsByCategory[categoryId] ?: emptyList()
        return ArrayList(offers.filter { categoryIds.contains(it.categories?.firstOrNull()?.id) })
    }

    /**
     * Does nothing when there is no view or no extras; without a leaflet no offers are requested
     * and the header text is empty.
     */
    fun loadFromIntent() {
        val activity = view as LeafletScannerListView? ?: return
        val extras = activity.intent.extras ?: return
        leaflet = BundleUtils.getParcelable(extras, "target_leaflet", Leaflet::class.java)
        pageOfferIds.addAll(
            leaflet?.pageImageURLs?.indices?.flatMap { page ->
                leaflet?.getChildrenForPage(page)
                    ?.filter { child -> child.isTypeOffer() }
                    ?.map { child -> child.getPlainId() }
                    .orEmpty()
            }.orEmpty(),
        )
        flight = BundleUtils.getParcelable(extras, "target_flight", Flight::class.java)
        leaflet?.let { item ->
            offerIds.clear()
            // Loading starts only when the extras carry a leaflet.
            loadOffersAndFlights(item.id)
        }

        val title = leaflet?.advertiser?.name ?: ""
        // The subtitle falls back to an empty string when the formatter returns null.
        val subtitle = DateFormatter.formatDateRange("dd.MM.yyyy", leaflet?.validFrom, leaflet?.validTo) ?: ""
        val binding = (activity as LeafletScannerListActivity).binding
        binding.headerTitle.text = title
        binding.headerText.text = subtitle
        source = extras.getString("common_source") ?: ""
    }

    /**
     * The leaflet's offers and the flight's scannable offer references are requested separately and
     * joined: the offers that a scannable reference names, each with its display name and that
     * reference's incentive.
     */
    private fun loadOffersAndFlights(id: Int) {
        val offers = (apiClient as APIClient?)?.let { client ->
            client.executeRequest(2, false, ApiCall(client, id, 22)).g(ioScheduler())
        }
        val apiClient = apiClient as APIClient
        // The flight id comes from the passed flight, else the leaflet's leafletFlightId, else 0;
        // the leaflet id falls back to 0.
        val flight = apiClient.executeRequest(
            2,
            false,
            OpenIntervalsRequest(apiClient, this.flight?.id ?: leaflet?.leafletFlightId ?: 0, leaflet?.id ?: 0, 0),
        ).g(ioScheduler())
        // Only scannable references count. Every offer gets its full display name set, and an
        // offer is kept only if a scannable reference with the same id exists, whose incentive is
        // copied onto it. Example: references 5 (scannable) and 7 (not) with offers 5, 7 and 9
        // keep only offer 5, carrying reference 5's incentive.
        val combined = xe.r_2.i(offers, flight) { leafletResult: Any, flightResult: Any ->
            val references = (flightResult as ScannableOffers).references.filter { it.scannable }
            (leafletResult as ResultsContainer<Offer>).results.orEmpty().filter { offer ->
                offer.displayFullName = offer.getDisplayFullName(true)
                references.firstOrNull { it.getIdValue() == offer.id }?.also { offer.incentive = it.incentive } != null
            }
        }.g(newThreadScheduler())
        // Results go to onLoaded and errors to onLoadError.
        val observer = Ge.b_2(Consumer<List<Offer>> { result -> onLoaded(result) }, 1, Consumer<Throwable> { error -> onLoadError(error) })
        try {
            combined.e(Le.g_2(observer, ze.b_2.a()))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw Throwables.j(e, "subscribeActual failed", e)
        }
    }

    private fun onLoaded(result: List<Offer>) {
        // Joined offers that sit on no leaflet page are discarded here, so offerCount counts only
        // page offers.
        val filtered = result.filter { offer -> pageOfferIds.contains(offer.id) }
        this.offers.clear()
        this.offers.addAll(filtered)
        offerCount = filtered.size
        (view as LeafletScannerListActivity?)?.updateEmptyState(offerCount, this.offers.isNotEmpty())
        // Re-applies the current category and search to the fresh list, then shows it.
        selectCategory(selectedCategoryId, false)
        (view as StatefulActivity?)?.setStateContent()
    }

    /**
     * A failure in either request or in the join ends in the view's error state.
     */
    private fun onLoadError(error: Throwable) {
        (view as StatefulActivity?)?.setStateError(error)
    }

    /**
     * Sends the tracking event on every bind. On a first bind without data it sets the adapter's
     * image loader before loading; on later binds it reapplies the stored search from memory,
     * staying inside the selected category when one is set, and shows content without a new
     * request.
     */
    fun bindView(view: LeafletScannerListView?) {
        super.showLoading(view)
        trackingRepository.dispatchTrackingEvent(
            AppTrackingEvent(
                9300,
                "Leaflet scanner offers page",
                view?.javaClass?.simpleName,
            ),
        )
        if (view != null) {
            if (!(view as StatefulActivity).hasData) {
                val picasso = (apiClient as APIClient).mainImageLoader
                val activity = view as LeafletScannerListActivity
                (activity.offersAdapter.value as app.leaflet.OffersAdapter).picasso = picasso
                loadFromIntent()
            } else {
                applySearch(searchQuery, resetCategory = selectedCategoryId == -1)
                val activity = view as LeafletScannerListActivity
                activity.updateEmptyState(offerCount, offers.isNotEmpty())
                activity.setStateContent()
            }
        }
        // Registration is undone in detachView.
        EventBus.getDefault().register(this)
    }

    /**
     * The id is kept in removedIds so detachView can pass it on.
     */
    fun removeOffer(id: Int) {
        // Removes every offer with this id from the full list; visibleOffers is refreshed by the
        // selectCategory call below.
        offers.removeIf { it.id == id }
        offerCount--
        removedIds.add(id)
        (view as LeafletScannerListActivity?)?.updateEmptyState(offerCount, offers.isNotEmpty())
        // Passing close = true lets an emptied category fall back to All.
        selectCategory(selectedCategoryId, true)
    }

    /**
     * Resets the view to all offers and rebuilds the categories from them, each resolved through
     * findCategory and given selectedCategoryId as parentId; offerIdsByCategory is left unchanged.
     */
    fun rebuildCategories() {
        visibleOffers.clear()
        visibleOffers.addAll(offers)
        val source = visibleOffers.mapNotNull { offer ->
            offer.categories?.firstOrNull()?.copy(parentId = selectedCategoryId)
        }.distinctBy { it.id }
        val resolved = source.sortedBy { it.name ?: "" }.map { category ->
            (findCategory(1, category.id) ?: category).copy(parentId = selectedCategoryId)
        }.distinctBy { it.id }.sortedBy { it.name ?: "" }
        categories.clear()
        categories.add(allCategory.copy(parentId = selectedCategoryId))
        categories.addAll(resolved)
        categories.distinctBy { it.id }
        (view as LeafletScannerListActivity?)?.showCategories(categories, true)
        (view as LeafletScannerListActivity?)?.showOffers(visibleOffers)
    }

    /**
     * Requires navigator to be set; the offer name is null when no offer is selected.
     */
    fun scanBarcode(barcodeResultLauncher: f.b_2<*>) {
        val view = view as LeafletScannerListView?
        val offerName = selectedOffer?.getDisplayFullName(false)
        app.navigation.Navigator.openBcspScanner(
            navigator!!,
            view,
            null, null,
            "Leaflet scanner offers page",
            selectedOffer,
            offerName,
            barcodeResultLauncher,
            false, 0,
        )
    }

    /**
     * Any NavigationEvent received while registered opens maintenance mode on the current view.
     */
    @Subscribe
    fun onEvent(event: NavigationEvent) {
        app.navigation.Navigator.openMaintenanceMode(view)
    }

    /**
     * Stores the query; resetCategory selects All first. Only when a category stays selected is
     * the search limited to that category's offers, and keepCategory is passed on to
     * showCategories.
     */
    fun applySearch(
        query: String,
        keepCategory: Boolean = false,
        resetCategory: Boolean = true,
    ) {
        searchQuery = query
        visibleOffers.clear()
        if (resetCategory) {
            selectedCategoryId = allCategory.id
        }
        val base = if (!resetCategory && selectedCategoryId != -1) {
            getOffersForCategory(selectedCategoryId).filter(offerFilter)
        } else {
            offers.filter(offerFilter)
        }
        visibleOffers.addAll(base)
        // After a reset the categories come from the matching offers already shown; otherwise they
        // come from every offer matching the search, so categories with matches outside the
        // selected one still appear. Example: query "milk" matching offers in categories 4 and 8,
        // with 4 selected, shows only category 4's offers but lists both categories.
        val source = if (resetCategory) visibleOffers else offers.filter(offerFilter)
        val categories = source.mapNotNull { offer ->
            offer.categories?.firstOrNull()?.copy(parentId = selectedCategoryId)
        }.distinctBy { it.id }.sortedBy { it.name ?: "" }.map { category ->
            val resolved = findCategory(1, category.id)
            if (resolved != null) {
                offerIdsByCategory.getOrPut(resolved.id) { mutableListOf() }.add(category.id)
                resolved.copy(parentId = selectedCategoryId)
            } else {
                offerIdsByCategory.getOrPut(category.id) { mutableListOf() }.add(category.id)
                category.copy(parentId = selectedCategoryId)
            }
        }.distinctBy { it.id }.sortedBy { it.name ?: "" }
        // The list is replaced by All plus the resolved categories, all carrying the current
        // selectedCategoryId as parentId.
        this.categories.clear()
        this.categories.add(allCategory.copy(parentId = selectedCategoryId))
        this.categories.addAll(categories)
        (view as LeafletScannerListActivity?)?.showCategories(this.categories, keepCategory)
        (view as LeafletScannerListActivity?)?.showOffers(visibleOffers)
    }
}
