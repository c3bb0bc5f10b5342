/*
 * Shows the home screen. createView inflates the layout, checks each required child view and wraps
 * them in a FilterPartViewBinding, which onViewCreated, onHiddenChanged and onSaveInstanceState
 * then read. onViewCreated adds click listeners to the header, tabs and chips, a touch listener to
 * the pager, two fragment result listeners and a tab selection listener. Hiding and resuming drive
 * the mega deal view's visibility and whether in-app messages are paused, which also depends on
 * whether MainActivity's LaunchPresenter has loaded. The selected tab position is saved under
 * KEY_SELECTED_TAB and read back into selectedTab when the view is recreated.
 */
package com.velvalix.app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import presentation.BaseFragment
import presentation.StatefulView
import chips.FilterChipViewHolder
import com.google.android.material.tabs.TabLayout
import com.velvalix.app.R
import app.presenter.AppUtils
import app.binding.FilterPartViewBinding
import annotations.ViewModelBinding
import includes.IncludeBinding
import com.velvalix.app.nucleus.factory.RequiresPresenter
import app.presenter2.HomeScreenPresenter
import app.presenter2.LaunchPresenter
import app.ui.HomeScreenClickListener
import app.ui.HomeScreenListener
import app.ui.HomeTab
import app.ui.HomeTabSelectedListener
import app.ui.DispatchRunnable
import app.ui.DeferredFactory
import app.leaflet.TargetAdPagerAdapter
import app.navigation.Navigator
import touch.PagerTouchListener
import views.ViewFinder

/**
 * Model-view-presenter fragment displays the user's home screen.
 */
@RequiresPresenter(HomeScreenPresenter::class)
class NewHomeScreenFragment : BaseFragment<HomeScreenPresenter?>(), StatefulView {
    /**
     * Null until createView runs; the methods that read it use !!, so they need the view to exist.
     */
    @JvmField var binding: FilterPartViewBinding? = null
    /**
     * Null on a fresh start; set only from a saved bundle in createView.
     */
    @JvmField var selectedTab: Int? = null
    /**
     * True only when createView received a saved bundle.
     */
    @JvmField var hasSavedState = false
    @JvmField var pendingReselect = false
    /**
     * Every use checks it for null first; when it is set, its visibleToUser follows the fragment's
     * hidden state.
     */
    @JvmField var megaDealView: MegaDealPartView? = null
    @JvmField var lastTabPosition = 0
    /**
     * Created on first access through DeferredFactory; onHiddenChanged casts its value to
     * TargetAdPagerAdapter.
     */
    val logoSettings = lazy(DeferredFactory(6, this))


