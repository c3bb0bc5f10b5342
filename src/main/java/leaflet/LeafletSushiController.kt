/*
 * Turns the items list of (view type, data) pairs into rows the same way, through e, g, o and m.
 * Type 1 is a TapTeaserPartView built from a list of AdCollection, and type 2 is a
 * LeafletStackedSushiPartView built from a FlightsForIndustry. Any other type gets a bare, unbound
 * View. Here the context and lifecycle owner can be any Context and LifecycleOwner. Sushi rows get
 * the provider's whole flight list as final data, plus show-all and flight-stack listeners.
 * picasso must be set before a type 1 row binds.
 */
package leaflet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.manip.FlightsForIndustry
import com.velvalix.app.ui.LeafletStackedSushiPartView
import com.velvalix.app.ui.TapTeaserPartView
import g1.L_2
import g1.a0_2
import g1.j0_2
import app.presenter.getScreenWidth
import app.leaflet.PlainViewHolder2
import app.leaflet.LeafletSushiListener
import app.shopping.DialogClickListener
import app.ui.LeafletClickHandler

class LeafletSushiController(
        val context: Context,
        val largeLeafletPreview: Boolean,
        val mLifeCycleOwner: androidx.lifecycle.LifecycleOwner
) : L_2() {

    @JvmField var picasso: ya.x_2? = null
    var teaserStyle = 0
    /**
     * Shared by every stacked sushi row that this controller binds.
     */
    val viewPool = a0_2()

    // Pairs of view type (1 = tap teaser, 2 = stacked industry sushi) and the data bound to it
    @JvmField var items: ArrayList<Pair<Int, Any?>>? = null

    @JvmField var primaryHandler: LeafletClickHandler? = null

    @JvmField var secondaryHandler: LeafletClickHandler? = null


    /**
     * The teaser page last reported as selected.
     */
    @JvmField var selectedIndex = 0

    /**
     * Reports zero rows until items is assigned.
     */
    override fun e() = items?.size ?: 0

    /**
     * A null items gives type 0, which becomes a plain View. An index past the end of a set list
     * throws.
     */
    override fun g(position: Int): Int {
        return items?.get(position)?.first ?: 0
    }

    /**
     * The cast assumes the PlainViewHolder2 made in o. Each LeafletSushiListener carries this
     * controller and its own number (0 to 4), one per listener slot.
     */
    override fun m(holder: j0_2, position: Int) {
        holder as PlainViewHolder2

        val item = items?.get(position)
        val viewType = item?.first

        val view = holder.view
        when (viewType) {
            1 -> {
                // Only the List type is checked at runtime, so wrong elements fail only when they
                // are read.
                val data = item!!.second as List<AdCollection>
                view as TapTeaserPartView
                view.picasso = picasso!!
                view.onAdCollectionClick = LeafletSushiListener(this, 2)
                view.pageChangeListener = LeafletSushiListener(this, 3)
                view.bindData(data, context.getScreenWidth(), largeLeafletPreview, teaserStyle)
                view.bindLifecycleOwner(mLifeCycleOwner)
                view.pageSelectedListener = LeafletSushiListener(this, 4)
            }
            2 -> {
                val data = item!!.second as FlightsForIndustry
                view as LeafletStackedSushiPartView
                // Every bind reapplies these settings to the reused view. A null industry name
                // gives an empty title, and the show-all listener is built fresh each time.
                view.withOnLeafletClickListener(LeafletSushiListener(this, 0))
                        .withLeafletThumbnailImpressionTracking(mLifeCycleOwner, "Home page leaflets area")
                        .withAllButtonVisibility(false)
                        .withRecycledViewPool(viewPool)
                        .withSushiTitle(data.industry?.name ?: "")
                        .withLargeLeafletPreview(largeLeafletPreview)
                        .withOnShowAllClickListener(DialogClickListener(18))
                        .withOnFlightStackClickListener(LeafletSushiListener(this, 1))

                // getFlightList is only called when a provider exists. Otherwise no final data is
                // set on this bind.
                if (data.flightsProvider != null) {
                    view.setFinalData(data.flightsProvider!!.getFlightList())
                }
            }
        }
    }

    /**
     * Unknown types get a View from the parent's context. Rows fill the width and wrap their
     * height.
     */
    override fun o(viewType: Int, parent: ViewGroup): j0_2 {
        val view: View = when (viewType) {
            1 -> TapTeaserPartView(context)
            2 -> LeafletStackedSushiPartView(context)
            else -> View(parent.getContext())
        }

        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return PlainViewHolder2(view)
    }
}
