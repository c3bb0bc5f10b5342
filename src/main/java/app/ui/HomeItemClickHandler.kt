/*
 * Routes taps and ad-collection callbacks from the home leaflets tab to the fragment's
 * LeafletHomePresenter, to Navigator screens, and to tracking. The kind given to the constructor
 * decides which branch of onItemClick runs, so the same untyped item is cast to a filter chip, a
 * Boolean, a stacked flight, a leaflet, a cashback or a section type Int. The handler keeps no
 * state of its own. Every change goes to the presenter reached through fragment.presenterHolder:
 * contentMode, tabName, includeFuture and the rendered items. onAdCollectionClick also posts a
 * fragment result so the parent fragment manager can react to the click.
 */
package app.ui

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvalix.app.R
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Cashback
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.Flight
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.RetailerFeed
import com.velvalix.app.model.StackedFlightNew
import com.velvalix.app.ui.MainActivity
import com.velvalix.app.ui.WorldsOfListActivity
import util.ActivityNavigator
import app.presenter2.LeafletHomePresenter
import app.presenter2.LaunchPresenter
import app.listeners.Consumer
import app.listeners.PairCallback
import app.listeners.ClickListener
import androidx.core.os.bundleOf
import app.navigation.Navigator
import screens.MainActivityView
import section.SectionItem

/**
 * The kind must be one of the KIND_ constants to get its specific behavior; any other value makes
 * onItemClick treat the item as a section type number.
 */
