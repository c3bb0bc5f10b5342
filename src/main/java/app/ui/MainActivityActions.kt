/*
 * Handles the main activity's bottom-navigation selection and reselection, an action whose run()
 * branches on actionType, a rate-dialog button and an activity result, all in one object. On
 * selection it adjusts the toolbar and sets the shopping-list graph's start destination before it
 * navigates, so the graph is ready when navigate runs. Most branches reach the LaunchPresenter
 * held by the activity.
 */
package app.ui

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import app.presenter.requestLocationPermissions
import app.presenter2.HomePresenter
import app.presenter2.HomeScreenPresenter
import app.presenter2.LaunchPresenter
import app.ui.list.AlertDialog
import app.ui.list.DialogButtonListener
import app.ui.list.DialogWhich
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.ui.HomeFragment
import com.velvalix.app.ui.MainActivity
import com.velvalix.app.ui.NewHomeScreenFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import com.google.android.material.navigation.NavigationBarView

class MainActivityActions(val activity: MainActivity, val actionType: Int) : NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, callbacks.Action, DialogButtonListener, ActivityResultCallback<Any?> {
    /**
     * Returns true so the bar marks the item as selected. With no nav controller, menuItem stays
     * null: the image is hidden, the graph is left alone and navigate is skipped.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity1 = activity
        activity1.invalidateOptionsMenu()
        (activity1.vb.toolbar as Toolbar).setNavigationIcon(2131231497)
        (activity1.vb.toolbar as Toolbar).setNavigationOnClickListener(app.ui.listeners.ViewClickHandler(24, activity1))
        activity1.tabButton = true
        var menuItem: NavDestination? = if (activity1.mNavController != null) activity1.mNavController!!.graph.findNode(item.itemId) else null
        // Only destination 2131362513 shows toolbar image 2131363612, and every other tab hides
        // it; 0 is View.VISIBLE.
        if (menuItem != null && menuItem!!.id == 2131362513) {
            val navHost = activity1.supportFragmentManager.findFragmentById(2131362917) as NavHostFragment
            val fragments = navHost.childFragmentManager.fragments
            var homeFragment: NewHomeScreenFragment? = null
            val iterator: MutableIterator<*> = fragments.iterator()

            // First new home screen fragment among the nav host's children
            while (iterator.hasNext()) {
                val fragment = iterator.next() as? NewHomeScreenFragment
                if (fragment != null) {
                    homeFragment = fragment
                    break
                }
            }

            // Clears the title of toolbar 2131363613, found through the home fragment's activity;
            // with no such fragment or view nothing happens.
            val backArrow = homeFragment?.activity?.findViewById<Toolbar>(2131363613)
            backArrow?.title = ""
            (activity1.vb.toolbar as Toolbar?)?.findViewById<ImageView>(2131363612)?.visibility = 0
        } else {
            (activity1.vb.toolbar as Toolbar?)?.findViewById<ImageView>(2131363612)?.visibility = View.GONE
        }

        // Open the last engaged shopping list directly when one is remembered
        if (menuItem != null && menuItem!!.id == 2131363389 && (activity1.presenterHolder.getPresenter() as LaunchPresenter).getGlobalPrefs().prefs.getInt("last_engaged_shopping_list_id", -1) != -1) {
            (menuItem as NavGraph).setStartDestination(2131363385)
            // The start destination and argument go on the graph before the navigate at the end,
            // so the tab opens on that list; the cast above throws unless this destination is a
            // NavGraph.
            val selectedMenuItem = activity1.mNavController?.graph?.findNode(2131363385)
            val builder = NavArgument.Builder()
            // Example: with the pref at 42, target_shopping_list_id defaults to 42; with the pref
            // at -1 the branch below sets start destination 2131363384 instead.
            builder.setDefaultValue((activity1.presenterHolder.getPresenter() as LaunchPresenter).getGlobalPrefs().prefs.getInt("last_engaged_shopping_list_id", -1))
            builder.setType(NavType.IntType)
            val args = builder.build()
            selectedMenuItem?.addArgument("target_shopping_list_id", args)
        } else {
            // Reached for this tab only when no list is remembered; for other tabs neither branch
            // changes the graph.
            if (menuItem != null && menuItem!!.id == 2131363389 && (activity1.presenterHolder.getPresenter() as LaunchPresenter).getGlobalPrefs().prefs.getInt("last_engaged_shopping_list_id", -1) == -1 ) {
                (menuItem as NavGraph).setStartDestination(2131363384)
            }
        }

        activity1.mNavController?.navigate(item.itemId, null, null)

        return true
    }

    // The current tab chosen again: the bottom navigation's menu callback (app.lib.version.ComponentHolder)
    // posts the scroll-to-top event for it; under a linked screen (favourites, store map) the tab is shown.
    override fun onNavigationItemReselected(item: MenuItem) {
        // When the current hierarchy lacks the reselected tab, the item is treated as a fresh
        // selection. A null controller yields null rather than false, so that case goes on to the
        // holder.
        if (activity.mNavController?.currentDestination?.hierarchy?.any { it.id == item.itemId } == false) { onNavigationItemSelected(item); return }
        app.lib.version.ComponentHolder(actionType, activity.vb.bottomNav).onMenuItemSelected(null, item)
    }

    override fun run() {
        val activity = activity
        // 3 and 6 call refreshAfterPermission with true and false; 4 and any other value call
        // postponeLocationInit with true and false.
        when (actionType) {
            2 -> {
                val presenter = activity.presenterHolder.getPresenter() as LaunchPresenter
                // Event 1300 carries the seconds since start, Type permission and Point pd2, and
                // is sent before the permission request.
                presenter.getTrackingRepository().dispatchTrackingEvent(
                    (AppTrackingEvent(1300).withParam(
                        "Duration",
                        presenter.getInContentPromptRepository()
                            .getTotalSecondsSinceStart()
                    )).withParam("Type", "permission").withParam("Point", "pd2")
                )
                if (presenter.view != null) {
                    // Once the view is attached, its launcher must already be set, or the !!
                    // throws.
                    val activityResultLauncher = presenter.view!!.mActivityResultLauncher!! as ActivityResultLauncher<Array<String>>
                    activityResultLauncher.requestLocationPermissions()
                }

                // The new home screen refreshes its menu and returns; otherwise the old home
                // presenter hides its location indicator. A missing fragment or presenter turns
                // either step into a no-op.
                if (presenter.newHomeScreenEnabled) {
                    val homeFragment = presenter.view?.findHomeFragment() as NewHomeScreenFragment?
                    if (homeFragment != null) {
                        val homeScreenPresenter = homeFragment.presenterHolder.getPresenter() as HomeScreenPresenter?
                        if (homeScreenPresenter != null) {
                            homeScreenPresenter.refreshMenu()
                        }
                    }

                    return
                }

                ((presenter.view?.findHomeFragment() as HomeFragment?)?.presenterHolder?.getPresenter() as HomePresenter?)?.hideLocationIndicator()
                return
            }

            3 -> {
                (activity.presenterHolder.getPresenter() as LaunchPresenter).refreshAfterPermission(true)
                return
            }
            4 -> {
                (activity.presenterHolder.getPresenter() as LaunchPresenter).postponeLocationInit(true)
                return
            }
            5 -> {
                val presenter1 = activity.presenterHolder.getPresenter() as LaunchPresenter
                // Opens the system location settings through the context Navigator resolves from
                // the view. A null context skips only this launch, and the refresh and tracking
                // below still run.
                app.navigation.Navigator.resolveContext(presenter1.view)?.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                if (presenter1.newHomeScreenEnabled) {
                    val newHomeFragm = presenter1.view?.findHomeFragment() as NewHomeScreenFragment?
                    if (newHomeFragm != null) {
                        val homeScreenPresenter = newHomeFragm.presenterHolder.getPresenter() as HomeScreenPresenter?
                        if (homeScreenPresenter != null) {
                            homeScreenPresenter.refreshMenu()
                        }
                    }
                } else {
                    ((presenter1.view?.findHomeFragment() as HomeFragment?)?.presenterHolder?.getPresenter() as HomePresenter?)?.hideLocationIndicator()
                }
                // Same event as case 2, but with Type trouble and Point ad2, sent after the
                // settings screen is started.
                presenter1.getTrackingRepository().dispatchTrackingEvent(
                    (AppTrackingEvent(1300).withParam(
                        "Duration",
                        presenter1.getInContentPromptRepository()
                            .getTotalSecondsSinceStart()
                    )).withParam(
                        "Type",
                        "trouble"
                    ).withParam("Point", "ad2")
                )
                return
            }
            6 -> {
                (activity.presenterHolder.getPresenter() as LaunchPresenter).refreshAfterPermission(false)
                return
            }

            else -> {
                (activity.presenterHolder.getPresenter() as LaunchPresenter).postponeLocationInit(false)
                return
            }
        }
    }

    override fun onRateDialogConfirmed(dialog: AlertDialog, which: DialogWhich) {
        val activity = activity
        val presenter = activity.presenterHolder.getPresenter() as LaunchPresenter
        // Passes the store link to Navigator, then finishes the presenter's view if it is
        // attached; dialog and which are not used.
        app.navigation.Navigator.openExternalUrl(presenter.view, "market://details?id=com.example.app")
        presenter.view?.finish()
    }

    override fun onActivityResult(result: Any?) {
        // A null or non-Boolean result throws here. Only a grant switches the location repository
        // to automatic location; a denial changes nothing.
        val granted = result as Boolean
        val activity = activity
        if (granted) {
            (activity.presenterHolder.getPresenter() as LaunchPresenter).getLocationRepository().useAutomaticLocation()
        }
    }
}
