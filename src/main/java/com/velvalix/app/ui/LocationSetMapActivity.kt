/*
 * Hosts a screen where the user positions a map to pick a location, with an address search field
 * above it. createContentView inflates and checks the layout, builds the binding, and sets up the
 * toolbar, the two hidden cards and the button listeners. It also places a map built from default
 * camera options into the touch layer. Once the map arrives through j, UI settings and padding are
 * sent, listeners are attached, and the search field is wired to a text-change pipeline and a
 * result adapter. moveCamera holds any move requested before j in pendingMove, and j replays it at
 * its end.
 */
package com.velvalix.app.ui

import B5.q_2
import F.o_2
import Ge.c_2
import Ke.h_2
import app.leaflet.FilterableArrayAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import annotations.ViewModelBinding
import presentation.ContentActivity
import app.binding.ConstraintItemBinding
import cards.ExpandableCardState
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.velvalix.app.model.manip.AddressEntry
import com.velvalix.app.model.manip.LocationDetailsInfo
import com.velvalix.app.ui.widget.TouchableFrameLayout
import ui.listeners.EditorActionListener
import app.presenter.dpToPx
import app.presenter.hasLocationPermission
import app.presenter.registerActivityPermissionLauncher
import f.b_2
import app.holder.MultiTaskHelper
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import androidx.viewbinding.ViewBindings
import l4.P4
import p4.g_2
import p4.i_2
import app.presenter2.LocationSetPresenter
import app.ui.ActivityHost
import app.ui.CameraIdleListener
import app.ui.CameraMoveTask
import app.ui.DeferredFactory
import app.ui.ListenerDispatcher
import app.ui.LocationSetMapClickListener
import app.ui.LocationSetMapFunction
import search.ItemClickListener
import app.support.ToolbarSupport
import touch.PagerTouchListener as AutoCompleteTouchListener
import io.reactivex.rxjava3.internal.disposables.DisposableHelper

/**
 * Annotated with LocationSetPresenter as its view-model binding; the class implements ActivityHost
 * and g_2, and the j override below receives the map and completes the setup begun in
 * createContentView.
 */
@ViewModelBinding(LocationSetPresenter::class)
class LocationSetMapActivity : ContentActivity(), ActivityHost, g_2 {

    /**
     * Assigned only in createContentView, after every required view is found; because it is
     * lateinit, reading it earlier throws.
     */
    lateinit var vb: ConstraintItemBinding

    /**
     * Taken from vb.searchBlock; its target is used as the AutoCompleteTextView search field, and
     * its extra is the search card that j makes visible.
     */
    lateinit var vbSearch: MultiTaskHelper

    /**
     * Null until j runs; moveCamera uses this null check to decide between moving now and queueing
     * a CameraMoveTask.
     */
    @JvmField var googleMap: L1.d_2? = null

    @JvmField var locationDetails: LocationDetailsInfo? = null

    /**
     * Holds at most one deferred move. Each moveCamera call made while googleMap is null
     * overwrites it, so only the latest request is replayed by j.
     */
    private var pendingMove: CameraMoveTask? = null

    var mapController: g4.d_2? = null

    /** Subscription to the debounced text changes of the search field */
    private var searchSubscription: c_2? = null
    /**
     * Created in j rather than in createContentView, so it stays null until the map is ready;
     * notify-on-change is switched off right after creation.
     */
    @JvmField var searchAdapter: FilterableArrayAdapter? = null

    @JvmField var dialog: R1.k? = null

    /**
     * Wraps vb.lowerCard and is created in createContentView while that card is hidden.
     */
    @JvmField var secondaryCardState: ExpandableCardState? = null
    /**
     * Wraps vb.upperCard, which starts hidden together with the left button.
     */
    @JvmField var primaryCardState: ExpandableCardState? = null

    @JvmField var items: ArrayList<AddressEntry>? = null

    /**
     * Registered in createContentView with a ListenerDispatcher(2, this) callback.
     */
    var permissionLauncher: androidx.activity.result.ActivityResultLauncher<String>? = null

