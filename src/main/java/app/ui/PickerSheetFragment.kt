/*
 * Shows a bottom sheet holding a grid list with add and cancel buttons. createView binds the
 * layout by hand, checking four child views and keeping three of them plus the root. onViewCreated
 * clears the sheet container's background and opens the sheet expanded and draggable. It then sets
 * up the grid with a matching edge decoration and an empty MixedListAdapter, and wires the two
 * buttons.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import presentation.StatefulView
import presentation.BaseFragment
import annotations.ViewModelBinding
import app.binding.ConstraintBinding
import app.ui.adapter.MixedListAdapter
import app.ui.decor.GridEdgeDecoration
import app.presenter.dpToPx
import app.presenter2.FavoritesSelectionPresenter

@ViewModelBinding(FavoritesSelectionPresenter::class)
internal class PickerSheetFragment :
    BaseFragment<FavoritesSelectionPresenter>(),
    StatefulView {

    private var binding: ConstraintBinding? = null


    @JvmField var adapter: MixedListAdapter? = null
    @JvmField var items = ArrayList<Any>()

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558568, container, false)
        // missingId tracks the view being looked up, so a failed lookup names that view in the
        // exception. The RelativeLayout is only checked for presence and is not kept in the
        // binding.
        var missingId = 2131362420
        val listContacts = ViewBindings.findChildViewById<RecyclerView>(view, 2131362420)
        if (listContacts != null) {
            missingId = 2131363026
            val buttonCancel = ViewBindings.findChildViewById<TextView>(view, 2131363026)
            if (buttonCancel != null) {
                missingId = 2131363240
                val buttonAdd = ViewBindings.findChildViewById<TextView>(view, 2131363240)
                if (buttonAdd != null) {
                    missingId = 2131363616
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131363616) != null) {
                        val root = view as ConstraintLayout
                        binding = ConstraintBinding(root, listContacts, buttonCancel, buttonAdd, 5)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 0 is STYLE_NORMAL; setStyle is called here because it must run before the dialog
        // is created.
        setStyle(0, 2132082993)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (view.parent as View).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        val sheet = dialog as BottomSheetDialog
        val behavior = sheet.getBehavior()
        behavior.setDraggable(true)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Two columns normally and three when isTabletWidth() is true; the decoration below gets
        // the same count so its spacing lines up with the columns.
        val manager = GridLayoutManager(activity, if (!isTabletWidth()) 2 else 3)
        binding!!.listContacts.setLayoutManager(manager)

        // The 10 is converted from dp to pixels for the current screen density before it is
        // passed.
        val decorator = GridEdgeDecoration(
            requireContext(), if (!isTabletWidth()) 2 else 3, dpToPx(
                requireContext(),
                10f
            ),
            60f, false
        )
        // Index -1 appends the decoration after any that were already added.
        binding!!.listContacts.addItemDecoration(decorator, -1)

        adapter = MixedListAdapter().apply {
            items = mutableListOf<Any>()
            extra = mutableListOf<Any>()
        }
        binding!!.listContacts.adapter = adapter

        // Both buttons share IndustryClickListener, told apart by 0 for add and 1 for cancel.
        binding!!.buttonAdd.setOnClickListener(IndustryClickListener(this, 0))
        binding!!.buttonCancel.setOnClickListener(IndustryClickListener(this, 1))
    }

}
