/*
 * Shows campaigns grouped by industry in a RecyclerView grid, with an industry filter bar and a
 * collapsible teaser. onCreateContentView builds the view binding, the layout manager and the
 * listeners. The presenter then pushes data in through showIndustryCampaigns and showTapTeaser.
 * Saving and removing a campaign come back as child fragment results in onCreate, which passes
 * them to handlePageActionResult to update selectedCollectionIds and redraw the row. The fragment
 * stays registered on EventBus from onCreate to onDestroy for scroll-to-top events. Teaser
 * auto-scroll is resumed in onResume and paused in onStop.
 */
package app.ui

import app.leaflet.FlyerContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Industry
import com.velvalix.app.model.manip.AdCollectionsForIndustry
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView
import com.velvalix.app.ui.TapTeaserPartView
import ya.x_2 as Picasso
import app.shopping.DialogClickListener
import app.presenter.getScreenWidth
import camera.processing.ActivityBinding
import app.callback.Consumer
import annotations.ViewModelBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import presentation.AdvertiserListView
import presentation.StatefulView
import app.presenter2.HomeCampaignsPresenter
import ui.ThumbnailImpressionHelper

@ViewModelBinding(HomeCampaignsPresenter::class)
class IndustryCampaignsFragment :
    AdvertiserListView<HomeCampaignsPresenter>()
    , StatefulView {
    /**
     * Assigned in onCreateContentView, so because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityBinding
    @JvmField var adapter: FlyerContentAdapter? = null
    /**
     * Filled by the adapter's setSelectedIds callback and then edited by handlePageActionResult as
     * campaigns are added or removed.
     */
    @JvmField var selectedCollectionIds: ArrayList<Int>? = null
    /**
     * Used as the adapter position for every page-action result handled in onCreate.
     */
    var campaignCount = 0
    /**
     * Set by showIndustryCampaigns. Until then, handlePageActionResult changes no selection.
     */
    private var campaignsForIndustry: List<AdCollectionsForIndustry>? = null
    var teaserView: TapTeaserPartView? = null
    /**
     * Set to 2 on tablet width and 1 otherwise. The span lookup uses it so that header rows fill
     * the whole row.
     */
    private var gridSpanCount = 1
    /**
     * Created on first use, which happens when showIndustryCampaigns receives a non-empty list.
     */
    private val paginationHelper by lazy { ThumbnailImpressionHelper() }
    /**
     * Created lazily with requireContext, which throws if the fragment is not attached when the
     * controller is first used.
     */
    val pageActionController: ErrorDialogHelper2 by lazy {
        ErrorDialogHelper2(requireContext())
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558557, container, false)
        // id of the required view that is looked up last, reported when it is missing
        var missingId = 0
        // Each required view is looked up in turn, with its id recorded first. The first one
        // missing makes the block return null, so missingId names that view in the exception
        // below. Several of the lookups only check that the view exists, and their results are not
        // kept.
        val inflatedBinding = run bind@{
            missingId = 2131361888
            val button = ViewBindings.findChildViewById<Button>(view, missingId) ?: return@bind null
            missingId = 2131361944
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, missingId) ?: return@bind null
            missingId = 2131362060
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind null
            missingId = 2131362145
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, missingId) ?: return@bind null
            // This cast assumes the inflated root is a CoordinatorLayout and throws a
            // ClassCastException otherwise.
            val root = view as CoordinatorLayout
            missingId = 2131362330
            val emptyContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind null
            missingId = 2131362331
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, missingId) ?: return@bind null
            missingId = 2131362332
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind null
            missingId = 2131362569
            val filterView =
                ViewBindings.findChildViewById<IndustrySingleTopFilterNewPartView>(view, missingId) ?: return@bind null
            missingId = 2131362574
            ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@bind null
            missingId = 2131363024
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@bind null
            missingId = 2131363557
            val teaserView = ViewBindings.findChildViewById<TapTeaserPartView>(view, missingId) ?: return@bind null
            ActivityBinding(
                root, button, appBar, recyclerView, emptyContainer, scrollView, filterView, teaserView
            )
        }
        binding = inflatedBinding
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        // The initial span count comes from the width at creation. The layout-change listener
        // below checks the width again once.
        gridSpanCount = if (isTabletWidth()) {
            2
        } else {
            1
        }
        val gridLayoutManager = GridLayoutManager(
            activity, gridSpanCount
        )
        val layoutChangeListener = object : OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View, left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so it reacts only to the first layout change
                // of the RecyclerView.
                v.removeOnLayoutChangeListener(this)
                // Only the manager's spanCount is updated here. The gridSpanCount field keeps its
                // value from creation, and the span lookup goes on using that value.
                binding.recyclerView.layoutManager.let { manager ->
                    (manager as GridLayoutManager).spanCount =
                        if (isTabletWidth()) 2 else 1
                }
            }

        }
        binding.recyclerView.addOnLayoutChangeListener(layoutChangeListener)
        if (isTabletWidth()) {
            binding.recyclerView.setBackgroundResource(2131100561)
            // The span lookup is installed only on tablet width. Headers take gridSpanCount spans
            // and other items take 1, which gives two cards per row under each full-width header.
            // With no adapter set, every position takes the full row.
            gridLayoutManager.spanSizeLookup = object : SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = binding.recyclerView.adapter
                    return if (adapter == null) {
                        gridSpanCount
                    } else {
                        val type: Int = adapter.getItemViewType(position)
                        if (type == FlyerContentAdapter.HEADER_VIEW) {
                            gridSpanCount
                        } else 1
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = gridLayoutManager
        val filterView = binding.filterView
            .withOnIndustryFilterClickListener(Consumer { result: Any? ->
                val industry = (result as com.velvalix.app.model.FilterItem).let { Industry(it.id, it.name) }
                presenter.filterIndustry(industry)
            })
            .withIndustryFilterErrorListener {
                // Any error from the industry filter hides the filter bar altogether.
                binding.filterView.visibility = View.GONE
            }
        if (isTabletWidth()) {
            filterView.setPaddingForTablet()
        }
        binding.recyclerView.addOnScrollListener(MegaDealScrollListener(this, 0))
        binding.appBar.addOnOffsetChangedListener(TeaserOffsetListener(this, 0))
        teaserView = binding.teaserView
        binding.teaserView.setBackground(2131099677)
        return binding.root
    }

    /**
     * When added is false, this only shows the throwable with the given code. Otherwise, code 300
     * adds the campaign's id at that position to selectedCollectionIds, and any other code removes
     * it. The selection is then pushed to the adapter, the row is redrawn, and the code is shown.
     * For example, position 4 holding campaign 17 with code 300 adds 17 and rebinds row 4.
     */
    fun handlePageActionResult(position: Int, added: Boolean, code: Int, t: Throwable?) {
        if (added) {
            var item: Any? = null
            if (code == 300) {
                if (campaignsForIndustry != null) {
                    val adapter = adapter
                    if (adapter != null) {
                        item = adapter.itemAt(position)
                    }
                    // A row that is not an AdCollection, such as a header, leaves the selection
                    // unchanged, but the code message is still shown.
                    if (item is AdCollection) {
                        val selected: MutableList<Int>? =
                            selectedCollectionIds
                        selected?.add((item as AdCollection).id)
                        // This expects the adapter to have reported its selected ids through
                        // setSelectedIds, because selectedCollectionIds is unwrapped with !!.
                        adapter?.setItems(selectedCollectionIds!!)
                        adapter?.notifyItemChanged(position)
                    }
                }
            } else {
                if (campaignsForIndustry != null) {
                    val adapter = adapter
                    if (adapter != null) {
                        item = adapter.itemAt(position)
                    }
                    if (item is AdCollection) {
                        val selected: MutableList<Int>? =
                            selectedCollectionIds
                        selected?.remove((item as AdCollection).id)
                        adapter?.setItems(selectedCollectionIds!!)
                        adapter?.notifyItemChanged(position)
                    }
                }
            }
            ErrorDialogHelper2.showCode(pageActionController, code)
        } else {
            pageActionController.showThrowable(code, t)
        }
    }

    /**
     * Stores the groups for handlePageActionResult. An empty list hides the filter, the button and
     * the grid and shows the empty scroll view. A non-empty list reverses that and builds a new
     * adapter on every call. Either way, the fragment then switches to its content state.
     */
    fun showIndustryCampaigns(
        picasso: Picasso,
        campaignForIndustryList: List<AdCollectionsForIndustry>
    ) {
        campaignsForIndustry = campaignForIndustryList
        if (campaignForIndustryList.isEmpty()) {
            binding.filterView.visibility = View.GONE
            binding.button.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            val v: View = binding.filterView
            val spinnerWidthObserver: ViewTreeObserver = v.viewTreeObserver
            spinnerWidthObserver.addOnGlobalLayoutListener(object :
                OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            })
        } else {
            binding.filterView.visibility = View.VISIBLE
            binding.button.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            val categories: MutableList<Int> =
                ArrayList<Int>(campaignForIndustryList.size)
            // One industry id is collected per group for the filter bar, and a group with no
            // industry adds 0. For example, industries 3, none and 7 give [3, 0, 7].
            for (al in campaignForIndustryList) {
                categories.add(
                    if (al.industry != null) al.industry!!.id else 0
                )
            }
            binding.filterView.withAllAvailableIndustries(categories)
            adapter = FlyerContentAdapter(
                requireContext(), picasso, campaignForIndustryList, isTabletWidth()
            )
            // The adapter hands back its selected ids, and they are stored for later page actions.
            adapter!!.setSelectedIds(Consumer { result: Any? ->
                selectedCollectionIds = result as ArrayList<Int>?
            })
            adapter!!.setClickHandler(Consumer { result: Any? ->
                presenter.onAdCollectionClick(result as AdCollection)
            })
            // A card's "Add to list" (ClickDispatcher kind 4) saves the campaign, or removes a saved one.
            adapter!!.clickHandler = HomeFragmentListener(this, 1)
            binding.recyclerView.adapter = adapter
            val helper: ThumbnailImpressionHelper = paginationHelper
            // The impression helper is attached to the new grid each time a non-empty list is
            // shown.
            helper.attach(
                binding.recyclerView,
                this,
                false,
                MultiCallback(3, this)
            )
        }
        hasData = true
        setStateContent()
    }

    /**
     * Does nothing when the fragment has no activity. A request to show the teaser while it is
     * already visible is ignored, so it is not bound twice. Otherwise, the teaser gets the image
     * loader, click and page callbacks, data sized to the screen width, and the view lifecycle,
     * and then resumes auto-scroll. Passing false simply hides the teaser.
     */
    fun showTapTeaser(adCollections: List<AdCollection>, picasso: Picasso, teaserPosition: Boolean) {
        if (activity == null) return
        if (teaserPosition && binding.teaserView.visibility == View.VISIBLE) return
        if (teaserPosition) {
            binding.teaserView.visibility = View.VISIBLE
            // This local binding shadows the fragment's binding and refers to the teaser view from
            // here on.
            val binding = binding.teaserView
            binding.setPicasso(picasso)
            binding.onAdCollectionClick = Consumer { result: Any? ->
                presenter.onAdCollectionClick(result as AdCollection)
            }
            binding.pageChangeListener = fa.ClickListener { result: Int ->
                presenter.onTeaserPageChanged(result)
            }
            binding.bindData(
                adCollections, requireContext()
                    .getScreenWidth(), isTabletWidth(), 0
            )
            binding.bindLifecycleOwner(viewLifecycleOwner)
            binding.pageSelectedListener = DialogClickListener(11)
            val ttpv: TapTeaserPartView? = teaserView
            ttpv?.resumeAutoScroll()
        } else {
            binding.teaserView.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results from child fragments arrive under "requestKey", and only the first flag that is
        // set counts. Added and removed map to codes 300 and 301 with added=true, while an error
        // uses added=false so that the throwable is shown. All of them use campaignCount as the
        // position.
        childFragmentManager.setFragmentResultListener("requestKey", this) { _: String, result: Bundle ->
            if (result.getBoolean("pageActionItemAdded")) {
                handlePageActionResult(campaignCount, true, 300, null)
            } else if (result.getBoolean("pageActionItemRemoved")) {
                handlePageActionResult(campaignCount, true, 301, null)
            } else if (result.getBoolean("pageActionShowProgress")) {
                pageActionController.showLoading(true)
            } else if (result.getBoolean("pageActionError")) {
                handlePageActionResult(campaignCount, false, 300, result["throwable"] as Throwable?)
            }
        }
        // Registration lasts from onCreate to onDestroy, so events can arrive while the fragment
        // is not resumed. onEvent ignores those.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: ScrollToTopEvent) {
        // Scroll-to-top requests are ignored unless the fragment is resumed and not hidden.
        if (!isResumed || isHidden) return
        // GridLayoutManager is a LinearLayoutManager, so the grid set in onCreateContentView is
        // already picked up by this first check.
        val layoutManager = binding.recyclerView.layoutManager
        var linearLayoutManager = if (layoutManager is LinearLayoutManager) {
            layoutManager
        } else {
            null
        }
        if (linearLayoutManager == null) {
            linearLayoutManager = binding.recyclerView.layoutManager as? GridLayoutManager
        }
        // A new ScrollListener2 is added on every event, before the smooth scroll back to position
        // 0 starts.
        val scrollListener: OnScrollListener =
            ScrollListener2(linearLayoutManager, 1, this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.smoothScrollToPosition(0)
    }

    override fun onResume() {
        // A hidden fragment leaves the teaser as it is, and only a teaser that is paused gets
        // resumed.
        if (!isHidden) {
            val teaser: TapTeaserPartView? = teaserView
            if (teaser != null && teaser.isPaused) {
                teaser.resumeAutoScroll()
            }
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        val teaser: TapTeaserPartView? = teaserView
        // Auto-scroll is paused whenever the fragment stops, and onResume restarts it.
        if (teaser != null && !teaser.isPaused) {
            teaser.pauseAutoScroll()
        }
    }
}