    /**
     * Both handlers post to the main looper, and onPause drops every pending callback and message
     * on each of them.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    @JvmField val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * Inflates the layout without attaching it and adds it to container by hand. It then checks
     * each required view in a fixed nested order. The binding and all setup below run only when
     * every lookup succeeds; otherwise control falls out of the nesting to the final throw.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558461, container, false)
        container.addView(view)
        // look up the layout's views; the id of the first missing one is reported
        var missingId = 2131362359
        val fab: FloatingActionButton? = ViewBindings.findChildViewById<FloatingActionButton>(view, 2131362359)
        if (fab != null) {
            missingId = 2131362509
            // Some views, such as these TextViews, the two RelativeLayouts and the LinearLayout,
            // are only checked for presence and are not stored in the binding.
            if (ViewBindings.findChildViewById<TextView>(view, 2131362509) != null) {
                missingId = 2131362510
                if (ViewBindings.findChildViewById<TextView>(view, 2131362510) != null) {
                    missingId = 2131362511
                    val lowerCard: CardView? = ViewBindings.findChildViewById<CardView>(view, 2131362511)
                    if (lowerCard != null) {
                        missingId = 2131362562
                        val searchView: View? = ViewBindings.findChildViewById<View>(view, 2131362562)
                        if (searchView != null) {
                            // The search field is looked up inside searchView rather than the
                            // root. If it is absent, the code throws right here with its own id
                            // instead of going through missingId.
                            val searchField: AutoCompleteTextView? = ViewBindings.findChildViewById<AutoCompleteTextView>(searchView, 2131363321)
                            if (searchField == null) {
                                throw NullPointerException("Missing required view with ID: "
                                        + searchView.resources.getResourceName(2131363321))
                            }
                            // searchView is cast to CardView and passed twice to MultiTaskHelper
                            // together with the field; a view that is not a CardView fails this
                            // cast with a ClassCastException.
                            val searchCard = searchView as CardView
                            val searchHolder = MultiTaskHelper(searchCard, searchField, searchCard)
                            missingId = 2131362579
                            val label: TextView? = ViewBindings.findChildViewById<TextView>(view, 2131362579)
                            if (label != null) {
                                missingId = 2131362581
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362581) != null) {
                                    missingId = 2131362582
                                    val upperCard: CardView? = ViewBindings.findChildViewById<CardView>(view, 2131362582)
                                    if (upperCard != null) {
                                        missingId = 2131362788
                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362788) != null) {
                                            missingId = 2131362789
                                            if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362789) != null) {
                                                missingId = 2131362790
                                                val touchLayer: TouchableFrameLayout? =
                                                        ViewBindings.findChildViewById<TouchableFrameLayout>(view, 2131362790)
                                                if (touchLayer != null) {
                                                    missingId = 2131363358
                                                    val leftButton: AppCompatButton? =
                                                            ViewBindings.findChildViewById<AppCompatButton>(view, 2131363358)
                                                    if (leftButton != null) {
                                                        missingId = 2131363359
                                                        val rightButton: AppCompatButton? =
                                                                ViewBindings.findChildViewById<AppCompatButton>(view, 2131363359)
                                                        if (rightButton != null) {
                                                            missingId = 2131363556
                                                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363556) != null) {
                                                                // The root itself must be a LinearLayout, or this
                                                                // cast throws.
                                                                val rootLayout = view as LinearLayout
                                                                // Only the views that later code reads are copied
                                                                // into the binding. vb is assigned before the setup
                                                                // below because that setup reads it.
                                                                val binding = ConstraintItemBinding(0)
                                                                binding.root = rootLayout
                                                                binding.fab = fab
                                                                binding.lowerCard = lowerCard
                                                                binding.searchBlock = searchHolder
                                                                binding.label = label
                                                                binding.upperCard = upperCard
                                                                binding.touchLayer = touchLayer
                                                                binding.leftButton = leftButton
                                                                binding.rightButton = rightButton
                                                                vb = binding
                                                                permissionLauncher = registerActivityPermissionLauncher(this, ListenerDispatcher(2, this))

                                                                // binding of the search block
                                                                vbSearch = vb.searchBlock as MultiTaskHelper

                                                                // Phones are locked to portrait; on tablet widths
                                                                // the requested orientation is left unchanged.
                                                                if (!isTabletWidth()) {
                                                                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                                                                }

                                                                ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017740)
                                                                // init upper card UI
                                                                (vb.upperCard as CardView).visibility = View.GONE
                                                                (vb.leftButton as AppCompatButton).visibility = View.GONE
                                                                primaryCardState = ExpandableCardState(vb.upperCard as CardView)

                                                                // init lower card UI
                                                                (vb.lowerCard as CardView).visibility = View.GONE
                                                                secondaryCardState = ExpandableCardState(vb.lowerCard as CardView)

                                                                // reads the static field for its class initialisation
                                                                o4.a_2.a
                                                                mapController = g4.d_2(this, this, g4.d_2.k, K3.b_2.n0, K3.g_2.c)

                                                                // The initial camera target comes from LocalConfig
                                                                // defaults, so the map opens there before any
                                                                // address is chosen; tilt and bearing are both 0.
                                                                val lat: Double = LocalConfig.LOCATION_DEFAULT_LAT
                                                                val lng: Double = LocalConfig.LOCATION_DEFAULT_LON
                                                                val position = CameraPosition(
                                                                        LatLng(lat, lng),
                                                                        LocalConfig.LOCATION_PICKER_DEFAULT_ZOOM.toFloat(), 0.0f, 0.0f)

                                                                // Toolbar, compass and rotate gestures are disabled,
                                                                // and the camera starts at position, so the map is
                                                                // framed on the default location from the start.
                                                                val options = GoogleMapOptions()
                                                                options.mapType(1)
                                                                options.mapToolbarEnabled(false)
                                                                options.compassEnabled(false)
                                                                options.rotateGesturesEnabled(false)
                                                                options.camera(position)
                                                                // The options go to i_2.M, and this activity, which
                                                                // implements g_2, is passed to L on the result.
                                                                val mapFragment = i_2.M(options)
                                                                mapFragment.L(this)
                                                                // A transaction built on supportFragmentManager adds
                                                                // the result into the R.id.touchLayer container,
                                                                // inside the TouchableFrameLayout that j later gives
                                                                // a move listener.
                                                                val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                                                                transaction.g(R.id.touchLayer, mapFragment, null, 1)
                                                                transaction.e(true)

                                                                (vb.fab as FloatingActionButton).setOnClickListener(LocationSetMapClickListener(this, 1))

                                                                (vb.rightButton as AppCompatButton).setOnClickListener(LocationSetMapClickListener(this, 2))

                                                                (vb.leftButton as AppCompatButton).setOnClickListener(LocationSetMapClickListener(this, 3))

                                                                // Reached only after the three buttons have
                                                                // listeners. These are LocationSetMapClickListener
                                                                // instances that share a class and differ only by
                                                                // the argument 1, 2 or 3.
                                                                return vb.root as LinearLayout
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup in the nested chain fails; getResourceName turns missingId
        // into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clears and unfocuses the search field and hides the keyboard even when the entry has no
     * address; only the camera move depends on a non-null address.
     */
    fun onAddressSelected(addressEntry: AddressEntry) {
        // With an address present, the camera goes to its latitude and longitude at zoom 12. That
        // value is above 0, so moveCamera takes its P4.b branch.
        addressEntry.address?.let { address ->
            moveCamera(LatLng(address.latitude, address.longitude), 12.0f)
        }

        with(vbSearch.target as AutoCompleteTextView) {
            setText("")
            clearFocus()
        }

        // Any exception from getting the input service or hiding the keyboard is caught, so the
        // selection handling still completes. The catch block only reads ch.a_2.a and calls
        // d2.d_2.v with an empty array.
        try {
            // manually trigger soft keyboard close
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow((vbSearch.target as AutoCompleteTextView).windowToken, 0)
        } catch (t: Exception) {
            ch.a_2.a
            d2.d_2.v(arrayOfNulls<Any>(0))
        }
    }

