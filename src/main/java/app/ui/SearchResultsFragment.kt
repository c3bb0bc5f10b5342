/*
 * Shows search results in a tabbed ViewPager2 with a header that switches between two icon and
 * title pairs. onCreateContentView builds the view binding by hand, finding each required child
 * view, restores the saved tab and filter id lists, and registers the notification permission
 * launcher. onViewCreated then attaches the pager adapter, links the tabs to the pager and wires
 * the header click. setSearchResults, driven by the presenter, hands the results and the selected
 * filter lists to the pager adapter. The tab position is captured in onPause and saved with the
 * filter lists in onSaveInstanceState. The binding is cleared in onDestroyView, so the methods
 * that force it with !! need a live view.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.binding.FilterPartViewBinding
import com.velvalix.app.model.SearchResultsContainer
import com.velvalix.app.model.FilterItem
import com.google.android.material.tabs.TabLayoutMediator
import annotations.ViewModelBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import app.leaflet.SearchResultsPagerAdapter
import app.presenter2.SearchResultsPresenter2
import app.presenter.registerFragmentPermissionLauncher
import app.presenter.requestNotificationPermission
import resources.DrawableResources
import androidx.activity.result.ActivityResultLauncher
import presentation.AdvertiserListView
import presentation.StatefulView

@ViewModelBinding(SearchResultsPresenter2::class)
class SearchResultsFragment : AdvertiserListView<SearchResultsPresenter2?>(), StatefulView {
    var binding: FilterPartViewBinding? = null
    /**
     * Holds the tab position across pause and recreation; setStateContent moves the pager back to
     * it.
     */
    private var selectedTab = 0
    var results: SearchResultsContainer<*, *>? = null
    var pagerAdapter: SearchResultsPagerAdapter? = null
    @JvmField
    var session: ErrorDialogHelper? = null
    /**
     * Registered in onCreateContentView and launched by showSystemSettings.
     */
    private var subscription: ActivityResultLauncher<String>? = null

    /**
     * The four filter id lists are saved and restored under matching bundle keys and handed to the
     * pager adapter with each new result set.
     */
    var selectedRetailers = ArrayList<Int>()
    var selectedBrands = ArrayList<Int>()
    var selectedCategories = ArrayList<Int>()
    var selectedSorting = ArrayList<Int>()
    /** The items of the filter sheet being opened, filled by the presenter for each sheet type. */
    val filterItems = ArrayList<FilterItem>()
    private val extraItems = ArrayList<Int?>()

    override fun setStateContent() {
        super.setStateContent()
        // Runs after the base class shows its content state, so the pager lands back on the tab
        // that was active before.
        this.binding!!.pager.currentItem = this.selectedTab
    }

    /**
     * Picks one of two fixed drawable and string resource pairs for the header.
     */
    fun setHeaderState(isRetailerSelection: Boolean) {
        if (isRetailerSelection) {
            val drawable = DrawableResources.getDrawable(this.requireContext(), 2131231438)
            (this.binding!!.iconView as ImageView).setImageDrawable(drawable)
            val titel = this.getString(2132018046)
            (this.binding!!.titleView as TextView).text = titel
        } else {
            val drawable = DrawableResources.getDrawable(this.requireContext(), 2131231437)
            (this.binding!!.iconView as ImageView).setImageDrawable(drawable)
            val titel = this.getString(2132018041)
            (this.binding!!.titleView as TextView).text = titel
        }
    }

    /**
     * The results are kept even when the adapter does not exist yet. The adapter receives the
     * filter lists in the order retailers, categories, brands, sorting.
     */
    fun setSearchResults(offerResults: SearchResultsContainer<*, *>) {
        this.results = offerResults
        this.pagerAdapter?.searchResults = offerResults
        this.pagerAdapter?.setSelectedFilters(
            selectedRetailers,
            selectedCategories, selectedBrands, selectedSorting
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = this.requireContext()
        val childFragmentManager = this.childFragmentManager
        val lifecycle = this.lifecycle
        // The adapter uses the child fragment manager and this fragment's lifecycle, so its pages
        // are owned by this fragment.
        this.pagerAdapter = SearchResultsPagerAdapter(context, childFragmentManager, lifecycle)
        this.binding!!.pager.adapter = this.pagerAdapter
        val listener = SpinnerItemBinder(this)
        val tabLayout = this.binding!!.tabLayout as TabLayout
        val pager = this.binding!!.pager
        // The mediator keeps the tab strip and the pager in step, and SpinnerItemBinder configures
        // each tab it creates.
        val mediator = TabLayoutMediator(tabLayout, pager, listener)
        mediator.attach()
        // On tablets a layout rule is added to the tab layout; the cast works only because the tab
        // layout's parent is a RelativeLayout.
        if (this.isTabletDevice) {
            val params = (this.binding!!.tabLayout as TabLayout).layoutParams as RelativeLayout.LayoutParams
            params.addRule(13, -1)
            (this.binding!!.tabLayout as TabLayout).layoutParams = params
        }
        // Header taps go to a SwitchingClickListener created with kind 12 and this fragment.
        val helpClickListener = SwitchingClickListener(12, this)
        this.binding!!.headerLayout.setOnClickListener(helpClickListener)
        val context2 = this.requireContext()
        this.session = ErrorDialogHelper(context2)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. Any later binding!! access, as in onPause or setStateContent, needs
        // the view to have been created again.
        this.binding = null
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The saved filter lists and tab are restored before the view is built, so they are in
        // place when onViewCreated and setSearchResults run.
        if (savedInstanceState != null) {
            this.selectedTab = savedInstanceState.getInt("selected_tab")
            this.selectedRetailers = savedInstanceState.getIntegerArrayList("selected_retailer") as ArrayList<Int>
            this.selectedBrands = savedInstanceState.getIntegerArrayList("selected_brand") as ArrayList<Int>
            this.selectedCategories = savedInstanceState.getIntegerArrayList("selected_category") as ArrayList<Int>
            this.selectedSorting = savedInstanceState.getIntegerArrayList("selected_sorting") as ArrayList<Int>
        }
        // Inflated without attaching, then added to the container by hand.
        val rootView: View = inflater.inflate(2131558590, container, false)
        container.addView(rootView)
        // Id of the view being looked up, reported if it is missing.
        var missingId = 2131361900
        // The views are looked up in a fixed order. missingId always holds the id being searched,
        // so a failure names the first missing view.
        val headerLayout = ViewLookup.findChildViewById(rootView, 2131361900) as LinearLayout?
        if (headerLayout != null) {
            missingId = 2131361901
            val titleView = ViewLookup.findChildViewById(rootView, 2131361901) as TextView?
            if (titleView != null) {
                missingId = 2131362362
                val iconView = ViewLookup.findChildViewById(rootView, 2131362362) as ImageView?
                if (iconView != null) {
                    missingId = 2131363078
                    val pager = ViewLookup.findChildViewById(rootView, 2131363078) as ViewPager2?
                    if (pager != null) {
                        missingId = 2131363338
                        val leftButton = ViewLookup.findChildViewById(rootView, 2131363338) as TextView?
                        if (leftButton != null) {
                            missingId = 2131363532
                            if (ViewLookup.findChildViewById(rootView, 2131363532) as RelativeLayout? != null) {
                                missingId = 2131363534
                                val tabLayout = ViewLookup.findChildViewById(rootView, 2131363534) as TabLayout?
                                if (tabLayout != null) {
                                    // The RelativeLayout is only checked for presence; it is not
                                    // passed to the binding.
                                    this.binding =
                                        FilterPartViewBinding(
                                            rootView as ConstraintLayout,
                                            headerLayout,
                                            titleView,
                                            iconView,
                                            pager,
                                            leftButton,
                                            tabLayout,
                                            13
                                        )
                                    // Registered once the binding exists and launched in
                                    // showSystemSettings.
                                    this.subscription =
                                        registerFragmentPermissionLauncher(
                                            this, SpinnerItemBinder(
                                                this
                                            )
                                        )
                                    return this.binding!!.root as ConstraintLayout
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the pager lookup fails, missingId still holds the pager's id, and the
        // exception names that resource.
        val resourceName: String = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onPause() {
        this.session!!.dismissDialog()
        // The tab position is captured while the view still exists, so onSaveInstanceState can
        // fall back to it after the view is gone.
        this.selectedTab = (this.binding!!.tabLayout as TabLayout).getSelectedTabPosition()
        super.onPause()
    }

    override fun showSystemSettings() {
        // Uses the launcher registered in onCreateContentView, so it can only run after the
        // content view has been built.
        requestNotificationPermission(this.subscription!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreateContentView.
        outState.putIntegerArrayList("selected_retailer", this.selectedRetailers)
        outState.putIntegerArrayList("selected_brand", this.selectedBrands)
        outState.putIntegerArrayList("selected_category", this.selectedCategories)
        outState.putIntegerArrayList("selected_sorting", this.selectedSorting)
        // The tab position is read from the live tab layout, or from selectedTab when the view is gone.
        outState.putInt("selected_tab", (this.binding?.tabLayout as TabLayout?)?.getSelectedTabPosition() ?: this.selectedTab)
    }
}
