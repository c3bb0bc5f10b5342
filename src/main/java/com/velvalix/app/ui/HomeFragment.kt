/*
 * Shows the home screen feed. createContentView inflates the layout and packs its child views into
 * one holder, and onViewCreated then wires the vertical list, its adapter, scroll and attach
 * listeners, and click handlers. The lifecycle and visibility callbacks pause or resume the
 * visible feed rows, the teaser auto-scroll and in-app messages. The nullable binding field is set
 * during view creation and cleared in onDestroyView, so methods that force-unwrap it must only run
 * while the view exists. The entries list holds the feed's section rows, and removeLoadingItem
 * keeps it in step with the adapter.
 */
package com.velvalix.app.ui

import annotations.ViewModelBinding
import app.presenter2.HomePresenter
import app.navigation.Navigator
import app.presenter2.LaunchPresenter
import app.binding.HomeRecyclerHolder
import app.presenter.pxToDp
import app.presenter.setInAppMessagesPaused
import app.holder.MultiRoleHolder
import app.tasks3.ComponentHolder
import app.ui.MegaDealScrollListener
import app.ui.HomeSectionListener
import app.ui.SushiVisibilityListener
import app.ui.HomeClickListener
import app.ui.ErrorDialogHelper
import app.ui.ViewScrollListener
import app.leaflet.HomeFeedAdapter
import presentation.AdvertiserListView
import presentation.StatefulView
import app.ui.decor.TopBottomSpacingDecoration
import fa.TapTeaserCallback
import ib.FlyerViewHolder
import lf.m_2
import helpers.ViewFinder
import com.velvalix.app.R
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@ViewModelBinding(HomePresenter::class)
class HomeFragment : AdvertiserListView<HomePresenter>(), StatefulView {

