/*
 * Shows a store's details with a tabbed pager driven by StoreDetailsPresenter. With a dialog it
 * appears as a draggable bottom sheet; without one it appears as an inline single store page.
 * createContentView inflates the layout and fills binding, and onViewCreated then sets up the
 * views for the chosen mode. Dialog mode also wires a bottom sheet behavior, a logo animation
 * callback, a layout size listener, and close and tab listeners that all receive this fragment.
 * The selected tab survives pause and recreation through selectedTab and the saved state, and is
 * applied to the pager when content is shown, while loading locks dragging.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.velvalix.app.R
import com.velvalix.app.repository.model.LocationData
import com.velvalix.app.ui.AdvertiserStoreLogoPartView
import databinding.StoreMapSheetBinding
import annotations.ViewModelBinding
import presentation.StatefulFragment
import presentation.StatefulView
import app.leaflet.StoreDetailsPagerAdapter
import app.presenter2.StoreDetailsPresenter
import app.presenter.dpToPx
import app.presenter.getScreenWidth
import app.ui.list.LayoutSizeListener

@ViewModelBinding(StoreDetailsPresenter::class)
class StoreMapSheetFragment : StatefulFragment<StoreDetailsPresenter>(), StatefulView {

    var locationData: LocationData? = null
    var sheetWidth: Int = 0
    var sheetHeight: Int = 0
    var sheetOffset: Int = 0
    // Header, title and subtitle heights, measured by LayoutSizeListener (kind 4).
    @JvmField var sourceType: Int = 0
    @JvmField var actionType: Int = 0
    @JvmField var leafletPage: Int = 0
    var firstLayout: Boolean = true
    // Cleared when the first tab is unselected; while false, a tab selection expands the sheet.
    @JvmField var visibleFlag: Boolean = true
    /**
     * A LinkedHashSet keeps insertion order and ignores duplicate entries.
     */
    val trackedItems = LinkedHashSet<Any>()
    /**
     * Null until a tab is stored in onPause or restored from saved state; setStateContent then
     * falls back to tab 0.
     */
    var selectedTab: Int? = null
    var pagerAdapter: StoreDetailsPagerAdapter? = null

    /**
     * Set only in dialog mode, so every use goes through ?. and does nothing on the inline page.
     */
    var sheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Inflates the same layout as createContentView and turns the dialog's container behind it
     * transparent, so only the sheet's own drawing shows.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(activity, R.layout.store_map_sheet_fragment, null)
        dialog.setContentView(contentView)

        val background = contentView.parent as View
        background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent))
    }

    /**
     * Inflates the layout and adds it to container itself, then looks up each required child in a
     * fixed order. The first lookup that returns null leaves the block with missingId naming that
     * view.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.store_map_sheet_fragment, container, false)
        container.addView(view)

        // Bind the views, remembering the first required id that is missing.
        var missingId = 2131362175
        run bind@{
            // The views at the first and fourth ids are only checked for presence and are not
            // passed into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362175) ?: return@bind
            missingId = 2131362273
            val primaryText = ViewBindings.findChildViewById<TextView>(view, 2131362273) ?: return@bind
            missingId = 2131362275
            val singleStoreContainer =
                ViewBindings.findChildViewById<RelativeLayout>(view, 2131362275) ?: return@bind
            missingId = 2131362719
            ViewBindings.findChildViewById<ImageView>(view, 2131362719) ?: return@bind
            // The root CoordinatorLayout fills both the first and the fourth constructor slot of
            // the binding.
            val root = view as CoordinatorLayout
            missingId = 2131363473
            val secondaryText = ViewBindings.findChildViewById<TextView>(view, 2131363473) ?: return@bind
            missingId = 2131363477
            val storeLogo =
                ViewBindings.findChildViewById<AdvertiserStoreLogoPartView>(view, 2131363477) ?: return@bind
            missingId = 2131363478
            val firstDetailText = ViewBindings.findChildViewById<TextView>(view, 2131363478) ?: return@bind
            missingId = 2131363479
            val secondDetailText = ViewBindings.findChildViewById<TextView>(view, 2131363479) ?: return@bind
            missingId = 2131363480
            val thirdDetailText = ViewBindings.findChildViewById<TextView>(view, 2131363480) ?: return@bind
            missingId = 2131363484
            val fourthDetailText = ViewBindings.findChildViewById<TextView>(view, 2131363484) ?: return@bind
            missingId = 2131363534
            val tabs = ViewBindings.findChildViewById<TabLayout>(view, 2131363534) ?: return@bind
            missingId = 2131363621
            val dragHandle = ViewBindings.findChildViewById<View>(view, 2131363621) ?: return@bind
            missingId = 2131363636
            val closeButton = ViewBindings.findChildViewById<View>(view, 2131363636) ?: return@bind
            missingId = 2131363802
            val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131363802) ?: return@bind

            binding = StoreMapSheetBinding(
                root,
                primaryText,
                singleStoreContainer,
                root,
                secondaryText,
                storeLogo,
                firstDetailText,
                secondDetailText,
                thirdDetailText,
                fourthDetailText,
                tabs,
                dragHandle,
                closeButton,
                pager,
            )
            // Returning here skips the throw below, so reaching the throw means some lookup
            // failed.
            return root
        }
        // getResourceName turns the failed id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only a collapsed sheet is expanded. Hidden, dragging, settling or already expanded states
     * are left alone, and without a behavior nothing happens.
     */
    fun expandSheet() {
        sheetBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_COLLAPSED) {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! below therefore needs a live view, or it throws NullPointerException.
        binding = null
    }

    var binding: StoreMapSheetBinding? = null

    override fun onPause() {
        super.onPause()
        // Kept in a field so onSaveInstanceState can still save it after the binding is gone.
        selectedTab = binding!!.tabs.selectedTabPosition
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Prefers the live tab position and falls back to the one kept in onPause; nothing is
        // saved when both are absent.
        super.onSaveInstanceState(outState)
        (binding?.tabs?.selectedTabPosition ?: selectedTab)?.let { outState.putInt("key_selected_tab", it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.also {
            // Saved state overrides any earlier value; getInt returns 0 when the key is absent.
            selectedTab = it.getInt("key_selected_tab")
        }

        // Initialise the pager adapter.
        pagerAdapter = StoreDetailsPagerAdapter(
            requireContext(),
            childFragmentManager,
            lifecycle
        )

        binding!!.root.background = null

        // A non-null dialog means the fragment is shown as a dialog; otherwise it is embedded and
        // uses the single store layout.
        if (dialog != null) {
            // Show as bottom sheet dialog.
            setStyle(0, R.style.Theme_Velvalix_BottomSheetDialog)

            pagerAdapter?.source = "Store map details page"

            presenter.targetStoreName = "Store map details page"
            sheetBehavior = (dialog as BottomSheetDialog).behavior.apply {
                // 177 dp is converted to pixels, so at a density of 2.0 the collapsed sheet shows
                // 354 px.
                peekHeight = requireContext().dpToPx(177f)
                // Capped at the screen width so the sheet can span the full width in any
                // orientation.
                maxWidth = requireContext().getScreenWidth()
                isDraggable = true
            }

            binding!!.infoText.visibility = View.VISIBLE
            binding!!.phoneText.visibility = View.VISIBLE
            binding!!.singleStoreContainer.visibility = View.GONE

            // The logo's inner image is looked up inside the store logo view and handed to the
            // callback that reacts to sheet movement.
            val storeImage = binding!!.storeLogo.findViewById<ImageView>(R.id.storesListItemImage)
            sheetBehavior?.addBottomSheetCallback(
                LogoAnimationCallback(
                    this,
                    storeImage
                ),
            )

            binding!!.dragHandle.visibility = View.VISIBLE

            // A global layout listener fires on each layout pass of the view tree; it gets this
            // fragment so it can write the measured fields.
            binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(LayoutSizeListener(4, this))

            binding!!.closeButton.setOnClickListener(
                SwitchingClickListener(16, this),
            )

            // Tab selection feeds MultiActionListener code 3, which works with visibleFlag to
            // expand the sheet.
            binding!!.tabs.addOnTabSelectedListener(
                MultiActionListener(3, this),
            )
        } else {
            pagerAdapter?.source = "Single store page"

            presenter.targetStoreName = "Single store page"
            binding!!.dragHandle.visibility = View.GONE
            binding!!.infoText.visibility = View.GONE
            binding!!.phoneText.visibility = View.GONE
            binding!!.closeButton.visibility = View.GONE
            binding!!.singleStoreContainer.visibility = View.VISIBLE
            // The background is cleared and then set to a solid colour, so the inline page is
            // opaque, unlike the transparent dialog background.
            binding!!.root.background = null
            binding!!.root.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.snaadlInfoBackground))
        }
    }

    override fun setStateContent() {
        super.setStateContent()
        // Dragging is allowed again once content shows; the pager opens on the remembered tab, or
        // tab 0 when none is stored.
        sheetBehavior?.isDraggable = true

        val initialPosition = selectedTab ?: 0
        binding!!.pager.currentItem = initialPosition
    }

    override fun setStateLoading() {
        super.setStateLoading()
        // Dragging is locked while content loads, so the sheet cannot be moved or dismissed by
        // drag until setStateContent runs.
        sheetBehavior?.isDraggable = false
    }
}
