/*
 * Handles clicks on the leaflet page screen, with one branch per kind chosen at construction. Each
 * branch reads the LeafletPageViewPresenter from the activity's presenterHolder. It then starts
 * another activity with extras, changes state on the activity, or subscribes to a
 * favourite-advertiser change whose results return through presenter callbacks. Navigation
 * resolves a Context from the presenter's view and starts nothing when none is found. Two
 * branches, the next-leaflet button and the toolbar toggle, also clear pending callbacks on the
 * activity's pulseHandler.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.velvalix.app.ui.LeafletPageViewActivity
import com.velvalix.app.ui.LeafletPageViewActivity as LeafletPageView
import com.velvalix.app.ui.LeafletScannerListActivity
import com.velvalix.app.ui.StoresListActivity
import app.navigation.Navigator
import presentation.StatefulActivity
import app.presenter2.CallbackAdapter2
import app.presenter2.LeafletFavoriteTask
import app.presenter2.LeafletPageObserver
import app.presenter2.LeafletPagePresenter as LeafletPageViewPresenter
import app.ui.FlagHolder as NewHomePresenter

/**
 * kind values 0 to 5 select specific click targets; any other value runs the bottom toolbar toggle
 * in the else branch.
 */
class LeafletPageClickListener(val activity: LeafletPageViewActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = this.activity
        when (this.kind) {
            0 -> {
                // Kind 0 is the next-leaflet button. When nextFlightIds exist, it opens a new
                // LeafletPageViewActivity with activity.pendingPageIndex as target_flight_id and
                // finishes the current view.
                val presenter = activity.presenterHolder.i() as LeafletPageViewPresenter
                val flightId = activity.pendingPageIndex
                val nextFlightIds = presenter.nextFlightIds
                if (nextFlightIds != null) {
                    // The position is advanced on the presenter before it is sent, so the new
                    // screen gets the incremented value. Example: position 2 becomes 3, which is
                    // stored and passed as next_flight_position. The increment happens even when
                    // no Context is found.
                    val nextPosition = presenter.nextFlightPosition + 1
                    presenter.nextFlightPosition = nextPosition
                    val source = presenter.source
                    val context = Navigator.resolveContext(presenter.view)
                    if (context != null) {
                        val intent = Intent(context, LeafletPageViewActivity::class.java)
                        intent.putExtra("target_flight_id", flightId)
                        intent.putIntegerArrayListExtra("next_flight_list", nextFlightIds)
                        intent.putExtra("next_flight_position", nextPosition)
                        // A null or empty source is left out of the extras. The sub source is
                        // always set to the button's label.
                        if (source != null && source.length > 0) {
                            intent.putExtra("common_source", source)
                        }
                        intent.putExtra("common_sub_source", "next leaflet button")
                        context.startActivity(intent)
                    }

                    // The current view is finished after the new activity is started; this also
                    // runs when no Context was found.
                    val leafletView = presenter.view as LeafletPageView?
                    if (leafletView != null) {
                        (leafletView as StatefulActivity).finish()
                    }
                }

                // Pending pulse callbacks are dropped only when the activity has stopped. This
                // check runs whether or not a next leaflet list exists.
                if (activity.hasStopped) {
                    activity.pulseHandler.removeCallbacksAndMessages(null)
                }
            }
            1 -> {
                // Kind 1 is add-to-list. The rest runs only when tryAcquire returns true for 500
                // and this key; otherwise the click does nothing.
                if (activity.lazyLoaderFactory.value.tryAcquire(500L, "key_add_to_list_click")) {
                    val presenter = activity.presenterHolder.i() as LeafletPageViewPresenter
                    val leaflet = presenter.leaflet
                    if (leaflet != null) {
                        val source = presenter.source
                        val flight = presenter.flight
                        val context = Navigator.resolveContext(presenter.view)
                        if (context != null) {
                            // The scanner list screen receives the leaflet, its flight and the
                            // source. Only the leaflet is checked for null, so flight may be null
                            // here.
                            val intent = Intent(context, LeafletScannerListActivity::class.java)
                            intent.putExtra("target_leaflet", leaflet)
                            intent.putExtra("target_flight", flight)
                            intent.putExtra("common_source", source)
                            context.startActivity(intent)
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 dismisses any progress dialog and clears the reference, so a later click
                // finds null and only clears it again.
                val dialog = activity.progressDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
                activity.progressDialog = null
            }
            3 -> {
                // Kind 3 is the favourite toggle. A null pendingFlag skips the whole branch; false
                // leads to addFavorite, and true leads to removeFavorite for the leaflet's
                // advertiser.
                if (activity.pendingFlag != null) {
                    val reporter = activity.errorReporter
                    if (reporter != null) {
                        reporter.showLoading()
                    }

                    val isFavorite = activity.pendingFlag!!
                    val presenterHolder = activity.presenterHolder

                    if (!isFavorite) {
                        val presenter = presenterHolder.i() as LeafletPageViewPresenter
                        if (presenter.view != null) {
                            val leaflet = presenter.leaflet
                            if (leaflet != null && leaflet.advertiser != null) {
                                val favoriteRepository = presenter.favoriteAdvertiserRepository
                                val advertiser = presenter.leaflet!!.advertiser!!
                                // Runs on the io scheduler and delivers on the main thread
                                val subscribed = favoriteRepository.addFavorite(advertiser.id).g(if_.f_2.b)
                                val mainScheduler = ze.b_2.a()
                                val observed: xe.a_2 = He.f_2(subscribed, mainScheduler, 1)
                                // Completion goes to LeafletFavoriteTask, and errors go through
                                // LeafletPageObserver wrapped in CallbackAdapter2; all of them are
                                // bound to the presenter.
                                val onComplete = LeafletFavoriteTask(presenter, 0)
                                val observer = LeafletPageObserver(presenter, 12)
                                val onError = CallbackAdapter2(observer, 25)
                                observed.e(Ge.b_2(onError, 0, onComplete))
                            }
                        }
                    }

                    // pendingFlag is read a second time here. While it keeps the value read above,
                    // only one of add and remove is subscribed.
                    if (activity.pendingFlag!!) {
                        val presenter = presenterHolder.i() as LeafletPageViewPresenter
                        if (presenter.view != null) {
                            val leaflet = presenter.leaflet
                            if (leaflet != null && leaflet.advertiser != null) {
                                val favoriteRepository = presenter.favoriteAdvertiserRepository
                                val advertiser = presenter.leaflet!!.advertiser!!
                                // This is the same chain as the add path, but it calls
                                // removeFavorite, and its completion and error callbacks are built
                                // with different kind values.
                                val subscribed = favoriteRepository.removeFavorite(advertiser.id).g(if_.f_2.b)
                                val mainScheduler = ze.b_2.a()
                                val observed: xe.a_2 = He.f_2(subscribed, mainScheduler, 1)
                                val onComplete = LeafletFavoriteTask(presenter, 1)
                                val observer = LeafletPageObserver(presenter, 13)
                                val onError = CallbackAdapter2(observer, 27)
                                observed.e(Ge.b_2(onError, 0, onComplete))
                            }
                        }
                    }
                }
            }
            4 -> {
                // Kind 4 opens the store list for the leaflet as a store chain. It passes the
                // leaflet's flight id and keeps the all-stores option visible.
                val presenter = activity.presenterHolder.i() as LeafletPageViewPresenter
                val leaflet = presenter.leaflet
                if (leaflet != null) {
                    val leafletId = leaflet.id
                    val localID_whence = presenter.leaflet!!.leafletFlightId
                    val context = Navigator.resolveContext(presenter.view)
                    if (context != null) {
                        val storesIntent = Intent(context, StoresListActivity::class.java)
                        storesIntent.putExtra("target_leaflet_id", leafletId)
                        storesIntent.putExtra("is_store_chain", true)
                        storesIntent.putExtra("target_flight_id", localID_whence)
                        storesIntent.putExtra("target_store_hide_all_stores_option", false)
                        context.startActivity(storesIntent)
                    }
                }
            }
            5 -> {
                // Kind 5 does nothing until the activity has data. displayMode 1 opens the detail
                // view, 2 closes it at the current page, and any other mode is ignored.
                if (activity.hasData) {
                    val mode = activity.displayMode
                    val presenterHolder = activity.presenterHolder
                    if (mode == 1) {
                        val leafletView = (presenterHolder.i() as LeafletPageViewPresenter).view as LeafletPageView?
                        if (leafletView != null) {
                            (leafletView as LeafletPageViewActivity).openDetail()
                        }
                    } else if (mode == 2) {
                        val leafletView = (presenterHolder.i() as LeafletPageViewPresenter).view as LeafletPageView?
                        if (leafletView != null) {
                            val pageActivity = leafletView as LeafletPageViewActivity
                            val pageNumber = pageActivity.currentPageNumber
                            if (pageNumber != null) {
                                // closeDetail takes the current page number, so a null
                                // currentPageNumber skips the call.
                                pageActivity.closeDetail(pageNumber)
                            }
                        }
                    }
                }
            }
            else -> {
                val presenter = activity.presenterHolder.i() as LeafletPageViewPresenter
                // The else branch toggles the bottom toolbar. The new state is computed first and
                // passed to Tg.d_2.b().e inside NewHomePresenter, then stored and applied, so both
                // get the same value. Example: bottomToolbarActive false sends true, and then
                // becomes true.
                val toolbarActive = !activity.bottomToolbarActive
                Tg.d_2.b().e(NewHomePresenter(toolbarActive))
                activity.bottomToolbarActive = !activity.bottomToolbarActive
                activity.setBottomBarState(activity.bottomToolbarActive, false)
                // Toggling the toolbar also cancels pending pulse callbacks and marks the pulse as
                // shown.
                activity.pulseHandler.removeCallbacksAndMessages(null)
                activity.pulseShown = true
            }
        }
    }
}
