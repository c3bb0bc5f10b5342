/*
 * Serves as one shared click listener whose behaviour is chosen by an integer code fixed at
 * construction, with an untyped host object that each branch casts to the type that code expects.
 * Most branches reach a screen's presenter through presenterDelegate.getPresenter(), then finish a
 * view, clear an input, open another activity or queue delayed work. The favorites and newsletter
 * branches build a request, pass it through g and He.f_2, and attach success and error action
 * objects built from the presenter. Codes 0 to 28 have their own branches, and any other code
 * falls to the OfferDetailsImageViewActivity branch.
 */
package app.ui.listeners

import Lf.t_2
import Ub.P_2
import Vb.d_2
import Vb.h_2
import Vb.m_2
import W0.y_2
import databinding.ScannerListBinding
import app.cache.delegate.DelegatingHolder
import android.app.Dialog
import app.navigation.Navigator as NavigationManager
import app.presenter2.FavoriteCampaignsPresenter
import app.presenter2.CameraOnboardingPresenter
import app.presenter2.DebugLogListPresenter
import app.presenter2.FavoritesPresenter as FavoriteAddPromptPresenter
import app.presenter2.FavoriteAdvertiserRunnable as FavoriteCompleteAction
import app.presenter2.FunctionConsumer as FavoriteErrorConsumer
import app.presenter2.AdvertiserErrorHandler as FavoriteErrorHandler
import app.presenter2.FavoriteKeywordsPresenter
import app.presenter2.FeatureFlagsPresenter
import app.presenter2.AdvertiserFavoritesPresenter
import app.presenter2.FavoriteSearchPresenter
import app.presenter2.LaunchPresenter
import app.presenter2.ActionRunnable2 as NewsletterCompleteAction
import app.presenter2.NewsletterLocationLambda as NewsletterErrorHandler
import app.presenter2.NewsletterPresenter
import app.presenter2.NotificationSettingsPresenter
import app.presenter2.OfferDetailPresenter
import app.presenter2.FunctionConsumer as ThrowableConsumer
import app.ui.SearchResultsFragment2
import app.ui.UserDataEditListener
import app.ui.Finishable4
import app.ui.DurationDialog
import app.ui.FavoritesFragment as FavoriteAddPromptFragment
import app.ui.FavoriteKeywordsFragment
import app.ui.UserDataEditAction
import app.ui.OffersListFragment
import app.ui.LeafletScannerListPresenter
import app.ui.FavoriteSearchFragment
import app.ui.ScreenHost
import util.ActivityNavigator
import app.util.DelayedRunnable
import com.velvalix.app.api.APIClient
import com.velvalix.app.api.ApiRequestTask
import com.velvalix.app.model.AdCollection
import com.velvalix.app.model.Advertiser
import com.velvalix.app.model.LeafletRepresentation
import com.velvalix.app.ui.AvailableStoresPartView
import com.velvalix.app.ui.BcspScannerActivity
import com.velvalix.app.ui.CashbackLoyaltyRedeemPartView
import com.velvalix.app.ui.CashbackReceiptHelpActivity
import com.velvalix.app.ui.DebugLogListActivity
import com.velvalix.app.ui.FavoriteAddActivity
import com.velvalix.app.ui.FeatureFlagsSettingsActivity
import com.velvalix.app.ui.LeafletScannerListActivity
import com.velvalix.app.ui.MainActivity
import com.velvalix.app.ui.NewsletterActivity
import com.velvalix.app.ui.NotificationSettingsActivity
import com.velvalix.app.ui.OfferDetailsImageViewActivity
import com.velvalix.app.ui.ProfileActivity
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.preferencecenter.ui.b_2
import app.frequency.storage.FilterBinding
import android.view.View
import android.widget.EditText
import android.widget.ImageView

/**
 * Consolidated View.OnClickListener implementations.
 */

