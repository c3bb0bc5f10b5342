/*
 * Routes many unrelated UI callbacks through one adapter object that holds a kind number and a
 * target. Each interface method casts target to the type its branch needs and calls into that
 * screen, presenter or view. Some methods branch on kind, and others use target directly whatever
 * the kind. Callers must therefore pair each kind with a target of the matching type, or the cast
 * fails with ClassCastException when the callback fires. Dispatch can also cross methods: accept
 * hands kind 20 to consume, which then runs its own kind-20 branch.
 */
package app.shopping

import app.layout.view.CallbackHandler as AdvertiserCallback
import app.callback.Consumer
import app.callback.PairCallback
import app.consent.ConsentCallbacks
import app.navigation.Navigator
import app.presenter2.DebugLogListPresenter
import app.presenter2.AddFavoritePagePresenter
import app.presenter2.AdvertiserFavoriteRunnable
import app.presenter2.FavoriteAddErrorHandler as FavoriteUpdateFailed
import app.presenter2.FavoritesPresenter
import app.presenter2.FlightSelectionPresenter
import app.presenter2.DataLoadPresenter
import app.presenter2.LeafletDetailPresenter
import app.presenter2.FunctionConsumer as ThrowableConsumer
import app.ui.FavoritesFragment
import app.ui.GridListFragment
import app.ui.ItemClickHandler
import app.ui.ResourceId as ItemSelectedEvent
import app.ui.OffersGridFragment as ItemSelectionFragment
import app.ui.LeafletDataCallbacks
import app.ui.PermissionResult
import app.shopping.SignInResultHandler as SignInCallback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.activity.result.ActivityResult

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.FilterItem
import com.velvalix.app.model.Flight
import com.velvalix.app.model.Industry
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.model.RetailerFeed
import com.velvalix.app.model.SuggestionItem
import com.velvalix.app.ui.BcspScannerActivity
import com.velvalix.app.ui.CashbackReceiptGeniusActivity
import com.velvalix.app.ui.DebugLogListActivity
import com.velvalix.app.ui.DebugLogViewActivity
import com.velvalix.app.ui.FavoriteAddActivity
import com.velvalix.app.ui.FavoritesOverviewFragment
import com.velvalix.app.ui.FlightSelectionActivity
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView
import com.velvalix.app.ui.IndustrySingleTopFilterPartView
import com.velvalix.app.ui.LeafletPageViewActivity

import j4.f6
import j4.g6_2

