/*
 * Shows a horizontal row of industry filter chips with an extra "all" chip, id -1, at the front.
 * setIndustryFilters stores the full industry list and builds the adapter from it, narrowed by
 * selectedIds when those are set. withAllAvailableIndustries sets selectedIds once and refreshes
 * the adapter items from the stored list. The click consumer and error callback are supplied
 * through the chaining with... methods, and the error callback must be set before errorReport
 * runs.
 */
package com.velvalix.app.ui

import app.presenter.dpToPx
import annotations.ViewModelBinding
import app.presenter2.DataLoadingPresenter
import app.shopping.ActionDispatcher
import app.ui.IndustryFilterView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.leaflet.FilterChipAdapter
import presentation.StatefulCustomView
import com.google.android.gms.internal.measurement.H1_2
import com.velvalix.app.R
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.Industry
import app.ui.decor.SpacingItemDecoration as ColoredSpacingDecoration
import fa.Consumer
import fa.TopFilterListListener

@ViewModelBinding(DataLoadingPresenter::class)
class IndustrySingleTopFilterNewPartView : StatefulCustomView, IndustryFilterView {
    /**
     * Set in onCreateContentView; the other methods read it, so the content view must be created
     * first.
     */
    lateinit var vb: H1_2
    var adapter: FilterChipAdapter? = null
    var clickListener: Consumer? = null
    /**
     * errorReport throws if withIndustryFilterErrorListener was never called.
     */
    lateinit var mErrorListener: () -> Unit
    /**
     * When non-null, only industries with these ids are shown; null shows all of them.
     */
    var selectedIds: List<Int>? = null
    var allIndustries: List<Industry>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, style: Int) : super(ctx, attrs, style)

    /**
     * Pads both sides of the list and turns off clipping so the first and last chips can scroll
     * into the padding.
     */
    fun setPaddingForTablet(padding: Float = 12f) {
        (vb.c as RecyclerView).apply {
            setPadding(
              dpToPx(context, padding), 0, dpToPx(context, padding), 0)
            clipToPadding = false
        }

    }

    /**
     * The message is ignored; only the listener is invoked.
     */
    override fun errorReport(error: String) {
        mErrorListener.invoke()
    }

    fun filterByIds(item: List<Industry>?): List<Industry>? {
        // With ids [2, 5] and industries 1, 2 and 5, this keeps 2 and 5; a null selectedIds passes
        // the list through, and a null list stays null.
        return selectedIds?.let { item?.filter { t -> it.contains(t.id) } } ?: item
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(
            R.layout.industry_filter_single_top_advanced,
            container,
            false,
        ) ?: throw NullPointerException("rootView")
        // The layout root itself is the list, so the same RecyclerView is passed twice into the
        // binding.
        val recyclerView = view as RecyclerView
        vb = H1_2(recyclerView, recyclerView, false, 11)
        (vb.c as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        (vb.c as RecyclerView).setHasFixedSize(true)

        (vb.c as RecyclerView).addOnItemTouchListener(TopFilterListListener())

        (vb.c as RecyclerView).addItemDecoration(
            ColoredSpacingDecoration(
                context!!, 16f, 16f, 16f, 0f, context?.let { androidx.core.content.ContextCompat.getColor(it,
                    R.color.grey_15) }), -1)

        return vb.b as RecyclerView
    }

    override fun setIndustryFilters(item: List<Industry>?) {
        // allIndustries keeps the unfiltered list so that a later selectedIds change can filter it
        // again; a null list yields only the "all" chip.
        val allIngredients = Industry(-1, context.getString(R.string.all_filter_option_name), "all")
        allIndustries = item
        val list = (filterByIds(item)?.toMutableList() ?: mutableListOf()).also {
            it.add(initialPosition, allIngredients)
        }
        // Each industry becomes a chip with its id and name, using an empty name when the name is
        // null.
        adapter = list.map { FilterItem(it.id, it.name ?: "", 0, null) }.let { data -> FilterChipAdapter(-1, data, false).apply { listener = ActionDispatcher(20, this@IndustrySingleTopFilterNewPartView) } }
        (vb.c as RecyclerView).adapter = adapter
        setHasData(true)
    }

    fun showAllIndustries() {
        adapter?.run {
            // Selects the "all" chip and reports it to the listener as if it were tapped, then
            // refreshes the chips; the list is then scrolled back to the start, where that chip
            // sits.
            selectedId = -1
            for (filterItem in items) {
                if (filterItem.id == -1) {
                    listener?.accept(filterItem)
                    notifyDataSetChanged()
                }
            }
        }

        (vb.c as RecyclerView).scrollToPosition(0)
    }

    fun withAllAvailableIndustries(availableIds: List<Int>?) {
        val allIngredients = Industry(-1, context.getString(R.string.all_filter_option_name), "all")
        // selectedIds is set only once, so later calls keep the first list and just rebuild the
        // chips; before setIndustryFilters the adapter is null and nothing is refreshed.
        if (this.selectedIds == null) {
            this.selectedIds = availableIds
        }
        val list = (filterByIds(allIndustries)?.toMutableList() ?: mutableListOf()).also {
            it.add(initialPosition, allIngredients)
        }.map { FilterItem(it.id, it.name ?: "", 0, null) }
        adapter?.apply {
            items = list
            notifyDataSetChanged()
        }
    }

    fun withOnIndustryFilterClickListener(listener: Consumer): IndustrySingleTopFilterNewPartView {
        this.clickListener = listener
        return this
    }

    fun withIndustryFilterErrorListener(listener: () -> Unit): IndustrySingleTopFilterNewPartView {
        this.mErrorListener = listener
        return this
    }

    companion object {
        /**
         * Index where the "all" chip is inserted, which puts it first.
         */
        const val initialPosition = 0
    }
}