    /**
     * Holds the root layout and the child views bound in createContentView; it is null before the
     * view is created and after onDestroyView.
     */
    var binding: FlyerViewHolder? = null
    /**
     * Created at the end of onViewCreated; onPause and updateFavoriteStar force-unwrap it, so they
     * must not run before then.
     */
    var tracker: ErrorDialogHelper? = null
    var pageSize = 5
    var adapter: HomeFeedAdapter? = null
    var toolbar: Toolbar? = null
    var pendingRefresh: Boolean = false
    var cachedItems: ArrayList<Any>? = null
    var extraItems: ArrayList<Any>? = null
    var tempItems: ArrayList<Any>? = null
    /**
     * Feed section rows; addItem appends a row with an empty payload, and removeLoadingItem drops
     * the first row whose first value is one of its three codes.
     */
    val entries = ArrayList<m_2<Int, Any?, Int>>()
    var teaserView: TapTeaserCallback? = null
    /**
     * Told whether the fragment is visible in onResume and onHiddenChanged, and notified when it
     * is shown again.
     */
    var megaDealView: MegaDealPartView? = null
    /**
     * Read only when the options menu is created, so a change takes effect the next time the menu
     * is built.
     */
    var filterVisible: Boolean = true

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // Binds the child views; the id of the first missing one is reported
        var missingId = R.id.insightsActionRow
        val insightsActionRowView = ViewFinder.findChildViewById<View>(rootView, R.id.insightsActionRow)
        if (insightsActionRowView != null) {
            val insightsActionRow = MultiRoleHolder.bindIconTextRow(insightsActionRowView)
            missingId = R.id.basket
            val basketView = ViewFinder.findChildViewById<View>(rootView, R.id.basket)
            if (basketView != null) {
                val basket = MultiRoleHolder.bindIconTextRow(basketView)
                missingId = R.id.rvHome
                val homeListView = ViewFinder.findChildViewById<View>(rootView, R.id.rvHome)
                if (homeListView != null) {
                    // The list view is cast directly, so a view under that id that is not a
                    // RecyclerView throws a ClassCastException rather than the missing-view error.
                    val recyclerView = homeListView as RecyclerView
                    val homeRecyclerHolder = HomeRecyclerHolder(recyclerView, recyclerView)
                    missingId = R.id.singleShotAdvView
                    val megaDealPartView =
                        ViewFinder.findChildViewById(rootView, R.id.singleShotAdvView) as MegaDealPartView?
                    if (megaDealPartView != null) {
                        missingId = R.id.tvNavigationHeader
                        val headerView = ViewFinder.findChildViewById<View>(rootView, R.id.tvNavigationHeader)
                        if (headerView != null) {
                            val header = ComponentHolder.bind(headerView)
                            val layout = rootView as ConstraintLayout
                            binding = FlyerViewHolder(layout,
                                insightsActionRow, basket, homeRecyclerHolder,
                                megaDealPartView, header, 4)
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId is advanced before each lookup, so
        // it names the view that was not found, e.g. a missing rvHome reports that id's resource
        // name.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId)))
    }

    /**
     * Both permission outcomes only remove the pending row from the feed.
     */
    override fun onPermissionDenied() {
        removeLoadingItem()
    }

    override fun onPermissionGranted() {
        removeLoadingItem()
    }

    /**
     * The cast throws when there is no activity or the host is another type, and the catch turns
     * either case into null.
     */
    fun getMainActivity(): MainActivity? {
        return try {
            activity as MainActivity
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Portrait always gives 2 columns times 2, which is 4; landscape divides the window width in
     * dp by 150 and keeps the result, e.g. 960 dp gives 6. The width is force-unwrapped, so
     * landscape needs an attached activity with a window.
     */
    fun getColumnCount(): Int {
        val columns = if (!isLandscape) {
            2
        } else {
            val context = requireContext()
            pxToDp(activity?.window?.decorView?.width!!, context) / 150
        }
        return columns * (if (isLandscape) 1 else 2)
    }

    fun removeLoadingItem() {
        // Returns quietly when no row has one of the three codes, so a second call after the row
        // is gone does nothing.
        val sectionItem = this.entries.firstOrNull { it.a == 2010 || it.a == 2020 || it.a == 2030 } ?: return
        // The index is read before removal so that both adapter calls below can use the position
        // the row held.
        val indexOf = this.entries.indexOf(sectionItem)
        this.entries.remove(sectionItem)
        this.adapter?.a?.f(indexOf, 1)
        this.adapter?.j(indexOf, this.entries.size + 1)
    }

    /**
     * Shows the result through tracker first, then finds the advertiser row by a tag built from
     * sourceGrid and categoryId, e.g. "grid" and 7 give "advertiser_grid7". Only an error-free
     * type 100 checks the star and 101 unchecks it; any other case leaves it unchanged, and a row
     * that is not in the list is skipped.
     */
    fun updateFavoriteStar(
        error: Throwable?,
        messageType: Int,
        id: String?,
        sourceGrid: String,
        categoryId: Int
    ) {
        tracker!!.showError(messageType, id, error)
        val grid = (binding!!.third as HomeRecyclerHolder).recyclerView
        val sushi = grid.findViewWithTag<View>("advertiser_".plus(sourceGrid).plus(categoryId)) as AdvertiserSushiPartView?
        if (error == null && messageType == 100) {
            sushi?.setFavoriteStarChecked(true)
        } else if (error == null && messageType == 101) {
            sushi?.setFavoriteStarChecked(false)
        }
    }

    /**
     * Hides the two icon rows and the header, the same three views that onViewCreated gives click
     * handlers.
     */
    fun hideContainers() {
        arrayOf(
            ((binding!!.first as MultiRoleHolder).primary as View),
            ((binding!!.fifth as ComponentHolder).value as View),
            ((binding!!.second as MultiRoleHolder).primary as View)
        ).forEach {
            it.visibility = View.GONE
        }
    }

    /**
     * Appends a row with only its code set, since removeLoadingItem matches on that code.
     */
    fun addItem(i: Int) {
        entries.add(m_2(i, "", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home, menu)
        // The toolbar belongs to the activity, not this fragment's layout, and the reference is
        // kept for onHiddenChanged.
        toolbar = activity?.findViewById(R.id.toolbar)
        toolbar?.title = ""
        menu.findItem(R.id.menu_item_I_last_visited).isVisible = filterVisible
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any method that force-unwraps binding throws if it is called
        // after this.
        this.binding = null
    }



    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The toolbar icon is shown only while this fragment is visible.
        toolbar?.findViewById<ImageView>(2131363612)?.visibility =
            if (!hidden) View.VISIBLE else View.GONE
        toolbar?.setNavigationIcon(R.drawable.ic_logo_light)
        // While hidden, in-app messages stay paused. When shown, they stay paused only if the
        // launch presenter asks for the location prompt, and they resume when there is no
        // MainActivity or presenter.
        if (hidden) {
            setInAppMessagesPaused(true)
        } else {
            setInAppMessagesPaused(getMainActivity()?.let { activity ->
                (activity.presenterHolder.getPresenter() as LaunchPresenter?)?.shouldShowLocationPrompt()
            } ?: false)
        }
        val homelm: LinearLayoutManager =
            (this.binding!!.third as HomeRecyclerHolder).recyclerView.layoutManager as LinearLayoutManager
        // Walks the visible adapter positions from first to last inclusive and forwards the hidden
        // state to each row that supports it, chosen by view type. Rows without a bound holder, or
        // with a type that has no case, are skipped.
        var position: Int = homelm.findFirstVisibleItemPosition()
        val lastVisiblePosition = homelm.findLastVisibleItemPosition()
        if (!(position > lastVisiblePosition)) {
            while (true) {
                val itemView = (binding!!.third as HomeRecyclerHolder).recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                when (adapter?.getItemViewType(position)) {
                    1, 2 -> (itemView as? LeafletStackedSushiPartView)?.onHiddenChanged(hidden)
                    7, 8 -> (itemView as? AdvertiserSushiPartView)?.onHiddenChanged(hidden)
                    6 -> (itemView as? TapCampaignPartView)?.onHiddenChanged(hidden)
                    0 -> (itemView as? TapTeaserPartView)?.setPaused(hidden)
                    9 -> (itemView as? TapWorldsOfPartView)?.onHiddenChanged(hidden)
                }
                if (position == lastVisiblePosition) {
                    break
                } else {
                    position++
                }
            }
        }
        this.megaDealView?.visibleToUser = !isHidden
        // When hidden, only the teaser auto-scroll pauses; when shown again, the mega deal view is
        // also notified.
        if (hidden) {
            teaserView?.let { (it as TapTeaserPartView).pauseAutoScroll() }
        } else {
            this.megaDealView?.onShown()
            teaserView?.let { (it as TapTeaserPartView).resumeAutoScroll() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Reaches the activity through the home presenter's view and lets the launch presenter
            // handle the tap; this case then falls through to the super call instead of returning
            // true.
            R.id.menu_item_I_last_visited -> {
                ((presenterHolder.getPresenter() as HomePresenter).view as HomeFragment?)?.getMainActivity()?.let { activity ->
                    (activity.presenterHolder.getPresenter() as LaunchPresenter?)?.onHomeMenuItemSelected()
                }
            }
            R.id.menu_item_search -> {
                val presenter = presenterHolder.getPresenter() as HomePresenter
                Navigator.openSearch(0, "Home page", presenter.view)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // tracker is set in onViewCreated, so a pause before the view exists throws here.
        this.tracker!!.dismissDialog()
        super.onPause()
    }

    override fun onResume() {
        val preferences = (this.presenterHolder.getPresenter() as HomePresenter).userProfileRepository.preferences
        // Counts home visits but stops at 2: a stored 0 or 1 is incremented, and a higher value is
        // left as it is.
        if (preferences.getInt("home_page_visited_number", 0) <= 1) {
            preferences.putInt(
                preferences.getInt("home_page_visited_number", 0) + 1,
                "home_page_visited_number"
            )
        }
        this.megaDealView?.visibleToUser = !this.isHidden
        // Auto-scroll is resumed only if it was paused, and only while the fragment is visible.
        if (!this.isHidden) {
            teaserView?.let {
                val teaser = it as TapTeaserPartView
                if (teaser.isPaused) {
                    teaser.resumeAutoScroll()
                }
            }
            this.megaDealView?.onShown()
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Pauses the teaser auto-scroll only when it is running, matching the check in onResume.
        teaserView?.let {
            val teaser = it as TapTeaserPartView
            if (!teaser.isPaused) {
                teaser.pauseAutoScroll()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A linear manager is required because onHiddenChanged casts the layout manager to
        // LinearLayoutManager.
        val manager = LinearLayoutManager(activity)
        (binding!!.third as HomeRecyclerHolder).recyclerView.layoutManager = manager
        (binding!!.third as HomeRecyclerHolder).recyclerView.addItemDecoration(TopBottomSpacingDecoration(requireContext(), 20f, 0f, 30f), -1)
        // Each section gets the same listener class with its own code; favourite and leaflet
        // clicks share code 0.
        adapter = HomeFeedAdapter(requireContext()).apply {
            impressionTracker = viewLifecycleOwner
            onFavouriteClickListener = HomeSectionListener(this@HomeFragment, 0)
            onLeafletClickListener = HomeSectionListener(this@HomeFragment, 0)
            onTeaserClickListener = HomeSectionListener(this@HomeFragment, 10)
            onMegaDealClickListener = HomeSectionListener(this@HomeFragment, 11)
            onCampaignClickListener = HomeSectionListener(this@HomeFragment, 12)
            onRecommendationClickListener = HomeSectionListener(this@HomeFragment, 13)
            onWorldsOfClickListener = HomeSectionListener(this@HomeFragment, 14)
            onAdCollectionClickListener = HomeSectionListener(this@HomeFragment, 15)
            onCashbackClickListener = HomeSectionListener(this@HomeFragment, 9)
            onAllCashbacksClickListener = HomeSectionListener(this@HomeFragment, 16)
            onAllOffersClickListener = HomeSectionListener(this@HomeFragment, 17)
            onAllLeafletsClickListener = HomeSectionListener(this@HomeFragment, 1)
            onShowAllClickListener = HomeSectionListener(this@HomeFragment, 5)
        }
        (binding!!.third as HomeRecyclerHolder).recyclerView.itemAnimator = null
        (binding!!.third as HomeRecyclerHolder).recyclerView.addOnScrollListener(ViewScrollListener(3, this))
        (binding!!.third as HomeRecyclerHolder).recyclerView.addOnScrollListener(MegaDealScrollListener(this, 1))
        (binding!!.third as HomeRecyclerHolder).recyclerView.addOnChildAttachStateChangeListener(SushiVisibilityListener(1, this))
        ((binding!!.first as MultiRoleHolder).primary as View).setOnClickListener(HomeClickListener(this, 0))
        ((binding!!.second as MultiRoleHolder).primary as View).setOnClickListener(HomeClickListener(this, 1))
        ((binding!!.fifth as ComponentHolder).value as View).setOnClickListener(HomeClickListener(this, 2))
        tracker = ErrorDialogHelper(
            requireContext()
        )
    }

}