/**
 * Implements the menu-selection, single-argument, two-argument, activity-result, fragment-result,
 * label and getter callbacks; the branches below are chosen only by kind and by which method is
 * called.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any
) : Ce.c_2, hb.a_2, W4.g_2, androidx.fragment.app.i0_2, f.a_2<Any?>, Consumer, PairCallback, g5.l_2 {
    /**
     * Navigates to the menu item's id with options built here and returns true only when
     * navigation succeeds and the destination reached is accepted for that id. An id that cannot
     * be reached from the current destination is logged and returns false.
     */
    override fun a(item: MenuItem): Boolean {
        val navController = target as W0.A_2
        // Both non-null assertions throw NullPointerException if the values they read are null,
        // before any navigation is tried.
        val currentDestination = navController.e()!!
        val parent = currentDestination.b!!
        val itemId = item.itemId
        var matches = true
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Which of the two animation sets is used depends only on whether looking up itemId in
        // parent yields a W0.a_2.
        if (parent.l(itemId, true) is W0.a_2) {
            enterAnim = 2130772013
            exitAnim = 2130772014
            popEnterAnim = 2130772015
            popExitAnim = 2130772016
        } else {
            enterAnim = 2130837538
            exitAnim = 2130837539
            popEnterAnim = 2130837540
            popExitAnim = 2130837541
        }
        // Keeps only bits 16 and 17 of the item's order; for example, order 0x10001 gives 0x10000
        // and takes the else branch, while order 5 gives 0 and pops to the start destination.
        val category = item.order and 0x30000
        var handled = false
        val popUpTo: Int
        val saveState: Boolean
        // Items without a menu category pop back to the start destination of the graph
        if (category == 0) {
            popUpTo = g6_2.a(navController.f()).h
            saveState = true
        } else {
            popUpTo = -1
            saveState = false
        }
        // The four animation values go last, in enter, exit, pop-enter and pop-exit order, after
        // popUpTo and the saveState flag chosen above.
        val options = W0.C_2(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
        try {
            navController.i(item.itemId, null, options)
            // A call that does not throw is not enough: handled becomes true only if a current
            // destination exists afterwards and app.support.I_2.a accepts it for the item's id.
            val destination = navController.e()
            if (destination == null || !app.support.I_2.a(destination, item.itemId)) {
                matches = false
            }
            handled = matches
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI",
                o0.j(
                    "Ignoring onNavDestinationSelected for MenuItem ",
                    f6.a(item.itemId, navController.a),
                    " as it cannot be found from the current destination "
                ).append(navController.e()).toString(),
                e
            )
        }
        return handled
    }

    /**
     * Single-argument dispatch: each branch casts target to its handler and invokes it with obj.
     * Kind 20 goes through consume, whose kind-20 branch treats obj as a FilterItem. Any kind not
     * listed, as well as 25, 26 and 28, goes to LeafletDataCallbacks.
     */
    override fun accept(obj: Any) {
        val o = target
        when (kind) {
            0, 2 -> (o as ConsentCallbacks2).invoke(obj)
            1 -> (o as AuthEventReporter).invoke(obj)
            27 -> (o as ConsentCallbacks).invoke(obj)
            3, 4, 5, 6 -> (o as SignInCallback).invoke(obj)
            7 -> (o as ErrorForwarder).invoke(obj)
            10 -> (o as AdvertiserCallback).invoke(obj)
            15 -> (o as AdvertiserCallback).invoke(obj)
            18 -> (o as ItemClickHandler).invoke(obj)
            20 -> consume(obj)
            26, 28, 25 -> (o as LeafletDataCallbacks).invoke(obj)
            else -> (o as LeafletDataCallbacks).invoke(obj)
        }
    }

    /**
     * Finishes CashbackReceiptGeniusActivity only on RESULT_OK; a cancelled or any other result
     * code leaves it open.
     */
    override fun b(obj: Any?) {
        val result = obj as ActivityResult
        val activity = target as CashbackReceiptGeniusActivity
        if (result.resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }

    /**
     * Two-argument dispatch: kind 14 toggles a favorite advertiser, kind 16 opens a search, and
     * every other kind opens a selected flight or feed.
     */
    override fun invoke(obj: Any?, obj2: Any?) {
        val o = target
        when (kind) {
            14 -> {
                val advertiser = obj as Advertiser?
                val checked = obj2 as Boolean?
                val activity = o as FavoriteAddActivity
                // Only the first selection is handled
                if (!activity.isLoading) {
                    // isLoading is set before any repository call and is not cleared in this
                    // method, so later selections on the same activity are ignored here.
                    activity.isLoading = true
                    activity.presenter!!.showLoading()
                    val presenterHolder = activity.presenterHolder
                    // A true flag adds the advertiser and false removes it; a null flag or a null
                    // advertiser throws NullPointerException after loading has already been shown.
                    if (checked!!) {
                        val presenter = presenterHolder.getPresenter() as AddFavoritePagePresenter
                        advertiser!!
                        // The repository call starts only while the presenter has a view.
                        if (presenter.view != null) {
                            val completable = presenter.favoriteAdvertisersRepository.addFavorite(advertiser.id).g(if_.f_2.b)
                            val source = He.f_2(completable, ze.b_2.a(), 1)
                            // The add branch passes 0 to both handlers and 2 to ThrowableConsumer,
                            // and the remove branch passes 1 and 3. Apart from addFavorite versus
                            // removeFavorite, that is the only difference between the two
                            // branches.
                            val onComplete = AdvertiserFavoriteRunnable(presenter, advertiser, 0)
                            val onError = ThrowableConsumer(FavoriteUpdateFailed(presenter, advertiser, 0), 2)
                            source.e(Ge.b_2(onError, 0, onComplete))
                        }
                    } else {
                        val presenter = presenterHolder.getPresenter() as AddFavoritePagePresenter
                        advertiser!!
                        if (presenter.view != null) {
                            val completable = presenter.favoriteAdvertisersRepository.removeFavorite(advertiser.id).g(if_.f_2.b)
                            val source = He.f_2(completable, ze.b_2.a(), 1)
                            val onComplete = AdvertiserFavoriteRunnable(presenter, advertiser, 1)
                            val onError = ThrowableConsumer(FavoriteUpdateFailed(presenter, advertiser, 1), 3)
                            source.e(Ge.b_2(onError, 0, onComplete))
                        }
                    }
                }
            }
            16 -> {
                val s = obj as String?
                val fragment = o as FavoritesFragment
                val presenter = fragment.presenterHolder.getPresenter() as FavoritesPresenter
                // s!! throws for a null suggestion. The text is passed with a fixed source label,
                // and the trailing 8 is passed through unchanged as the last argument.
                Navigator.openSearchWithDescription(presenter.navigator, presenter.view, s!!, "Favorite advertisers suggestions area", null, 8)
            }
            else -> {
                val representation = obj as LeafletRepresentation?
                val id = obj2 as Int?
                val activity = o as FlightSelectionActivity
                val presenter = activity.presenterHolder.getPresenter() as FlightSelectionPresenter
                // id!! throws on a null id even when representation is null and nothing would be
                // opened.
                id!!
                if (representation != null) {
                    // A spread leaflet needs spreadLeaflet exactly true and more than one leaflet
                    // to open the selection screen. A null count counts as 0, so a count of 2
                    // opens the selection, while null or 1 falls through to the page.
                    if (representation.spreadLeaflet == true) {
                        val leafletCount = representation.leafletCount
                        if ((leafletCount ?: 0) > 1) {
                            Navigator.openLeafletSelection(presenter.view, representation as Flight, presenter.selectionPosition, presenter.commonSource)
                            return
                        }
                    }
                    // Any other representation opens a leaflet page if it is a Flight or a feed if
                    // it is a RetailerFeed; any other type, or a null representation, opens
                    // nothing.
                    if (representation is Flight) {
                        Navigator.openFlightLeafletPage(presenter.view, representation.id, null, presenter.selectionPosition, presenter.commonSource)
                    } else if (representation is RetailerFeed) {
                        Navigator.openRetailerFeed(representation.id, id, presenter.view, presenter.commonSource)
                    }
                }
            }
        }
    }

    override fun d(obj: g5.g_2, obj2: Int) {
        val fragment = target as FavoritesOverviewFragment
        // Passes one of two strings from the fragment's resources to obj.a: the first for position
        // 0, the second for any other value such as 1 or -1.
        if (obj2 == 0) {
            obj.a(fragment.getString(2132017479))
        } else {
            obj.a(fragment.getString(2132017485))
        }
    }

    /**
     * Single-argument dispatch for consumers: 13 opens a debug log, 20 and 21 forward filter
     * clicks, 22 posts a selection event, and every other kind opens a suggested feed or flight.
     */
    override fun consume(obj: Any?) {
        val o = target
        when (kind) {
            13 -> {
                val s = obj as String?
                val activity = o as DebugLogListActivity
                val presenter = activity.presenterHolder.getPresenter() as DebugLogListPresenter
                s!!
                // If no context can be resolved from the presenter's view, no activity is started.
                val context = Navigator.resolveContext(presenter.view)
                if (context != null) {
                    val intent = Intent(context, DebugLogViewActivity::class.java)
                    // The log name is passed as the "log_name" extra of the started intent.
                    intent.putExtra("log_name", s)
                    context.startActivity(intent)
                }
            }
            20 -> {
                val item = obj as FilterItem
                val view = o as IndustrySingleTopFilterNewPartView
                view.getPresenter()
                // A null clickListener drops the click without any other effect.
                view.clickListener?.accept(item)
            }
            21 -> {
                val industry = obj as Industry
                val view2 = o as IndustrySingleTopFilterPartView
                (view2.getPresenter() as DataLoadPresenter).selectedIndex = industry.id
                view2.industryClickListener?.consume(industry)
            }
            22 -> {
                val position = obj as Int?
                val fragment = o as ItemSelectionFragment
                fragment.presenterHolder.getPresenter()
                // A null position throws before any event is sent.
                Tg.d_2.b().e(ItemSelectedEvent(position!!))
            }
            else -> {
                val s2 = obj as SuggestionItem
                val fragment = o as GridListFragment
                // Only a type exactly equal to "retailerFeed" opens the retailer feed; every other
                // type, including null, takes the flight branch.
                val isRetailerFeed = s2.type == "retailerFeed"
                val presenterHolder = fragment.presenterHolder
                if (isRetailerFeed) {
                    val presenter = presenterHolder.getPresenter() as LeafletDetailPresenter
                    // data!! throws for a retailer-feed suggestion without data, whereas the
                    // flight branch below skips null data.
                    Navigator.openRetailerFeed(s2.data!!.id, null, presenter.view, "Favorite advertisers area")
                } else {
                    val presenter = presenterHolder.getPresenter() as LeafletDetailPresenter
                    val data = s2.data
                    if (data != null) {
                        Navigator.openFlightPage(presenter.view, data, "Pageflip suggested leaflets area")
                        // After the flight page opens, the host is finished only when the
                        // fragment's context is an Activity.
                        if ((presenter.view as GridListFragment?)?.context is Activity) {
                            ((presenter.view as GridListFragment?)?.context as Activity).finish()
                        }
                    }
                }
            }
        }
    }

    override fun f(bundle: Bundle, str: String) {
        val o = target
        when (kind) {
            11 -> {
                val activity = o as BcspScannerActivity
                val result = k4.a4_2.b(bundle) as PermissionResult?
                when (result) {
                    // Granted starts the camera, a refusal closes the scanner; a null or other result does nothing.
                    PermissionResult.GRANTED -> activity.retryScan()
                    PermissionResult.DENIED -> activity.finish()
                    else -> {}
                }
            }
            else -> {
                // A missing "key_scanned_offer_id" yields 0, which is still added. The set held by
                // scannedOfferIds is changed in place rather than replaced.
                val offerId = bundle.getInt("key_scanned_offer_id", 0)
                ((o as LeafletPageViewActivity).scannedOfferIds.value as MutableSet<Int>).add(offerId)
            }
        }
    }

    /**
     * Returns null when the value read through target's members is null, and otherwise that
     * value's a member.
     */
    override fun get(): Any? {
        val config = (target as kb.b_2).c.l().g
        return config?.a
    }
}
