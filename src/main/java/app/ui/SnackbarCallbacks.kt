package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.velvalix.app.ui.LeafletListByIndustryActivity
import com.velvalix.app.ui.OfferListByAdvertiserActivity

// Actions of the near-bottom snackbars that ViewScrollListener (kinds 4 and 7) shows on the
// industry leaflet list and the offers-by-advertiser list. The snackbar points the user at the
// filter at the top of the screen; its action scrolls the list back up there.

class IndustryListSnackbarCallback(@JvmField val activity: LeafletListByIndustryActivity) : Runnable {
    override fun run() {
        (activity.binding?.extra as RecyclerView?)?.smoothScrollToPosition(0)
    }
}

class ActivitySnackbarCallback(@JvmField val activity: OfferListByAdvertiserActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (activity.viewBinding?.sixth as RecyclerView?)?.smoothScrollToPosition(0)
    }
}
