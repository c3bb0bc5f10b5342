/*
 * Shows one shopping list's details, lets the user select items in an edit mode, deletes items
 * after confirmation, changes sort and advertiser filtering, and shares the list as plain text.
 * onCreate fills the companion labels and restores edit state before any view exists. createView
 * binds the views and registers the permission launcher, and onViewCreated builds the adapter and
 * listeners. The presenter later pushes data into showDetails, which configures that adapter and
 * the drag helper. isEditMode, isListEmpty and checkedItemsCount are read by onCreateOptionsMenu,
 * so each change made to them here is followed by invalidateOptionsMenu, which rebuilds the menu
 * from their new values.
 */
package com.velvalix.app.ui

import androidx.activity.result.ActivityResultLauncher
import app.leaflet.ShoppingListAdapter2
import app.leaflet.ShoppingListAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dispatch.DispatchingCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.velvalix.app.LocalConfig
import com.velvalix.app.R
import com.velvalix.app.api.APIClient
import com.velvalix.app.model.ShoppingListCategory
import com.velvalix.app.model.ShoppingListDetails
import com.velvalix.app.model.ShoppingListItem
import com.velvalix.app.model.ShoppingListItemCashback
import com.velvalix.app.model.ShoppingListItemFreeText
import com.velvalix.app.model.ShoppingListItemLeaflet
import com.velvalix.app.model.ShoppingListItemLeafletCampaign
import com.velvalix.app.model.ShoppingListItemOffer
import com.velvalix.app.repository.model.AppTrackingEvent
import com.velvalix.app.ui.widget.DrawableAlignedButton
import helpers.LazyFactory
import itemview.ProfilePartAltLayoutBinding
import app.ui.decor.SpacingItemDecoration
import app.ui.decor.TopBottomSpacingDecoration
import app.ui.list.AlertDialogBuilder
import app.holder.AppTrackingEvents
import ya.x_2
import java.util.Calendar
import backpress.BackPressHandler
import org.threeten.bp.format.DateTimeFormatter
import presentation.AdvertiserListView
import app.presenter2.ShoppingListDetailsPresenter
import app.navigation.Navigator
import app.ui.ConsentScreen
import app.ui.DeferredFactory
import app.ui.ErrorDialogHelper2
import app.ui.ShoppingListClickListener
import app.ui.ShoppingListDetailsListener
import touch.ShoppingListTouchCallback
import ui.ThrottleGate
import app.presenter.NotificationPermissionChecker
import app.presenter.copyList
import app.presenter.dateToLocalDate
import app.presenter.dpToPx
import app.presenter.formatDate
import app.presenter.formatEuro
import app.presenter.registerFragmentPermissionLauncher
import app.presenter.requestNotificationPermission
import app.presenter.setViewMargins
import annotations.ViewModelBinding
import androidx.lifecycle.ViewModelProvider
import views.ShoppingListsViewModel
import app.cache.delegate.TaggedWrapper

/**
 * Binds ShoppingListDetailsPresenter as the presenter type. Every presenter access below casts
 * presenterHolder.presenter to that class.
 */
@ViewModelBinding(ShoppingListDetailsPresenter::class)
class ShoppingListDetailsFragment : AdvertiserListView<ShoppingListDetailsPresenter>(), ConsentScreen {
    /**
     * Main-thread handler. onDestroy removes every callback and message that carries this fragment
     * as its token.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set in createView. showSystemSettings dereferences it with !!, so it is only usable once the
     * view has been created.
     */
    var subscription: ActivityResultLauncher<String>? = null
    /**
     * Created anew by each showDetails call. updateEditMode reads it without an isInitialized
     * check, so updateEditMode needs at least one showDetails call before it.
     */
    lateinit var touchHelper: ItemTouchHelper
    /**
     * Restored from saved state in onCreate. showDetails hands this same list to the adapter as
     * selectedItems, or creates and stores an empty one, so the fragment and the adapter share one
     * list object.
     */
    var checkedItems: ArrayList<ShoppingListItem>? = null
    /**
     * Count shown in the edit-done menu title. menu_edit resets it to 0, and it survives
     * recreation through the saved state.
     */
    var checkedItemsCount: Int = 0
    var adapter: ShoppingListAdapter? = null
    lateinit var vb: ProfilePartAltLayoutBinding
    var advertiserFilterAdapter: ShoppingListAdapter2? = null
    /**
     * Decides whether updateEditMode shows the horizontal advertiser filter row when not in edit
     * mode.
     */
    var advertiserFilterEnabled: Boolean = false
    /**
     * True while the list is in multi-select mode. onCreateOptionsMenu switches between the
     * details menu and the edit menu on this flag.
     */
    var isEditMode: Boolean = false
    /**
     * Registered against the view lifecycle in onViewCreated. onHiddenChanged enables it only
     * while the fragment is visible.
     */
    val backPressedCallback = BackPressHandler(this, 2)
    /**
     * Last name received in showDetails. The delete-list dialog falls back to the name TextView
     * when this is still null.
     */
    var listName: String? = null
    val presenterLazy = LazyFactory.create(DeferredFactory(14, this))
    /** Not shown: the deletion's spinner is presenterLazy's dialog, which the deletion's end dismisses. */
    @JvmField
    val loadingDialog: Lazy<ErrorDialogHelper2> = lazy { ErrorDialogHelper2(requireContext()) }
    /** Shared with the activity's other shopping list screens; its refresh reloads the lists. */
    @JvmField
    val shoppingListsViewModel: Lazy<ShoppingListsViewModel> = lazy {
        // Scoped to the activity rather than the fragment. requireActivity throws if the lazy
        // value is first read while the fragment is detached.
        ViewModelProvider(requireActivity()).get(ShoppingListsViewModel::class.java)
    }
    /**
     * Position handed in by the presenter with each showDetails call.
     */
    var pendingPosition: Int? = null
    var selectedItem: ShoppingListItem? = null
    /**
     * Loaded in onCreate and indexed by sortOrderIndex. The array's order is therefore assumed to
     * follow the 0 to 4 mapping in showDetails.
     */
    var sortOptionLabels: Array<String>? = null
    /**
     * 0 for dateDesc or any unknown type, 1 nameAsc, 2 customDesc, 3 retailerAsc, 4 validityAsc.
     */
    var sortOrderIndex: Int = 0
    var sortOrderType: String? = "dateDesc"
    /**
     * The activity's toolbar, looked up in onCreateOptionsMenu. It stays null until the first menu
     * creation, so every use goes through ?. except the edit-mode child loop.
     */
    var toolbar: Toolbar? = null
    /**
     * Starts true. A menu built before the first showDetails call therefore hides every list
     * action.
     */
    var isListEmpty: Boolean = true

