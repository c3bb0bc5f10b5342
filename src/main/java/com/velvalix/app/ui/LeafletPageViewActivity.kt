/*
 * Shows a leaflet's pages in a ViewPager and drives the surrounding controls: a top toolbar, a
 * bottom bar with an offer-count label and a pulse animation, a bottom info panel, and a
 * page-number label. onCreate looks up every view by id and builds the vb and vbBottomToolbar
 * bindings, which all other methods read, so nothing here can run before it. Each pager position
 * reaches onPageSelected, which reads chewedPages to set currentPageNumber, offerCount and the
 * labels, then shows or hides the controls through animators whose listeners receive this
 * activity. displayMode switches between the pager and an OffersGridFragment detail view, and back
 * or home closes that view. Page number, mode, pulse flag and tracking start are saved in the
 * instance bundle, and onPause reports page-view tracking and cancels pending work.
 */
package com.velvalix.app.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import annotations.ViewModelBinding
import presentation.NotificationPermissionActivity
import app.binding.ConstraintItemBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velvalix.app.LocalConfig
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.manip.LeafletPageChewed
import com.velvalix.app.model.manip.LeafletPageDoubleChewed
import com.velvalix.app.model.manip.LeafletPageSingleChewed
import com.velvalix.app.repository.model.AppTrackingEvent
import app.logging.LoggerHolder
import app.ui.list.AlertDialog as LoadingDialog
import Ge.c_2 as TaskHandle
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as TaskHandles
import events.EventHub
import app.support.DateFormatter
import app.support.ToolbarSupport
import app.integration.ServiceAdapter
import app.map.ActionDelegate
import java.util.concurrent.TimeUnit
import app.holder.FlightSelectionBinding
import animation.ArgbUpdateListener as UpdateListener
import app.navigation.Navigator
import app.presenter2.LeafletPagePresenter as LeafletPageViewPresenter
import resources.ColorResources
import resources.DrawableResources
import app.shopping.ActionDispatcher
import helpers.LazyFactory
import helpers.ViewFinder
import app.tasks.TaskDispatcher
import app.binding.FilterPartViewBinding
import app.presenter.AppUtils
import app.ui.ControlsState
import app.ui.ErrorDialogHelper
import app.ui.FactoryKind
import app.ui.GridListFragment
import app.ui.HasIntent
import app.ui.ItemListHolder
import app.ui.ItemState
import app.ui.LeafletAnimatorListener
import app.ui.LeafletPageAnimatorListener
import app.ui.LeafletPageClickListener
import app.ui.LeafletPageRunnable
import app.ui.LeafletToolbarWeightAnimator
import app.ui.LongClickHandler
import app.ui.OffersGridFragment
import ha.Tooltip as PendingTask
import ui.ThrottleGate

/**
 * Displays the pages of a [Leaflet] using a [LeafletPageViewPresenter].
 */
@ViewModelBinding(LeafletPageViewPresenter::class)
class LeafletPageViewActivity : NotificationPermissionActivity(), HasIntent {

    /**
     * Printed number of the current page; for a double page it is the left page number. It stays
     * null until a page is selected or a number is restored. openDetail, onBackPressed and the
     * home action dereference it with !!.
     */
    var currentPageNumber: Int? = null
    /**
     * DISPLAY_MODE_MAIN while the pager is shown, DISPLAY_MODE_DETAIL while detailFragment
     * replaces it. Back and home both branch on this value.
     */
    var displayMode: Int = DISPLAY_MODE_MAIN
    /**
     * Grid fragment added by openDetail, or null when no detail is shown. closeDetail returns
     * early when it is null.
     */
    var detailFragment: OffersGridFragment? = null

    /**
     * Bundle keys, display modes and timings shared by the lifecycle methods.
     */
    companion object {
        @JvmField
        val INITIAL_INDEX = 0
        /**
         * 12 seconds, held as 12000 ms.
         */
        @JvmField
        val TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(12)
        /**
         * onSaveInstanceState writes this key and the landscape, pulse and changing-configuration
         * keys as literal strings equal to these constants, so a constant and its literal must
         * change together or restore misses the value.
         */
        private const val KEY_LEAFLET = "target_leaflet"
        private const val KEY_SCANNABLE_OFFER_IDS = "target_leaflet_scannable_offer_ids"
        private const val KEY_LANDSCAPE_ACTIVATED = "leaflet_landscape_activated"
        private const val KEY_CURRENT_PAGE_NUMBER = "leaflet_current_page"
        private const val KEY_TRACKING_DURATION_START = "leaflet_tracking_duration_start"
        /**
         * Ten seconds (10000 ms) between starting the pulse animation and running the delayed
         * pulse task.
         */
        private const val INITIAL_PULSE_DELAY = 10000L
        private const val KEY_IS_CHANGING_CONFIGURATIONS = "is_changing_configurations"
        private const val KEY_PULSE_SHOWN = "leaflet_pulsing_shown"
        private const val KEY_DISPLAY_MODE = "leaflet_display_mode"
        private const val DISPLAY_MODE_MAIN = 1
        private const val DISPLAY_MODE_DETAIL = 2
        /**
         * Length of the divider weight animation in animateWeight; the toolbar, panel and label
         * animations use 150 ms instead.
         */
        private const val ANIMATION_DURATION = 200L
    }

    /**
     * Leaflet being shown. onPageSelected, openDetail and scrollToPageNumber dereference it with
     * !!, while setTitleText returns early when it is null.
     */
    var leaflet: Leaflet? = null

    /**
     * Built in onCreate only after every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: ConstraintItemBinding
    /**
     * Bottom-bar binding, assigned in onCreate together with vb.
     */
    lateinit var vbBottomToolbar: FilterPartViewBinding