class ViewClickHandler(
    val action: Int,
    val host: Any,
) : View.OnClickListener {

    /**
     * Stores a plain lambda as host under code 26, so a click invokes it with no arguments.
     */
    constructor(listener: () -> Unit) : this(26, listener)

    /**
     * Only code 7 uses the view argument, forwarding it to the part view's listener. Each cast is
     * unchecked, so a host that does not match its code throws ClassCastException when the click
     * arrives, not when the listener is built.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // ModalActivity
                val activity = host as ModalActivity
                // The static ModalActivity.P receives the activity before finish() is called on
                // it.
                ModalActivity.P(activity)
                activity.finish()
            }

            1 -> {
                (host as t_2).l(Unit)
            }

            2 -> {
                val b = host as b_2
                b.L().e(P_2.a)
            }

            3 -> {
                // Flips the switch only while the holder is bound to a position
                val d = host as d_2
                // A value of -1 leaves the switch alone. Example: with c() at 3 and y checked, the
                // click unchecks y, and with c() at -1 nothing changes.
                if (d.c() != -1) {
                    val y = d.y
                    y.isChecked = !y.isChecked
                }
            }

            4 -> {
                // Passes the bound position to the holder's callback
                val h = host as h_2
                // c() is read again for the argument. Example: with c() at 5 the callback gets
                // x(5), and with c() at -1 it is skipped.
                if (h.c() != -1) {
                    h.x(h.c())
                }
            }

            5 -> {
                // Flips the switch only while the holder is bound to a position
                val m = host as m_2
                // Uses the same -1 rule as code 3, applied to this holder type's switch y.
                if (m.c() != -1) {
                    val y = m.y
                    y.isChecked = !y.isChecked
                }
            }

            6 -> {
                val t = host as Dialog
                // cancel() is used rather than dismiss(), so a cancel listener registered on the
                // Dialog runs as well as the dismiss listener.
                t.cancel()
            }

            7 -> {
                // AvailableStoresPartView — forward to showMoreClickListener
                val p = host as AvailableStoresPartView
                // A null clickListener makes the click do nothing. Otherwise the listener receives
                // the same clicked view.
                val listener = p.clickListener
                listener?.onClick(view)
            }

            8 -> {
                // BcspScannerActivity — finish()
                val p = host as BcspScannerActivity
                p.finish()
            }

            9 -> {
                // Adds or removes the shown advertiser from the favorites
                val m = host as SearchResultsFragment2
                // The loading dialog helper must be set here, since !! throws if it is null. The
                // loading dialog is shown before the favorites change starts.
                val k = m.tracker!!
                k.showLoading()
                // The presenter must be a FavoriteCampaignsPresenter, and it supplies
                // pendingItems, advertiserId, view and favoriteAdvRepo for both branches.
                val h = m.presenterDelegate.getPresenter() as FavoriteCampaignsPresenter
                val results = m.searchResults
                // Only the first search result supplies the advertiser handed to the result
                // actions. With null or empty results the advertiser is null.
                val adCollection: AdCollection? = if (results != null && results.isNotEmpty()) results[0] as AdCollection? else null
                val favoriteIds = h.pendingItems
                // The add path runs when pendingItems is null or mf.j.r on pendingItems and
                // advertiserId returns false. Otherwise the remove path runs.
                if (favoriteIds == null || !mf.j.r(favoriteIds, h.advertiserId)) {
                    // The advertiser is derived the same way in both paths and is passed only to
                    // the result actions, not to the repository call.
                    val advertiser: Advertiser? = if (adCollection != null) adCollection.getAdvertiser() else null
                    // Without an attached view or an advertiser id no request is sent, although
                    // the loading dialog is already shown.
                    if (h.view != null && h.advertiserId != null) {
                        val mFavoriteAdvRepo = h.favoriteAdvRepo
                        // The add request is made with advertiserId alone. It is passed through
                        // g(if_.f_2.b) and He.f_2 with ze.b_2.a() and 1 before the actions are
                        // attached through disposable.e.
                        val disposable: xe.a_2 = He.f_2(
                            mFavoriteAdvRepo.addFavorite(h.advertiserId!!).g(if_.f_2.b),
                            ze.b_2.a(), 1,
                        )
                        // Here the success action gets flag 1 and the error handler gets 0. The
                        // remove path reverses these and uses consumer code 7 instead of 8. Apart
                        // from the repository call, those are the only differences between the two
                        // paths.
                        val successAction = FavoriteCompleteAction(h, advertiser, 1)
                        val errorAction = FavoriteErrorHandler(h, advertiser, 0)
                        disposable.e(Ge.b_2(FavoriteErrorConsumer(errorAction, 8), 0, successAction))
                    }
                } else {
                    val advertiser: Advertiser? = if (adCollection != null) adCollection.getAdvertiser() else null
                    if (h.view != null && h.advertiserId != null) {
                        val mFavoriteAdvRepo = h.favoriteAdvRepo
                        val disposable: xe.a_2 = He.f_2(
                            mFavoriteAdvRepo.removeFavorite(h.advertiserId!!).g(if_.f_2.b),
                            ze.b_2.a(), 1,
                        )
                        // This path uses flags reversed from the add path: 0 for success and 1 for
                        // the error handler.
                        val successAction = FavoriteCompleteAction(h, advertiser, 0)
                        val errorAction = FavoriteErrorHandler(h, advertiser, 1)
                        disposable.e(Ge.b_2(FavoriteErrorConsumer(errorAction, 7), 0, successAction))
                    }
                }
            }

            10 -> {
                // CashbackLoyaltyRedeemPartView — notify the optional callback
                val c = host as CashbackLoyaltyRedeemPartView
                // With no callback set, the click does nothing.
                c.callback?.onAction()
            }

            11 -> {
                // CashbackReceiptHelpActivity — finish the presenter's view
                val p = host as CashbackReceiptHelpActivity
                // A null view skips finish(). A non-null view that is not a Finishable4 throws
                // ClassCastException.
                val w = p.presenterDelegate.getPresenter() as CameraOnboardingPresenter
                (w.view as Finishable4?)?.finish()
            }

            12 -> {
                // DebugLogListActivity — handler.postDelayed(runnable, 600)
                val a = host as DebugLogListActivity
                val presenter = a.presenterDelegate.getPresenter() as DebugLogListPresenter
                val dispatcher = presenter.mainHandler
                // DelayedRunnable code 23 carries the presenter. It is queued on mainHandler for
                // 600 ms later instead of running inside the click.
                val runnable = DelayedRunnable(23, presenter)
                dispatcher.postDelayed(runnable, 600L)
            }

            13 -> {
                val h = host as UserDataEditAction
                // Code 13 calls onAction() on the host directly, with no presenter involved.
                h.onAction()
            }

            14 -> {
                // dialog.dismiss()
                val b = host as DurationDialog
                // The DurationDialog's dialog field is dismissed, not the DurationDialog host
                // itself.
                b.dialog.dismiss()
            }

            15 -> {
                val d = host as FavoriteSearchFragment
                val w = d.presenterDelegate.getPresenter() as FavoriteSearchPresenter
                // Code 15 delegates the click to FavoriteSearchPresenter.onActionClick().
                w.onActionClick()
            }

            16 -> {
                // FavoriteAddActivity — clear the filter input
                val a = host as FavoriteAddActivity
                val vb = a.binding
                val outerBinding = vb.searchBar
                // Both searchBar and its filterInput are cast, so the binding must hold a
                // FilterBinding whose input is an EditText. Unlike code 22, only the field is
                // cleared and no presenter is told.
                val innerBinding = (outerBinding as FilterBinding).filterInput as EditText
                innerBinding.setText("")
            }

            17 -> {
                // Opens FavoriteAddActivity
                val k = host as FavoriteAddPromptFragment
                val presenter = k.presenterDelegate.getPresenter() as FavoriteAddPromptPresenter
                val context = presenter.view
                // When resolveContext returns null for the presenter's view, no activity is
                // started.
                val activity = NavigationManager.resolveContext(context)
                if (activity != null) {
                    ActivityNavigator.startActivity(activity, FavoriteAddActivity::class.java)
                }
            }

            18 -> {
                // "Favorite keywords" area click
                val n = host as FavoriteKeywordsFragment
                val presenter = n.presenterDelegate.getPresenter() as FavoriteKeywordsPresenter
                val context = presenter.view
                // The presenter's view is the context for openSearch, which gets 1 and a fixed
                // label for this area.
                NavigationManager.openSearch(1, "Favorite keywords area", context)
            }

            19 -> {
                // FeatureFlagsSettingsActivity — handler.postDelayed(runnable, 600)
                val f = host as FeatureFlagsSettingsActivity
                val presenter = f.presenterDelegate.getPresenter() as FeatureFlagsPresenter
                val handler = presenter.handler
                // Follows the same 600 ms pattern as code 12, but with DelayedRunnable code 25 and
                // the presenter's handler field.
                val runnable = DelayedRunnable(25, presenter)
                handler.postDelayed(runnable, 600L)
            }

            20 -> {
                // Opens the leaflet picked from the list, or none when there is no list
                val z = host as OffersListFragment
                // The loading dialog is shown even when there is no list, and toggleFavorite then
                // receives null.
                z.errorHelper?.showLoading()
                val presenter = z.presenterDelegate.getPresenter() as AdvertiserFavoritesPresenter
                val leaflets = z.leaflets
                // When leaflets is non-null, mf.j.x picks the item handed on, and the nullable
                // cast also lets a null result through.
                presenter.toggleFavorite(if (leaflets != null) mf.j.x(leaflets) as LeafletRepresentation? else null)
            }

            21 -> {
                // dismiss() the held dialog
                val d = host as DelegatingHolder
                // The holder's delegate must be an R1.k. Otherwise the cast throws before
                // dismiss().
                val dialog = d.delegate as R1.k
                dialog.dismiss()
            }

            22 -> {
                // LeafletScannerListActivity — clear the search input and notify the presenter
                val a = host as LeafletScannerListActivity
                val vb = a.binding
                val et = vb.searchInput as EditText
                // The field is cleared before the presenter is told, so applySearch receives the
                // same empty query the input now shows.
                et.setText("")
                val presenter = a.presenterDelegate.getPresenter() as LeafletScannerListPresenter
                presenter.applySearch("")
            }

            23 -> {
                // Clear the search input and update the clear icon's visibility
                val d = host as ScannerListBinding
                val et = d.searchInput as EditText
                et.setText("")
                val ivClear = d.clearButton as ImageView
                // 0 and 8 are View.VISIBLE and View.GONE. Right after the clear the length is 0,
                // so the clear icon is set to 8, and focus then returns to the input.
                ivClear.setVisibility(if (et.getText().length > 0) 0 else 8)
                et.requestFocus()
            }

            24 -> {
                // MainActivity — switch the navigation graph's start destination, else open ProfileActivity
                val m = host as MainActivity
                // A_2 is rebuilt from mNavController at each use. A null controller skips the
                // whole branch.
                val mainMenu = m.mNavController?.let { W0.A_2(it) }
                if (mainMenu != null) {
                    val navView = mainMenu.e()
                    // The branch runs only when e() is non-null and its h equals 2131363385. It
                    // then calls c(2131363389), m(2131363384) and i(2131363384, null, null) and
                    // returns before the profile screen can be opened.
                    if (navView != null && navView.h == 2131363385) {
                        val bottomNav = m.mNavController?.let { W0.A_2(it) }
                        val menu = if (bottomNav != null) bottomNav.c(2131363389) else null
                        (menu as y_2).m(2131363384)
                        val bottomNav2 = m.mNavController?.let { W0.A_2(it) }
                        if (bottomNav2 != null) {
                            // A null wrapper here skips i but still reaches the return, so the
                            // profile screen stays closed.
                            bottomNav2.i(2131363384, null, null)
                        }
                        return
                    }
                }
                // Reached when mNavController is null, e() returns null, or h differs from
                // 2131363385. ProfileActivity then opens only if resolveContext returns an
                // activity.
                val j2 = m.presenterDelegate.getPresenter() as LaunchPresenter
                val context = j2.view
                val activity = NavigationManager.resolveContext(context)
                if (activity != null) {
                    ActivityNavigator.startActivity(activity, ProfileActivity::class.java)
                }
            }

            25 -> {
                val fHost = host as UserDataEditListener
                // Code 25 calls run() on a UserDataEditListener host.
                fHost.run()
            }

            26 -> {
                (host as Function0<*>).invoke()
            }

            27 -> {
                // NewsletterActivity — show progress and subscribe with zip code and email
                val n = host as NewsletterActivity
                (n.dialog.value as R1.k).show()
                val presenter = n.presenterDelegate.getPresenter() as NewsletterPresenter
                val vb = n.binding
                val zipCodeEt = vb.zipCodeInput as EditText
                // Each input is passed through Hf.k.S and converted back to String before use.
                val zipCode = Hf.k.S(zipCodeEt.text.toString()).toString()
                val vb2 = n.binding
                val emailEt = vb2.emailInput as EditText
                val email = Hf.k.S(emailEt.text.toString()).toString()

                // The cast requires apiClient to be an APIClient.
                val client = presenter.apiClient as APIClient
                val disposable: xe.a_2 = He.f_2(
                    client.execute(2, false, com.velvalix.app.api.ApiRequestTask2(client, zipCode, email, 2)).g(if_.f_2.b),
                    ze.b_2.a(), 1,
                )
                // The success action is built with the same email and zipCode that were sent, and
                // the error handler with the presenter and 1.
                val successAction = NewsletterCompleteAction(presenter, email, zipCode, 2)
                val errorAction = NewsletterErrorHandler(presenter, 1)
                // Uses consumer code 8, as the favorites add path does.
                disposable.e(Ge.b_2(ThrowableConsumer(errorAction, 8), 0, successAction))
            }

            28 -> {
                // NotificationSettingsActivity — open the settings screen
                val n = host as NotificationSettingsActivity
                val presenter = n.presenterDelegate.getPresenter() as NotificationSettingsPresenter
                // Reading the lateinit property fails when it was never set
                presenter.navigator
                val activity = presenter.view
                // Opens the notification settings with true, using the presenter's view as the
                // context.
                NavigationManager.openNotificationSettings(true, activity)
            }

            else -> {
                // OfferDetailsImageViewActivity — finish the presenter's view
                val p = host as OfferDetailsImageViewActivity
                // Every code outside 0 to 28, including negative ones, lands here. A null view
                // skips finish(), and a non-null view that is not a ScreenHost throws
                // ClassCastException.
                val w = p.presenterDelegate.getPresenter() as OfferDetailPresenter
                (w.view as ScreenHost?)?.finish()
            }
        }
    }
}