    /**
     * Inflates the layout into the container and looks up each required child, throwing a
     * NullPointerException that names any missing id. Six views (collapsing toolbar, coordinator,
     * list title, both empty-state texts, total label) are only checked for presence. The other
     * fourteen children go into the binding.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup, root: Bundle?): View {
        val root2 = inflater.inflate(R.layout.profile_part_alt_layout, container, false)
        // Inflated with attachToRoot false, then added by hand, so the returned root is already a
        // child of the container.
        container.addView(root2)
        val button = ViewBindings.findChildViewById<DrawableAlignedButton>(root2, R.id.addButton)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.addButton)}")
        val advertiserFilterList = ViewBindings.findChildViewById<RecyclerView>(root2, R.id.advertiser_filter_list)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.advertiser_filter_list)}")
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(root2, R.id.appBarLayout)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.appBarLayout)}")
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(root2, R.id.collapsingToolbarLayout)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.collapsingToolbarLayout)}")
        ViewBindings.findChildViewById<CoordinatorLayout>(root2, R.id.coordinator)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.coordinator)}")
        val customOrderingHint = ViewBindings.findChildViewById<RelativeLayout>(root2, R.id.customOrderingHint)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.customOrderingHint)}")
        val hintText = ViewBindings.findChildViewById<TextView>(root2, R.id.hintText)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.hintText)}")
        val advertiserFilterIcon = ViewBindings.findChildViewById<ImageView>(root2, R.id.advertiserFilterIcon)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.advertiserFilterIcon)}")
        val listContent = ViewBindings.findChildViewById<ConstraintLayout>(root2, R.id.listContent)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.listContent)}")
        val paddingContainer = ViewBindings.findChildViewById<LinearLayout>(root2, R.id.paddingContainer)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.paddingContainer)}")
        ViewBindings.findChildViewById<TextView>(root2, R.id.listTitle)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.listTitle)}")
        val sortOptionLabel = ViewBindings.findChildViewById<TextView>(root2, R.id.sortOptionLabel)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.sortOptionLabel)}")
        val sortBar = ViewBindings.findChildViewById<LinearLayout>(root2, R.id.sortBar)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.sortBar)}")
        val shoppingListEmpty = ViewBindings.findChildViewById<ConstraintLayout>(root2, R.id.shoppingListEmpty)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.shoppingListEmpty)}")
        ViewBindings.findChildViewById<TextView>(root2, R.id.shoppingListEmptyTitle)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.shoppingListEmptyTitle)}")
        ViewBindings.findChildViewById<TextView>(root2, R.id.shoppingListEmptyText)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.shoppingListEmptyText)}")
        val shoppingList = ViewBindings.findChildViewById<RecyclerView>(root2, R.id.shoppingList)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.shoppingList)}")
        val listName = ViewBindings.findChildViewById<TextView>(root2, R.id.listName)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.listName)}")
        val totalPrice = ViewBindings.findChildViewById<TextView>(root2, R.id.totalPrice)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.totalPrice)}")
        ViewBindings.findChildViewById<TextView>(root2, R.id.totalLabel)
            ?: throw NullPointerException("Missing required view with ID: ${root2.resources.getResourceName(R.id.totalLabel)}")
        // The binding constructor is positional, so the argument order must match its parameters.
        this.vb = ProfilePartAltLayoutBinding(
            root2 as ConstraintLayout,
            button,
            advertiserFilterList,
            appBarLayout,
            customOrderingHint,
            hintText,
            advertiserFilterIcon,
            listContent,
            paddingContainer,
            sortOptionLabel,
            sortBar,
            shoppingListEmpty,
            shoppingList,
            listName,
            totalPrice
        )
        // Listener code 6 receives the outcome of the notification permission request.
        this.subscription = registerFragmentPermissionLauncher(this, ShoppingListDetailsListener(this, 6))
        return this.vb.root as ConstraintLayout
    }

    /**
     * Rebuilds the menu so the reminder bell icon is recomputed from the new notification state.
     */
    override fun onPermissionGranted() {
        activity?.invalidateOptionsMenu()
    }

    /**
     * Throws if createView has not run yet, because the launcher is still null then.
     */
    public override fun showSystemSettings() {
        requestNotificationPermission(this.subscription!!)
    }

