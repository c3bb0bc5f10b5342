/*
 * Shows one leaflet page image in a zoomable image view and lays three kinds of overlay views over
 * it, one per leaflet child: pulsing dots, scan buttons and tappable rectangles, each placed from
 * fractional coordinates. The setup methods add these views to the overlay layout and keep them in
 * three entry lists. refreshLinkifyOffers moves dots and buttons before every draw, and onZoomDone
 * resizes the rectangles. The flags contentLoaded and overlaysVisible decide visibility across
 * showChildren, hideOverlays, updateChildAnimations and onTouch. Loading, content and error states
 * switch views found by id, and results leave through fragment results and EventBus posts.
 */
package app.ui

import app.presenter2.ConsumerAdapter
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.velvalix.app.R
import com.velvalix.app.model.Leaflet
import com.velvalix.app.model.LeafletChild
import com.velvalix.app.ui.LeafletPageViewActivity
import com.filippudak.ProgressPieView.ProgressPieView
import com.velvalix.app.ui.widget.TouchImageView
import annotations.ViewModelBinding
import app.contract.PageStateView
import com.velvalix.app.ui.widget.TouchImageView.OnZoomDoneListener as ZoomDoneListener
import app.databinding.LeafletPageBinding
import app.logging.LoggerHolder
import app.presenter.dpToPx
import app.presenter.getScreenWidth
import app.presenter.getUsableScreenHeight
import app.presenter.maxTextureSize
import presenter.LeafletPageFragmentPresenter as LeafletPagePresenter
import app.presenter2.LeafletPagePresenter as LeafletPageViewPresenter
import app.task.ResultListener
import widgets.AppDialog
import app.ui.list.AppDialogBuilder
import app.ui.list.LayoutSizeListener
import app.ui.LeafletChildHolder as ChildEntry
import app.ui.LeafletChildViewHolder as CoordinateEntry
import app.ui.LeafletItemHolder as ChildButtonEntry
import app.ui.FlagPair as ScanStateChanged
import app.ui.DeferredFactory as DeferredInitializer
import app.util.scaleCoordinate
import org.greenrobot.eventbus.EventBus
import presentation.AdvertiserListView
import presentation.StatefulView
import ui.ThrottleGate
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Implements the zoom, before-draw, touch and double-tap callbacks, so the image view wired up in
 * onViewCreated reports straight back to this fragment.
 */
