/*
 * Hosts the app's single-activity navigation. onCreate installs the splash screen, the update
 * helper and a result launcher before super.onCreate. It then binds the layout's views, sets up
 * the toolbar and registers ShoppingListNavigator with the NavController. It also inflates one of
 * two navigation graphs, chosen by a feature flag, and fills the bottom navigation menu according
 * to DeepLinkHandler.launchMode. Back presses are routed by the current destination, so most tabs
 * go back to the receipts tab first. onResume refreshes the primary fragment's presenter and asks
 * for update info, onNewIntent re-arms deep-link handling on the LaunchPresenter, and the
 * tab_button flag survives recreation through the saved state.
 */
package com.velvalix.app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import presentation.BaseFragment
import base.BaseRefreshFragment
import presentation.StatefulActivity
import camera.processing.ActivityBinding
import com.geniusscansdk.core.GeniusScanSDK
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import common.DeepLinkHandler
import app.presenter.AppUtils
import app.presenter.FeatureFlag
import app.presenter.FeatureFlags
import core.UpdateHelper
import core.UpdateInfoCallback
import dialogs.DialogHolder
import gms.PlayServicesAvailability
import gms.PlayServicesInfo
import layout.RootLayoutListener
import listeners.SuccessListenerAdapter
import logging.AppLog
import com.velvalix.app.nucleus.factory.RequiresPresenter
import app.presenter2.LaunchPresenter
import app.presenter3.RefreshablePresenter
import app.presenter3.TrackedPresenter
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import screens.MainActivityView
import app.ui.MainActivityActions
import app.ui.ShoppingListNavigator
import app.support.ToolbarSupport
import tasks.MainThreadExecutors
import views.ViewFinder
import widgets.AppDialog

@RequiresPresenter(LaunchPresenter::class)
class MainActivity : StatefulActivity(), MainActivityView {

    /**
     * Assigned in onCreate only after every required view has been found, so reading it before
     * then throws; onBackPressed and onCreate read bottomNav and content through it.
     */
    lateinit var vb: ActivityBinding
    var mToolbar: Toolbar? = null
    /**
     * Set in onCreate from the nav host's child fragment manager; onBackPressed and onResume read
     * its fragmentManager and isActive, so they rely on onCreate having completed.
     */
    lateinit var mNavigator: ShoppingListNavigator
    var mLoadingDialog: DialogHolder? = null
    var mConsentDialog: DialogHolder? = null
    var mNavController: NavController? = null
    var mActivityResultLauncher: ResultLauncher<*>? = null
    var mNavHostFragment: NavHostFragment? = null
    /**
     * Stays null when Play services are unavailable or the availability check throws;
     * onActivityResult, onResume and onDestroy all skip their update work in that case.
     */
    var mUpdateHelper: UpdateHelper? = null
    /**
     * Whether the toolbar uses the alternate navigation icon and handler; written to the saved
     * state and read back in onCreate.
     */
    var tabButton = false

