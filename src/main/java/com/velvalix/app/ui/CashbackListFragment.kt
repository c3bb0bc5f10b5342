/*
 * Shows the cashback screen as a fragment driven by a CashbackFeedPresenter. createView inflates
 * the layout and gathers its views into an ActivityBinding, and onViewCreated then sets up the
 * list, its scroll listener and the info banner's buttons. The binding lives from createView to
 * onDestroyView, and most lifecycle methods read it through !!, so they rely on the view existing.
 * The teaser strip's auto-scroll is paused whenever the fragment is paused or hidden, and it
 * resumes only when the fragment is both resumed and visible. The two toolbar menu items open the
 * promo code redeem flow or the receipt list.
 */
package com.velvalix.app.ui

import analytics.CashbackInfoBinding
import app.leaflet.CashbackListAdapter
import app.presenter.setInAppMessagesPaused
import app.presenter2.CashbackFeedPresenter
import app.presenter2.LaunchPresenter
import app.ui.CashbackBcspBannerListener
import app.ui.ScrollListener
import app.navigation.Navigator
import app.ui.decor.TopBottomSpacingDecoration
import helpers.ViewFinder
import camera.processing.ActivityBinding
import com.velvalix.app.R
import ib.FlyerViewHolder
import resources.ColorResources
import annotations.ViewModelBinding
import presentation.BaseFragment
import presentation.StatefulView

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds the fragment to CashbackFeedPresenter; the menu handlers fetch that presenter from
 * presenterHolder and cast it back to this type.
 */
