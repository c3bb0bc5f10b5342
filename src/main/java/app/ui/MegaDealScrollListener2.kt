/*
 * Tracks the direction of vertical scrolling in the ad collections list from successive dy values.
 * It uses that direction to report expand or collapse results to the parent fragment, and uses the
 * list's scroll position to show or dismiss the fragment's view model near the end of the list.
 * onScrolled updates expandDirection, lastDy and lastOffset on every frame. onScrollStateChanged
 * only reads expandDirection, so a settle or idle event reports whatever the most recent
 * onScrolled calls decided. onScrolled also asks the presenter for more offers once the last
 * visible position comes close to the end of fragment.adCollections.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundles.BundleBuilder
import app.presenter.dpToPx
import app.presenter2.OffersPresenter
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as ScrollListener
import app.support.FragmentResultHelper
import kotlin.Pair as Pair2

/**
 * Scroll listener for [AdCollectionsFragment].
 *
 * - `onScrolled`: computes [expandDirection] from the per-frame [dy] delta, notifies the
 *   fragment's snackbar (shown near the bottom, dismissed when scrolling up), and asks the
 *   presenter to load more once only few items are left after the visible position.
 * - `onScrollStateChanged`: reports `action_expand` / `action_collapse` under the
 *   "mega_deal" result key, depending on [expandDirection].
 */
class MegaDealScrollListener2(
    val fragment: AdCollectionsFragment
) : ScrollListener() {

    /**
     * 0 means no direction, 1 means upward (negative dy) and 2 means downward; a nonzero dy
     * changes it only when it differs from the previous frame's dy by more than 3 px, so a steady
     * scroll keeps the earlier value.
     */
    var expandDirection = 0
    /**
     * 100 dp in pixels, used both as the near-end margin for showing the view model and as the
     * upward distance checked before dismissing it.
     */
    val thresholdPx: Int
    var lastDy = 0
    var lastOffset = 0  // scroll offset seen by the previous onScrolled call

    init {
        // The fragment must already be attached to an activity when this listener is built, or the
        // !! throws.
        val ctx = fragment.activity!!
        thresholdPx = ctx.dpToPx(100f)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val fragment = fragment
        // Dragging produces no report; only settling (a fling) reports either direction.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                if (expandDirection == 1) {
                    // Scrolling toward the top — report an expand action
                    val resultData = BundleBuilder.build(
                        Pair2("action_expand", true)
                    )
                    FragmentResultHelper.setParentFragmentResult(
                        resultData, fragment, "mega_deal"
                    )
                } else if (expandDirection == 2) {
                    // Scrolling toward the bottom — report a collapse action
                    val resultData = BundleBuilder.build(
                        Pair2("action_collapse", true)
                    )
                    FragmentResultHelper.setParentFragmentResult(
                        resultData, fragment, "mega_deal"
                    )
                }
            }
        } else {
            // SCROLL_STATE_IDLE
            if (expandDirection == 1) {
                val resultData = BundleBuilder.build(
                    Pair2("action_expand", true)
                )
                FragmentResultHelper.setParentFragmentResult(
                    resultData, fragment, "mega_deal"
                )
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            // Example: lastDy 2 and dy 10 gives 8 > 3, so the direction becomes 2; lastDy 10 and
            // dy 12 gives 2, so it stays; reversing from upward makes lastDy negative, so the
            // difference easily passes 3.
            if (dy - lastDy > Math.abs(3)) {
                expandDirection = 2
            }
        } else if (dy < 0) {
            if (lastDy - dy > Math.abs(3)) {
                expandDirection = 1
            }
        } else if (dy == 0) {
            expandDirection = 0
        }
        lastDy = dy
        val fragment = fragment
        val viewBinding = fragment.binding!!
        val listView = viewBinding.recyclerView as RecyclerView
        val scrollOffset = listView.computeVerticalScrollOffset()
        val scrollRange = listView.computeVerticalScrollRange()
        val scrollExtent = listView.computeVerticalScrollExtent()
        // Example: range 5000, extent 2000 and threshold 300 show the view model once the offset
        // reaches 2700.
        if (scrollOffset >= (scrollRange - scrollExtent) - thresholdPx) {
            fragment.getViewModel().show()
        } else if (dy < 0) {
            fragment.getViewModel().dismiss()
            val currentOffset = recyclerView.computeVerticalScrollOffset()
            // lastOffset holds the previous frame's offset, so dyUp is the upward distance covered
            // since that frame.
            val dyUp = lastOffset - currentOffset
            if (fragment.getViewModel().isShown && dyUp > thresholdPx) {
                fragment.getViewModel().dismiss()
            }
        }
        // Stored on every frame so the next frame's dyUp is measured from this position.
        lastOffset = recyclerView.computeVerticalScrollOffset()
        val retryCount = fragment.retryCount
        // A retryCount of 0 turns paging off, and no new load starts while one is running.
        if (retryCount == 0) return
        if (fragment.isLoading) return
        val layoutManager = (fragment.binding!!.recyclerView as RecyclerView).layoutManager as LinearLayoutManager
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val adCollections = fragment.adCollections!!
        // Example: retryCount 20 gives a limit of 10; with 50 items and lastVisible 41, 9 < 10
        // triggers loadOffers.
        if (adCollections.size - lastVisible < retryCount / 2) {
            (fragment.presenterHolder.presenter() as OffersPresenter).loadOffers(false)
        }
    }
}