    /**
     * Restored from the bundle before super.onCreate runs.
     */
    var configChanging = false
    var hasStopped = false
    /**
     * Set after the first ItemState tracking event in onPageSelected, so that event is posted at
     * most once per activity instance.
     */
    var pageViewTracked = false
    /**
     * Saved and restored across recreation, so the pulse does not replay after a configuration
     * change.
     */
    var pulseShown = false
    /**
     * Set when the delayed pulse task is posted; onStop clears it.
     */
    var pulseStarted = false
    /**
     * Target layout weight of the bottom divider, computed in updateLayout; it stays 0 until then,
     * so expanding the divider has no effect before updateLayout runs.
     */
    var pageScale = 0f
    var bottomToolbarActive = false
    /**
     * Compared with chewedPages.size; while the two differ, the show paths keep the info panel and
     * divider expanded.
     */
    var loadedPageCount = 0
    /**
     * Offers on the current page or spread, shown in the bottom label; onPageSelected resets it to
     * 0 on each call.
     */
    var offerCount = 0
    /**
     * Each animator is kept so the next show, hide or fade can cancel it before starting another.
     */
    var controlsHideAnimator: ViewPropertyAnimator? = null
    var controlsShowAnimator: ViewPropertyAnimator? = null
    var bottomToolbarAnimator: ViewPropertyAnimator? = null
    var topToolbarAnimator: ViewPropertyAnimator? = null
    var pageNumberFadeAnimator: ViewPropertyAnimator? = null
    var weightAnimator: ValueAnimator? = null
    /**
     * Dismissed and cleared in onPause when showing.
     */
    var progressDialog: LoadingDialog? = null
    var errorReporter: ErrorDialogHelper? = null
    var shareMenuItem: MenuItem? = null
    /**
     * Disposed by cancelPending on a page change and in onPause.
     */
    var disposable: TaskHandle? = null
    var pendingTask: PendingTask? = null
    /**
     * Pager pages, each single or double. A pager position equal to size means the extra end
     * position after the last page.
     */
    var chewedPages: ArrayList<LeafletPageChewed>? = null
    /**
     * Previous pager position; onPageSelected updates it only at its end, so checks inside that
     * method see the old value.
     */
    var currentPosition = 0
    /**
     * -1 until updateLayout records an index; the show paths in setLandscapeMode, toggleToolbars
     * and onPageSelected run only once it is set.
     */
    var pendingPageIndex = -1
    var bottomInfoVisible = false
    var pendingFlag: Boolean? = null
    var pageTitle: String? = null
    var targetOfferIds: List<String>? = null
    var trackingStartTime: Long = 0
    /**
     * Incremented on every onPageSelected call and reported from onPause as the page-time value.
     */
    var pageChangeCount = 0
    /**
     * First non-null currentPageNumber seen; onPageSelected keeps trying until a page with a
     * number is selected.
     */
    var initialPageNumber: Int? = null
    /**
     * Set from the bundle, or when the screen width is at least the usable height.
     */
    var landscapeActivated = false
    /**
     * Current show/hide phase of the controls; toggleToolbars acts only from HIDDEN or
     * TRANSITION_TO_HIDDEN.
     */
    var displayState: ControlsState = ControlsState.VISIBLE

    /**
     * Three separate handlers, so clearing one with removeCallbacksAndMessages(null) never drops
     * the delayed tasks of the others.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    val pulseHandler = Handler(Looper.getMainLooper())
    val autoHideHandler = Handler(Looper.getMainLooper())
    val primaryProvider = LazyFactory.create(FactoryKind.PRIMARY)

    // State entries removed from saved and restored bundles
    val strippedStateKeys = arrayOf(
        "androidx.lifecycle.BundlableSavedStateRegistry.key", "android:viewHierarchyState",
        "android:support:fragments", "android:fragments"
    )
    val secondaryProvider = LazyFactory.create(FactoryKind.SECONDARY)
    // Lets through one add-to-list tap per 500 ms (LeafletPageClickListener kind 1).
    val lazyLoaderFactory = lazy { ThrottleGate() }
    // Ids of the offers scanned on these pages; the pages highlight them.
    val scannedOfferIds = LazyFactory.create(FactoryKind.setFactory)

    /**
     * Layout resource consumed by the base activity; every id that onCreate looks up must exist in
     * it, or onCreate throws.
     */
    override fun getLayoutResource(): Int {
        return 2131558457
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, bundle: Bundle?): View? {
        return null
    }

    /**
     * Hides the share action before showing the error; the safe call skips this when the menu is
     * not created yet.
     */
    override fun showError(reason: String) {
        shareMenuItem?.let { it.isVisible = false }
        super.showError(reason)
    }

    /**
     * Swaps the info button icon. Enabling hides the bottom bar and slides the controls away,
     * including the divider collapse from pageScale to 0. Disabling restores the bar, expands the
     * divider from 0 to pageScale, and shows the info panel again only after updateLayout has run
     * and while pages are still loading.
     */
    fun setLandscapeMode(enabled: Boolean) {
        val drawable = if (enabled) 2131231488 else 2131231487
        (vbBottomToolbar.infoButton as ImageButton).setImageResource(drawable)

        if (enabled) {
            (vbBottomToolbar.bottomBar as RelativeLayout).visibility = View.GONE
            hideControls(true)
        } else {
            (vbBottomToolbar.bottomBar as RelativeLayout).visibility = View.VISIBLE
            animateWeight(0.0f, pageScale)
            if (pendingPageIndex != -1) {
                val pages = chewedPages
                if (pages == null || loadedPageCount != pages.size) {
                    showControls()
                }
            }
        }
    }