    override fun getLayoutResource(): Int {
        return R.layout.activity_main
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    /** Dismiss consent dialog if one is showing.  */
    fun dismissConsentDialog() {
        // Both dismiss methods cast the holder's dialog to AppDialog and dismiss it only while it
        // is showing; either way they then recompute the in-app message pause from the
        // LaunchPresenter.
        if (mConsentDialog != null && (mConsentDialog!!.dialog as AppDialog).isShowing) {
            mConsentDialog?.let { (it.dialog as AppDialog).dismiss() }
        }
        // Pause in-app messages until the presenter has loaded.
        AppUtils.setInAppMessagesPaused(!(presenterHolder.getPresenter() as LaunchPresenter).isLoaded())
    }

    /** Dismiss waiting dialog if one is showing.  */
    fun dismissLoadingDialog() {
        if (mLoadingDialog != null && (mLoadingDialog!!.dialog as AppDialog).isShowing) {
            mLoadingDialog?.let { (it.dialog as AppDialog).dismiss() }
        }

        // Pause in-app messages until the presenter has loaded.
        AppUtils.setInAppMessagesPaused(!(presenterHolder.getPresenter() as LaunchPresenter).isLoaded())
    }

    /**
     * Looks up the NavHostFragment by container id, throwing through !! if it is absent, and
     * returns the child fragment registered under the fixed tag, or null when no child has that
     * tag.
     */
    fun findHomeFragment(): Fragment? {
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return hostFragment.childFragmentManager.findFragmentByTag("2131362513")
    }

    /**
     * A null holder counts as not showing, so this is false when neither dialog has been created.
     */
    val isDialogShowing: Boolean
        /** Returns `true` if a waiting or consent dialog is showing.  */
        get() = ((mLoadingDialog != null) && (mLoadingDialog!!.dialog as AppDialog).isShowing)
                || ((mConsentDialog != null) && (mConsentDialog!!.dialog as AppDialog).isShowing)

    /** Removes the destination with the given id from the navigation graph, if present. */
    fun removeDestinationEntry(destId: Int) {
        // Copies the nullable field once so the null check holds for the rest of the method; with
        // no controller yet, or no matching node, nothing changes.
        val navController = mNavController
        if (navController != null) {
            val graph = navController.graph
            val node = graph.findNode(destId)
            if (node != null) {
                graph.remove(node)
            }
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a non-OK result for request code 500 is logged, and only when an update helper
        // exists; every other result gets just the superclass handling.
        if ((mUpdateHelper != null) && (requestCode == 500) && (resultCode != RESULT_OK)) {
            AppLog.tree.debug()
        }
    }

    public override fun onBackPressed() {
        // Count the entries on the child back stack of the primary fragment.
        // If there are any, the back press is not intercepted.
        val primaryFragment: Fragment? = mNavigator.fragmentManager.primaryNavigationFragment
        // Null when there is no primary navigation fragment; null and zero are treated the same
        // below.
        val backStackCount = primaryFragment?.childFragmentManager?.backStackEntryCount

        // Example: on the offers tab with an empty child back stack, the first condition holds and
        // the destination is neither the push notification nor the receipts one, so the receipts
        // tab is selected instead of leaving. If mNavController is null, both sides of every
        // comparison are null, so the onboarding check fails and the default back handling runs.
        if (((backStackCount == null) || (backStackCount <= 0))
            && (mNavController?.currentDestination
                    != mNavController?.findDestination(R.id.onBoardingHostFragment))
        ) {
            // On the push notification screen the default back handling runs even with an empty
            // child back stack.
            if (mNavController?.currentDestination
                == mNavController?.findDestination(R.id.pushNotificationFragment)
            ) {
                super.onBackPressed()
                return
            }
            if (mNavController?.currentDestination
                != mNavController?.findDestination(R.id.receiptsFragment)
            ) {
                // For other destinations, go back to the receipts tab.
                vb.bottomNav.selectedItemId = R.id.receiptsFragment
                return
            }
            // Close the activity when back is pressed on the receipts tab.
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * @param bundle
     */
    public override fun onCreate(bundle: Bundle?) {
        // Above API level R the androidx splash screen is installed, while older levels get
        // SplashTheme_Compat instead. Both happen before super.onCreate, because
        // installSplashScreen has to run before the content view is set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            installSplashScreen()
        } else {
            setTheme(R.style.SplashTheme_Compat)
        }

        // The update helper is only created when Google Play services are available.
        val playServicesAvailable = try {
            // A result of 0 counts as available; any other result, or an exception from the check,
            // leaves mUpdateHelper null.
            PlayServicesAvailability.instance.checkAvailability(PlayServicesInfo.versionCode, this) == 0
        } catch (e: Exception) {
            false
        }
        if (playServicesAvailable) {
            mUpdateHelper = UpdateHelper(this)
        }

        // Registered before super.onCreate; activity result launchers have to be registered before
        // the activity reaches STARTED.
        mActivityResultLauncher = AppUtils.registerForResult(this, MainActivityActions(this, 0))

        try {
            // Only screens narrower than tablet width are locked to portrait. A failure here is
            // only logged, and startup continues.
            if (!isTabletWidth()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }
        } catch (e: Exception) {
            AppLog.tree.verbose()
        }

        // Runs after the splash, launcher and orientation steps and before rootView is read below.
        super.onCreate(bundle)

        // Bind the views of the activity layout.
        val root = rootView
        // Each required view is looked up under the root, and a missing one throws
        // NullPointerException naming its resource. nav_host_fragment and title_logo are only
        // checked for presence, not kept.
        val bottomNav = ViewFinder.findChildViewById(root, R.id.bottom_navigation) as BottomNavigationView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.bottom_navigation)
            )
        // The root must be a RelativeLayout or the cast throws; it is passed twice to
        // ActivityBinding.
        val layout = root as RelativeLayout
        if ((ViewFinder.findChildViewById(root, R.id.nav_host_fragment) as FragmentContainerView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.nav_host_fragment)
            )
        }
        if ((ViewFinder.findChildViewById(root, R.id.title_logo) as ImageView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.title_logo)
            )
        }
        val toolbar = ViewFinder.findChildViewById(root, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)
            )
        vb = ActivityBinding(layout, bottomNav, layout, toolbar, 3)

        val presenter = presenterHolder.getPresenter() as LaunchPresenter
        val intent = getIntent()
        val extras = intent.extras
        if (extras != null) {
            // A missing ATRUN extra sets the flag to false, so each launch with extras overwrites
            // the previous value; a launch without extras leaves it as it was.
            DeepLinkHandler.isAtRun = extras.getBoolean("ATRUN", false)

            // Remember a developer run for subsequent launches.
            if (extras.getBoolean("DEVRUN", false)) {
                // Nothing in this class clears developer_run_sticky, so once a launch carries
                // DEVRUN the flag stays set for later launches.
                presenter.getAppSettings().prefs
                    .putBoolean("developer_run_sticky", true)
            }
        }

        if (presenter.getAppSettings().prefs
                .getBoolean("developer_run_sticky", false)
        ) {
            DeepLinkHandler.TAG
        }

        // Don't give the activity a title--individual fragments should manage
        // the title instead.
        mToolbar = ToolbarSupport.setUpToolbar(this, "", false)
        // The navigation button shows the x_mark icon and acts as a back press through
        // onBackPressed.
        mToolbar?.setNavigationIcon(R.drawable.x_mark)
        mToolbar?.setNavigationOnClickListener({ v -> onBackPressed() })
        // A tab restored by a recreate is not selected again, so it gets back the button its selection gave.
        tabButton = bundle?.getBoolean("tab_button") == true
        // With no saved bundle or no tab_button key, tabButton is false and the x_mark setup above
        // stays in place.
        if (tabButton) mToolbar?.setNavigationIcon(2131231497)
        if (tabButton) mToolbar?.setNavigationOnClickListener(app.ui.listeners.ViewClickHandler(24, this))

        // Throws if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavHostFragment = navHostFragment
        mNavController = navHostFragment.navController
        val navHost = mNavHostFragment!!.childFragmentManager
        mNavigator = ShoppingListNavigator(this, navHost)
        // Register the custom navigator with the navigation controller.
        mNavController!!.navigatorProvider.addNavigator(mNavigator)

        // The navigator is added above before either graph is inflated, since inflating a graph
        // looks up the navigator named by each destination. A missing FeatureFlags instance
        // selects the standard nav_graph.
        val featureFlags = FeatureFlags.instance
        if (featureFlags != null && featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN)) {
            mNavController?.let { it.graph = it.navInflater.inflate(R.navigation.nav_graph_dev) }
        } else {
            mNavController?.let { it.graph = it.navInflater.inflate(R.navigation.nav_graph) }
        }

        val bottomNavMenu = vb.bottomNav.menu
        // The four base tabs are added with Menu.NONE as their order, so they appear as receipts,
        // home, offers and savings. Their item ids match destination ids, which NavigationUI uses
        // to map items to destinations.
        bottomNavMenu.add(
            Menu.NONE, R.id.receiptsFragment, Menu.NONE,
            R.string.receipts_menu_title
        )
            .setIcon(R.drawable.ic_receipt)
        bottomNavMenu
            .add(
                Menu.NONE, R.id.homePageHost, Menu.NONE,
                R.string.home_menu_title
            )
            .setIcon(R.drawable.home)
        bottomNavMenu
            .add(
                Menu.NONE, R.id.menu_offers, Menu.NONE,
                R.string.offers_menu_title
            )
            .setIcon(R.drawable.offers)
        bottomNavMenu
            .add(
                Menu.NONE, R.id.savingsHostFragment, Menu.NONE,
                R.string.menu_savings
            )
            .setIcon(R.drawable.ic_ballot_black_24dp)

        val navView = vb.bottomNav
        // The bottom navigation view holds one item-selected listener, so the one set further down
        // replaces the listener NavigationUI installs here; item selection then runs through
        // MainActivityActions.
        NavigationUI.setupWithNavController(navView, mNavController!!)

        // Adjust the bottom navigation to the launch mode.
        when (DeepLinkHandler.launchMode) {
            // Mode 0 removes both optional destinations and adds no fifth tab. Modes 1 and 2 each
            // keep one of them and add a tab for it with the same title and icon. Any other value
            // changes nothing.
            0 -> {
                removeDestinationEntry(R.id.offers_categories)
                removeDestinationEntry(R.id.food_fragment)
            }

            1 -> {
                removeDestinationEntry(R.id.food_fragment)
                vb.bottomNav.getMenu().add(
                    Menu.NONE, R.id.offers_categories, Menu.NONE,
                    R.string.offers_find_offers_menu_title
                ).setIcon(R.drawable.info)
            }

            2 -> {
                removeDestinationEntry(R.id.offers_categories)
                vb.bottomNav.getMenu().add(
                    Menu.NONE, R.id.food_fragment, Menu.NONE,
                    R.string.offers_find_offers_menu_title
                ).setIcon(R.drawable.info)
            }
        }

        // Set after setupWithNavController, so these are the listeners left in place.
        vb.bottomNav.setOnItemSelectedListener(MainActivityActions(this, 9))
        vb.bottomNav.setOnItemReselectedListener(MainActivityActions(this, 1))

        val contentView = vb.content
        contentView.viewTreeObserver
            .addOnGlobalLayoutListener(RootLayoutListener(1, this))

        // Initialise GeniusScan SDK with the provided license key.
        try {
            // Failures are only logged, so startup continues whatever the SDK reports.
            GeniusScanSDK.setLicenseKey(
                this, LocalConfig.MG2_GENIUS_SDK_LICENSE_KEY, false
            )
        } catch (e: Exception) {
            AppLog.tree.debug()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()

        // Unregisters the helper from its appUpdateManager; this is skipped when no helper was
        // created, and any exception is only logged.
        val updateHelper = mUpdateHelper
        if (updateHelper != null) {
            try {
                updateHelper.appUpdateManager.unregisterListener(updateHelper)
            } catch (e: Exception) {
                AppLog.tree.verbose()
            }
        }
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Update the activity intent so that deep links will be parsed.
        if (intent != null) {
            // Without setIntent, getIntent keeps returning the intent that first started the
            // activity.
            setIntent(intent)
        }
        // action may be null, and the nullable equals then returns false. Only VIEW intents clear
        // deepLinkHandled, so the LaunchPresenter handles the new link.
        if (intent != null && intent.action.equals(Intent.ACTION_VIEW, ignoreCase = false)) {
            (presenterHolder.getPresenter() as LaunchPresenter).deepLinkHandled = false
        }
    }

    public override fun onResume() {
        super.onResume()

        // Refresh the presenter of the primary fragment unless the navigator is active.
        if (!mNavigator.isActive) {
            val primaryFrag = mNavigator.fragmentManager.primaryNavigationFragment
            if (primaryFrag != null) {
                // BaseRefreshFragment is tested first, so a fragment matching both types gets
                // refresh(), while a plain BaseFragment only gets onInit().
                if (primaryFrag is BaseRefreshFragment<*>) {
                    val presenter = primaryFrag.presenterHolder.getPresenter() as RefreshablePresenter<*>
                    presenter.refresh()
                } else if (primaryFrag is BaseFragment<*>) {
                    val presenter = primaryFrag.presenterHolder.getPresenter() as RefreshablePresenter<*>
                    presenter.onInit()
                }
            }
        }
        // Reset on every resume, so a set isActive skips the refresh for this one resume only.
        mNavigator.isActive = false

        val updateHelper = mUpdateHelper
        if (updateHelper != null) {
            try {
                // Requests fresh update info on each resume; the success callback runs on the
                // main-thread executor and goes to an UpdateInfoCallback for this helper. A
                // failure to start the request is only logged.
                val appUpdateInfoTask = updateHelper.appUpdateManager.appUpdateInfo
                appUpdateInfoTask.addOnSuccessListener(
                    MainThreadExecutors.executor,
                    SuccessListenerAdapter(18, UpdateInfoCallback(updateHelper, 1))
                )
            } catch (e: Exception) {
                AppLog.tree.verbose()
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so a recreated activity restores the alternate toolbar button.
        outState.putBoolean("tab_button", tabButton)
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }
}
