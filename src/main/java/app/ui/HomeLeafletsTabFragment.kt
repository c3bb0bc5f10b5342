/*
 * A leaflet home tab that keeps its feed as a list of SectionItem and shows it through
 * HomeFeedAdapter2 in a four-span grid. The presenter fills the list with the add and placeholder
 * methods, while removeProgressItem and clearItems trim it. attachAdapter then hands the same list
 * to the adapter and marks the content ready. The presenter's contentMode and includeFuture are
 * saved in onSaveInstanceState and restored before the view is inflated. Lifecycle and visibility
 * changes pause or resume the teaser's auto-scroll and tell visible campaign, teaser and worlds
 * rows whether the tab is hidden.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvalix.app.nucleus.factory.RequiresPresenter
import app.databinding.FragmentRecyclerBinding
import app.presenter2.LeafletHomePresenter
import app.leaflet.HomeFeedAdapter2
import app.ui.HomeItemClickHandler as HomeFeedItemCallback
import app.ui.MultiCallback as ImpressionCallback
import presentation.AdvertiserListView
import presentation.StatefulView
import app.ui.decor.TopBottomSpacingDecoration
import ui.ThumbnailImpressionHelper
import fa.TapTeaserCallback
import app.presenter.dpToPx
import app.presenter.getScreenOrientation
import app.presenter.getScreenWidth
import com.velvalix.app.R
import com.velvalix.app.api.APIClient as ApiManager
import com.velvalix.app.model.StackedFlightNew
import com.velvalix.app.ui.TapCampaignPartView
import com.velvalix.app.ui.TapTeaserPartView
import com.velvalix.app.ui.TapWorldsOfPartView
import java.util.ArrayList
import section.SectionItem

@RequiresPresenter(LeafletHomePresenter::class)
class HomeLeafletsTabFragment : AdvertiserListView<LeafletHomePresenter?>(), StatefulView {
    @JvmField var binding: FragmentRecyclerBinding? = null
    @JvmField var adapter: HomeFeedAdapter2? = null
    /**
     * Every use casts this to TapTeaserPartView, so only that type or null may be stored here.
     */
    @JvmField var teaserListener: TapTeaserCallback? = null
    /**
     * Kept so that clearItems can remove and re-add the same decoration that onViewCreated
     * creates.
     */
    var dividerDecoration: TopBottomSpacingDecoration? = null
    /**
     * Both permission outcomes simply take out the first progress item.
     */
    override fun onPermissionDenied() {
        removeProgressItem()
    }

    override fun onPermissionGranted() {
        removeProgressItem()
    }

    /**
     * After attachAdapter the adapter holds this list, so changes made to it here reach the
     * adapter.
     */
    @JvmField val items: ArrayList<SectionItem> = ArrayList()
    val thumbnailHelper by lazy { ThumbnailImpressionHelper() }

    public override fun inflateContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restores the two values that onSaveInstanceState writes under the same keys; on a first
        // start the presenter keeps its own values.
        if (savedInstanceState != null) {
            val delegate = presenterDelegate
            (delegate.i() as LeafletHomePresenter).contentMode = savedInstanceState.getInt("key_selected_filter")
            (delegate.i() as LeafletHomePresenter).includeFuture =
                savedInstanceState.getBoolean("key_is_valid_soon_active")
        }
        val inflate = inflater.inflate(R.layout.fragment_search, container, false)
        container!!.addView(inflate)
        if (inflate == null) {
            throw NullPointerException("rootView")
        }
        // The inflated layout's root must be a RecyclerView; the binding takes it both as root and
        // as list.
        val rootView = inflate as RecyclerView
        this.binding = FragmentRecyclerBinding(rootView, rootView)
        return rootView
    }

    // Removes the first loading/placeholder item (types 2010, 2020, 2030)
    fun removeProgressItem() {
        val item = items.firstOrNull { it.type == 2010 || it.type == 2020 || it.type == 2030 } ?: return
        // The index is read before removal, so the adapter calls get the removed item's old
        // position: with three items and the placeholder last, 2 is passed, and then 2 with the
        // new size plus one, which is 3.
        val indexOf = items.indexOf(item)
        items.remove(item)
        adapter?.a?.f(indexOf, 1)
        adapter?.j(indexOf, items.size + 1)
    }

    fun clearItems(hasFilter: Boolean) {
        // Keeps the first item when a filter is set and the first two otherwise: from 5 items with
        // hasFilter false, 3 are cleared. The list must hold at least that many items, or subList
        // throws.
        items.subList(if (hasFilter) 1 else 2, items.size).clear()
        val decoration = dividerDecoration
        // Removing and then re-adding leaves a single copy of the decoration, appended at the end
        // because the index is -1.
        if (decoration != null) {
            binding!!.recyclerView.removeItemDecoration(decoration)
            binding!!.recyclerView.addItemDecoration(decoration, -1)
        }
    }

    fun addLeaflets(leafletsList: List<StackedFlightNew>) {
        for (mStackedFlightNew in leafletsList) {
            // A stack with more than one leaflet becomes type 14; a stack with one leaflet, or
            // none, becomes type 1.
            if (mStackedFlightNew.leafletList.size > 1) {
                items.add(SectionItem(14, mStackedFlightNew, null))
            } else {
                items.add(SectionItem(1, mStackedFlightNew, null))
            }
        }
    }

    fun addAdCollections(adCollections: List<*>) {
        // Inserts at the head only when the list is empty or its head is not type 0, so a later
        // call while a type-0 section leads is ignored and the earlier collections stay.
        if (items.isEmpty() || items[0].type != 0) {
            items.add(0, SectionItem(0, adCollections, null))
            adapter?.a?.e(0, 1)
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four spans, with GridSpanSizeLookup deciding the span for each position; predictive item
        // animations are turned off.
        val layoutManager: GridLayoutManager = object : GridLayoutManager(activity, 4) {
            public override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        layoutManager.spanSizeLookup = GridSpanSizeLookup(2, this)

        binding!!.recyclerView.setLayoutManager(layoutManager)
        thumbnailHelper.attach(
            binding!!.recyclerView,
            getViewLifecycleOwner(),
            false,
            ImpressionCallback(4, this)
        )
        val decoration = TopBottomSpacingDecoration(requireContext(), 0.0f, 0.0f, 30.0f)
        dividerDecoration = decoration
        binding!!.recyclerView.removeItemDecoration(decoration)
        binding!!.recyclerView.addItemDecoration(decoration, -1)

        val feedAdapter = HomeFeedAdapter2(requireContext())
        feedAdapter.picasso = ((presenterDelegate.i() as LeafletHomePresenter).apiClient as ApiManager).picasso
        feedAdapter.impressionTracker = getViewLifecycleOwner()
        feedAdapter.compactMode = isTabletWidth()
        feedAdapter.filterClickListener = HomeFeedItemCallback(this, 0)
        feedAdapter.validSoonClickListener = HomeFeedItemCallback(this, 1)
        // Item width from the screen width, the column count and the spacing
        val screenWidth = getScreenWidth(requireContext())
        val isLandscape = getScreenOrientation(requireContext()) == 2
        val spacing = dpToPx(requireContext(), 10.0f)
        // Tablet landscape fits six columns between two 20 dp margins with five gaps, tablet
        // portrait four columns with three gaps, and a phone two columns less four gaps: on a 1080
        // px phone where 10 dp is 30 px, (1080 - 120) / 2 = 480.
        val itemWidth: Int = if (isTabletWidth() && isLandscape) {
            (screenWidth - dpToPx(requireContext(), 20.0f) * 2 - spacing * 5) / 6
        } else if (isTabletWidth()) {
            (screenWidth - dpToPx(requireContext(), 20.0f) * 2 - spacing * 3) / 4
        } else {
            (screenWidth - spacing * 4) / 2
        }
        // The container is the item width less 5 dp on each side, so 480 - 2 × 15 = 450 on that
        // phone.
        feedAdapter.containerWidth = itemWidth.toFloat() - dpToPx(feedAdapter.context, 5.0f) * 2
        // The kinds are HomeItemClickHandler's: 2 stacked card, 3 single card, 4 cashback, and
        // the section-type branch for show-all, ad-collection and teaser clicks.
        feedAdapter.worldsListener = HomeFeedItemCallback(this, 2)
        feedAdapter.industryListener = HomeFeedItemCallback(this, 3)
        feedAdapter.cashbackClickListener = HomeFeedItemCallback(this, 4)
        feedAdapter.itemClickListener = HomeFeedItemCallback(this, 5)
        feedAdapter.adCollectionClickListener = HomeFeedItemCallback(this, 6)
        feedAdapter.teaserClickListener = HomeFeedItemCallback(this, 7)
        adapter = feedAdapter
        binding!!.recyclerView.setItemAnimator(null)
        binding!!.recyclerView.addOnChildAttachStateChangeListener(SushiVisibilityListener(2, this))
        binding!!.recyclerView.addOnScrollListener(MegaDealScrollListener(this, 2))
    }

    fun addPlaceholder(id: Int) {
        // The payload is an empty string; an id of 2010, 2020 or 2030 makes an item that
        // removeProgressItem can take out.
        items.add(SectionItem(id, "", null))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the m call in onDestroy on the same Tg.d_2.b() result; both calls pass this
        // fragment.
        Tg.d_2.b().j(this)
    }

    public override fun onDestroy() {
        Tg.d_2.b().m(this)
        super.onDestroy()
    }

    @Tg.i_2
    fun onEvent(event: ScrollToTopEvent) {
        // Only the resumed tab in front reacts to a scroll-to-top event: a hidden tab keeps its place.
        if (isResumed && !isHidden) {
            binding!!.recyclerView.smoothScrollToPosition(0)
        }
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The cast holds because the layout manager set in onViewCreated is a GridLayoutManager,
        // which is a LinearLayoutManager subclass.
        val layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        for (pos in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
            val viewHolder = binding!!.recyclerView.findViewHolderForAdapterPosition(pos)
            val view = viewHolder?.itemView
            val type = adapter?.getItemViewType(pos)
            // A row is told only when both its view type and its view class match: 6 with campaign
            // views, 0 with teaser views and 9 with worlds views.
            if (type != null && type == 6 && view is TapCampaignPartView) {
                view.onHiddenChanged(hidden)
                continue
            } else if (type != null && type == 0 && view is TapTeaserPartView) {
                view.setPaused(hidden)
                continue
            } else if (type != null && type == 9 && view is TapWorldsOfPartView) {
                view.onHiddenChanged(hidden)
            }
        }
        // The stored teaser is paused or resumed whether or not its row is currently visible.
        if (hidden) {
            (teaserListener as TapTeaserPartView?)?.pauseAutoScroll()
        } else {
            (teaserListener as TapTeaserPartView?)?.resumeAutoScroll()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a teaser that is still running, so a paused one is not paused again; onStop
        // applies the same check.
        val teaserView = teaserListener as TapTeaserPartView?
        if (teaserView != null && !teaserView.isPaused) {
            teaserView.pauseAutoScroll()
        }
    }

    override fun onResume() {
        // A hidden tab leaves its teaser paused; only a visible tab resumes it, and only when it
        // is paused.
        if (!isHidden) {
            val teaserView = teaserListener as TapTeaserPartView?
            if (teaserView != null && teaserView.isPaused) {
                teaserView.resumeAutoScroll()
            }
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        val teaserView = teaserListener as TapTeaserPartView?
        if (teaserView != null && !teaserView.isPaused) {
            teaserView.pauseAutoScroll()
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val delegate = presenterDelegate
        // These keys are the ones that inflateContent reads back.
        outState.putInt("key_selected_filter", (delegate.i() as LeafletHomePresenter).contentMode)
        outState.putBoolean("key_is_valid_soon_active", (delegate.i() as LeafletHomePresenter).includeFuture)
    }

    fun attachAdapter() {
        // The list is given to the adapter before the adapter is set on the RecyclerView, and
        // isContentReady is set only after both steps.
        adapter?.items = items
        binding!!.recyclerView.setAdapter(adapter)
        isContentReady = true
    }
}