    /**
     * Cancels running toolbar and label animations if the controls are in TRANSITION_TO_HIDDEN,
     * and does nothing in any state other than HIDDEN. From HIDDEN it slides the top toolbar down
     * and the bottom toolbar up by their heights. For example, a 56 px top toolbar at translationY
     * -56 moves to 0. It then fades in the page number and restarts the auto-hide countdown.
     */
    fun toggleToolbars() {
        val state = displayState
        if (state == ControlsState.TRANSITION_TO_HIDDEN) {
            topToolbarAnimator?.cancel()
            bottomToolbarAnimator?.cancel()
            pageNumberFadeAnimator?.cancel()
            return
        }
        if (state != ControlsState.HIDDEN) {
            return
        }

        // The starting translation is passed to the listener, together with a kind number (3 for
        // top, 4 for bottom) that selects its behaviour.
        val toolbarHeight = (vb.topToolbar as Toolbar).translationY
        topToolbarAnimator = (vb.topToolbar as Toolbar).animate()
            .translationY((vb.topToolbar as Toolbar).translationY + (vb.topToolbar as Toolbar).height)
            .setDuration(150L).setInterpolator(AccelerateInterpolator())
            .setListener(LeafletAnimatorListener(this, toolbarHeight, 3))

        val bottomToolbarHeight = (vb.bottomToolbar as Toolbar).translationY
        bottomToolbarAnimator = (vb.bottomToolbar as Toolbar).animate()
            .translationY((vb.bottomToolbar as Toolbar).translationY - (vb.bottomToolbar as Toolbar).height)
            .setDuration(150L).setInterpolator(AccelerateInterpolator())
            .setListener(LeafletAnimatorListener(this, bottomToolbarHeight, 4))

        topToolbarAnimator?.start()
        bottomToolbarAnimator?.start()
        fadePageNumberIn()
        scheduleAutoHide()

        // While pages are still loading after updateLayout, the info panel and divider are
        // expanded; otherwise the info panel is slid away.
        if (pendingPageIndex != -1) {
            val pages = chewedPages
            if (pages == null || loadedPageCount != pages.size) {
                showControls()
                animateWeight(0.0f, pageScale)
                return
            }
        }
        hideControls(true)
    }

    /**
     * Drops any earlier pending callback first, so only one LeafletPageRunnable (kind 0) is
     * pending at a time. Each page change or toggle therefore restarts the 2000 ms countdown.
     */
    fun scheduleAutoHide() {
        autoHideHandler.removeCallbacksAndMessages(null)
        autoHideHandler.postDelayed(LeafletPageRunnable(this, 0), 2000)
    }

    /**
     * View.animate() returns the view's single property animator, so a new fade replaces any fade
     * in progress. The field keeps it so toggleToolbars can cancel it. Listener kind 1 marks the
     * fade-in.
     */
    fun fadePageNumberIn() {
        pageNumberFadeAnimator = (vb.pageNumberText as TextView).animate()
            .alpha(1.0f).setDuration(150L)
            .setInterpolator(AccelerateInterpolator())
            .setListener(LeafletPageAnimatorListener(this, 1))
        pageNumberFadeAnimator?.start()
    }

    /**
     * Same as fadePageNumberIn but fades to alpha 0, with listener kind 0.
     */
    fun fadePageNumberOut() {
        pageNumberFadeAnimator = (vb.pageNumberText as TextView).animate()
            .alpha(0.0f).setDuration(150L)
            .setInterpolator(AccelerateInterpolator())
            .setListener(LeafletPageAnimatorListener(this, 0))
        pageNumberFadeAnimator?.start()
    }