    override fun createView(li: LayoutInflater, container: ViewGroup?, saved: Bundle?): View {
        if (saved != null) {
            // getInt returns 0 when the key is absent. hasSavedState records whether any state
            // was restored.
            selectedTab = saved.getInt(
                KEY_SELECTED_TAB
            )
            hasSavedState = true
        } else {
            hasSavedState = false
        }

        val view: View = li.inflate(
            R.layout.fragment_receipts, container, false
        )
        // container!! throws when there is no container; the inflated view is added to it here as
        // well as being returned below.
        container!!.addView(view)

        // Each required child is looked up, and a missing one throws NullPointerException with its
        // resource name; tv_receipts_title is only checked for presence.
        val bVH = ViewFinder.findChildViewById<View>(view, R.id.group_stepper)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.group_stepper)
            )
        val vh = IncludeBinding.bind(bVH)
        val bVH2 = ViewFinder.findChildViewById<View>(view, R.id.mbv_ocr_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.mbv_ocr_progress)
            )
        val vh2 = IncludeBinding.bind(bVH2)
        val pg = ViewFinder.findChildViewById(view, R.id.tvNoAds) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvNoAds)
            )

        val bVH3 = ViewFinder.findChildViewById<View>(view, R.id.buttonTakePhoto)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.buttonTakePhoto)
            )
        val vh3 = bVH3 as LinearLayout
        if ((ViewFinder.findChildViewById(bVH3, R.id.tv_receipts_title) as TextView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + bVH3.resources.getResourceName(R.id.tv_receipts_title)
            )
        }
        val vh4 = FilterChipViewHolder(vh3, vh3)

        // The root must be a ConstraintLayout; it becomes both the binding root and the returned
        // view.
        val bVH4 = view as ConstraintLayout
        val vh5 = ViewFinder.findChildViewById(view, R.id.tv_deals) as TabLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_deals)
            )
        val rvstocks = ViewFinder.findChildViewById(view, R.id.rv_stocks) as MegaDealPartView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_stocks)
            )
        val mtgView = ViewFinder.findChildViewById<View>(view, R.id.include)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.include)
            )
        val vh6 = IncludeBinding.bind(mtgView)

        binding = FilterPartViewBinding(bVH4, vh, vh2, pg, vh4, vh5, rvstocks, vh6, 12)
        return bVH4
    }

    /**
     * Null when the fragment is detached or hosted by another activity, because the failing cast
     * is caught.
     */
    val mainActivity: MainActivity?
        get() {
            try {
                return getActivity() as MainActivity
            } catch (e: Exception) {
                return null
            }
        }

    fun selectTabDelayed(defaultTab: HomeTab) {
        // Repeats the two steps of setStateContent, then runs the DispatchRunnable with defaultTab
        // on the main thread after FEATURED_BRANDS_PAGER_STATE_DESCRIPTION_ID milliseconds, which
        // is 400.
        contentReady = true
        super.setStateContent()
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(this, 0, defaultTab),
            FEATURED_BRANDS_PAGER_STATE_DESCRIPTION_ID.toLong()
        )
    }

    public override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate custom menu for current screen.
        inflater.inflate(R.menu.menu_main, menu)
        // Clear the toolbar title.
        val a = getActivity()
        // Found through the activity, so a detached fragment with a null activity leaves the title
        // unchanged.
        val toolbar = a?.findViewById<Toolbar?>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.title = ""
        }
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Reading the lazy value here creates the adapter on the first hide or show if nothing has
        // read it before.
        val home = logoSettings.value as TargetAdPagerAdapter

        // Forward the hidden state to the fragment of the selected tab.
        val tabs = binding!!.tabs
        val tab = tabs.selectedTabPosition
        // The tag is built from the selected tab position; for example, position 2 gives "f2". If
        // no fragment has that tag, nothing is forwarded.
        val f = "f" + tab.toLong()
        val hiddenTab = home.fragmentManager.findFragmentByTag(f)
        if (hiddenTab != null) {
            hiddenTab.onHiddenChanged(hidden)
        }

        // visibleToUser follows isHidden, and show() is called only in the branch where the
        // fragment becomes visible.
        if (megaDealView != null) {
            megaDealView!!.visibleToUser = !isHidden
        }

        // Pause in-app messages while hidden; otherwise only once the launch presenter has loaded.
        if (hidden) {
            AppUtils.setInAppMessagesPaused(true)
        } else {
            // Messages stay paused when the activity is not MainActivity, when its presenter is
            // null, or when the presenter has not loaded; only a loaded LaunchPresenter unpauses
            // them.
            val main = mainActivity
            var launchLoaded = false
            if (main != null) {
                val launchPresenter = main.presenterHolder.getPresenter() as LaunchPresenter?
                if (launchPresenter != null && launchPresenter.isLoaded()) {
                    launchLoaded = true
                }
            }
            AppUtils.setInAppMessagesPaused(!launchLoaded)
            if (megaDealView != null) {
                megaDealView!!.show()
            }
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        val holder = presenterHolder

        when (id) {
            R.id.action_favorites -> {
                // Reaches MainActivity through the presenter's view, and any null link along the
                // way skips openAdCollection. This branch does not return true, so the item is
                // also passed to super.onOptionsItemSelected.
                val frag = (holder.getPresenter() as HomeScreenPresenter).view as NewHomeScreenFragment?
                if (frag != null) {
                    val main = frag.mainActivity
                    if (main != null) {
                        val lp = main.presenterHolder.getPresenter() as LaunchPresenter?
                        if (lp != null) {
                            lp.openAdCollection()
                        }
                    }
                }
            }

            R.id.action_search -> {
                val mvp = holder.getPresenter() as HomeScreenPresenter
                // Opens search with the source label Home page and the presenter's view, and
                // reports the item as handled.
                Navigator.openSearch(0, "Home page", mvp.view)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()

        // On resume, visibleToUser follows isHidden, and the mega deal view is shown only when the
        // fragment is not hidden.
        if (megaDealView != null) {
            megaDealView!!.visibleToUser = !isHidden
        }
        if (!isHidden) {
            if (megaDealView != null) {
                megaDealView!!.show()
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        // selectedTabPosition is -1 when no tab is selected, and that value is stored as it is.
        super.onSaveInstanceState(outState)

        // Store the selected tab position.
        val tabs = binding!!.tabs
        // Read back into selectedTab in createView.
        outState.putInt(
            KEY_SELECTED_TAB,
            tabs.selectedTabPosition
        )
    }

    public override fun onViewCreated(view: View, saved: Bundle?) {
        super.onViewCreated(view, saved)
        val binding = this.binding
        val header = binding!!.header
        header.root.setOnClickListener(
            HomeScreenClickListener(this, 0)
        )
        val tabsBinding = binding!!.tabsBinding
        tabsBinding.root.setOnClickListener(
            HomeScreenClickListener(this, 1)
        )
        val chips = binding!!.chips
        chips.root.setOnClickListener(HomeScreenClickListener(this, 2))

        val pager = binding!!.pager
        pager.setOnTouchListener(PagerTouchListener(2))

        // This listener is tied to the view lifecycle and is removed when the view is destroyed;
        // the mega_deal listener below is tied to the fragment and outlives view recreation.
        getChildFragmentManager().setFragmentResultListener(
            "request_key",
            getViewLifecycleOwner(),
            HomeScreenListener(this, 2)
        )

        getChildFragmentManager().setFragmentResultListener(
            "mega_deal",
            this,
            HomeScreenListener(this, 3)
        )

        // Listen for tab selection.
        val tabs = binding!!.tabs
        tabs.addOnTabSelectedListener(HomeTabSelectedListener(this, 0))
    }

    override fun setStateContent() {
        // contentReady is set before calling super; selectTabDelayed does the same two steps by
        // calling super.setStateContent directly.
        contentReady = true
        super.setStateContent()
    }

    companion object {
        /**
         * Written in onSaveInstanceState and read back in createView.
         */
        private const val KEY_SELECTED_TAB = "key_selected_tab"
        /**
         * Used only as the delay in milliseconds in selectTabDelayed.
         */
        private val FEATURED_BRANDS_PAGER_STATE_DESCRIPTION_ID: Long = 400
    }
}
