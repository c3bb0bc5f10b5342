/*
 * Turns the items list of (view type, data) pairs into rows. e gives the row count, g gives each
 * row's type, o builds an empty view for a type, and m fills a built view from the pair at that
 * position. Type 1 becomes a TapTeaserPartView fed with a list of AdCollection, and type 2 becomes
 * a LeafletSushiPartView fed with a FlightsForIndustry. Any other type gets a bare View that m
 * leaves unbound. picasso must be non-null before a type 1 row is bound, or m throws.
 */
package leaflet

import android.view.View
import android.view.ViewGroup
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.manip.FlightsForIndustry
import com.velvalix.app.ui.LeafletListByIndustryActivity
import com.velvalix.app.ui.LeafletSushiPartView
import com.velvalix.app.ui.TapTeaserPartView
import g1.L_2
import g1.a0_2
import g1.j0_2
import app.presenter.getScreenWidth
import app.leaflet.SimpleViewHolder2
import app.leaflet.AdCallbacks
import app.ui.LeafletListByIndustryCallbacks
import ya.x_2

class AdsViewController(
        val mContext: LeafletListByIndustryActivity,
        val largeLeafletPreview: Boolean,
        val mLifeCycleOwner: LeafletListByIndustryActivity
) : L_2() {

    @JvmField var picasso: x_2? = null
    var teaserStyle = 0
    /**
     * A single pool per controller is passed to every sushi row, so all type 2 rows in this list
     * share it.
     */
    val viewPool = a0_2()

    // Pairs of view type (1 = tap teaser, 2 = industry sushi) and the data bound to it
    @JvmField var items: ArrayList<Pair<Int, Any?>>? = null

    @JvmField var primaryHandler: LeafletListByIndustryCallbacks? = null

    @JvmField var secondaryHandler: LeafletListByIndustryCallbacks? = null

    @JvmField var tertiaryHandler: LeafletListByIndustryCallbacks? = null


    /**
     * The teaser page last reported as selected.
     */
    @JvmField var selectedIndex = 0

    /**
     * The view type of the row at position, or null when items is unset.
     */
    fun viewTypeAt(position: Int): Int? = items?.get(position)?.first

    /**
     * Zero rows while items is null, so nothing shows until a list is assigned.
     */
    override fun e() = items?.size ?: 0

    /**
     * A null items falls back to type 0, which o turns into a plain View. A position past the end
     * of a set list throws instead of falling back.
     */
    override fun g(position: Int): Int {
        return items?.get(position)?.first ?: 0
    }

    /**
     * The holder must be the SimpleViewHolder2 that o returns, or the cast throws. Each
     * AdCallbacks gets this controller and its own number (0 to 3), one per listener slot.
     */
    override fun m(holder: j0_2, position: Int) {
        holder as SimpleViewHolder2

        val item = items?.get(position)
        val viewType = item?.first

        val view = holder.view
        when (viewType) {
            1 -> {
                // Only the List type is checked at runtime, so a list with wrong elements fails
                // later, when those elements are read.
                val data = item!!.second as List<AdCollection>
                view as TapTeaserPartView
                view.picasso = picasso!!
                view.onAdCollectionClick = AdCallbacks(this, 1)
                view.pageChangeListener = AdCallbacks(this, 2)
                view.bindData(data, mContext.getScreenWidth(), largeLeafletPreview, teaserStyle)
                view.bindLifecycleOwner(mLifeCycleOwner)
                view.pageSelectedListener = AdCallbacks(this, 3)
            }
            2 -> {
                val data = item!!.second as FlightsForIndustry
                view as LeafletSushiPartView
                // All the builder settings are reapplied on every bind, so a reused view takes
                // this row's data. A null industry name gives an empty title.
                view.withOnLeafletClickListener(AdCallbacks(this, 0))
                        .withLeafletThumbnailImpressionTracking(mLifeCycleOwner, "All leaflets by industry page")
                        .withAllButtonVisibility(false)
                        .withRecycledViewPool(viewPool)
                        .withSushiTitle(data.industry?.name ?: "")
                        .withLargeLeafletPreview(largeLeafletPreview)
                        .resetSushi()

                // With no flights provider, no seed data is set and the row keeps only the builder
                // settings above.
                if (data.flightsProvider != null) {
                    view.setSeedData(data.flightsProvider!!)
                }
            }
        }
    }

    /**
     * Known types are built from the activity, while unknown types fall back to a View from the
     * parent's context. The layout params make each row full width and as tall as its content.
     */
    override fun o(viewType: Int, parent: ViewGroup): j0_2 {
        val view: View = when (viewType) {
            1 -> TapTeaserPartView(mContext)
            2 -> LeafletSushiPartView(mContext)
            else -> View(parent.getContext())
        }

        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return SimpleViewHolder2(view)
    }
}
