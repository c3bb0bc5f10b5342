/*
 * Handles RecyclerView scroll callbacks for three screens, with first and second holding that
 * screen's objects. Type 0 pages a receipt list. The other types expand an app bar and stop
 * listening once the list's first item is fully visible.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presenter2.BcspReceiptListPresenter
import com.google.android.material.appbar.AppBarLayout
import com.velvalix.app.ui.BcspReceiptListActivity
import g1.Y_2

/**
 * Scroll listener shared by several screens; [type] selects which behaviour runs.
 */
class ScrollListener2(val first: Any?, val type: Int, val second: Any?) : Y_2() {
    /**
     * The view and deltas are unused; each branch casts first and second to the types its screen
     * supplies.
     */
    override fun b(view: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                val activity = first as BcspReceiptListActivity
                if (activity.showAll && activity.loading) {
                    val list = second as RecyclerView
                    val layoutManager = list.layoutManager
                    val lastPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val adapter = list.adapter
                    // remaining counts the items past the last visible one. Example: 40 items,
                    // last visible 25 and pageSize 20 give 15, which is not below 10, so no page
                    // loads.
                    val remaining: Int? = if (adapter != null) {
                        adapter.itemCount - lastPosition
                    } else {
                        null
                    }
                    // Request the next page once less than half a page of items is left
                    if (remaining != null && remaining < activity.pageSize / 2) {
                        (activity.presenterHolder.presenter() as BcspReceiptListPresenter).loadReceiptPage(false)
                    }
                }
                return
            }
            1 -> {
                // A null layout manager skips the branch. Removing this listener makes the app bar
                // expand only once.
                val layoutManager = first as LinearLayoutManager?
                if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    val fragment = second as IndustryCampaignsFragment
                    (fragment.binding!!.appBar as AppBarLayout).setExpanded(true, true)
                    (fragment.binding!!.recyclerView as RecyclerView).removeOnScrollListener(this)
                }
                return
            }
            else -> {
                // Same as type 1, but for AdCollectionsFragment; every type other than 0 and 1
                // runs here.
                val layoutManager = first as LinearLayoutManager?
                if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    val fragment = second as AdCollectionsFragment
                    (fragment.binding!!.appBar as AppBarLayout).setExpanded(true, true)
                    (fragment.binding!!.recyclerView as RecyclerView).removeOnScrollListener(this)
                }
                return
            }
        }
    }
}
