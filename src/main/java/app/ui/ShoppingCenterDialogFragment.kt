/*
 * A bottom-sheet dialog fragment that lists shopping-center stores in a RecyclerView through
 * ShoppingListAdapter2, under a title and an offers line. createContentView binds the three
 * required child views and throws as soon as one is absent. onViewCreated configures the sheet's
 * behavior, sets up the list's layout manager and adapter, and wires the click handlers.
 * updateIndustryName later changes one store's industry name in the adapter's items and passes
 * that position to the adapter.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvalix.app.nucleus.factory.RequiresPresenter
import app.presenter2.StoreLocationPresenter
import app.leaflet.ShoppingListAdapter2
import presentation.StatefulFragment
import presentation.StatefulView
import app.ui.binding.ButtonRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvalix.app.R
import com.velvalix.app.api.APIClient as ApiManager
import com.velvalix.app.model.ShoppingCenterStore
import app.ui.ListenerDispatcher as StoreClickHandler
import app.ui.SwitchingClickListener as ViewClickListener

@RequiresPresenter(StoreLocationPresenter::class)
class ShoppingCenterDialogFragment : StatefulFragment<StoreLocationPresenter?>(), StatefulView {
    var binding: ButtonRowBinding? = null
    var adapter: ShoppingListAdapter2? = null

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_shopping_center, container, false)
        // id always holds the view being looked up, so the exception names the first child that is
        // missing: when the title is found but the list is absent, it names the view with id
        // 2131363383.
        var id = 2131362137
        val titleView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362137) as TextView?
        if (titleView != null) {
            id = 2131363383
            val bottomView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363383) as RecyclerView?
            if (bottomView != null) {
                id = R.id.offers_view
                val offersView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.offers_view) as TextView?
                if (offersView != null) {
                    // The layout's root must be a LinearLayout.
                    val root = view as LinearLayout
                    val binding = ButtonRowBinding()
                    binding.titleView = titleView
                    binding.bottomView = bottomView
                    binding.offersView = offersView
                    this.binding = binding
                    return root
                }
            }
        }
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View)
            .setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent))
        // The sheet's parent is made transparent first; the fragment's dialog must be a
        // BottomSheetDialog, or this cast throws.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.skipCollapsed = true
        behavior.state = 3
        (binding!!.bottomView as RecyclerView).setLayoutManager(LinearLayoutManager(activity))
        // The adapter takes its Picasso instance from the presenter's apiClient, which must be an
        // APIClient.
        val adapter = ShoppingListAdapter2(((presenterDelegate.i() as StoreLocationPresenter).apiClient as ApiManager).picasso)
        adapter.storeClickListener = StoreClickHandler(16, this)
        this.adapter = adapter
        (binding!!.titleView as TextView)
            .setOnClickListener(ViewClickListener(13, this))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // From here on binding is null, so any binding!! use outside the view's lifetime throws.
        this.binding = null
    }

    fun updateIndustryName(position: Int, industry: String?) {
        // Requires onViewCreated to have run, non-null adapter items, a position in range and a
        // ShoppingCenterStore at that position, or it throws; a null industry is passed on as it
        // is.
        val item =
            (adapter!!.items as List<*>?)!![position] as ShoppingCenterStore
        item.setIndustryName(industry)
        adapter!!.i(position)
    }
}
