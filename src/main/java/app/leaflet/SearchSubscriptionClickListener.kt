package app.leaflet

import android.view.View
import com.velvalix.app.model.manip.OffersForSearchSubscription

// Mode 0 reports a click on the subscription, any other mode a change of its favourite flag.
class SearchSubscriptionClickListener(
    val holder: OfferGridViewHolder, val adapter: SearchSubscriptionAdapter, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // A c() of -1 leaves no entry to index searchSubscriptions with, so the click is
                // dropped; the same happens when no clickHandler is set.
                if (holder.c() == -1 || adapter.clickHandler == null) {
                    return
                }
                var searchSubscription =
                    (adapter.searchSubscriptions!![holder.c()] as OffersForSearchSubscription).searchSubscription
                if (searchSubscription != null) {
                    adapter.clickHandler?.invoke(searchSubscription)
                }

            }

            else -> {
                if (holder.c() == -1 || adapter.callbacks == null) {
                    return
                }
                var searchSubscription =
                    (adapter.searchSubscriptions!![holder.c()] as OffersForSearchSubscription).searchSubscription
                if (searchSubscription != null) {
                    // The tag holds the icon's current Boolean state; the callback receives its
                    // negation as the new state.
                    adapter.callbacks?.invoke(
                        searchSubscription,
                        !(holder.favoriteIcon.tag as Boolean)
                    )
                }

            }
        }
    }
}