@ViewModelBinding(CashbackFeedPresenter::class)
class CashbackListFragment : BaseFragment<CashbackFeedPresenter>(), StatefulView {
    /**
     * Holds the bound views from createView until onDestroyView sets it back to null; code running
     * outside that span must not use the !! accessors.
     */
    var binding: ActivityBinding? = null
    /**
     * Menu items found in onCreateOptionsMenu; null before the menu is created or when the menu
     * lacks the item.
     */
    var feedMenuItem: MenuItem? = null
    var receiptsMenuItem: MenuItem? = null
    /**
     * Applied to the two menu items each time the menu is created, so a value set before the menu
     * exists still takes effect then.
     */
    var feedMenuVisible: Boolean = false
    var receiptsMenuVisible: Boolean = false
    var pendingCount: Int = 0
    var adapter: CashbackListAdapter? = null
    /**
     * Kept so onDestroyView can detach this same instance from the list's view tree observer.
     */
    private var scrollListener: ScrollListener? = null
    var flyerViewHolder: FlyerViewHolder? = null
    // The teaser page the strip starts on when the presenter binds the teasers (CashbackListLambda).
    @JvmField var teaserPosition: Int = 0
    // The view state holder that CashbackListLambda puts in state 3 for an empty list; none is set here.
    @JvmField var progressController: progress.StateController? = null
    // The snackbar offered at the bottom of the list (ScrollListener); null while none is shown.
    @JvmField var snackbar: com.google.android.material.snackbar.Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called at all.
        setHasOptionsMenu(true)
    }

    /**
     * Checks each required view in a fixed order. Before each lookup, missingId (or missingInfoId
     * inside the info banner) is set to that view's ID, so when a lookup returns null the thrown
     * exception names the view that failed. The binding is stored and the view returned only when
     * every lookup succeeds.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558558, container, false)
        var missingId = 2131362086
        // Looks up the layout's views; the first missing one aborts with its resource name
        run bind@{
            val recyclerView = ViewFinder.findChildViewById(view, 2131362086) as RecyclerView?
            if (recyclerView != null) {
                ViewFinder.findChildViewById<View>(view, 2131362087)
                missingId = 2131362088
                val scrollView = ViewFinder.findChildViewById(view, 2131362088) as NestedScrollView?
                if (scrollView != null) {
                    missingId = 2131362090
                    val contentLayout = ViewFinder.findChildViewById(view, 2131362090) as ConstraintLayout?
                    if (contentLayout != null) {
                        missingId = 2131362094
                        val teaserView = ViewFinder.findChildViewById(view, 2131362094) as TapTeaserPartView?
                        if (teaserView != null) {
                            missingId = 2131362327
                            val headerLayout = ViewFinder.findChildViewById(view, 2131362327) as LinearLayout?
                            if (headerLayout != null) {
                                missingId = 2131362328
                                if ((ViewFinder.findChildViewById(view, 2131362328) as TextView?) != null) {
                                    missingId = 2131362553
                                    // The banner's subviews are looked up inside the banner, not
                                    // in the root layout, and a miss there is reported through
                                    // missingInfoId by the inner throw.
                                    val cashbackInfoView = ViewFinder.findChildViewById<View>(view, 2131362553)
                                    if (cashbackInfoView != null) {
                                        var missingInfoId = 2131361935
                                        val infoTitle = ViewFinder.findChildViewById(cashbackInfoView, 2131361935) as TextView?
                                        if (infoTitle != null) {
                                            missingInfoId = 2131361964
                                            if ((ViewFinder.findChildViewById(cashbackInfoView, 2131361964) as TextView?) != null) {
                                                // The banner root must be a FrameLayout; otherwise
                                                // this cast throws ClassCastException before any
                                                // further lookup.
                                                val infoRoot = cashbackInfoView as FrameLayout
                                                missingInfoId = 2131362136
                                                val closeButton = ViewFinder.findChildViewById(cashbackInfoView, 2131362136) as ImageView?
                                                if (closeButton != null) {
                                                    missingInfoId = 2131362700
                                                    if ((ViewFinder.findChildViewById(cashbackInfoView, 2131362700) as ImageView?) != null) {
                                                        missingInfoId = 2131363153
                                                        val infoHeadline = ViewFinder.findChildViewById(cashbackInfoView, 2131363153) as TextView?
                                                        if (infoHeadline != null) {
                                                            missingInfoId = 2131363154
                                                            val infoText = ViewFinder.findChildViewById(cashbackInfoView, 2131363154) as TextView?
                                                            if (infoText != null) {
                                                                missingInfoId = 2131363810
                                                                val button = ViewFinder.findChildViewById(cashbackInfoView, 2131363810) as AppCompatButton?
                                                                if (button != null) {
                                                                    val cashbackInfo = CashbackInfoBinding(
                                                                        infoRoot, infoTitle, infoRoot, closeButton, infoHeadline, infoText, button,
                                                                    )
                                                                    // Back at root level, so later misses report through
                                                                    // missingId again.
                                                                    missingId = 2131362771
                                                                    val coordinatorLayout = ViewFinder.findChildViewById(view, 2131362771) as CoordinatorLayout?
                                                                    if (coordinatorLayout != null) {
                                                                        missingId = 2131363188
                                                                        val promoCodeView = ViewFinder.findChildViewById(view, 2131363188) as PromoCodeRedeemPromptPartView?
                                                                        if (promoCodeView != null) {
                                                                            binding = ActivityBinding(
                                                                                view, recyclerView, scrollView, contentLayout, teaserView,
                                                                                headerLayout, cashbackInfo, coordinatorLayout, promoCodeView,
                                                                            )
                                                                            return view
                                                                        }
                                                                    }
                                                                    // Reached when the coordinator or the promo code
                                                                    // view is missing; leaving the block falls through
                                                                    // to the outer throw while missingId still holds
                                                                    // that view's ID.
                                                                    return@bind
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Names the missing banner subview using the banner's own
                                        // resources.
                                        throw NullPointerException(
                                            "Missing required view with ID: " + cashbackInfoView.resources.getResourceName(missingInfoId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path that has not returned ends here, naming the root-level view whose lookup
        // failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Retitles the activity's toolbar only if the activity has one. A findItem that returns null
     * leaves the matching field null instead of failing.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_cashback, menu)
        activity
            ?.findViewById<Toolbar>(R.id.toolbar)
            ?.setTitle(R.string.cashback_tab_label)
        feedMenuItem = menu.findItem(R.id.action_shopping_list)?.also {
            it.setVisible(feedMenuVisible)
        }
        receiptsMenuItem = menu.findItem(R.id.action_shopping_cart)?.also {
            it.setVisible(receiptsMenuVisible)
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    /**
     * Removes the scroll listener while binding can still reach the list, and only then drops the
     * binding, so the fragment keeps no views after destruction.
     */
    override fun onDestroyView() {
        scrollListener?.let { binding?.recyclerView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        scrollListener = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Both branches use binding!!, so this must only run while the view exists. Hiding pauses the
     * strip, collapses any expanded toolbar action view and pauses in-app messages. Showing
     * resumes the strip and keeps messages paused only while the launch presenter wants the
     * location prompt.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding!!.teaserView.pauseAutoScroll()
        } else {
            binding!!.teaserView.resumeAutoScroll()
        }
        if (hidden) {
            activity?.findViewById<Toolbar>(R.id.toolbar)?.collapseActionView()
            setInAppMessagesPaused(true)
        } else {
            // A missing MainActivity or LaunchPresenter counts as false, which unpauses in-app
            // messages.
            val shouldShowLocationPrompt =
                (mainActivity?.presenterHolder?.get() as LaunchPresenter?)
                    ?.shouldShowLocationPrompt() == true
            setInAppMessagesPaused(shouldShowLocationPrompt)
        }
    }

    /**
     * Returns true for both toolbar items even when nothing could be opened; any other item goes
     * to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_shopping_list -> {
            val presenter = presenterHolder.get() as CashbackFeedPresenter
            // Navigates from the presenter's view; the two nulls and the fixed label are passed to
            // Navigator as given.
            Navigator.openPromoCodeRedeem(presenter.view, null, null, "Cashback feed toolbar")
            true
        }
        R.id.action_shopping_cart -> {
            val presenter = presenterHolder.get() as CashbackFeedPresenter
            val context = Navigator.resolveContext(presenter.view)
            // With no context no activity is started, but the item still counts as handled.
            if (context != null) {
                val intent = Intent(context, BcspReceiptListActivity::class.java)
                intent.putExtra("target_bcsp_show_all_receipts", true)
                context.startActivity(intent)
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pauses even when the fragment is already hidden.
        binding!!.teaserView.pauseAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden keeps its strip paused; onHiddenChanged resumes it once
        // the fragment is shown.
        if (!isHidden) {
            binding!!.teaserView.resumeAutoScroll()
        }
    }

    /**
     * Runs after createView, so binding is set here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Keeps the list out of nested scrolling with its parents.
        binding!!.recyclerView.isNestedScrollingEnabled = false
        // Index -1 appends this decoration after any already added.
        binding!!.recyclerView.addItemDecoration(
            TopBottomSpacingDecoration(requireContext(), 2f, 0f, 0f, ColorResources.getColor(requireContext(), R.color.divider)),
            -1,
        )
        // Registered on the list's view tree observer rather than as a RecyclerView scroll
        // listener, and kept in the field so onDestroyView can remove it.
        scrollListener = ScrollListener(1, this).also {
            binding!!.recyclerView.viewTreeObserver.addOnScrollChangedListener(it)
        }
        // One listener class serves both the banner's button and its close button; the second
        // argument, 0 or 1, tells them apart.
        binding!!.cashbackInfo.button.setOnClickListener(CashbackBcspBannerListener(this, 0))
        binding!!.cashbackInfo.closeButton.setOnClickListener(CashbackBcspBannerListener(this, 1))
    }

    /**
     * Null when the fragment is detached or its activity is not a MainActivity.
     */
    val mainActivity: MainActivity?
        get() = activity as? MainActivity
}
