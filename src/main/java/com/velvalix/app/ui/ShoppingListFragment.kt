/*
 * Shows a set of shopping lists in a RecyclerView and switches the toolbar menu between a normal
 * mode and an edit mode in which lists can be selected and an action on them confirmed.
 * createContentView inflates and checks the layout, stores the found views in binding and
 * registers the permission launcher. onViewCreated then restores edit state and wires an adapter
 * that shares the checkedItems list. onCreateOptionsMenu rebuilds the toolbar from isEditMode,
 * shoppingLists, maxListCount and checkedItems, and toggleEditMode and onPermissionGranted
 * invalidate the menu so it is rebuilt. binding is only usable between createContentView and
 * onDestroyView.
 */
package com.velvalix.app.ui

import app.leaflet.FlyerContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.ViewModelBinding
import backpress.BackPressHandler
import analytics.CashbackInfoBinding
import app.ui.DeferredFactory
import app.ui.ShoppingListCallback
import app.ui.ShoppingListClickListener2
import com.velvalix.app.LocalConfig
import com.velvalix.app.model.ShoppingList
import com.velvalix.app.ui.widget.DrawableAlignedButton
import app.ui.decor.TopBottomSpacingDecoration
import app.ui.list.AlertDialogBuilder
import resources.DrawableResources
import androidx.activity.result.ActivityResultLauncher
import presentation.AdvertiserListView
import presentation.StatefulView
import app.presenter2.ShoppingListPresenter
import ui.ThrottleGate
import app.presenter.copyList
import app.presenter.registerFragmentPermissionLauncher
import app.presenter.requestNotificationPermission
import app.presenter.NotificationPermissionChecker
import views.ViewFinder
import app.holder.AppTrackingEvents