    /**
     * Applies one list snapshot from the presenter: name, euro total, sort label, adapter modes,
     * custom-order hint, a fresh drag helper, and the empty or filled layout. The !! on the
     * adapter requires onViewCreated to have run before this is called. For example, sortOrderType
     * "customDesc" gives index 2, makes the adapter read-only and allows the hint. "retailerAsc"
     * gives index 3 and turns on showDefaultAdvertiser.
     */
    fun showDetails(picasso: x_2, details: ShoppingListDetails, categories: ArrayList<ShoppingListCategory>, totalPrice: Double, pendingPosition: Int, showExpanded: Boolean) {
        this.sortOrderType = details.sortOrderType
        this.listName = details.name
        (this.vb.listName as TextView).text = this.listName
        (this.vb.totalPrice as TextView).text = formatEuro(totalPrice)
        // Example: "nameAsc" maps to 1, so the label shows sortOptionLabels[1]. A null or unknown
        // type falls back to 0, the dateDesc entry.
        this.sortOrderIndex = when (details.sortOrderType) {
            "customDesc" -> 2
            "nameAsc" -> 1
            "retailerAsc" -> 3
            "validityAsc" -> 4
            else -> 0
        }
        (this.vb.sortOptionLabel as TextView).text = this.sortOptionLabels?.get(this.sortOrderIndex)
        // Null before onViewCreated. Each ?. assignment is then skipped, but the drag helper setup
        // below still throws.
        val adapter = this.adapter
        adapter?.isReadOnly = this.sortOrderIndex == 2
        adapter?.showDefaultAdvertiser = this.sortOrderIndex == 3
        adapter?.selectionMode = this.isEditMode
        // Reuses checkedItems so a selection restored from saved state reaches the adapter. The
        // elvis branch creates and stores the shared list when nothing was restored.
        adapter?.selectedItems = this.checkedItems ?: ArrayList<ShoppingListItem>().also { this.checkedItems = it }
        // Sets the categories and expansion together, then refreshes all rows in one pass.
        adapter?.apply {
            this.categories = categories
            this.isExpanded = showExpanded
            notifyDataSetChanged()
        }
        (this.vb.sortBar as LinearLayout).visibility = if (!this.isEditMode) View.VISIBLE else View.GONE
        // The hint is shown only when categories exist, the custom order (index 2) is active, and
        // either the list is expanded or the hint flag is still false.
        val presenter = presenterHolder.presenter as ShoppingListDetailsPresenter
        val hintShown = presenter.globalPrefsRepository.prefs.getBoolean("shopping_list_custom_ordering_hint_shown", false)
        (this.vb.customOrderingHint as RelativeLayout).visibility = if (categories.isNotEmpty() && this.sortOrderIndex == 2 && (showExpanded || !hintShown)) View.VISIBLE else View.GONE
        (this.vb.hintText as TextView).text = if (!showExpanded && !hintShown) {
            getString(R.string.shoppingListCustomOrderHint1)
        } else {
            getString(R.string.shoppingListCustomOrderHint2)
        }
        // Detaches the previous helper first; otherwise it stays attached next to the new one and
        // both handle drag gestures.
        if (this::touchHelper.isInitialized) this.touchHelper.attachToRecyclerView(null)
        // The callback is bound to the current adapter, which is why the helper is rebuilt on
        // every snapshot.
        val touchCallback = ShoppingListTouchCallback(requireContext(), this.adapter!!)
        this.touchHelper = ItemTouchHelper(touchCallback)
        this.touchHelper.attachToRecyclerView(this.vb.shoppingList as RecyclerView)
        this.pendingPosition = pendingPosition

        // Empty list: only the empty state shows, and the app bar is expanded without animation.
        if (details.items.isEmpty()) {
            this.isListEmpty = true
            (this.vb.shoppingListEmpty as ConstraintLayout).visibility = View.VISIBLE
            (this.vb.paddingContainer as LinearLayout).visibility = View.VISIBLE
            (this.vb.listContent as ConstraintLayout).visibility = View.GONE
            (this.vb.sortBar as LinearLayout).visibility = View.GONE
            (this.vb.shoppingList as RecyclerView).visibility = View.GONE
            (this.vb.appBarLayout as AppBarLayout).setExpanded(true, false)
            // Runs after the visibility changes because updateListPadding decides the padding from
            // those visibilities.
            this.updateListPadding()
            // Rebuilds the menu so the actions that depend on isListEmpty hide. The !! throws if
            // the fragment is detached.
            activity!!.invalidateOptionsMenu()
        } else {
            // Non-empty list: the content and list show, and the sort bar is hidden only in edit
            // mode.
            this.isListEmpty = false
            (this.vb.shoppingListEmpty as ConstraintLayout).visibility = View.GONE
            (this.vb.paddingContainer as LinearLayout).visibility = View.VISIBLE
            (this.vb.listContent as ConstraintLayout).visibility = View.VISIBLE
            (this.vb.sortBar as LinearLayout).visibility = if (!this.isEditMode) View.VISIBLE else View.GONE
            (this.vb.shoppingList as RecyclerView).visibility = View.VISIBLE
            this.updateListPadding()
            activity!!.invalidateOptionsMenu()
            (this.vb.sortOptionLabel as TextView).visibility = if (details.items.size <= 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Switches between normal and edit mode. It resets the advertiser filter to all, then toggles
     * add button, filter icon and filter row, list margins, sort bar, adapter selection, dragging
     * and toolbar. It does not change isEditMode itself; callers flip that first.
     */
    fun updateEditMode(editMode: Boolean) {
        val presenter = presenterHolder.presenter as ShoppingListDetailsPresenter
        // SHOPPING_LIST_ADVERTISERS_ALL is lateinit and set in onCreate, so this must run after
        // onCreate.
        presenter.filterByAdvertiser(SHOPPING_LIST_ADVERTISERS_ALL)

        // Lets the filter row mark whatever filter the presenter now holds.
        this.advertiserFilterAdapter?.let {
            it.allAdvertisersKey = presenter.advertiserFilter
            it.notifyDataSetChanged()
        }

        (this.vb.addButton as DrawableAlignedButton).visibility = if (!editMode) View.VISIBLE else View.GONE
        (this.vb.advertiserFilterIcon as ImageView).visibility = if (!editMode) View.VISIBLE else View.GONE
        (this.vb.advertiserFilterList as RecyclerView).visibility = if (!editMode && this.advertiserFilterEnabled) View.VISIBLE else View.GONE

        // Recomputed after the filter row's visibility change, because the bottom padding depends
        // on it.
        updateListPadding()

        // Edit mode passes 8 as the second argument of setViewMargins for the list; normal mode
        // passes 0.
        if (editMode) {
            setViewMargins(0, 8, 0, this.vb.shoppingList as RecyclerView)
        } else {
            setViewMargins(0, 0, 0, this.vb.shoppingList as RecyclerView)
        }

        (this.vb.sortBar as LinearLayout).visibility = if (!editMode) View.VISIBLE else View.GONE

        // Entering edit mode lifts read-only and clears the selection. That list is the same
        // object as checkedItems once showDetails has run, so both empty. Leaving edit mode keeps
        // isReadOnly until the next showDetails resets it from the sort order.
        adapter?.let { adapter ->
            adapter.selectionMode = editMode
            if (editMode) adapter.isReadOnly = false
            if (editMode) adapter.selectedItems!!.clear()
            adapter.notifyDataSetChanged()
        }

        // Dragging is only possible outside edit mode
        this.touchHelper.attachToRecyclerView(if (!editMode) this.vb.shoppingList as RecyclerView else null)

        // onCreateOptionsMenu sets the title and icon again on each menu rebuild.
        if (!editMode) {
            toolbar?.setTitle(R.string.title_shopping_list_details)
        } else {
            toolbar?.navigationIcon = null
        }
    }

    /**
     * Sets 16 dp padding on all sides, except that the bottom padding is 0 while the filter row is
     * visible and the empty state is not. It returns early when detached, because requireContext
     * would throw.
     */
    fun updateListPadding() {
        if (this.activity == null) return
        // The same pixel value serves for every side that gets padding.
        val s = dpToPx(requireContext(), 16.0f)
        if ((this.vb.advertiserFilterList as RecyclerView).visibility == View.VISIBLE && (this.vb.shoppingListEmpty as ConstraintLayout).visibility != View.VISIBLE) {
            if ((this.vb.advertiserFilterList as RecyclerView).visibility == View.VISIBLE) {
                (this.vb.paddingContainer as LinearLayout).setPadding(s, s, s, 0)
            }
        } else {
            (this.vb.paddingContainer as LinearLayout).setPadding(s, s, s, s)
        }
    }

    /**
     * True when the nested graph under savingsHostFragment starts at shopping_list.
     * findDestination returns null when the id is missing, and the non-null cast then throws as
     * well.
     */
    fun isOnShoppingListDestination(): Boolean {
        // The cast throws if the shopping-list tab (savingsHostFragment) is not a nested graph.
        val navGraph = findNavController().findDestination(R.id.savingsHostFragment) as NavGraph
        return navGraph.startDestinationId == R.id.shopping_list
    }

    /**
     * Shows a confirm/cancel dialog. The positive callback carries items, so confirming acts on
     * exactly the list passed in here. Callers pass every item, expired items, done items or a
     * copy of the selection.
     */
    fun showConfirmDialog(titleRes: Int, messageRes: Int, items: List<ShoppingListItem>?) {
        val builder = AlertDialogBuilder(requireContext())
        builder.title(titleRes)
        builder.setMessage(messageRes)
        builder.setPositiveButton(R.string.dialogForceUpdatePositiveButton)
        builder.setNegativeButton(R.string.alertDialogCancelButton)
        // Dispatch code 25 with the items attached; the cancel button has no listener set here.
        builder.positiveListener = DispatchingCallback(this, 25, items)

        val dialog = builder.show()
        // Background and window flags are applied to the dialog that show returned.
        dialog.rootView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.background)
        dialog.window?.let { AppTrackingEvents.applyWindowFlags(0, it) }
    }

    /**
     * Loads the sort labels and companion strings before any view code reads them, restores edit
     * state after recreation, and enables the options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.sortOptionLabels = resources.getStringArray(R.array.alert_dialog_sorting_options)
        // The companion strings are shared by all instances, and each onCreate overwrites them
        // with the current resources. updateEditMode and onHiddenChanged read the ALL value.
        SHOPPING_LIST_ADVERTISERS_ALL = getString(R.string.allAdvertisers)
        SHOPPING_LIST_ADVERTISERS_NONE = getString(R.string.otherAdvertisers)
        listTitleLabel = getString(R.string.draggableHeaderPinnedTimeFormat)

        // Restored values only take effect later, when showDetails hands checkedItems to the
        // adapter.
        if (savedInstanceState != null) {
            this.isEditMode = savedInstanceState.getBoolean("is_edit_mode")
            this.checkedItems = savedInstanceState.getParcelableArrayList<ShoppingListItem>("checked_items")
            this.checkedItemsCount = savedInstanceState.getInt("checked_items_count")
        }

        setHasOptionsMenu(true)
    }

    /**
     * Rebuilds the menu from isEditMode, isListEmpty and checkedItemsCount. Normal mode inflates
     * the details menu and hides actions that have nothing to act on. Edit mode on a non-empty
     * list inflates the edit menu instead. Example: in edit mode with 3 checked items, the done
     * item's title is viewCartOption formatted with 3. In edit mode with an empty list, neither
     * menu is inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cached for updateEditMode and onHiddenChanged, which use the toolbar without looking it
        // up again.
        val toolbarActivity = activity?.findViewById<Toolbar>(R.id.toolbar)
        this.toolbar = toolbarActivity

        if (!this.isEditMode) {
            toolbarActivity?.setNavigationIcon(R.drawable.ic_left_caret)
            inflater.inflate(R.menu.menu_shopping_list_details, menu)
            this.toolbar?.setTitle(R.string.title_shopping_list_details)

            val presenter = presenterHolder.presenter as ShoppingListDetailsPresenter
            // Expired and done deletions show only when the presenter has such items; null counts
            // as none.
            menu.findItem(R.id.menu_overflow_delete_expired).setVisible(!this.isListEmpty && !presenter.getExpiredItems().isNullOrEmpty())
            menu.findItem(R.id.menu_overflow_delete_done).setVisible(!this.isListEmpty && !presenter.getDoneItems().isNullOrEmpty())
            menu.findItem(R.id.menu_delete_all).setVisible(!this.isListEmpty)
            menu.findItem(R.id.menu_edit).setVisible(!this.isListEmpty)
            // Sharing needs at least one item in state "open", the same filter the share text
            // uses.
            menu.findItem(R.id.menu_share).setVisible(!this.isListEmpty && presenter.details?.items?.any { it.state == "open" } == true)

            val menuReminder = menu.findItem(R.id.menu_reminder)
            val permissionChecker = NotificationPermissionChecker(requireContext())
            // The bell is active only when notifications are enabled and the reminder channel is
            // enabled too; otherwise it shows the slashed bell.
            if (permissionChecker.areNotificationsEnabled() && permissionChecker.isChannelEnabled("com.velvalix.android.2.reminder.list")) {
                menuReminder?.setIcon(R.drawable.ic_bell_active)
            } else {
                menuReminder?.setIcon(R.drawable.ic_bell_slash)
            }
        }

        // Edit mode also clears the subtitle and navigation icon and titles the toolbar with the
        // cancel text.
        if (!this.isListEmpty && this.isEditMode) {
            inflater.inflate(R.menu.menu_shopping_list_edit_details, menu)
            menu.findItem(R.id.menu_edit_done)
                .setTitle(String.format(LocalConfig.DEFAULT_LOCALE, resources.getString(R.string.viewCartOption), checkedItemsCount))

            this.toolbar?.setTitle(R.string.alertDialogCancelButton)
            this.toolbar?.setSubtitle(null)
            this.toolbar?.setNavigationIcon(null)

            // The toolbar title acts as a cancel button in edit mode
            val childCount = this.toolbar?.childCount!!
            // Finds the toolbar's title TextView by comparing its text to the toolbar title,
            // ignoring case. Each matching child gets click listener code 0.
            for (i in 0 until childCount) {
                if (this.toolbar?.getChildAt(i) is TextView) {
                    val textView = this.toolbar?.getChildAt(i) as TextView
                    if (textView.text.toString().equals(this.toolbar?.title.toString(), ignoreCase = true)) {
                        textView.setOnClickListener(ShoppingListClickListener(this, 0))
                    }
                }
            }
        }

        // An empty list always shows the details title, even in edit mode.
        if (this.isListEmpty) {
            this.toolbar?.setTitle(R.string.title_shopping_list_details)
        }
    }

    /**
     * Removes only the handler entries posted with this fragment as token.
     */
    override fun onDestroy() {
        this.handler.removeCallbacksAndMessages(this)
        super.onDestroy()
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Back presses are handled here only while the fragment is visible.
        this.backPressedCallback.isEnabled = !hidden
        if (hidden) {
            // Hidden: the caret becomes the orange variant.
            this.toolbar?.setNavigationIcon(R.drawable.ic_left_caret_orange)
        } else {
            // Shown again (no resume) for the list just opened: its id is resolved, recorded and loaded anew;
            // another list than the one shown before opens with all its retailers.
            val shownListId = (presenterHolder.presenter as ShoppingListDetailsPresenter).listId
            (presenterHolder.presenter as ShoppingListDetailsPresenter).listId = null
            (presenterHolder.presenter as ShoppingListDetailsPresenter).attachView(this)
            // Example: the list id was 7 before and is resolved to 7 again, so the filter is kept.
            // Resolved to 9, the filter resets to all.
            if ((presenterHolder.presenter as ShoppingListDetailsPresenter).listId != shownListId) {
                (presenterHolder.presenter as ShoppingListDetailsPresenter).advertiserFilter = SHOPPING_LIST_ADVERTISERS_ALL
            }
        }
    }

    /**
     * Every branch falls through to the super call, so the return value always comes from super,
     * including on the early returns in the share branch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            // The presenter flag is set before the permission check, so the presenter already has
            // it when the check's outcome arrives.
            R.id.menu_reminder -> {
                (presenterHolder.presenter as ShoppingListDetailsPresenter).enabled = true
                this.checkNotificationPermission()
            }
            R.id.menu_delete_all -> {
                // Passes every item of the list; nothing happens while the presenter has no
                // details.
                val items = (presenterHolder.presenter as ShoppingListDetailsPresenter).details?.items
                if (items != null) {
                    this.showConfirmDialog(R.string.dialogDeleteAllTitle, R.string.dialogDeleteAll, items)
                }
            }
            // Deleting the whole list confirms through listener code 9 and passes no items.
            R.id.menu_delete_list -> {
                val builder = AlertDialogBuilder(requireContext())
                val titleFormat = getString(R.string.dialogDeleteListTitle)
                // Falls back to the name TextView's text if showDetails has not stored a name yet.
                val name = this.listName ?: (this.vb.listName as TextView).text.toString()
                builder.setTitle(String.format(titleFormat, name))
                builder.setMessage(R.string.dialogDeleteList)
                builder.setPositiveButton(R.string.dialogForceUpdatePositiveButton)
                builder.setNegativeButton(R.string.alertDialogCancelButton)
                builder.positiveListener = ShoppingListDetailsListener(this, 9)

                val dialog = builder.show()
                dialog.rootView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.background)
                dialog.window?.let { AppTrackingEvents.applyWindowFlags(0, it) }
            }
            R.id.menu_overflow_delete_expired -> {
                val items = (presenterHolder.presenter as ShoppingListDetailsPresenter).getExpiredItems()
                // The menu already hides this action when there is nothing expired; this guard
                // also skips an empty or null list.
                if (items != null && items.isNotEmpty()) {
                    this.showConfirmDialog(R.string.dialogDeleteExpiredTitle, R.string.dialogDeleteExpired, items)
                }
            }
            R.id.menu_overflow_delete_done -> {
                val items = (presenterHolder.presenter as ShoppingListDetailsPresenter).getDoneItems()
                if (items != null && items.isNotEmpty()) {
                    this.showConfirmDialog(R.string.dialogDeleteDoneTitle, R.string.dialogDeleteDone, items)
                }
            }
            // Toggles edit mode, resets the count, updates the views and rebuilds the menu.
            R.id.menu_edit -> {
                this.isEditMode = !this.isEditMode
                this.checkedItemsCount = 0
                this.updateEditMode(this.isEditMode)
                this.activity!!.invalidateOptionsMenu()
            }
            // Builds a plain-text summary of the open items with a total, sends a tracking event,
            // and opens the system share chooser.
            R.id.menu_share -> {
                val presenter = presenterHolder.presenter as ShoppingListDetailsPresenter
                // No details or no view context: nothing is shared and no event is sent.
                if (presenter.details == null) return super.onOptionsItemSelected(item)
                val context = (presenter.view as ConsentScreen?)?.context ?: return super.onOptionsItemSelected(item)

                // A fresh list holding only the open items. It goes to applySortOrder with the
                // list's sort type, which is dateDesc when unset, before any text is built.
                val openItems = presenter.details?.items?.filter { it.state == "open" }?.toCollection(ArrayList())

                val sortOrderType = presenter.details?.sortOrderType ?: "dateDesc"
                presenter.applySortOrder(sortOrderType, openItems)

                val sb = StringBuilder()
                val endText: String?
                var totalSum = 0.0
                // openItems is null only when details.items is null; the text is then null and the
                // shared text empty.
                if (openItems != null) {
                    sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharingShoppingListFormat), presenter.details!!.name))
                    sb.append("\n")
                    sb.append(context.getString(R.string.total))
                    // Placeholder, replaced by the formatted total once all items are summed up
                    sb.append(" temp_sum_text\n\n")
                    // The total sums data.price times quantity for every open item, whatever its
                    // type.
                    totalSum = 0.0

                    for (shoppingListItem in openItems) {
                        // A missing quantity counts as 1. Example: price 1.50 and quantity 3 add
                        // 4.50 to the total. An item without a price adds nothing.
                        val quantity = shoppingListItem.data.quantity ?: 1
                        val price = shoppingListItem.data.price
                        if (price != null) {
                            totalSum += price.toDouble() * quantity
                        }
                        sb.append("- ")
                        // Expired items get the expired label in parentheses before their text.
                        if (shoppingListItem.isExpired) {
                            sb.append("(" + context.getString(R.string.shoppingListEntryCategoryExpired) + ") ")
                        }
                        val data = shoppingListItem.data
                        // Offer: name from the offer's full display name, or the header when there
                        // is no offer, then the price line, validity, advertiser names and a
                        // details link built from the offer id.
                        if (data is ShoppingListItemOffer) {
                            sb.append(quantity).append("x ").append(data.offer?.getDisplayFullName(true) ?: data.header)
                            val offerPrice = data.offer?.price
                            if (offerPrice != null) {
                                // The line price here uses the offer's own price, not data.price,
                                // which feeds the total.
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatPrice), formatEuro(quantity * offerPrice.toDouble())))
                                sb.append("\n")
                            }
                            if (data.offer?.validFrom != null && data.offer?.validTo != null) {
                                // The start date has no year, the end date has one; both are
                                // written only when both dates exist.
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatValidity), formatDate("dd.MM.", data.offer?.validFrom), formatDate("dd.MM.yyyy", data.offer?.validTo)))
                            }
                            if (!data.advertisers.isNullOrEmpty()) {
                                val list = data.advertisers?.map { it.name }?.joinToString(", ")
                                sb.append("\n").append(list).append("\n")
                            }
                            if (data.offer != null) {
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatOfferDetails), String.format(LocalConfig.DEFAULT_LOCALE, "https://shop.example/offers/%s", data.offer!!.id)))
                            }
                        } else if (data is ShoppingListItemLeaflet) {
                            val leaflet = data.leaflet
                            sb.append(quantity.toString() + "x " + shoppingListItem.data.header)
                            val leafletPrice = shoppingListItem.data.price
                            if (leafletPrice != null) {
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatPrice), formatEuro(quantity * leafletPrice.toDouble())))
                                sb.append("\n")
                            }
                            if (leaflet?.validFrom != null && leaflet.validTo != null) {
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatValidity), formatDate("dd.MM.", leaflet.validFrom), formatDate("dd.MM.yyyy", leaflet.validTo)))
                            }
                            val advertiserName = leaflet?.advertiser?.name
                            if (advertiserName != null) {
                                sb.append("\n").append(advertiserName)
                            }
                            sb.append("\n")
                            if (leaflet != null) {
                                val leafletPageIndex = data.leafletPageIndex
                                // A page index of 0 gives the leaflet-only link. Example: index 4
                                // gives the link to page 4.
                                val leafletUrl = if (leafletPageIndex != 0) String.format(LocalConfig.DEFAULT_LOCALE, "https://shop.example/leaflets/%s/page/%s", leaflet.id, leafletPageIndex) else String.format(LocalConfig.DEFAULT_LOCALE, "https://shop.example/leaflets/%s", leaflet.id)
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatOfferDetails), leafletUrl))
                            }
                        } else if (data is ShoppingListItemCashback) {
                            val cashback = data
                            sb.append(quantity).append("x ").append(shoppingListItem.data.header)
                            sb.append(" ").append("(").append("Cashback").append(")")
                            val cashbackDetails = cashback.cashback
                            if (cashbackDetails != null) {
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatPrice), cashbackDetails.getCashbackAmount(context)))
                            }
                            if (!cashback.advertisers.isNullOrEmpty()) {
                                val advs = cashback.advertisers?.map { it.name }?.joinToString(", ")
                                sb.append("\n").append(advs)
                            }
                        } else if (data is ShoppingListItemLeafletCampaign) {
                            val campaign = data
                            sb.append(quantity).append("x ").append(shoppingListItem.data.header)
                            sb.append("\n")
                            if (campaign.adCollection?.validFrom != null && campaign.adCollection?.validTo != null) {
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatValidity), formatDate("dd.MM.", campaign.adCollection?.validFrom), formatDate("dd.MM.yyyy", campaign.adCollection?.validTo)))
                            }
                            val advertiserName = campaign.advertiser?.name
                            if (advertiserName != null) {
                                sb.append("\n").append(advertiserName)
                            }
                            val refs = campaign.adCollection?.references
                            if (!refs.isNullOrEmpty()) {
                                val pageIndex = refs[0].pageIndex
                                // Only a pageIndex of exactly 0 gives the leaflet-only link; any
                                // other value, null included, takes the page form.
                                val adUrl = if (pageIndex == null || pageIndex != 0) String.format(LocalConfig.DEFAULT_LOCALE, "https://shop.example/leaflets/%s/page/%s", refs[0].leafletId, refs[0].pageIndex) else String.format(LocalConfig.DEFAULT_LOCALE, "https://shop.example/leaflets/%s", refs[0].leafletId)
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatOfferDetails), adUrl))
                            }
                        } else if (data is ShoppingListItemFreeText) {
                            val freeText = data
                            sb.append(quantity).append("x ").append(shoppingListItem.data.header)
                            val freeTextPrice = freeText.freeText?.price
                            if (freeTextPrice != null) {
                                sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListItemFormatPrice), formatEuro(quantity * freeTextPrice.toDouble())))
                            }
                            if (!freeText.advertisers.isNullOrEmpty()) {
                                val advs = freeText.advertisers?.map { it.name }?.joinToString(", ")
                                sb.append("\n").append(advs)
                            }
                        }
                        // Each item ends with a line break, its quoted comment if non-empty, and a
                        // blank line.
                        sb.append("\n")
                        val comment = shoppingListItem.data.comment
                        if (comment != null && comment.isNotEmpty()) {
                            sb.append("\"" + shoppingListItem.data.comment + "\"").append("\n")
                        }
                        sb.append("\n")
                    }
                    sb.append("\n")
                    // The signature is formatted with a fixed link after the last item.
                    sb.append(String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.app_share_shopping_list_signature), "https://app.adjust.com/ADJUST_TRACKER_TOKEN"))
                    // The total is known only now, so the placeholder written in the heading is
                    // replaced with the formatted total.
                    endText = sb.toString().replace("temp_sum_text", formatEuro(totalSum), false)
                } else {
                    endText = null
                    totalSum = 0.0
                }

                // Sent even when openItems is null, with a null item count and a total of 0.
                presenter.accountRepository.dispatchTrackingEvent(AppTrackingEvent(1181).withParam("Shopping list name", presenter.details?.name).withParam("Item count", openItems?.size).withParam("Total sum", totalSum))

                // The subject holds the list name and today's date as day.month.year.
                val title = String.format(LocalConfig.DEFAULT_LOCALE, context.getString(R.string.sharedShoppingListTitleFormat), presenter.details?.name, dateToLocalDate(Calendar.getInstance().time).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
                val shareText = endText ?: ""
                // When no context can be resolved the method returns early, after the tracking
                // event has already been sent.
                val activityContext = Navigator.resolveContext(context) ?: return super.onOptionsItemSelected(item)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                activityContext.startActivity(Intent.createChooser(intent, "Share"))
            }
            // Leaves edit mode and asks to delete the selection. One item uses the singular title
            // and message, more use the plural ones. An empty selection only leaves edit mode.
            R.id.menu_edit_done -> {
                this.isEditMode = !this.isEditMode
                val adapter = this.adapter!!
                // Null when the adapter is not in selection mode; the !! below then throws.
                val items = if (adapter.selectionMode) adapter.selectedItems else null

                // Offered only in edit mode's menu, where the adapter is in selection mode. The copy keeps this
                // selection for the dialog even if adapter.selectedItems is cleared later, which
                // happens on entering edit mode.
                val list = ArrayList(items!!)
                if (list.isNotEmpty()) {
                    this.showConfirmDialog(if (list.size == 1) R.string.dialogTitleDeleteConfirmation else R.string.dialogTitleDeleteMultiConfirmation,
                        if (list.size == 1) R.string.dialogDeleteOnce else R.string.dialogDeleteMulti, list)
                }

                // isEditMode is already flipped, so this runs the normal-mode branch, and the menu
                // is rebuilt after it.
                this.updateEditMode(this.isEditMode)
                this.activity!!.invalidateOptionsMenu()
            }
            // Opens the list edit destination with no arguments.
            R.id.fragmentAppBarAction1 -> {
                findNavController().navigate(R.id.shopping_list_edit, null, null)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves the mode, the count and a copy of the selection. Outside selection mode the saved item
     * list is null, so onCreate restores null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_edit_mode", this.isEditMode)
        outState.putInt("checked_items_count", this.checkedItemsCount)
        val items: ArrayList<ShoppingListItem>? = this.adapter?.let {
            if (it.selectionMode) it.selectedItems else null
        }
        outState.putParcelableArrayList("checked_items", items?.let { copyList(it) })
    }

    /**
     * Sets up both recycler views, builds the item adapter with its listener codes, wires the
     * click targets, and registers the fragment result listener and the back callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Horizontal filter row; fixed size because changes in its content do not change the row's
        // size.
        val lm = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        (this.vb.advertiserFilterList as RecyclerView).layoutManager = lm
        (this.vb.advertiserFilterList as RecyclerView).setHasFixedSize(true)
        (this.vb.advertiserFilterList as RecyclerView).addItemDecoration(SpacingItemDecoration(requireContext(), 20.0f, 20.0f, 12.0f, 0.0f, ContextCompat.getColor(requireContext(), R.color.break_line)), -1)

        // Vertical item list; the decoration adds spacing above and below the items.
        val lm2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        (this.vb.shoppingList as RecyclerView).layoutManager = lm2
        (this.vb.shoppingList as RecyclerView).addItemDecoration(TopBottomSpacingDecoration(requireContext(), 2.0f, 0.0f, 80.0f), -1)

        // From API 31 the vibrator comes from VibratorManager, below that from VIBRATOR_SERVICE.
        // Both casts throw if the activity is null.
        val vibrator = if (Build.VERSION.SDK_INT >= 31) {
            val vibratorManager = activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // Each listener code selects which fragment handler ShoppingListDetailsListener calls.
        // Click 11, category 0, check 1, delete 2, add 3, selection 4, long press 5.
        this.adapter = ShoppingListAdapter().apply {
            // An empty selection until showDetails swaps in the shared checkedItems list.
            selectedItems = ArrayList()
            stickyHeaderDecoration = ThrottleGate()
            this.vibrator = vibrator
            onItemClickListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 11)
            onCategoryClickListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 0)
            onItemCheckListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 1)
            onItemDeleteListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 2)
            onAddItemListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 3)
            onSelectionListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 4)
            // Needs the presenter and its APIClient to exist already; the cast throws for any
            // other client type.
            imageLoader = ((presenterHolder.getPresenter() as ShoppingListDetailsPresenter).apiClient as APIClient).assetsImageLoader
            emptyStateBinding = TaggedWrapper(23, this@ShoppingListDetailsFragment)
            onItemLongPressListener = ShoppingListDetailsListener(this@ShoppingListDetailsFragment, 5)
        }
        (this.vb.shoppingList as RecyclerView).adapter = this.adapter

        (this.vb.advertiserFilterIcon as ImageView).setOnClickListener(ShoppingListClickListener(this, 1))
        (this.vb.sortOptionLabel as TextView).setOnClickListener(ShoppingListClickListener(this, 2))
        (this.vb.addButton as DrawableAlignedButton).setOnClickListener(ShoppingListClickListener(this, 3))

        // Results for "requestKey" are delivered through listener code 10 while this fragment's
        // lifecycle is active.
        activity?.supportFragmentManager?.setFragmentResultListener("requestKey", this, ShoppingListDetailsListener(this, 10))

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with the next view.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner, this.backPressedCallback)
    }

    /**
     * Strings shared by all instances, refreshed in each onCreate. Reading them before any
     * onCreate throws, because they are lateinit.
     */
    companion object {
        lateinit var SHOPPING_LIST_ADVERTISERS_ALL: String
        lateinit var SHOPPING_LIST_ADVERTISERS_NONE: String
        /**
         * Holds a format string loaded from resources.
         */
        lateinit var listTitleLabel: String
    }
}