@ViewModelBinding(LeafletPagePresenter::class)
class LeafletPageFragment : AdvertiserListView<LeafletPagePresenter>(), PageStateView,
    ZoomDoneListener, TouchImageView.OnBeforeDrawListener, View.OnTouchListener, GestureDetector.OnDoubleTapListener, StatefulView {

    /**
     * Set in onCreateContentView and cleared in onDestroyView, so the binding!! uses below hold
     * only while the view exists.
     */
    @JvmField var binding: LeafletPageBinding? = null

    /**
     * Main-thread handler for the delayed touch task and the hint posts from onTouch; onDestroy
     * empties its queue and then sets it to null.
     */
    @JvmField var uiHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * View entries for the leaflet children (pulsating dots)
     */
    @JvmField var childEntries: ArrayList<ChildEntry>? = null
    /**
     * Image button entries for the leaflet children
     */
    var scanEntries: ArrayList<ChildButtonEntry>? = null
    /**
     * Tappable rectangles built by setupCoordinateViews and resized by onZoomDone; null when the
     * last setup had no children.
     */
    var coordinateEntries: ArrayList<CoordinateEntry>? = null
    /**
     * Starts true. updateChildAnimations copies it into overlaysVisible, and onBitmapLoaded sends
     * the content-loaded result only while it is true.
     */
    @JvmField var contentLoaded = true
    /**
     * Content zoom level (1.0 == not zoomed).
     */
    var zoomScale = 1.0f
    @JvmField val zoomListeners = ArrayList<Any>()
    /**
     * Built once, on the first setLoadingDialogVisible call, and reused for every later show or
     * dismiss.
     */
    var loadingDialog: AppDialog? = null
    /**
     * The touched point normalized, based on the drawable image dimensions.
     */
    @JvmField var touchPointNorm: PointF? = null
    /**
     * Position of the last accepted down event; a later move event is compared against it with a
     * 15 dp tolerance.
     */
    var touchDownX = 0f
    var touchDownY = 0f

    var contentWidth = 0
    /**
     * onTouch posts hideHintTask only while this is below 2.
     */
    @JvmField var touchCount = 0
    @JvmField var extraCount = 0
    /**
     * Whether the dots count as shown. hideOverlays sets it false, showChildren sets it true, and
     * updateChildAnimations overwrites it with contentLoaded.
     */
    @JvmField var overlaysVisible = true
    /**
     * A value of 0 makes setupCoordinateViews and onZoomDone fall back to the screen width and
     * usable screen height.
     */
    var pageWidth = 0
    var pageHeight = 0

    /**
     * Refreshed from the presenter's saved offer ids on each onResume.
     */
    @JvmField var bookmarkedIds: Set<Int>? = null
    /**
     * Generated child ids that isChildHighlighted looks up to choose the scan variant of a dot
     * animation.
     */
    @JvmField var scanIds: ArrayList<String>? = null

    /**
     * Side length of an overlay item in pixels. setupScanButtons sets it from 54 dp and
     * setupChildViews from 72 dp, so the later call wins.
     */
    var itemSize = 0
    @JvmField var targetIndex = 0

    /**
     * showDetails posts a 4 second task here, and showChildren clears it while content is not
     * loaded; it is separate from uiHandler, so clearing one queue leaves the other intact.
     */
    val delayHandler = Handler(Looper.getMainLooper())
    @JvmField val hideHintTask = LeafletTapRunnable(this, 1)
    @JvmField val showHintTask = LeafletTapRunnable(this, 2)
    /**
     * Posted 100 ms after an accepted down event. Every earlier uiHandler callback is removed
     * first, so at most one such post is pending.
     */
    val dragTask = ResultListener(22, this)

    @JvmField val layoutHelper = ThrottleGate()

    /**
     * Built by the initializer on first access and cached after that.
     */
    val deferredValue: Lazy<Any?> = lazy(DeferredInitializer(3, this))

    /**
     * Returns early without a view because requireView would throw. Otherwise it gives the error
     * layout a dark background and light text, hides the retry button with its tag cleared, and
     * hides the loading views.
     */
    override fun showError(extendedErrorInfo: String) {
        if (view == null) {
            return
        }
        val errorLayout = requireView().findViewById<LinearLayout>(R.id.error_layout)
        errorLayout.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.background_dark)
        )
        val textColor = ContextCompat.getColor(requireContext(), R.color.text_light)
        (requireView().findViewById<View>(R.id.error_text_view) as TextView).setTextColor(textColor)
        (requireView().findViewById<View>(R.id.error_button) as Button).apply {
            tag = null
            visibility = View.INVISIBLE
        }
        requireView().findViewById<View>(R.id.loading_retry).visibility = View.GONE
        requireView().findViewById<View>(R.id.loading_progress).visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the loading spinner, the retry view and the error layout together, leaving only the
     * page content visible.
     */
    override fun setStateContent() {
        if (view == null) {
            return
        }
        requireView().findViewById<View>(R.id.loading_retry).visibility = View.GONE
        requireView().findViewById<View>(R.id.loading_progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.error_layout).visibility = View.GONE
    }

    /**
     * Shows the spinner and the retry view and hides the error layout; the image itself is left
     * alone.
     */
    override fun setStateLoading() {
        if (view == null) {
            return
        }
        requireView().findViewById<View>(R.id.loading_retry).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.loading_progress).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.error_layout).visibility = View.GONE
    }

    /**
     * The cast sits inside try, so a host activity of another type yields null instead of a
     * ClassCastException.
     */
    val leafletActivity: LeafletPageViewActivity?
        get() {
            return try {
                activity as LeafletPageViewActivity?
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Inflates with attachToRoot false and then adds the root to parent by hand. Each required
     * child is checked in turn, and missingId holds the first id not found, so the exception names
     * that view. For example, if image_view exists but overlay_layout does not, the message names
     * overlay_layout.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_leaflet_content, parent, false)

        parent.addView(rootView)

        val rootLayout: RelativeLayout = rootView as RelativeLayout
        var missingId = R.id.image_view
        val imageView = ViewBindings.findChildViewById<TouchImageView>(rootView, missingId)
        if (imageView != null) {
            missingId = R.id.overlay_layout
            val overlayLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, missingId)
            if (overlayLayout != null) {
                missingId = R.id.pie_view
                val pieView = ViewBindings.findChildViewById<ProgressPieView>(rootView, missingId)
                if (pieView != null) {
                    // The root RelativeLayout is passed twice, once as the binding root and once
                    // as rootLayout, which onTouch measures.
                    return LeafletPageBinding(rootLayout, rootLayout, imageView, overlayLayout, pieView).let {
                        binding = it
                        it.root
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Pending callbacks are removed before the handler is dropped, so no queued task runs after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        uiHandler!!.removeCallbacksAndMessages(null)
        uiHandler = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With showsDialog false, this DialogFragment subclass is embedded in its container
        // instead of opening its own dialog window.
        showsDialog = false
    }

    /**
     * Needs binding from onCreateContentView. Routes the image view's zoom, touch, double-tap and
     * before-draw callbacks to this fragment, adds a layout listener on API 29 and above, and
     * registers two result listeners: one for requestKey on the activity's manager, and one for
     * requestKeyScanOffer on the child manager where showDetails opens its sheet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = binding!!

        val imageView = b.imageView
        imageView.setOnZoomDoneListener(this)
        imageView.setOnTouchListener(this)
        imageView.setOnDoubleTapListener(this)
        imageView.setOnBeforeDrawListener(this)

        if (Build.VERSION.SDK_INT >= 29) {
            imageView.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutSizeListener(1, this)
            )
        }

        val fm = activity?.supportFragmentManager
        if (fm != null) {
            // Skipped when the fragment has no activity, since fm is then null.
            fm.setFragmentResultListener("requestKey", this, LeafletResultListener(this, 0))
        }
        val cm = childFragmentManager
        cm.setFragmentResultListener("requestKeyScanOffer", this, LeafletResultListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun setupPulsingDot(entry: ChildEntry) {
            entry.view.findViewById<LottieAnimationView>(R.id.child_alv).apply {
                setAnimation("alv/pulsating-dot-loop.json")
                repeatCount = LottieDrawable.INFINITE
                repeatMode = LottieDrawable.RESTART
                playAnimation()
            }
        }
    }

    /**
     * Uses a software layer when the bitmap's longest side exceeds maxTextureSize, because a
     * hardware layer cannot hold a texture larger than that. For example, with a limit of 4096, a
     * 5000x3000 bitmap goes to software and a 4000x3000 one to hardware. Without fade, zoom is
     * reset to 1 centered at the image middle. The parent hears of the load only while
     * contentLoaded is true.
     */
    fun onBitmapLoaded(bitmap: Bitmap, animateFade: Boolean) {
        if (max(bitmap.width, bitmap.height) > maxTextureSize()) {
            binding!!.imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            binding!!.imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        binding!!.imageView.setImageBitmap(bitmap)

        if (!animateFade) {
            val imageView = binding!!.imageView
            imageView.setZoom(1.0f, 0.5f, 0.5f, imageView.scaleType)
        }

        setStateContent()

        if (contentLoaded) {
            val fm = parentFragmentManager
            fm.setFragmentResult(
                "requestKeyContentLoaded", bundleOf("key_leaflet_content_loaded" to true)
            )
        }
    }

    /**
     * Single taps post ControlsToggleEvent. All three tap handlers return false, so the image view
     * still gets the events.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        LoggerHolder.debug(e.toString())
        EventBus.getDefault().post(ControlsToggleEvent())
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        LoggerHolder.debug(e.toString())
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        LoggerHolder.debug(e.toString())
        return false
    }

    /**
     * An empty list clears the rectangles and hides the overlay only if no scan buttons or dots
     * exist. Each child gets a plain View sized to its box in page pixels, using pageWidth or
     * pageHeight, or screen size when they are 0. A null or NaN coordinate returns from the whole
     * method, which keeps the rectangles added so far and skips the rest.
     */
    fun setupCoordinateViews(children: ArrayList<LeafletChild>) {
        if (children.isEmpty()) {
            coordinateEntries = null
            if (scanEntries == null && childEntries == null) {
                binding!!.overlayLayout.visibility = View.GONE
            }
            return
        }

        coordinateEntries = ArrayList(children.size)
        for (child in children) {
            val view: View = View(activity)

            val value = child.coordinates

            val x1 = value.fromX
            val x2 = value.toX
            val y1 = value.fromY
            val y2 = value.toY

            val pWidth = if (pageWidth == 0) getScreenWidth(requireContext()) else pageWidth
            val pHeight =
                if (pageHeight == 0) getUsableScreenHeight(requireContext()) else pageHeight

            if (x1 == null || x2 == null || y1 == null || y2 == null) {
                return
            }
            // A coordinate times an Int page size is NaN only when the coordinate itself is NaN.
            if (java.lang.Double.isNaN(x1 * pWidth)) {
                return
            }
            if (java.lang.Double.isNaN(y1 * pHeight)) {
                return
            }
            if (java.lang.Double.isNaN(x2 * pWidth)) {
                return
            }
            if (java.lang.Double.isNaN(y2 * pHeight)) {
                return
            }

            val left = scaleCoordinate(x1, pWidth.toDouble())
            val top = scaleCoordinate(y1, pHeight.toDouble())
            val right = scaleCoordinate(x2, pWidth.toDouble())
            val bottom = scaleCoordinate(y2, pHeight.toDouble())

            // abs gives a positive size even when the from and to edges are reversed.
            val width = abs(left - right)
            val height = abs(top - bottom)

            val params = RelativeLayout.LayoutParams(width, height)
            // Only size and top-left alignment are set here; onZoomDone later changes size and
            // marginStart.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)
            binding!!.overlayLayout.visibility = View.VISIBLE
            binding!!.overlayLayout.addView(view, params)

            view.setOnClickListener(OfferClickListener(this, child, 0))

            coordinateEntries!!.add(
                CoordinateEntry().apply {
                    leafletChild = child
                    this.view = view
                }
            )
        }
    }

    /**
     * Adds an image button for every leaflet child to the overlay layout.
     *
     * @param children
     */
    fun setupScanButtons(children: ArrayList<LeafletChild>) {
        itemSize = dpToPx(requireContext(), 54.0f)
        val size = itemSize
        if (children.isEmpty()) {
            scanEntries = null
        } else {
            binding!!.overlayLayout.removeAllViews()
            binding!!.overlayLayout.visibility = View.VISIBLE
            scanEntries = ArrayList(children.size)
            for (leaflet in children) {
                val params = RelativeLayout.LayoutParams(size, size)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)

                val childView =
                    ImageView(activity)
                val pad = size / 6
                childView.setPadding(pad, pad, pad, pad)
                childView.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_offer_pressed)
                )
                // Stays hidden until refreshLinkifyOffers places it inside the overlay and makes
                // it visible.
                childView.visibility = View.GONE

                binding!!.overlayLayout.addView(childView, params)

                childView.setOnClickListener(OfferClickListener(this, leaflet, 1))
                childView.setOnLongClickListener(
                    LeafletOfferLongClickListener(this, leaflet, 0)
                )

                scanEntries!!.add(ChildButtonEntry().apply {
                    this.leaflet = leaflet
                    this.view = childView
                })
            }
        }
    }

    /**
     * An empty list hides the overlay only when no scan buttons exist. Otherwise it inflates a 72
     * dp dot for each child. Inflating with a null parent means the params passed to addView
     * decide its size. Each dot starts visible only if overlaysVisible is set, and the last step
     * starts the looping animations.
     */
    fun setupChildViews(children: ArrayList<LeafletChild>) {
        if (children.isEmpty()) {
            childEntries = null
            if (scanEntries == null) {
                binding!!.overlayLayout.visibility = View.GONE
            }
            return
        }
        itemSize = dpToPx(requireContext(), 72.0f)
        binding!!.overlayLayout.visibility = View.VISIBLE
        childEntries = ArrayList(children.size)

        val inflater: LayoutInflater = LayoutInflater.from(activity)

        for (child in children) {
            val params = RelativeLayout.LayoutParams(itemSize, itemSize)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1)

            val rootView = inflater.inflate(R.layout.leaflet_child, null)

            val pad = itemSize / 6
            rootView.setPadding(pad, pad, pad, pad)

            binding!!.overlayLayout.addView(rootView, params)

            rootView.visibility = if (overlaysVisible) View.VISIBLE else View.GONE
            rootView.setOnClickListener(OfferClickListener(this, child, 2))
            rootView.setOnLongClickListener(LeafletOfferLongClickListener(this, child, 1))
            childEntries!!.add(ChildEntry().apply {
                leaflet = child
                this.view = rootView
            })
        }
        updateChildAnimations(false)
    }

    /**
     * Every entry sets overlaysVisible from contentLoaded, so visibility follows the load flag.
     * Fast mode swaps in a fade clip and sets no repeat mode here. Normal mode restores alpha and,
     * once content is loaded, loops the clip. In normal mode without loaded content no new clip is
     * set, and playAnimation replays whichever clip the view already holds. Each branch picks its
     * scan variant through isChildHighlighted.
     */
    fun updateChildAnimations(fast: Boolean) {
        if (childEntries == null || childEntries!!.isEmpty()) {
            return
        }

        for (c in childEntries!!) {
            val view = c.view
            val alv = view.findViewById<LottieAnimationView>(R.id.child_alv)

            overlaysVisible = contentLoaded

            view.visibility = if (overlaysVisible) View.VISIBLE else View.GONE
            view.clearAnimation()

            val child = c.leaflet
            if (fast) {
                alv.setAnimation(
                    when (isChildHighlighted(child.plainId, child.id)) {
                        true -> "alv/pulsating-dot-fade-scan.json"
                        else -> "alv/pulsating-dot-fade.json"
                    }
                )
            } else {
                view.alpha = 1.0f
                if (contentLoaded) {
                    alv.setAnimation(
                        when (isChildHighlighted(child.plainId, child.id)) {
                            true -> "alv/pulsating-dot-loop-scan.json"
                            else -> "alv/pulsating-dot-loop.json"
                        }
                    )
                    alv.repeatCount = LottieDrawable.INFINITE
                    alv.repeatMode = LottieDrawable.RESTART
                }
            }
            alv.playAnimation()
        }
    }

    /**
     * True only when all five tests pass: no payout hard warning, canScan false, the generated id
     * in scanIds, saved offer ids known and missing plainId, and scanAllowed on the host
     * activity's presenter. A null saved-id set or a null presenter chain makes the result false.
     */
    fun isChildHighlighted(plainId: Int, generatedID: String): Boolean {
        return (!presenter.userAccountRepository.hasPayoutHardWarning()
                && !presenter.canScan()
                && scanIds?.contains(generatedID) == true
                && presenter.getSavedOfferIds()?.contains(plainId) == false
                && ((presenter.view as LeafletPageFragment?)?.leafletActivity?.presenter
                        as LeafletPageViewPresenter?)?.scanAllowed == true)
    }

    /**
     * Returns without posting only when the list is null; an empty list still posts the scan-state
     * event. Each visible dot fades to alpha 0 over 180 ms, and dots already hidden are left as
     * they are.
     */
    fun hideOverlays() {
        val entries = childEntries ?: return

        EventBus.getDefault().post(ScanStateChanged(false, false))

        overlaysVisible = false

        for (c in entries) {
            val view = c.view
            view.clearAnimation()
            if (view.visibility == View.VISIBLE) {
                view.animate()
                    .alpha(0.0f)
                    .setDuration(180L)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(FadeAnimatorListener(0, c))
                    .start()
            }
        }
    }

    /**
     * The scan-state event and the clearing of delayed tasks happen only while content is not
     * loaded. Only dots that are not visible get the 180 ms fade to alpha 1.
     */
    fun showChildren() {
        val entries = childEntries
        if (entries == null || entries.isEmpty()) {
            return
        }
        if (!contentLoaded) {
            EventBus.getDefault().post(ScanStateChanged(true, false))
        }
        if (!contentLoaded) {
            delayHandler.removeCallbacksAndMessages(null as Any?)
        }
        overlaysVisible = true
        for (c in entries) {
            if (c.view.visibility != View.VISIBLE) {
                val view = c.view
                view.clearAnimation()
                view.animate()
                    .alpha(1.0f)
                    .setDuration(180L)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(FadeAnimatorListener(1, c))
                    .start()
            }
        }
    }

    /**
     * Does nothing when detached. Showing the dialog while content is loaded first restarts the
     * looping dot animations and posts a scan-state event; hiding it only dismisses the dialog.
     */
    fun setLoadingDialogVisible(isVisible: Boolean) {
        if (activity == null) {
            return
        }
        if (loadingDialog == null) {
            val builder = AppDialogBuilder(requireContext()).apply {
                title(R.string.scan_loading_title)
                content(R.string.scan_loading_message)
                notCancelable()
            }
            loadingDialog = AppDialog(builder)
        }
        if (isVisible) {
            if (contentLoaded) {
                updateChildAnimations(false)
                EventBus.getDefault().post(ScanStateChanged(true, false))
            }
            loadingDialog!!.show()
        } else {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * When dots exist but are hidden and forceShow is false, a tap reveals them and schedules one
     * tap task after 4 seconds, replacing any pending one; the details open only on a later tap.
     * Otherwise an OfferActionsSheet opens in the child manager, and a null commonSource becomes
     * an empty string.
     */
    fun showDetails(
        leaflet: Leaflet,
        leafletImageUrl: String,
        currentPage: Int,
        synced: Boolean,
        leafletName: String?,
        forceShow: Boolean
    ) {
        if (activity == null) {
            return
        }
        val entries = childEntries
        if (entries != null && entries.isNotEmpty() && !overlaysVisible && !forceShow) {
            // overlay dots are hidden, show them instead of opening the details
            showChildren()
            delayHandler.removeCallbacksAndMessages(null)
            delayHandler.postDelayed(
                LeafletTapRunnable(this, 0),
                4_000L
            )
            return
        }
        val commonSource = presenter.commonSource ?: ""
        val fragment = OfferActionsSheet().apply {
            arguments = Bundle().apply {
                putParcelable("target_leaflet", leaflet)
                putString("image_url", leafletImageUrl)
                putBoolean("in_shopping_list", synced)
                putString("description", leafletName)
                putInt("page_index", currentPage)
                putString("common_source", commonSource)
            }
        }
        fragment.show(childFragmentManager, "leafletDetails")
    }

    // Before each draw of the image, the dots and scan buttons move to the middle of their offer's
    // box; one that would not fit fully inside the overlay is hidden. A dot shows again only while
    // the dots are shown, since hideOverlays and showChildren fade them.
    override fun refreshLinkifyOffers() {
        childEntries?.forEach { placeOnOffer(it.leaflet, it.view, overlaysVisible) }
        scanEntries?.forEach { placeOnOffer(it.leaflet, it.view, true) }
    }

    /**
     * Does nothing without a binding, a drawable or all four coordinates. For example, with a
     * drawable 1000 px wide, fromX 0.2 maps image x 200 into view space. If the box then spans
     * view points 100 to 300 and size is 144, left is 100 + 100 - 72 = 128. Items must lie
     * strictly inside the overlay, so one touching an edge is hidden.
     */
    fun placeOnOffer(child: LeafletChild, view: View, showable: Boolean) {
        val b = binding ?: return
        val drawable = b.imageView.drawable ?: return
        val coordinates = child.coordinates
        val fromX = coordinates.fromX ?: return
        val fromY = coordinates.fromY ?: return
        val toX = coordinates.toX ?: return
        val toY = coordinates.toY ?: return
        // Coordinates are fractions of the image's intrinsic size.
        val topLeft = b.imageView.imageToViewPoint(
            (drawable.intrinsicWidth * fromX).roundToInt().toFloat(),
            (drawable.intrinsicHeight * fromY).roundToInt().toFloat()
        )
        val bottomRight = b.imageView.imageToViewPoint(
            (drawable.intrinsicWidth * toX).roundToInt().toFloat(),
            (drawable.intrinsicHeight * toY).roundToInt().toFloat()
        )
        // Box center minus half the view.
        val size = view.layoutParams.width
        val left = (topLeft.x + (bottomRight.x - topLeft.x) / 2).roundToInt() - size / 2
        val top = (topLeft.y + (bottomRight.y - topLeft.y) / 2).roundToInt() - size / 2
        if (left > 0 && left + size < b.overlayLayout.width && top > 0 && top + size < b.overlayLayout.height) {
            // With showable false the item still moves, but its visibility is left unchanged, so a
            // faded-out dot stays hidden.
            if (showable) {
                view.visibility = View.VISIBLE
            }
            view.x = left.toFloat()
            view.y = top.toFloat()
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * A scale above 2 calls presenter.loadPageImages(true). Each rectangle's page-pixel size is
     * multiplied by the scale. For example, a width of 300 at scale 1.5 becomes 450, and on a 400
     * px screen marginStart becomes -50. A null coordinate returns and a NaN one breaks, so either
     * one leaves the remaining rectangles at their old size.
     */
    override fun onZoomDone(scale: Float) {
        if (scale > 2.0f) {
            presenter.loadPageImages(true)
        }
        zoomScale = scale

        if (coordinateEntries == null) {
            return
        }
        for (entry in coordinateEntries!!) {
            val coordinates = entry.leafletChild.coordinates
            val xLeftBound = coordinates.fromX
            val xRightBound = coordinates.toX
            val yTopBound = coordinates.fromY
            val yDownBound = coordinates.toY

            val width = if (pageWidth == 0) getScreenWidth(requireContext()) else pageWidth
            val height =
                if (pageHeight == 0) getUsableScreenHeight(requireContext()) else pageHeight

            // This returns from the whole method, but zoomScale was already stored above.
            if (xLeftBound == null || xRightBound == null || yTopBound == null || yDownBound == null) {
                return
            }
            if (java.lang.Double.isNaN(xLeftBound * width)) {
                break
            }
            if (java.lang.Double.isNaN(yTopBound * height)) {
                break
            }
            if (java.lang.Double.isNaN(xRightBound * width)) {
                break
            }
            if (java.lang.Double.isNaN(yDownBound * height)) {
                break
            }

            val left = scaleCoordinate(xLeftBound, width.toDouble())
            val top = scaleCoordinate(yTopBound, height.toDouble())
            val right = scaleCoordinate(xRightBound, width.toDouble())
            val bottom = scaleCoordinate(yDownBound, height.toDouble())

            val w = abs(left - right)
            val h = abs(top - bottom)
            val posiZoomScale = (w.toFloat() * zoomScale).toInt()
            val zoomHeight = (h.toFloat() * zoomScale).toInt()

            val view = entry.view
            val params = view.layoutParams as RelativeLayout.LayoutParams
            var offset = 0
            if (activity != null && posiZoomScale > getScreenWidth(requireContext())) {
                offset = -(posiZoomScale - getScreenWidth(requireContext()))
            }
            params.marginStart = offset
            params.width = posiZoomScale
            params.height = zoomHeight
            view.layoutParams = params
        }
    }

    override fun onResume() {
        super.onResume()
        val savedOfferIds = presenter.getSavedOfferIds()
        @Suppress("UNCHECKED_CAST")
        bookmarkedIds = savedOfferIds as Set<Int>?
    }

    /**
     * Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. A single-finger down is taken only when dots
     * are hidden, or content is loaded with no dots. It records the touch as a fraction of the
     * drawable (null without a drawable), centers a 130 dp pie view on it, queues dragTask and
     * returns true, so the rest of the gesture reaches this listener.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == 0 && event.pointerCount <= 1 &&
            (!overlaysVisible || (contentLoaded && (childEntries == null || childEntries!!.isEmpty())))
        ) {
            touchDownX = event.x
            touchDownY = event.y
            val b = binding!!

            val touchX = event.x
            val touchY = event.y
            val imageView = b.imageView
            touchPointNorm = imageView.drawable?.let { drawable ->
                val pointF = imageView.transformTouchToBitmap(touchX, touchY, true)
                PointF(
                    pointF.x / drawable.intrinsicWidth.toFloat(),
                    pointF.y / drawable.intrinsicHeight.toFloat()
                )
            }

            val contentW = b.rootLayout.width
            val contentH = b.rootLayout.height
            val size = dpToPx(requireActivity(), 130.0F)
            val half = size.toDouble() / 2
            // center the pie view on the touch point, kept inside the content
            val params = RelativeLayout.LayoutParams(size, size).apply {
                // For example, with content 1080 px wide, size 390 and touch x 1000, leftMargin
                // becomes 805, and the right-edge clamp moves it to 690. The zero clamps run last,
                // so content smaller than the pie view gives margin 0.
                topMargin = (event.y - half.roundToInt()).roundToInt()
                leftMargin = (event.x - half.roundToInt()).roundToInt()
                if (leftMargin + size > contentW) {
                    leftMargin = contentW - size
                }
                if (topMargin + size > contentH) {
                    topMargin = contentH - size
                }
                if (leftMargin < 0) {
                    leftMargin = 0
                }
                if (topMargin < 0) {
                    topMargin = 0
                }
            }
            b.pieView.layoutParams = params
            uiHandler!!.removeCallbacksAndMessages(null as Any?)
            uiHandler!!.postDelayed(dragTask, 100L)
            return true
        }
        // A single-finger move within 15 dp of the down point is consumed as part of a tap.
        if (event.action == 2 && event.pointerCount <= 1) {
            val dx = abs(touchDownX - event.x)
            val dy = abs(touchDownY - event.y)
            val tolerance = dpToPx(requireActivity(), 15.0F).toFloat()
            if (dx < tolerance && dy < tolerance) {
                // dragging but within tap tolerance, do nothing
                return true
            }
        }
        // Any other event may post the hint task and returns false, so the image view handles it
        // for zoom and pan.
        if (touchCount < 2) {
            uiHandler!!.post(hideHintTask)
        }
        return false
    }
}