    /**
     * Recomputes labels, offer count and bottom-bar state for a new pager position. Positions 0 to
     * size-1 are pages; position size is the end position after the last page, which hides the
     * info panel and shows the total count. Position -1 is treated as 0. currentPosition and the
     * tracking counters update last.
     */
    fun onPageSelected(position: Int) {
        LoggerHolder.debug()
        offerCount = 0
        // Pending work belongs to the previous page, so it is cancelled only when the position
        // actually changed.
        if (currentPosition != position) {
            cancelPending()
        }
        EventHub.getDefault().post(ItemState(position, !bottomToolbarActive, false))
        // setBottomBarState with fromSwipe false re-applies the label background that matches
        // bottomToolbarActive.
        if (!hasStopped || !pulseStarted || pulseShown) {
            setBottomBarState(bottomToolbarActive, false)
        }
        if (!hasStopped) {
            setBottomBarState(bottomToolbarActive, false)
        }
        val pageIndex = if (position == -1) 0 else position

        // chewedPages must be set before the first selection; the !! throws otherwise.
        if (pageIndex <= chewedPages!!.size - 1) {
            val chewed = chewedPages!![pageIndex]
            var pageLabel: String
            // A single page gives a label such as "5" and counts its children whose isTypeOffer is
            // true.
            if (chewed is LeafletPageSingleChewed) {
                currentPageNumber = chewed.pageNumber
                pageLabel = currentPageNumber.toString()
                offerCount = chewed.leafletChildren.filter { it.isTypeOffer }.size
            } else {
                pageLabel = ""
            }
            // A double page takes its left number as currentPageNumber and sums offers from both
            // sides. For example, 2 left and 3 right give 5, and pages 4 and 5 give the label
            // "4/5", or just "4" when rightPageNumber is null.
            if (chewed is LeafletPageDoubleChewed) {
                currentPageNumber = chewed.leftPageNumber
                val leftOffers = chewed.leftPageChildren.filter { it.isTypeOffer }.size
                offerCount = chewed.rightPageChildren.filter { it.isTypeOffer }.size + leftOffers
                pageLabel = currentPageNumber.toString()
                if (chewed.rightPageNumber != null) {
                    pageLabel = pageLabel + "/" + chewed.rightPageNumber
                }
            }
            // The format string receives the page label and the total page image count; it is
            // skipped when the leaflet has no page images.
            if (leaflet!!.pageImages != null) {
                val format = getString(2132017690)
                (vb.pageNumberText as TextView).text = String.format(
                    LocalConfig.DEFAULT_LOCALE, format, pageLabel, leaflet!!.pageImages!!.count
                )
            }
            // The label fades in and the info panel reappears only while the controls are visible.
            if (displayState == ControlsState.VISIBLE) {
                fadePageNumberIn()
                scheduleAutoHide()
                if (pendingPageIndex != -1) {
                    animateWeight(0.0f, pageScale)
                    showControls()
                }
            }
            // false selects the advertiser name and validity dates rather than the fixed title.
            setTitleText(offerCount.toString(), false)

            // With the pulse already shown, only the label background is re-applied. Otherwise, on
            // an active bar, the label background is cleared and one tracking event is posted. If
            // the page has offers, the Lottie pulse plays and TaskDispatcher kind 28 is posted to
            // run 10 s later.
            val shown = pulseShown
            if (shown && bottomToolbarActive) {
                setBottomBarState(true, false)
            } else if (!shown && bottomToolbarActive) {
                val hasOffers = offerCount > 0
                (vbBottomToolbar.bottomLabel as TextView).background = null

                if (!pageViewTracked) {
                    val active = bottomToolbarActive
                    EventHub.getDefault().post(ItemState((vb.pager as ViewPager).currentItem, active, true))
                    pageViewTracked = true
                }

                if (hasOffers) {
                    val pulseView = vbBottomToolbar.pulseView as LottieAnimationView
                    pulseView.playAnimation()
                    pulseView.visibility = View.VISIBLE
                    val pulseWidget = vbBottomToolbar.pulseView as LottieAnimationView
                    // Drops any earlier pulse task, so only one delayed pulse is pending.
                    pulseHandler.removeCallbacksAndMessages(null)
                    pulseHandler.postDelayed(TaskDispatcher(pulseWidget, 28, this), INITIAL_PULSE_DELAY)
                    pulseStarted = true
                    // fromSwipe true leaves the label background cleared instead of restoring the
                    // active drawable.
                    setBottomBarState(bottomToolbarActive, true)
                } else {
                    setBottomBarState(bottomToolbarActive, false)
                }
                bottomToolbarActive = true
            }

            // currentPosition still holds the previous position here. Leaving the end position
            // (previous equals page count) passes true to the grid fragment's tracking; arriving
            // at it passes false below.
            val pages = chewedPages
            if (pages != null && currentPosition == pages.size) {
                val gridFragment = supportFragmentManager.fragments
                    .firstOrNull { it is GridListFragment } as? GridListFragment
                gridFragment?.updateTracking(true)
            }
        }

        // End position, one past the last chewed page: the info panel hides, the bottom label
        // shows "0" with the fixed title, and the toolbars toggle. The page label uses the total
        // count twice, for example 12 and 12, and currentPageNumber becomes that total.
        if (pageIndex == chewedPages!!.size) {
            hideControls(true)
            setTitleText("0", true)
            toggleToolbars()
            if (leaflet!!.pageImages != null) {
                currentPageNumber = leaflet!!.pageImages!!.count
                val format = getString(2132017690)
                (vb.pageNumberText as TextView).text = String.format(
                    LocalConfig.DEFAULT_LOCALE, format, currentPageNumber.toString(), currentPageNumber
                )
            }
            if (displayState == ControlsState.VISIBLE) {
                fadePageNumberIn()
                scheduleAutoHide()
            }
            val gridFragment = supportFragmentManager.fragments
                .firstOrNull { it is GridListFragment } as? GridListFragment
            gridFragment?.updateTracking(false)
        }
        // Stored only after all checks above, which compare against the previous position.
        currentPosition = position
        pageChangeCount++
        if (initialPageNumber == null) {
            initialPageNumber = currentPageNumber
        }
    }

    /**
     * Does nothing until onCreate has created errorReporter.
     */
    fun reportError(errorType: Int, message: String?, cause: Throwable?) {
        errorReporter?.showError(errorType, message, cause)
    }

    /**
     * Makes the info panel visible and cancels a pending show. It returns early when both the
     * panel and the bottom toolbar sit at translation 0. Otherwise it slides the panel up by its
     * height: a panel at translationY 120 with height 120 moves to 0. Listener kind 5 receives the
     * starting translation.
     */
    fun showControls() {
        (vb.bottomInfoLayout as RelativeLayout).visibility = View.VISIBLE
        controlsShowAnimator?.cancel()
        val toolbarHeight = (vb.bottomToolbar as Toolbar).translationY
        val infoHeight = (vb.bottomInfoLayout as RelativeLayout).translationY
        if (0.0f == infoHeight && toolbarHeight == infoHeight) {
            return
        }
        controlsShowAnimator = (vb.bottomInfoLayout as RelativeLayout).animate()
            .translationY((vb.bottomInfoLayout as RelativeLayout).translationY - (vb.bottomInfoLayout as RelativeLayout).height)
            .setDuration(150L).setInterpolator(AccelerateInterpolator())
            .setListener(LeafletAnimatorListener(this, infoHeight, 5))
        controlsShowAnimator?.start()
    }