    /**
     * Moves the map camera to the given position; if the map is not ready yet the move is kept for later
     * @param latLng the location to position on
     * @param zoom the zoom value, a value of zero or less keeps the current zoom
     */
    fun moveCamera(latLng: LatLng, zoom: Float) {
        // A queued move is replayed by pendingMove?.run() at the end of j, once the map arrives.
        if (googleMap == null) {
            pendingMove = CameraMoveTask(this, latLng, zoom)
            return
        }

        // For example, zoom 12f builds the update with P4.b(latLng, 12f), while zoom 0f or -1f
        // uses P4.a(latLng) with no zoom argument. Both updates are sent through googleMap.e.
        if (zoom > 0f) {
            val cu = P4.b(latLng, zoom)
            googleMap?.e(cu)
        } else {
            val cu = P4.a(latLng)
            googleMap?.e(cu)
        }
    }

    // map callback: configures the map and the address search
    override fun j(googleMap: L1.d_2) {
        // Stored first, so moveCamera calls made from here on act on the map directly instead of
        // being queued.
        this.googleMap = googleMap

        // x() is called only when hasLocationPermission reports permission for this activity;
        // otherwise the map is left without that call.
        if (hasLocationPermission(this)) {
            googleMap.x()
        }

        // prepare the map layout for "selecting" a location;
        // each UI setting is a remote call identified by its transaction code
        googleMap.n().n()
        // Seven UI-setting blocks follow, each written the same way: get a parcel from the
        // delegate's S(), write one int, and send it through W with a code. Six of them write 0,
        // with codes 16, 6, 2, 18, 7 and 1.
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                // reads the static field for its class initialisation
                h4.d_2.a
                parcel.writeInt(0)
                delegate.W(16, parcel)
            } catch (e: RemoteException) {
                // A RemoteException is rethrown wrapped as q_2(20, e), which ends j at that point.
                // The later steps, including search wiring and the pending move, then do not run.
                throw q_2(20, e)
            }
        }
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                parcel.writeInt(0)
                delegate.W(6, parcel)
            } catch (e: RemoteException) {
                throw q_2(20, e)
            }
        }
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                parcel.writeInt(0)
                delegate.W(2, parcel)
            } catch (e: RemoteException) {
                throw q_2(20, e)
            }
        }
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                parcel.writeInt(0)
                delegate.W(18, parcel)
            } catch (e: RemoteException) {
                throw q_2(20, e)
            }
        }
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                parcel.writeInt(0)
                delegate.W(7, parcel)
            } catch (e: RemoteException) {
                throw q_2(20, e)
            }
        }
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                parcel.writeInt(0)
                delegate.W(1, parcel)
            } catch (e: RemoteException) {
                throw q_2(20, e)
            }
        }
        // Unlike the six blocks before it, this one writes 1 rather than 0.
        googleMap.n().let { uiSettings ->
            try {
                val delegate = uiSettings.b as q4.c_2
                val parcel = delegate.S()
                parcel.writeInt(1)
                delegate.W(5, parcel)
            } catch (e: RemoteException) {
                throw q_2(20, e)
            }
        }
        // map padding: left, top, right, bottom
        val paddingTop = dpToPx(this, 150f)
        // Uses the map's own delegate, googleMap.b cast to q4.e_2, rather than the UI settings
        // one. It writes four ints, and only the second, the top, is nonzero: 150 dp converted to
        // pixels.
        try {
            val delegate = googleMap.b as q4.e_2
            val parcel = delegate.S()
            parcel.writeInt(0)
            parcel.writeInt(paddingTop)
            parcel.writeInt(0)
            parcel.writeInt(0)
            delegate.W(39, parcel)
        } catch (e: RemoteException) {
            throw q_2(20, e)
        }

        // Registers a CameraIdleListener tied to this activity through y. The touch layer then
        // gets a DeferredFactory(5, this) for its significant move events.
        googleMap.y(CameraIdleListener(0, this))

        (vb.touchLayer as TouchableFrameLayout).setOnSignificantMoveEventListener(DeferredFactory(5, this))

        // setup the address search
        (vbSearch.extra as CardView).visibility = View.VISIBLE

        (vbSearch.target as AutoCompleteTextView).setOnTouchListener(AutoCompleteTouchListener(1))
        (vbSearch.target as AutoCompleteTextView).setOnItemClickListener(ItemClickListener(1, this))

        (vbSearch.target as AutoCompleteTextView).setOnEditorActionListener(EditorActionListener(this, 2))

        // get ready to do search lookup
        val textChanges = o_2.c(vbSearch.target as AutoCompleteTextView).a(300L, TimeUnit.MILLISECONDS)
        // The text-change source from o_2.c, with the 300 ms argument, is wrapped in h_2 twice,
        // first with 1 and then with 0. Then e and b are each applied with ze.b_2.a() before
        // subscribing.
        val wrapped = h_2(textChanges, 1)
        val source = h_2(wrapped, 0).e(ze.b_2.a()).b(ze.b_2.a())
        // The observer forwards to LocationSetMapFunction(this, 0) through ListenerDispatcher(1,
        // …). It is kept in searchSubscription so onDestroy can dispose it.
        val observer = c_2(ListenerDispatcher(1, LocationSetMapFunction(this, 0)), Ee.d_2.d)
        source.c(observer)
        searchSubscription = observer

        // attach the address result adapter
        val adapter = FilterableArrayAdapter(2131558602, this)
        // The adapter is attached after the subscription is made. With threshold 3, the field
        // starts filtering from the third typed character: "Mai" triggers it, "Ma" does not.
        searchAdapter = adapter
        adapter.setNotifyOnChange(false)
        (vbSearch.target as AutoCompleteTextView).threshold = 3
        (vbSearch.target as AutoCompleteTextView).setAdapter(searchAdapter)
        (vbSearch.target as AutoCompleteTextView).visibility = View.VISIBLE
        // apply a camera move requested before the map was ready
        pendingMove?.run()
    }

    /**
     * searchSubscription is null when j never ran, and then nothing is disposed. Otherwise
     * disposal happens only while d() returns false.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sub = searchSubscription
        if (sub != null && !sub.d()) {
            searchSubscription?.let { DisposableHelper.dispose(it) }
        }
    }

    /**
     * Passing null removes every pending callback and message from both main-looper handlers
     * before super.onPause, so nothing posted before the pause runs afterwards.
     */
    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    companion object {
        const val ZERO = 0
        const val NO_FLAG = 0
        const val defaultState = 0
    }
}