@ViewModelBinding(ShoppingListPresenter::class)
class ShoppingListFragment : AdvertiserListView<ShoppingListPresenter>(), StatefulView {
    /**
     * Permission launcher registered in createContentView; showSystemSettings dereferences it with
     * !!, so it throws if called before the view is created.
     */
    var actionMode: ActivityResultLauncher<String>? = null
    var adapter: FlyerContentAdapter? = null
    var binding: CashbackInfoBinding? = null
    /**
     * Selected entries. The adapter's selection list is set to this same ArrayList in
     * onViewCreated, but the select-all menu branch later replaces this field with a new list. The
     * field is also saved in and restored from the instance state.
     */
    var checkedItems = ArrayList<Any>()
    val backPressedCallback = BackPressHandler(this, 3)
    val lazyViewModel = lazy(DeferredFactory(15, this))
    var isEditMode = false
    /**
     * Stays null until assigned; the size checks in onCreateOptionsMenu treat null as a count of
     * 0.
     */
    var shoppingLists: List<ShoppingList>? = null
    /**
     * Starts at 0. With no lists loaded, 0 < 0 is false, so the create button is hidden and the
     * max-count info is shown.
     */
    var maxListCount = 0
    lateinit var toolbar: Toolbar

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(2131558592, container, false)
        container.addView(v)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = 2131362198
        val createNewList = ViewFinder.findChildViewById(v, 2131362198) as DrawableAlignedButton?
        if (createNewList != null) {
            missingId = 2131362577
            if ((ViewFinder.findChildViewById(v, 2131362577) as ImageView?) != null) {
                missingId = 2131362905
                val layout = ViewFinder.findChildViewById(v, 2131362905) as LinearLayout?
                if (layout != null) {
                    missingId = 2131362906
                    if ((ViewFinder.findChildViewById(v, 2131362906) as TextView?) != null) {
                        missingId = 2131362907
                        if ((ViewFinder.findChildViewById(v, 2131362907) as TextView?) != null) {
                            missingId = 2131362908
                            val maxCountInfo = ViewFinder.findChildViewById(v, 2131362908) as ConstraintLayout?
                            if (maxCountInfo != null) {
                                missingId = 2131362909
                                if ((ViewFinder.findChildViewById(v, 2131362909) as TextView?) != null) {
                                    missingId = 2131362910
                                    val recyclerView = ViewFinder.findChildViewById(v, 2131362910) as RecyclerView?
                                    if (recyclerView != null) {
                                        val root = v as ConstraintLayout
                                        this.binding = CashbackInfoBinding(root, createNewList, layout, maxCountInfo, recyclerView, root, 14)
                                        // Registered only after every view is found; an exception
                                        // on a missing view leaves actionMode null.
                                        this.actionMode = registerFragmentPermissionLauncher(this, ShoppingListCallback(this, 5))
                                        val b = this.binding!!
                                        return b.root as ConstraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource name for the exception message.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPermissionGranted() {
        // Rebuilds the menu so the reminder icon reflects the newly granted permission.
        this.activity?.invalidateOptionsMenu()
    }

    override fun showSystemSettings() {
        requestNotificationPermission(this.actionMode!!)
    }

    /**
     * When the user picks the positive button, ShoppingListCallback(this, 0) runs. The background
     * drawable and window style are applied after show(), because before that call no dialog
     * instance exists.
     */
    fun showConfirmDialog(titleRes: Int, messageRes: Int) {
        val builder = AlertDialogBuilder(this.requireContext())
        builder.title(titleRes)
        builder.content(messageRes)
        builder.positiveText(2132018126)
        builder.negativeText(2132018111)
        builder.onPositive = ShoppingListCallback(this, 0)
        val dialog = builder.show()
        dialog.rootView?.background = DrawableResources.getDrawable(this.requireContext(), 2131230895)
        val window = dialog.window
        if (window != null) {
            AppTrackingEvents.styleWindow(0, window)
        }
    }

    /**
     * Flips edit mode and pushes the new value into the adapter's flag. When leaving edit mode, it
     * clears the adapter's selection list, which is checkedItems unless that field has since been
     * replaced. It then invalidates the menu so onCreateOptionsMenu redraws for the new mode.
     */
    fun toggleEditMode() {
        val wasEditMode = this.isEditMode
        val z = !wasEditMode
        this.isEditMode = z
        val j1 = this.adapter
        if (j1 != null) {
            j1.flag = z
            if (wasEditMode) {
                (j1.callbackOrSelection as ArrayList<*>).clear()
            }
            j1.h()
        }
        this.activity?.invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // If the activity or its toolbar is missing, no menu work happens at all.
        val found = this.activity?.findViewById<Toolbar>(2131363613) ?: return
        this.toolbar = found
        found.setNavigationIcon(2131231497)
        val views = this.binding!!
        val createNewList = views.createNewList as DrawableAlignedButton
        // 0 is VISIBLE and 4 is INVISIBLE, so the button keeps its space. Example: 3 lists, max 5,
        // not editing gives visible; 5 lists gives invisible.
        createNewList.visibility = if ((this.shoppingLists?.size ?: 0) < this.maxListCount && !this.isEditMode) 0 else 4
        createNewList.isClickable = createNewList.visibility == 0
        createNewList.isFocusable = createNewList.visibility == 0
        val filterWarningViews = this.binding!!
        (filterWarningViews.myListMaxCountInfo as ConstraintLayout).visibility =
            if ((this.shoppingLists?.size ?: 0) >= this.maxListCount) 0 else 8
        val list = this.shoppingLists
        // A loaded but empty list gets only a title and no menu items; a null list falls through
        // to the menu branches.
        if (list != null && list.isEmpty()) {
            this.toolbar.setTitle(2132018190)
            return
        }
        if (!this.isEditMode) {
            inflater.inflate(2131689489, menu)
            this.toolbar.setTitle(2132018190)
            val item = menu.findItem(2131361850)
            // The filled reminder icon needs both app notifications and the named reminder channel
            // to be enabled; otherwise the alternative icon is set.
            if (NotificationPermissionChecker(this.requireContext()).areNotificationsEnabled() &&
                NotificationPermissionChecker(this.requireContext()).isChannelEnabled("com.velvalix.android.2.reminder.list")
            ) {
                item?.setIcon(2131231176)
                return
            }
            item?.setIcon(2131231175)
        } else {
            inflater.inflate(2131689488, menu)
            val selectedIdsText = menu.findItem(2131362030)
            val template = this.getResources().getString(2132018164)
            // Fills the title template with the current selection count, e.g. 2 checked items,
            // using the fixed locale so digits do not vary with device locale.
            selectedIdsText.setTitle(String.format(LocalConfig.DEFAULT_LOCALE, template, *arrayOf<Any>(this.checkedItems.size)))
            this.toolbar.setTitle(2132018111)
            this.toolbar.setSubtitle(null as CharSequence?)
            // The toolbar's title view gets a click listener while in edit mode
            val childCount = this.toolbar.childCount
            var index = 0
            // Finds the TextView whose text matches the toolbar title, ignoring case, and attaches
            // the click listener to it.
            while (index < childCount) {
                if (this.toolbar.getChildAt(index) is TextView) {
                    val view = this.toolbar.getChildAt(index) as TextView
                    val text = view.text.toString()
                    if (text.equals(this.toolbar.title.toString(), ignoreCase = true)) {
                        view.setOnClickListener(ShoppingListClickListener2(this, 0))
                    }
                }
                index++
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the view hierarchy is not held after destruction; later binding!! calls throw
        // until the view is recreated.
        this.binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The back handler is active only while the fragment is visible.
        val boundPresenter = this.backPressedCallback
        if (!hidden) {
            boundPresenter.setEnabled(true)
            val delegate = this.presenterDelegate
            // On becoming visible, it resets the last engaged list id to -1 and reloads the lists.
            delegate.getPresenter().globalPrefs.setLastEngagedListId(-1)
            delegate.getPresenter().loadShoppingList()
            return
        }
        boundPresenter.setEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            2131361850 -> {
                // Marks the presenter enabled before the permission check, so the presenter state
                // is already set when the permission result comes back.
                this.presenterDelegate.getPresenter().enabled = true
                this.checkNotificationPermission()
            }
            2131362030 -> {
                // A non-empty selection needs confirmation; an empty one just leaves edit mode.
                if (this.checkedItems.isNotEmpty()) {
                    this.showConfirmDialog(2132018141, 2132018140)
                } else {
                    this.checkedItems.clear()
                    this.toggleEditMode()
                }
            }
            2131362232 -> {
                val lists = this.shoppingLists
                // Selects every list by copying all ids into a new checkedItems list, then asks
                // for confirmation. The adapter keeps its previous selection list reference.
                this.checkedItems = if (lists != null) {
                    copyList(lists.map { shoppingList -> shoppingList.id })
                } else {
                    ArrayList()
                }
                this.showConfirmDialog(2132018124, 2132018123)
            }
            2131363347 -> {
                this.checkedItems.clear()
                this.toggleEditMode()
            }
        }
        // Always defers to the superclass result, even for handled ids.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_edit_mode", this.isEditMode)
        outState.putSerializable("checked_items", this.checkedItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before the adapter is built so it starts with the saved mode and selection; a
        // missing or mistyped saved value becomes an empty list.
        if (savedInstanceState != null) {
            this.isEditMode = savedInstanceState.getBoolean("is_edit_mode")
            val restored = savedInstanceState.getSerializable("checked_items")
            this.checkedItems = (restored as? ArrayList<Any>) ?: ArrayList()
        }
        val b = this.binding!!
        (b.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this.activity)
        val spacing = this.binding!!
        (spacing.recyclerView as RecyclerView).addItemDecoration(TopBottomSpacingDecoration(view.context, 12.0f, 20.0f, 16.0f), -1)
        val button = this.binding!!
        (button.createNewList as DrawableAlignedButton).setOnClickListener(ShoppingListClickListener2(this, 1))
        val adapter = FlyerContentAdapter()
        adapter.items = ArrayList<Any>()
        // Immediately replaced by checkedItems below, so the adapter and fragment share one
        // selection list.
        adapter.callbackOrSelection = ArrayList<Any>()
        adapter.secondCallback = ThrottleGate()
        adapter.flag = this.isEditMode
        adapter.callbackOrSelection = this.checkedItems
        adapter.context = ShoppingListCallback(this, 1)
        adapter.data = ShoppingListCallback(this, 2)
        adapter.picasso = ShoppingListCallback(this, 3)
        this.adapter = adapter
        val decoration = this.binding!!
        (decoration.recyclerView as RecyclerView).adapter = this.adapter
        // Without an activity, the method returns early and the back handler is never registered.
        val presenter = (this.activity ?: return).onBackPressedDispatcher
        if (presenter != null) {
            val uploadItems = this.backPressedCallback
            // Tied to the view lifecycle, so the handler is removed when the view is destroyed and
            // added again on recreation.
            presenter.addCallback(this.getViewLifecycleOwner(), uploadItems)
        }
    }
}