    /**
     * Records the index, which enables the show paths, and derives pageScale from widths in dp.
     * The formula is (bar width + info width) / bar width + 0.8; for example, a 300 dp bar and a
     * 300 dp panel give 600/300 + 0.8 = 2.8. It then expands the divider and shows the panel while
     * pages load and controls are visible.
     */
    fun updateLayout(pageIndex: Int) {
        pendingPageIndex = pageIndex
        val infoHeight = AppUtils.pxToDp((vb.bottomInfoLayout as RelativeLayout).width, this)
        val toolbarHeight = AppUtils.pxToDp((vbBottomToolbar.bottomBar as RelativeLayout).width, this) + infoHeight
        pageScale = toolbarHeight / AppUtils.pxToDp((vbBottomToolbar.bottomBar as RelativeLayout).width, this) + 0.8f

        val pages = chewedPages
        if ((pages == null || loadedPageCount != pages.size) && displayState == ControlsState.VISIBLE) {
            animateWeight(0.0f, pageScale)
            showControls()
        }
    }

    /**
     * Stores the flag. Inactive always sets one label drawable. Active sets the other drawable
     * only when fromSwipe is false, so the pulse path can keep its cleared background.
     */
    fun setBottomBarState(isActive: Boolean, fromSwipe: Boolean) {
        bottomToolbarActive = isActive
        if (!isActive) {
            (vbBottomToolbar.bottomLabel as TextView).background = DrawableResources.getDrawable(this, 2131230883)
        } else if (!fromSwipe) {
            (vbBottomToolbar.bottomLabel as TextView).background = DrawableResources.getDrawable(this, 2131230884)
        }
    }