class HomeItemClickHandler(
    private val fragment: HomeLeafletsTabFragment,
    private val kind: Int
) : Consumer, PairCallback, ClickListener {

    /**
     * The runtime type of item must match kind, because each branch casts it without a check.
     */
    override fun onItemClick(item: Any?) {
        when (kind) {
            // Filter chip selection.
            KIND_POPULAR_LEAFLETS_FILTER -> {
                val filter = item as FilterItem
                // Tapping the chip that is already active returns early, so the row and content
                // are not rebuilt. For example, with contentMode 1, tapping chip id 1 does
                // nothing.
                if (filter.id == (fragment.presenterHolder.presenter as LeafletHomePresenter).contentMode) return
                (fragment.presenterHolder.presenter as LeafletHomePresenter).contentMode = filter.id

                val items = fragment.items
                // The filter row is found by its item type 12, and the same index is used to
                // replace the row and to notify the adapter.
                val index = items.indexOfFirst { it.type == 12 }

                // Replace the filter row so it reflects the new selection.
                items.removeAt(index)
                // The row is rebuilt with the same three chips, ids 0, 1 and 2, and the tapped id
                // as its selection, so only one adapter position needs a change notification.
                items.add(
                    index,
                    SectionItem(
                        12,
                        listOf(
                            FilterItem(0, fragment.getString(R.string.titel_products_section), 0, R.drawable.ic_treemap),
                            FilterItem(1, fragment.getString(R.string.titel_stores_section), 0, R.drawable.ic_flyers),
                            FilterItem(2, fragment.getString(R.string.titel_industries_section), 0, R.drawable.ic_save)
                        ),
                        filter.id
                    )
                )

                val adapter = fragment.adapter
                adapter?.notifyItemChanged(index)

                // Chip id 0 shows the popular stacks, 1 shows the stacked store items and 2 shows
                // the industry categories. Any other id only updates contentMode and the row.
                when (filter.id) {
                    0 -> {
                        val p0 = fragment.presenterHolder.presenter as LeafletHomePresenter
                        (p0.view as HomeLeafletsTabFragment?)?.clearItems(
                            p0.globalPrefsRepo.isNewUser()
                        )
                        // The cached stacks are preferred. When they are null, the leaflets are
                        // grouped into stacks again and shown instead.
                        p0.cachedItems?.let { leaflets ->
                            p0.renderPage(leaflets, p0.homeContent, true)
                        } ?: p0.loadFavoriteStacks(LeafletHomePresenter.groupIntoStacks(p0.leaflets), true)
                        // The old tabName is passed to tracking before it is overwritten, so these
                        // two lines must stay in this order.
                        p0.trackTabChange(p0.tabName, "Home page leaflets popular area")
                        p0.tabName = "Home page leaflets popular area"
                        p0.contentMode = 0
                    }

                    1 -> {
                        (fragment.presenterHolder.presenter as LeafletHomePresenter).renderStackedItems()
                    }

                    2 -> {
                        val p2 = fragment.presenterHolder.presenter as LeafletHomePresenter
                        (p2.view as HomeLeafletsTabFragment?)?.clearItems(
                            p2.globalPrefsRepo.isNewUser()
                        )
                        (p2.view as HomeLeafletsTabFragment?)?.let { view ->
                            p2.homeContent?.categories?.let { categories ->
                                if (!categories.isEmpty()) {
                                    // The categories section, of type 2, is added straight to the
                                    // view's item list, and only when the presenter's home content
                                    // has at least one category.
                                    view.items.add(
                                        SectionItem(
                                            2,
                                            categories,
                                            null
                                        )
                                    )
                                }
                            }
                        }
                        // As in the popular branch, the tab change is tracked with the previous
                        // name before tabName is replaced.
                        p2.trackTabChange(p2.tabName, "Home page leaflets industries area")
                        p2.tabName = "Home page leaflets industries area"
                        p2.contentMode = 2
                    }
                }
            }

            KIND_NEARBY_TOGGLE -> {
                // The item must be a non-null Boolean, because it is forced with !! on the next
                // line.
                val includeFuture = item as Boolean?
                val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                p.includeFuture = includeFuture!!
                // The stacked items are re-rendered so that the new includeFuture value takes
                // effect at once.
                p.renderStackedItems()
            }

            // Stacked-flight card tap.
            KIND_STACKED_FLIGHT_CLICK -> {
                val stacked = item as StackedFlightNew?
                val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                // A stack without an advertiser is passed on with an empty advertiser id.
                val advertiserId = stacked!!.advertiser?.id ?: ""
                // The stack's position is taken from its first leaflet, which must be a
                // LeafletRepresentation.
                Navigator.openFlightSelection(
                    p.indexOfLeafletById((stacked.leafletList[0] as LeafletRepresentation).id),
                    p.view,
                    advertiserId,
                    p.tabName
                )
            }

            // Leaflet / retailer-feed card tap.
            KIND_LEAFLET_AND_FEED_ITEM_CLICK -> {
                val leaflet = item as LeafletRepresentation
                // Retailer feeds are checked first, so a feed never reaches the spread-leaflet
                // branch. A spread leaflet opens the selection only when leafletCount is above 1,
                // and a null count counts as 0. For example, spreadLeaflet true with leafletCount
                // 1 falls through to the single-page branch.
                if (leaflet is RetailerFeed) {
                    val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                    val feedId = leaflet.id
                    Navigator.openRetailerFeed(
                        feedId, null, p.view, p.tabName
                    )
                } else if (leaflet.spreadLeaflet == true && (leaflet.leafletCount ?: 0) > 1) {
                    val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                    // In this branch the leaflet must be a Flight, or the cast throws.
                    val flight = leaflet as Flight
                    Navigator.openLeafletSelection(
                        p.view,
                        flight,
                        p.indexOfLeafletById(flight.id),
                        p.tabName
                    )
                } else {
                    val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                    val lid = leaflet.id
                    Navigator.openFlightLeafletPage(
                        p.view,
                        lid,
                        null,
                        p.indexOfLeafletById(lid),
                        p.tabName
                    )
                }
            }

            // Cashback card tap.
            KIND_CASHBACK_CLICK -> {
                val cashback = item as Cashback?
                val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                // The cashback id is passed with a fixed source label; the item must be non-null.
                Navigator.openCashbackDetails(
                    cashback!!.id,
                    p.view,
                    null,
                    "Home page cashback area"
                )
            }

            // Section-by-type click dispatch.
            else -> {
                // Section type 9 opens WorldsOfListActivity if a context can be resolved from the
                // presenter's view. Section type 3 switches the main bottom navigation to the
                // library tab. Any other value does nothing.
                val sectionType = item as Int?

                if (sectionType == 9) {
                    val p = fragment.presenterHolder.presenter as LeafletHomePresenter
                    val guideContext = Navigator.resolveContext(p.view)
                    guideContext?.let { ctx ->
                        ActivityNavigator.startActivity(ctx, WorldsOfListActivity::class.java)
                    }
                } else if (sectionType == 3) {
                    val hostView =
                        (fragment.presenterHolder.presenter as LeafletHomePresenter).view as HomeLeafletsTabFragment?
                    if (hostView != null) {
                        // If the host activity is not a MainActivity, the cast failure becomes
                        // null and the tab switch is skipped.
                        val mainActivity = try {
                            hostView.activity as MainActivity
                        } catch (e: Exception) {
                            null
                        }
                        // Each step is optional: if the presenter, its view or the activity is
                        // missing, nothing is selected.
                        mainActivity?.let {
                            (it.presenterHolder.presenter as LaunchPresenter?)?.let { mainPresenter ->
                                (mainPresenter.view as MainActivityView?)?.let { viewHost ->
                                    ((viewHost as MainActivity).vb.bottomNav as BottomNavigationView)
                                        .selectedItemId = R.id.bottom_menu_action_library
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracking happens only when the fragment has a teaser listener, the collection id is not -1
     * and the presenter still has a view.
     */
    override fun onTeaserAdCollectionClick(teaserCard: Any?) {
        val adCollection = teaserCard as AdCollection?
        if (fragment.teaserListener != null && (adCollection == null || adCollection.id != -1)) {
            val p = fragment.presenterHolder.presenter as LeafletHomePresenter
            val card = adCollection!!
            if (p.view != null) {
                p.trackingRepo.trackAdCollectionClick(
                    card,
                    "Home page teaser area"
                )
            }
        }
    }

    /**
     * The click is tracked first, then published under "request_key" with a flag, the collection
     * and its source, so a listener in the parent fragment manager can handle it. Both arguments
     * must be non-null.
     */
    override fun onAdCollectionClick(item: Any?, source: Any?) {
        val adCollection = item as AdCollection?
        val value2 = source as String?
        val p = fragment.presenterHolder.presenter as LeafletHomePresenter
        p.trackingRepo.trackAdCollectionClick(adCollection!!, value2!!)
        fragment.parentFragmentManager.setFragmentResult(
            "request_key",
            bundleOf(
                "ad_collection_clicked" to true,
                "target_ad_collection" to adCollection,
                "source" to value2
            )
        )
    }

    /**
     * These values are matched against the constructor's kind; any kind above 4 falls through to
     * the section-type branch.
     */
    companion object {
        const val KIND_POPULAR_LEAFLETS_FILTER: Int = 0
        const val KIND_NEARBY_TOGGLE: Int = 1
        const val KIND_STACKED_FLIGHT_CLICK: Int = 2
        const val KIND_LEAFLET_AND_FEED_ITEM_CLICK: Int = 3
        const val KIND_CASHBACK_CLICK: Int = 4
    }
}
