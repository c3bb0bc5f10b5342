/*
 * Builds a bottom-sheet picker for filter or sort choices, as a StatefulFragment driven by
 * FilterPresenter. createContentView inflates the layout and wraps the views it looks up in a
 * FilterPartViewBinding. onViewCreated then expands the sheet, creates the FilterAdapter, sets the
 * title and search hint from the fragment tag, and subscribes to text changes in the search field.
 * applyFilter later fills that adapter and swaps in a fresh sticky-header decoration, so it relies
 * on onViewCreated having run first. The binding is shared by every view method and cleared in
 * onDestroyView, and the search subscription is disposed in onPause.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import annotations.ViewModelBinding
import app.leaflet.FilterAdapter
import app.presenter2.FilterPresenter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import com.velvalix.app.provider.ConsumerAdapter
import app.presenter2.ErrorConsumer
import app.scroll.ScrollListener
import app.frequency.storage.FilterBinding
import app.binding.FilterPartViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvalix.app.R
import com.velvalix.app.model.FilterItem
import com.velvalix.app.api.APIClient
import com.turingtechnologies.materialscrollbar.DragScrollBar
import presentation.StatefulFragment
import presentation.StatefulView
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

@ViewModelBinding(FilterPresenter::class)
class FilterSheetFragment :
    StatefulFragment<FilterPresenter>(),
    StatefulView {

    /**
     * Holds every view the other methods reach through binding!!. It is set in createContentView
     * and nulled in onDestroyView, so view code run outside that window throws.
     */
    var binding: FilterPartViewBinding? = null
    @JvmField var adapter: FilterAdapter? = null
    var headerDecoration: StickyHeaderDecoration? = null
    /**
     * Observer of the search-field text stream, kept only so onPause can dispose it.
     */
    var searchSubscription: Ge.c_2? = null
    @JvmField var items: ArrayList<Int> = arrayListOf()

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, so the next line can add it to parent explicitly and the
        // same view can also be returned.
        val root =
            inflater.inflate(R.layout.filter_partview, parent, false)
        parent.addView(root)
        val view = root
        // Each lookup throws a NullPointerException naming the missing id, so a layout that lacks
        // any of these children fails here rather than at first use.
        val materialScrollBar: DragScrollBar = ViewBindings.findChildViewById<DragScrollBar>(view, R.id.scrollBar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.scrollBar)}")
        val recyclerView: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recycler_view)}")
        val title: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
        // The header and bottom bar are only checked for presence; neither is stored in the
        // binding.
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.header)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.header)}")
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.bottom_bar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottom_bar)}")
        val layout: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.layout)}")
        val cancelButton: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.button_cancel)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_cancel)}")
        val dialogButton: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.button_confirm)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.button_confirm)}")
        val filterPart: View = ViewBindings.findChildViewById<View>(view, R.id.filter_part)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.filter_part)}")
        val filterBinding = FilterBinding.bind(filterPart)
        binding = FilterPartViewBinding(
            root as ConstraintLayout,
            materialScrollBar,
            recyclerView,
            title,
            layout,
            cancelButton,
            dialogButton,
            filterBinding,
            11
        )
        return root
    }

    /**
     * Loads a new item list into the adapter created in onViewCreated, which must already exist or
     * adapter!! throws.
     */
    fun applyFilter(
        filterType: String,
        filterItems: List<*>?
    ) {
        val adapter = this.adapter!!
        adapter.filterType = filterType
        adapter.headerLabelView = ResultEventListener(this, 0)
        adapter.headerCountView = ResultEventListener(this, 1)
        adapter.items = filterItems as List<FilterItem>?
        val list = adapter.sectionLetters
        // Section letters are rebuilt from scratch, one uppercased first character per item in
        // item order: names "apple" and "Bread" give 'A' and 'B'. The loop needs a non-null list
        // and non-empty names.
        list.clear()
        for (item in filterItems as List<FilterItem>) {
            list.add(item.name[0].uppercaseChar())
        }
        adapter.selectedIds = items
        // The new decoration wraps the refilled adapter. removeItemDecorationAt(0) drops the one
        // added in onViewCreated or by an earlier call, so decorations do not stack, and one must
        // be present for it to succeed.
        headerDecoration = StickyHeaderDecoration(adapter)
        (binding!!.recyclerView as RecyclerView).removeItemDecorationAt(0)
        (binding!!.recyclerView as RecyclerView).addItemDecoration(headerDecoration!!)
        (binding!!.recyclerView as RecyclerView).setAdapter(this.adapter)
        // Switches the stateful view to its content state and records that data has arrived.
        setStateContent()
        hasData = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.ThemeOverlay_Filter_BottomSheetDialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy is not held; any later binding!!
        // access throws.
        binding = null
    }

    override fun onPause() {
        val subscription = searchSubscription
        if (subscription != null) {
            // Disposes the search observer before the superclass pause runs, so text changes stop
            // reaching the query handler while the fragment is paused.
            DisposableHelper.dispose(subscription)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the fragment is shown as a BottomSheetDialog. skipCollapsed together
        // with state 3 (STATE_EXPANDED) opens the sheet fully expanded and lets it close without
        // stopping at a collapsed height.
        val behavior: BottomSheetBehavior<*> = (dialog as BottomSheetDialog).behavior
        behavior.skipCollapsed = true
        behavior.setState(3)
        behavior.isDraggable = true
        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(activity)
        // The adapter takes its image loader from the presenter's API client, so the presenter
        // must exist before the view is created.
        val apiClient = (presenterDelegate.presenter as FilterPresenter).apiClient as APIClient
        this.adapter = FilterAdapter(apiClient.assetsImageLoader)
        // Title and search hint depend on the filter type passed as the fragment tag
        when (tag) {
            "SMO_RETAILER", "SEARCH_RETAILER" -> {
                (binding!!.title as TextView).text = getString(R.string.filterByRetailerTitle)
                ((binding!!.filterBinding as FilterBinding).searchField as EditText).hint =
                    getString(R.string.filterByRetailerHint)
            }
            "SEARCH_BRAND" -> {
                (binding!!.title as TextView).text = getString(R.string.filterByBrandTitle)
                ((binding!!.filterBinding as FilterBinding).searchField as EditText).hint =
                    getString(R.string.filterByBrandHint)
            }
            "SEARCH_CATEGORY" -> {
                (binding!!.title as TextView).text = getString(R.string.filterByKeywordTitle)
                ((binding!!.filterBinding as FilterBinding).searchField as EditText).hint =
                    getString(R.string.filterByKeywordHint)
            }
            "SEARCH_SORT", "FAV_SORT" -> {
                (binding!!.title as TextView).text = getString(R.string.sortBy)
                ((binding!!.filterBinding as FilterBinding).searchContainer as ConstraintLayout).visibility = View.GONE
                // Sort sheets hide the search box and use a 1200-pixel peek height. They also give
                // the list container a bottom margin equal to the button bar height, truncated to
                // whole pixels (56.5 becomes 56), so the last rows stay above the buttons. Tags
                // that match no branch keep the layout's own title and hint.
                behavior.setPeekHeight(1200)
                val layout: View = binding!!.layout as LinearLayout
                val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(
                    0,
                    0,
                    0,
                    layout.resources
                        .getDimension(R.dimen.bottom_button_bar_height).toInt()
                )
            }
        }
        // Text changes from the search field flow through the chain below to an observer built
        // around a MultiCallback tied to this fragment. That observer is stored in
        // searchSubscription so onPause can dispose it.
        val searchField = (binding!!.filterBinding as FilterBinding).searchField as EditText
        val textChanges: xe.i_2 = F.o_2.b(
            searchField
        ).a(500L, TimeUnit.MILLISECONDS).b(ze.b_2.a())
        val queryHandler = MultiCallback(1, this)
        val onNext = ConsumerAdapter(18, queryHandler)
        val onError = ErrorConsumer(10)
        val observer = Ge.c_2(onNext, onError)
        textChanges.c(observer)
        searchSubscription = observer
        (binding!!.confirmButton as TextView).setOnClickListener(SearchDialogClickListener(this, 0))
        (binding!!.cancelButton as TextView).setOnClickListener(SearchDialogClickListener(this, 1))
        // This first sticky-header decoration is what applyFilter's removeItemDecorationAt(0)
        // later removes.
        headerDecoration = StickyHeaderDecoration(this.adapter!!)
        (binding!!.recyclerView as RecyclerView).addItemDecoration(headerDecoration!!)
        (binding!!.scrollBar as DragScrollBar).setDraggableFromAnywhere(true)
        // The handle colour is resolved against the current context and passed to the scroll bar,
        // which also receives a ScrollListener.
        val handleColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.materialscrollbar_handle_on_light)
        (binding!!.scrollBar as DragScrollBar).b(handleColor)
        val context: Context = requireContext()
        (binding!!.scrollBar as DragScrollBar).c(
            ScrollListener(context)
        )
        ((binding!!.filterBinding as FilterBinding).root as ConstraintLayout)
            .setOnClickListener(SearchDialogClickListener(this, 2))
    }
}