    /**
     * Returns without change when no leaflet is set. true shows a fixed string and hides the
     * dates. false shows the advertiser name, or an empty string when it is missing, and the
     * validFrom to validTo range formatted as dd.MM.yyyy.
     */
    fun setTitleText(titleText: String, regularTitle: Boolean) {
        if (leaflet == null) return
        (vbBottomToolbar.bottomLabel as TextView).text = titleText
        var displayText: String? = ""

        if (regularTitle) {
            (vb.advertiserName as TextView).text = getString(2132017692)
            (vb.validityDates as TextView).text = ""
            (vb.validityDates as TextView).visibility = View.GONE
        } else {
            val advertiser = leaflet!!.advertiser
            if (advertiser != null && advertiser.name != null) {
                displayText = advertiser.name
            }
            (vb.advertiserName as TextView).text = displayText
            val pattern = "dd.MM.yyyy"
            (vb.validityDates as TextView).text =
                DateFormatter.formatDateRange(pattern, leaflet!!.validFrom, leaflet!!.validTo)
            (vb.validityDates as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * Cancels any pending hide and, when animating, collapses the divider from pageScale to 0. The
     * panel slides down by its height only when it sits at translation 0, so repeated calls do not
     * push it further down. Listener kind 2 receives the starting translation.
     */
    fun hideControls(isAnimate: Boolean) {
        controlsHideAnimator?.cancel()
        if (isAnimate) {
            animateWeight(pageScale, 0.0f)
        }
        val originalTranslation = (vb.bottomInfoLayout as RelativeLayout).translationY
        if (originalTranslation == 0.0f) {
            controlsHideAnimator = (vb.bottomInfoLayout as RelativeLayout).animate()
                .translationY((vb.bottomInfoLayout as RelativeLayout).translationY + (vb.bottomInfoLayout as RelativeLayout).height)
                .setDuration(150L).setInterpolator(AccelerateInterpolator())
                .setListener(LeafletAnimatorListener(this, originalTranslation, 2))
            controlsHideAnimator?.start()
        }
    }

    /**
     * Cancels a running weight animation, then skips a new one when the divider's weight already
     * equals the target. Otherwise it runs a linear 200 ms animation from from to to.
     * UpdateListener kind 4 and LeafletToolbarWeightAnimator both receive this activity; the
     * latter also gets the start value.
     */
    fun animateWeight(from: Float, to: Float) {
        weightAnimator?.cancel()
        val params = (vbBottomToolbar.bottomDivider as View).layoutParams as LinearLayout.LayoutParams
        if (params.weight != to) {
            weightAnimator = ValueAnimator.ofFloat(from, to).setDuration(ANIMATION_DURATION)
            weightAnimator?.interpolator = LinearInterpolator()
            weightAnimator?.addUpdateListener(UpdateListener(4, this))
            weightAnimator?.addListener(LeafletToolbarWeightAnimator(this, from))
            weightAnimator?.start()
        }
    }

    /**
     * Disposes the stored task handle through DisposableHelper when it is not yet disposed, and
     * cancels pendingTask if it is running. Neither field is cleared afterwards.
     */
    fun cancelPending() {
        val current = disposable
        if (current != null && !current.isDisposed()) {
            disposable?.let { TaskHandles.dispose(it) }
        }
        val task = pendingTask
        if (task != null && task.isRunning) {
            task.cancel()
        }
    }

    /**
     * A target of page count + 1 first moves the pager to that position. The method then scans
     * chewedPages in order and jumps, without smooth scrolling, to the first page whose number
     * matches. Either side of a double page counts, so target 5 finds the spread 4/5. With no
     * match the pager does not move.
     */
    fun scrollToPageNumber(targetPageNumber: Int) {
        if (leaflet!!.pageImages != null) {
            if (targetPageNumber == leaflet!!.pageImages!!.count + 1) {
                (vb.pager as ViewPager).currentItem = leaflet!!.pageImages!!.count + 1
            }
        }

        val size = chewedPages!!.size
        for (index in 0 until size) {
            val page = chewedPages!![index]
            val shouldScroll = if (page is LeafletPageSingleChewed) {
                page.pageNumber == targetPageNumber
            } else if (page is LeafletPageDoubleChewed) {
                page.leftPageNumber == targetPageNumber || page.rightPageNumber == targetPageNumber
            } else {
                false
            }

            if (shouldScroll) {
                (vb.pager as ViewPager).setCurrentItem(index, false)
                return
            }
        }
    }

    /**
     * Shows or hides the info row and records the choice in bottomInfoVisible.
     */
    fun setInfoVisible(visible: Boolean) {
        val infoBinding = (vb.infoBinding as ServiceAdapter).delegate as LinearLayout
        infoBinding.visibility = if (visible) View.VISIBLE else View.GONE
        bottomInfoVisible = visible
    }

    /**
     * Does nothing when no detail is shown. It uses commit(), which throws once state has been
     * saved, so it must run before onSaveInstanceState. It then restores the pager and label,
     * scrolls to the given page and leaves landscape mode.
     */
    fun closeDetail(initialPageNumber: Int) {
        if (detailFragment == null) return

        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(detailFragment!!)
        transaction.commit()
        detailFragment = null

        (vb.pager as ViewPager).visibility = View.VISIBLE
        (vb.pageNumberText as TextView).visibility = View.VISIBLE
        scrollToPageNumber(initialPageNumber)
        setLandscapeMode(false)
        displayMode = DISPLAY_MODE_MAIN
    }

    /**
     * Removes any existing detail first, then adds a new OffersGridFragment built with the leaflet
     * and current page number. The fragment goes into the container checked in onCreate. leaflet
     * and currentPageNumber must be non-null, or the !! throws.
     */
    fun openDetail() {
        detailFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
            detailFragment = null
        }

        val targetLeaflet = leaflet!!
        val pageNumber = currentPageNumber!!
        val fragment = OffersGridFragment()
        val arguments = Bundle()
        arguments.putParcelable(KEY_LEAFLET, targetLeaflet)
        arguments.putInt("page_number", pageNumber)
        fragment.arguments = arguments
        detailFragment = fragment

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(2131362646, detailFragment!!)
        transaction.commitAllowingStateLoss()

        (vb.pager as ViewPager).visibility = View.GONE
        (vb.pageNumberText as TextView).visibility = View.GONE
        setLandscapeMode(true)
        displayMode = DISPLAY_MODE_DETAIL
    }

    /**
     * In detail mode, back returns to the pages instead of leaving; currentPageNumber must be set.
     */
    override fun onBackPressed() {
        if (displayMode == DISPLAY_MODE_DETAIL) {
            closeDetail(currentPageNumber!!)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Strips framework keys from the bundle and restores flags before super.onCreate, then binds
     * every required view. A missing id throws NullPointerException naming the resource. Colours,
     * the toolbar, restored state, the landscape flag, click listeners and the fragment result
     * listener are set up afterwards.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            for (key in strippedStateKeys) {
                savedInstanceState.remove(key)
            }
            configChanging = savedInstanceState.getBoolean(KEY_IS_CHANGING_CONFIGURATIONS, false)
            landscapeActivated = savedInstanceState.getBoolean(KEY_LANDSCAPE_ACTIVATED, false)
            // An absent list becomes empty, so targetOfferIds is non-null after any restore.
            targetOfferIds = savedInstanceState.getStringArrayList(KEY_SCANNABLE_OFFER_IDS) ?: emptyList<String>()
        }

        // Called after stripping, so the removed view and fragment state is never restored.
        super.onCreate(savedInstanceState)

        // Bind views
        val root = rootView
        // Existence-only checks like this one fail fast but keep no reference to the view.
        if (ViewFinder.findChildViewById(root, 2131362461) as FrameLayout? == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362461))
        }
        val toolbarView = ViewFinder.findChildViewById(root, 2131362561) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362561))
        val backButton = ViewFinder.findChildViewById(toolbarView, 2131361914) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131361914))
        val pageButton = ViewFinder.findChildViewById(toolbarView, 2131362363) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131362363))
        val pulseAnimation = ViewFinder.findChildViewById(toolbarView, 2131363003) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131363003))
        val bottomLabel = ViewFinder.findChildViewById(toolbarView, 2131363021) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131363021))
        val bottomBar = ViewFinder.findChildViewById(toolbarView, 2131363022) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131363022))
        val infoButton = ViewFinder.findChildViewById(toolbarView, 2131363074) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131363074))
        val bottomDivider = ViewFinder.findChildViewById(toolbarView, 2131363636) as View?
            ?: throw NullPointerException("Missing required view with ID: " + toolbarView.resources.getResourceName(2131363636))
        // Bottom-bar binding built from the views above; the trailing 19 is passed as given.
        val flightBinding = FilterPartViewBinding(
            toolbarView as LinearLayout, backButton, pageButton, pulseAnimation, bottomLabel, bottomBar,
            infoButton, bottomDivider, 19
        )

        if (ViewFinder.findChildViewById(root, 2131362646) as LinearLayout? == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362646))
        }
        val selectionView = ViewFinder.findChildViewById(root, 2131362649) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362649))
        val selectionLayout = selectionView as LinearLayout
        if (ViewFinder.findChildViewById(selectionView, 2131362650) as AppCompatButton? == null) {
            throw NullPointerException("Missing required view with ID: " + selectionView.resources.getResourceName(2131362650))
        }
        if (ViewFinder.findChildViewById(selectionView, 2131362651) as FloatingActionButton? == null) {
            throw NullPointerException("Missing required view with ID: " + selectionView.resources.getResourceName(2131362651))
        }
        val selectionTitle = ViewFinder.findChildViewById(selectionView, 2131362652) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + selectionView.resources.getResourceName(2131362652))
        // The selection layout is passed as both the first and second arguments.
        val flightSelectionBinding = FlightSelectionBinding(selectionLayout, selectionLayout, selectionTitle, 11)

        val includedView = ViewFinder.findChildViewById(root, 2131362653) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362653))
        ActionDelegate.bind(includedView)
        val advertiserNameTextView = ViewFinder.findChildViewById(root, 2131362679) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362679))
        val validityTextView = ViewFinder.findChildViewById(root, 2131362680) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362680))
        if (ViewFinder.findChildViewById(root, 2131362948) as ImageView? == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362948))
        }
        val bottomInfoLayout = ViewFinder.findChildViewById(root, 2131362949) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362949))
        if (ViewFinder.findChildViewById(root, 2131362951) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131362951))
        }
        val pageNumberTextView = ViewFinder.findChildViewById(root, 2131363076) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363076))
        val viewPager = ViewFinder.findChildViewById(root, 2131363078) as ViewPager?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363078))
        // Throws ClassCastException if the root is not a ConstraintLayout.
        root as ConstraintLayout
        val infoView = ViewFinder.findChildViewById(root, 2131363310) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363310))
        if (ViewFinder.findChildViewById(infoView, 2131362082) as View? == null) {
            throw NullPointerException("Missing required view with ID: " + infoView.resources.getResourceName(2131362082))
        }
        val infoBinding = ServiceAdapter(9, infoView as LinearLayout)
        val bottomToolbar = ViewFinder.findChildViewById(root, 2131363611) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363611))
        val topToolbar = ViewFinder.findChildViewById(root, 2131363613) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131363613))

        // vb and vbBottomToolbar are assigned only after every lookup has succeeded.
        val binding = ConstraintItemBinding(0)
        binding.flightBinding = flightSelectionBinding
        binding.advertiserName = advertiserNameTextView
        binding.validityDates = validityTextView
        binding.bottomInfoLayout = bottomInfoLayout
        binding.pageNumberText = pageNumberTextView
        binding.pager = viewPager
        // The presenter and the pulse task read the pager as viewPager.
        binding.viewPager = viewPager
        binding.infoBinding = infoBinding
        binding.bottomToolbar = bottomToolbar
        binding.topToolbar = topToolbar
        this.vb = binding
        this.vbBottomToolbar = flightBinding

        errorReporter = ErrorDialogHelper(this)

        // Status bar color
        val window = window
        window.addFlags(Int.MIN_VALUE)
        window.statusBarColor = ColorResources.getColor(this, 2131100403)

        ((vb.flightBinding as FlightSelectionBinding).rootLayout as LinearLayout)
            .setBackgroundColor(ColorResources.getColor(this, 2131100421))
        ((vb.flightBinding as FlightSelectionBinding).titleText as TextView)
            .setTextColor(ColorResources.getColor(this, 2131100425))
        ToolbarSupport.setUpToolbar(this, null, true)

        // The back icon and long-click handler are installed only when setUpToolbar produced an
        // action bar.
        if (supportActionBar != null) {
            val backDrawable = DrawableResources.getDrawable(this, 2131231472)
            supportActionBar?.setHomeAsUpIndicator(backDrawable)
            (vbBottomToolbar.bottomBar as RelativeLayout).setOnLongClickListener(LongClickHandler(this, 0))
        }

        // getInt returns 0 when the key is absent, so an unsaved page number restores as 0 rather
        // than null.
        savedInstanceState?.let {
            // Fragment state is not restored, so a saved detail mode falls back to the pages.
            displayMode = if (it.getInt(KEY_DISPLAY_MODE) == DISPLAY_MODE_DETAIL) DISPLAY_MODE_MAIN else it.getInt(KEY_DISPLAY_MODE)
            currentPageNumber = it.getInt(KEY_CURRENT_PAGE_NUMBER)
            trackingStartTime = it.getLong(KEY_TRACKING_DURATION_START)
            pulseShown = it.getBoolean(KEY_PULSE_SHOWN)
        }

        // Width at least equal to usable height counts as landscape; for example, 1920 × 1080 sets
        // the flag.
        if (AppUtils.getScreenSize(this).x >= AppUtils.getUsableScreenHeight(this)) {
            landscapeActivated = true
        }

        // Click listeners
        (vbBottomToolbar.pageButton as ImageButton).setOnClickListener(LeafletPageClickListener(this, 3))
        (vbBottomToolbar.backButton as ImageButton).setOnClickListener(LeafletPageClickListener(this, 4))
        (vbBottomToolbar.infoButton as ImageButton).setOnClickListener(LeafletPageClickListener(this, 5))
        (vbBottomToolbar.bottomBar as RelativeLayout).setOnClickListener(LeafletPageClickListener(this, 6))
        (vb.bottomInfoLayout as RelativeLayout).setOnClickListener(LeafletPageClickListener(this, 0))

        ((vb.infoBinding as ServiceAdapter).delegate as LinearLayout).setOnClickListener(LeafletPageClickListener(this, 1))

        // Results posted under "requestKeyContentLoaded" are handled by ActionDispatcher kind 24
        // while this activity is at least started.
        supportFragmentManager.setFragmentResultListener("requestKeyContentLoaded", this,
            ActionDispatcher(24, this))
    }

    /**
     * Hides one menu item and keeps the share item so showError can hide it later; LocalConfig
     * decides its initial visibility.
     */
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131689482, menu)
        menu.findItem(2131361872).isVisible = false
        shareMenuItem = menu.findItem(2131361887)
        shareMenuItem?.let {
            it.isVisible = LocalConfig.LEAFLET_SHARING_ENABLED
        }
        return true
    }

    /**
     * pulseHandler and autoHideHandler are cleared here; onPause clears uiHandler.
     */
    public override fun onDestroy() {
        super.onDestroy()
        pulseHandler.removeCallbacksAndMessages(null)
        autoHideHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Home closes the detail view or finishes the activity. Share sends tracking event 1600 with
     * advertiser and leaflet ids and names, then builds a plain-text send intent opened through a
     * chooser. Any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            if (displayMode == DISPLAY_MODE_DETAIL) {
                closeDetail(currentPageNumber!!)
            } else {
                finish()
            }
            return true
        }
        if (itemId == 2131361887) {
            if (presenterDelegate.presenter != null) {
                val leafletPresenter = presenterDelegate.presenter as LeafletPageViewPresenter
                val targetLeaflet = leafletPresenter.leaflet
                if (targetLeaflet != null && targetLeaflet.advertiser != null) {
                    val tracker = leafletPresenter.trackingRepository
                    val event = AppTrackingEvent(1600)
                        .withParam("Advertiser name", leafletPresenter.leaflet?.advertiser?.name)
                        .withParam("Advertiser ID", leafletPresenter.leaflet?.advertiser?.nativeId)
                        .withParam("Shared advertorial type", "leaflet")
                        .withParam("Advertorial name", leafletPresenter.leaflet?.name)
                        .withParam("Advertorial ID", leafletPresenter.leaflet?.id)
                        .withParam("Leaflet Flight ID", leafletPresenter.leaflet?.leafletFlightId)
                    tracker.dispatchTrackingEvent(event)

                    // Page index is currentPageNumber - 1, with 1 assumed when unknown. Index 0
                    // gives the leaflet link; any other index gives a page link, so page 5 yields
                    // 4.
                    val presenterView = leafletPresenter.view
                    val sharedLeaflet = leafletPresenter.leaflet!!
                    val leafletView = leafletPresenter.view as HasIntent?
                    val pageIndex = ((leafletView as LeafletPageViewActivity?)?.currentPageNumber ?: 1) - 1

                    // Nothing is shared when no context resolves from the presenter's view.
                    val context = Navigator.resolveContext(presenterView)
                    if (context != null) {
                        val subjectFormat = context.resources.getString(2132017709)
                        val textFormat = context.resources.getString(2132017708)
                        val url = if (pageIndex != 0) {
                            String.format(
                                LocalConfig.DEFAULT_LOCALE, "https://leaflets.example/leaflets/%s/page/%s",
                                sharedLeaflet.id, pageIndex
                            )
                        } else {
                            String.format(
                                LocalConfig.DEFAULT_LOCALE, "https://leaflets.example/leaflets/%s",
                                sharedLeaflet.id
                            )
                        }
                        val locale = LocalConfig.DEFAULT_LOCALE
                        // A missing advertiser or name becomes an empty string in both the subject
                        // and the text.
                        val subjectName: String? = if (sharedLeaflet.advertiser != null) {
                            if (sharedLeaflet.advertiser!!.name != null) sharedLeaflet.advertiser!!.name else ""
                        } else {
                            ""
                        }
                        val subject = String.format(locale, subjectFormat, subjectName)
                        var textName: String? = ""
                        if (sharedLeaflet.advertiser != null) {
                            if (sharedLeaflet.advertiser!!.name != null) {
                                textName = sharedLeaflet.advertiser!!.name
                            }
                        }
                        val text = String.format(locale, textFormat, textName, url)
                        val intent = Intent("android.intent.action.SEND")
                        intent.type = "text/plain"
                        intent.putExtra("android.intent.extra.SUBJECT", subject)
                        intent.putExtra("android.intent.extra.TEXT", text)
                        context.startActivity(Intent.createChooser(intent, "Share"))
                    }
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reports the close only when the activity is not just being recreated. It passes
     * pageChangeCount, the initial page and the final page, each page defaulting to 1. Exceptions
     * are swallowed so the dialog, handler and task cleanup below always runs.
     */
    override fun onPause() {
        try {
            if (presenterDelegate.presenter != null && !isChangingConfigurations) {
                val leafletPresenter = presenterDelegate.presenter as LeafletPageViewPresenter
                val targetLeaflet = leaflet
                val pageTimeSpent = pageChangeCount
                val initialPage = initialPageNumber ?: 1
                val finalPageNumber = currentPageNumber ?: 1
                leafletPresenter.trackPageViewClosed(targetLeaflet, pageTimeSpent, initialPage, finalPageNumber, landscapeActivated)
            }
        } catch (e: Exception) {
            // ignore
        }

        // Only uiHandler is cleared here; onDestroy clears the pulse and auto-hide handlers.
        uiHandler.removeCallbacksAndMessages(null)
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }

        errorReporter?.dismissDialog()
        cancelPending()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The cast requires an attached presenter; a null presenter throws here.
        val leafletPresenter = presenterDelegate.presenter as LeafletPageViewPresenter
        EventHub.getDefault().post(ItemListHolder(null))
    }

    /**
     * Saved after super so these values are added to its bundle. The page number is written only
     * when known. Offer ids are stored as a copied list. The framework keys stripped in onCreate
     * are removed here too.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DISPLAY_MODE, displayMode)
        currentPageNumber?.let { outState.putInt(KEY_CURRENT_PAGE_NUMBER, it) }
        outState.putLong(KEY_TRACKING_DURATION_START, trackingStartTime)
        outState.putBoolean("is_changing_configurations", isChangingConfigurations)
        outState.putBoolean("leaflet_landscape_activated", landscapeActivated)
        outState.putBoolean("leaflet_pulsing_shown", pulseShown)
        outState.putStringArrayList("target_leaflet_scannable_offer_ids", targetOfferIds?.let { AppUtils.copyList(it) })

        for (key in strippedStateKeys) {
            outState.remove(key)
        }
    }

    /**
     * Acts only when hasStopped is set: it drops the pending pulse task and clears pulseStarted.
     * An unfinished pulse also leaves the bottom bar marked inactive.
     */
    public override fun onStop() {
        super.onStop()
        if (hasStopped) {
            if (pulseStarted && !pulseShown) {
                pulseShown = false
                bottomToolbarActive = false
            }
            pulseHandler.removeCallbacksAndMessages(null)
            pulseStarted = false
        }
    }
}
