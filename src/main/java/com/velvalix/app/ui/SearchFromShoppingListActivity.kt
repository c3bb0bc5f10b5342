/*
 * Drives a search screen whose layout switches between numbered view states: free-text input (0,
 * 100), loading (101, 200, 201), chip suggestions (102), a results page hosted in a SERP fragment
 * (300, 301) and an error view (400). The companion's setViewState is the main switch: it toggles
 * view visibility, the keyboard and the two edit-text subscriptions, then stores viewState and
 * refreshes the menu item. Typing is watched by two streams on the edit text, one raw and one
 * debounced by 500 ms, each feeding a SearchQueryHandler. Back, home and the search menu item all
 * route into startSearch, which cancels the presenter's current search job before returning to
 * input. viewState and the read-only text are saved and restored across recreation.
 */
package com.velvalix.app.ui

import annotations.ViewModelBinding
import F.o_2
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as Disposables
import app.util.Preconditions
import ui.listeners.EditorActionListener as EditorActionHandler
import Ke.h_2 as ObservableSubscribeHelper
import androidx.activity.result.ActivityResultLauncher
import Ge.c_2 as Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as Schedulers
import views.ViewFinder
import app.presenter.hideKeyboard
import app.presenter.pxToDp
import app.presenter.registerActivityPermissionLauncher
import app.presenter.requestNotificationPermission
import app.presenter.showKeyboard
import app.presenter2.SearchPresenter
import app.support.ToolbarSupport
import app.ui.ErrorDialogHelper2
import app.ui.ListenerDispatcher
import app.ui.ScreenIntentProvider
import app.ui.SearchFromShoppingListCallbacks
import app.ui.SearchQueryHandler
import app.ui.SwitchingClickListener
import app.ui.helpers.ClickHandler
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import camera.processing.ActivityBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.velvalix.app.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import presentation.AdvertiserListView
import presentation.NotificationPermissionActivity

/**
 * Screen host bound to SearchPresenter; every view access goes through binding, so nothing that
 * touches the views may run before onCreate has assigned it.
 */
@ViewModelBinding(SearchPresenter::class)
class SearchFromShoppingListActivity : NotificationPermissionActivity(), ScreenIntentProvider {
    /**
     * Assigned once onCreate has found every required view; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBinding
    /**
     * Handle for the subscription that reacts to every edit-text change; it stays in place after
     * disposal, and subscribeSearchInput relies on that to decide whether to re-subscribe.
     */
    var textChangeDisposable: Disposable? = null
    /**
     * Handle for the 500 ms debounced edit-text subscription; it follows the same lifecycle as
     * textChangeDisposable.
     */
    var debounceDisposable: Disposable? = null
    /**
     * Set by showSerpFragment, or found again by the "SERP" tag after recreation; setViewState
     * removes it when leaving state 300.
     */
    var serpFragment: Fragment? = null
    /**
     * Current screen state; it starts at 0, and the numbers are read by setViewState,
     * updateMenuVisibility, onBackPressed and onOptionsItemSelected.
     */
    var viewState = 0
    /**
     * Null until onCreateOptionsMenu runs; updateMenuVisibility does nothing while it is null.
     */
    var searchMenuItem: MenuItem? = null
    var lastState: Int? = null
    /**
     * Created on first use; handleSearchResult shows its messages through it.
     */
    val resultHandler = lazy { ErrorDialogHelper2(this) }
    val defaultHelper = lazy { ErrorDialogHelper2(this) }
    val throttleGate = lazy { ui.ThrottleGate() }
    /**
     * Set in onCreate; showSystemSettings dereferences it with !!, so it must not be called
     * earlier.
     */
    var resultRegistration: ActivityResultLauncher<String>? = null

    override fun showSystemSettings() {
        // Hands the launcher registered in onCreate to requestNotificationPermission; this throws
        // a NullPointerException if the launcher has not been registered yet.
        requestNotificationPermission(this.resultRegistration!!)
    }

    /**
     * Returns to input mode: true goes through showSearchInput (state 0 with focus and keyboard),
     * false through setViewState(100). When called from state 300, setViewState also removes the
     * SERP fragment, because goingBack defaults to false.
     */
    fun startSearch(shouldFocus: Boolean) {
        val presenter = this.presenter as SearchPresenter
        // Cancels the presenter's search only when it exists and is still live, so results from an
        // abandoned query cannot arrive afterwards.
        val searchJob = presenter.searchJob
        if (searchJob != null && !searchJob.isDisposed()) {
            Disposables.dispose(presenter.searchJob!!)
        }
        // Disposing both streams here lets the re-subscription in showSearchInput or state 100
        // start fresh, since subscribeSearchInput only re-subscribes when a handle is null or
        // disposed.
        disposeSearchSubscriptions()
        // Clears the read-only query text; in states 0 and 102, updateMenuVisibility looks at the
        // edit text rather than this text.
        binding.searchReadText.text = ""
        if (shouldFocus) {
            showSearchInput()
        } else {
            setViewState(this, 100, null)
        }
    }

    /**
     * Replaces whatever the serp container holds under the tag "SERP", the tag onBackPressed and
     * onCreate use to find the fragment again. commit() is asynchronous, so the fragment is not
     * added yet when this returns.
     */
    fun showSerpFragment(advertiserListView: AdvertiserListView<*>?) {
        this.serpFragment = advertiserListView
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.serp_container, this.serpFragment!!, "SERP")
        fragmentTransaction.commit()
    }

    /**
     * Handles a failed search. With isCritical true it shows freeText under errorDialogId, returns
     * to the input view and sets a dismiss listener. With false or null it shows the throwable
     * instead and leaves the current view as it is.
     */
    fun handleSearchResult(errorDialogId: Int, isCritical: Boolean?, errorMessage: Throwable?, freeText: String) {
        if (isCritical == true) {
            resultHandler.value.showMessage(errorDialogId, freeText)
            showSearchInput()
            // The dismiss listener is set only on the critical path, after the message has already
            // been shown.
            resultHandler.value.dismissListener = SearchFromShoppingListCallbacks(this)
        } else {
            resultHandler.value.showThrowable(errorDialogId, errorMessage)
        }
    }

    /**
     * Decides whether the search menu item is visible from the current state and text. For
     * example, in state 102 with "milk" typed it shows; in 300 it depends on the read-only text;
     * in 100, 200 or 400 it is always hidden.
     */
    fun updateMenuVisibility() {
        val menuItem = this.searchMenuItem ?: return
        when (this.viewState) {
            // States 0, 101 and 102 show the edit text, so its content decides.
            0, 101, 102 -> menuItem.setVisible(TextUtils.isEmpty(this.binding.searchEditText.text).not())
            // State 300 shows only the read-only query, so that text decides instead.
            300 -> menuItem.setVisible(TextUtils.isEmpty(this.binding.searchReadText.text).not())
            else -> menuItem.setVisible(false)
        }
    }

    /**
     * Builds the input view by hand: it hides every content area and leaves only the edit text and
     * the no-search placeholder visible.
     */
    fun showSearchInput() {
        this.binding.recentOffersList.visibility = View.GONE
        this.binding.searchForOffers.visibility = View.GONE
        this.binding.addToList.visibility = View.GONE
        this.binding.freeTextChipGroup.visibility = View.GONE
        this.binding.noSearchDoneYet.visibility = View.VISIBLE
        this.binding.serpContainer.visibility = View.GONE
        this.binding.searchEditText.visibility = View.VISIBLE
        this.binding.searchReadText.visibility = View.GONE
        // Sets viewState directly instead of through setViewState, so none of setViewState's steps
        // run here: no SERP removal and no menu refresh.
        this.viewState = 0
        // Has no effect if both streams are still live; re-subscribes after startSearch or a
        // 200/300 transition has disposed them.
        this.subscribeSearchInput()
        this.binding.searchEditText.requestFocus()
        // Focus is requested before showKeyboard, so the keyboard has a focused field to attach
        // to.
        showKeyboard(this, this.binding.searchEditText)
    }

    /**
     * Switches to state 102 and rebuilds the chip group from suggestions, keeping only as many
     * chips as fit an estimated three rows. The chip that equals forInput gets a check icon, and
     * every other chip gets a clear icon.
     */
    fun showFreeTextChips(forInput: String, suggestions: ArrayList<String>) {
        // Runs before the chips are rebuilt, so the group is already visible when it is filled.
        setViewState(this, 102, forInput)
        this.binding.freeTextChipGroup.removeAllViews()
        val outRect = Rect()
        val window = getWindow()
        if (window != null) {
            val decorView = window.getDecorView()
            if (decorView != null) {
                decorView.getWindowVisibleDisplayFrame(outRect)
            }
        }
        // Width budget: the visible window width converted by pxToDp, minus 32. If the window or
        // decor view is null, outRect stays empty and its width is 0.
        val availableWidth = pxToDp(outRect.width(), this) - 32
        // Estimated width of the current row and index of that row; only chips fitting into three rows are shown
        var totalLength = 0.0
        var rowCount = 0
        val filteredChips = ArrayList<String>()
        val suggestionIterator = suggestions.iterator()
        while (suggestionIterator.hasNext()) {
            val chipText = suggestionIterator.next()
            if (rowCount <= 2) {
                // Each chip is estimated at 7.5 per character plus 64. Example with availableWidth
                // 328: "milk" costs 94, so the running totals are 94, 188, 282, and a fourth
                // "milk" reaches 376 ≥ 328, which starts row 1 with a total of 94.
                totalLength = chipText.length * 7.5 + 64.0 + totalLength
                // The chip that overflows moves to the next row, and the running total restarts
                // from its own width alone.
                if (totalLength >= availableWidth) {
                    rowCount++
                    totalLength = chipText.length * 7.5 + 64.0
                }
                // On tablet widths each chip adds 10 more after the row check, which fills rows
                // faster on later iterations.
                if (isTabletWidth()) {
                    totalLength += 10.0
                }
                // A chip that pushes rowCount to 3 is dropped. From then on the outer check skips
                // every remaining suggestion, so order decides which chips survive.
                if (rowCount <= 2) {
                    filteredChips.add(chipText)
                }
            }
        }
        // Only the filtered chips are inflated; each one carries its text as both label and tag.
        val chipIterator = filteredChips.iterator()
        while (chipIterator.hasNext()) {
            val element = chipIterator.next()
            val chip = this.layoutInflater.inflate(R.layout.search_chip, binding.freeTextChipGroup, false) as MaterialCardView
            chip.findViewById<TextView>(R.id.text_view).text = element
            chip.setTag(element)
            // Chips are compared by string equality with forInput, so every duplicate of the
            // current input gets the check icon.
            chip.findViewById<ImageView>(R.id.ivRestore).setImageResource(if (element == forInput) R.drawable.ic_check else R.drawable.ic_clear)
            chip.setOnClickListener(ClickHandler(this, 16, element))
            binding.freeTextChipGroup.addView(chip)
            this.hasData = true
        }
    }

    /**
     * Creates both edit-text subscriptions when either handle is missing or disposed; when both
     * are live, the call does nothing, so repeated calls from onCreate, showSearchInput and state
     * 100 are harmless.
     */
    fun subscribeSearchInput() {
        // If only one handle is disposed, both fields are overwritten with new subscriptions.
        if (textChangeDisposable == null || textChangeDisposable?.isDisposed() == true || debounceDisposable == null || debounceDisposable?.isDisposed() == true) {
            val textChanges = o_2.c(this.binding.searchEditText)
            // subscribeOn and observeOn both use the Android main thread, so the handlers can
            // touch views directly.
            val textChangeSource = ObservableSubscribeHelper(textChanges, 0).subscribeOn(Schedulers.mainThread()).observeOn(Schedulers.mainThread())
            // Every change goes to a SearchQueryHandler built with 0; the debounced stream below
            // uses one built with 1.
            val textChangeHandler = ListenerDispatcher(14, SearchQueryHandler(this, 0))
            val errorHandler = Preconditions.defaultHandler
            // The same object subscribes as the observer and is kept as the disposable handle;
            // Preconditions.defaultHandler receives stream errors.
            val textChangeObserver = Disposable(textChangeHandler, errorHandler)
            textChangeSource.subscribe(textChangeObserver)
            this.textChangeDisposable = textChangeObserver
            // A second, independent stream on the same edit text emits only after 500 ms without a
            // change. For example, typing "egg" quickly yields one emission 500 ms after the last
            // key.
            val debouncedTextChanges = o_2.c(this.binding.searchEditText).debounce(500L, TimeUnit.MILLISECONDS)
            val debounceSource = ObservableSubscribeHelper(debouncedTextChanges, 0).subscribeOn(Schedulers.mainThread()).observeOn(Schedulers.mainThread())
            val debounceHandler = ListenerDispatcher(15, SearchQueryHandler(this, 1))
            val debounceObserver = Disposable(debounceHandler, errorHandler)
            debounceSource.subscribe(debounceObserver)
            this.debounceDisposable = debounceObserver
        }
    }

    /**
     * Disposes whichever handles are still live and keeps the fields, which lets
     * subscribeSearchInput see them as disposed.
     */
    fun disposeSearchSubscriptions() {
        val textDisposable = this.textChangeDisposable
        // The isDisposed check skips handles already disposed by an earlier call, so this can run
        // from startSearch, setViewState and onDestroy in any order.
        if (textDisposable != null && !textDisposable.isDisposed()) {
            Disposables.dispose(this.textChangeDisposable!!)
        }
        val disposable = this.debounceDisposable
        if (disposable != null && !disposable.isDisposed()) {
            Disposables.dispose(this.debounceDisposable!!)
        }
    }

    /**
     * Back steps through three levels: first a page inside the SERP fragment's own back stack,
     * then from the 200/300 states back to input, and otherwise the default back handling.
     */
    override fun onBackPressed() {
        val serp = supportFragmentManager.findFragmentByTag("SERP")
        val childBackStackCount = serp?.childFragmentManager?.backStackEntryCount
        // The SERP fragment is found by tag, so this works both after a fresh showSerpFragment and
        // after recreation.
        if (serp != null && childBackStackCount != null && serp.childFragmentManager.backStackEntryCount > 0) {
            serp.childFragmentManager.popBackStack()
        } else if (this.viewState != 300 && this.viewState != 200) {
            super.onBackPressed()
        } else {
            // goingBack stays false on this path, so setViewState removes the SERP fragment when
            // leaving state 300.
            startSearch(false)
        }
    }

    /**
     * Layout whose views onCreate looks up and checks one by one.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_search
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    /**
     * Binds the required views, then wires the listeners and restores the saved state. The early
     * return is the only path that completes; if any lookup fails, the code falls through to the
     * throw at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = this.rootView
        // Bind the required views; the last id looked up is reported when one is missing
        var missingId = R.id.add_to_list
        val addToList = ViewFinder.findChildViewById(root, R.id.add_to_list) as TextView?
        if (addToList != null) {
            missingId = R.id.nested_scroll_view
            if ((ViewFinder.findChildViewById(root, R.id.nested_scroll_view) as NestedScrollView?) != null) {
                missingId = R.id.free_text_chip_group
                val freeTextChipGroup = ViewFinder.findChildViewById(root, R.id.free_text_chip_group) as ChipGroup?
                if (freeTextChipGroup != null) {
                    missingId = R.id.no_search_done_yet
                    val noSearchDoneYet = ViewFinder.findChildViewById(root, R.id.no_search_done_yet) as RelativeLayout?
                    if (noSearchDoneYet != null) {
                        missingId = R.id.list_headline
                        if ((ViewFinder.findChildViewById(root, R.id.list_headline) as ImageView?) != null) {
                            missingId = R.id.text_header
                            if ((ViewFinder.findChildViewById(root, R.id.text_header) as TextView?) != null) {
                                missingId = R.id.recent_offers_list
                                val recentOffersList = ViewFinder.findChildViewById(root, R.id.recent_offers_list) as RecyclerView?
                                if (recentOffersList != null) {
                                    missingId = R.id.search_edit_text
                                    val searchEditText = ViewFinder.findChildViewById(root, R.id.search_edit_text) as EditText?
                                    if (searchEditText != null) {
                                        missingId = R.id.search_for_offers
                                        val searchForOffers = ViewFinder.findChildViewById(root, R.id.search_for_offers) as TextView?
                                        if (searchForOffers != null) {
                                            missingId = R.id.search_read_text
                                            val searchReadText = ViewFinder.findChildViewById(root, R.id.search_read_text) as TextView?
                                            if (searchReadText != null) {
                                                missingId = R.id.serp_container
                                                val serpContainer = ViewFinder.findChildViewById(root, R.id.serp_container) as LinearLayout?
                                                if (serpContainer != null) {
                                                    missingId = R.id.toolbar
                                                    if ((ViewFinder.findChildViewById(root, R.id.toolbar) as Toolbar?) != null) {
                                                        // Only the views used later are kept in the binding;
                                                        // nested_scroll_view, list_headline, text_header and
                                                        // toolbar are only checked for presence.
                                                        this.binding = ActivityBinding(root as ConstraintLayout, addToList, freeTextChipGroup, noSearchDoneYet, recentOffersList, searchEditText, searchForOffers, searchReadText, serpContainer)
                                                        // Orientation 1 is
                                                        // ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so
                                                        // narrow screens are locked to portrait.
                                                        if (!isTabletWidth()) {
                                                            this.requestedOrientation = 1
                                                        }
                                                        ToolbarSupport.setUpToolbar(this, "", false)
                                                        // Registers the launcher that showSystemSettings
                                                        // later requires.
                                                        this.resultRegistration = registerActivityPermissionLauncher(this, SearchFromShoppingListCallbacks(this))
                                                        this.binding.recentOffersList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                                                        this.binding.searchEditText.setOnEditorActionListener(EditorActionHandler(this, 6))
                                                        this.binding.searchReadText.setOnClickListener(SwitchingClickListener(11, this))
                                                        // Only states of 200 and above are restored; below
                                                        // that, the screen keeps the initial state 0.
                                                        if (savedInstanceState != null) {
                                                            val savedViewState = savedInstanceState.getInt("search_view_state")
                                                            // The saved read-only text is passed along, so
                                                            // states 200 and 300 show the same query again.
                                                            // viewState is 0 at this point, so setViewState
                                                            // removes no fragment.
                                                            if (savedViewState >= 200) {
                                                                setViewState(this, savedViewState, savedInstanceState.getString("search_read_text"))
                                                                this.serpFragment = supportFragmentManager.findFragmentByTag("SERP")
                                                            }
                                                        }
                                                        // Runs even after restoring a 200+ state that has no
                                                        // live subscriptions; in that case both streams are
                                                        // active again.
                                                        this.subscribeSearchInput()
                                                        // The placeholder is shown only for input-side
                                                        // states; restored loading and result states keep it
                                                        // hidden.
                                                        if (this.viewState < 200) {
                                                            this.binding.noSearchDoneYet.visibility = View.VISIBLE
                                                        }
                                                        return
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
        // Reached only when a lookup returned null; the exception names the resource that was
        // missing.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Stores the item before updateMenuVisibility runs, because that method returns early while
     * searchMenuItem is null.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)
        this.searchMenuItem = menu.findItem(R.id.action_search)
        this.updateMenuVisibility()
        return true
    }

    /**
     * Disposes the streams before the superclass teardown, so neither handler is called on a
     * destroyed activity.
     */
    override fun onDestroy() {
        disposeSearchSubscriptions()
        super.onDestroy()
    }

    /**
     * Home and the search item both go through startSearch, so each cancels the running presenter
     * search first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Same choice as onBackPressed, except that outside states 200 and 300 the
                // activity finishes directly.
                if (this.viewState == 300 || this.viewState == 200) {
                    startSearch(false)
                } else {
                    finish()
                }
                return true
            }
            R.id.action_search -> {
                // Clears the edit text after showSearchInput has already re-subscribed and focused
                // it.
                startSearch(true)
                this.binding.searchEditText.setText("")
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Saves the state number and the visible query; onCreate restores them only for states of 200
     * and above.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("search_view_state", this.viewState)
        outState.putString("search_read_text", this.binding.searchReadText.text.toString())
        super.onSaveInstanceState(outState)
    }

    companion object {
        // Read (and unused) by SearchFromShoppingListCallbacks before each callback.
        @JvmField
        var emptyTextResId = 0

        /**
         * Leaves state 300 first unless goingBack is set, then applies the layout for newState
         * only when it differs from the current state, and finally stores viewState and refreshes
         * the menu. Unknown state numbers change no views, but they are still stored.
         */
        @JvmStatic
        fun setViewState(activity: SearchFromShoppingListActivity, newState: Int, textToDisplay: String?, goingBack: Boolean = false) {
            // Leaving the result page drops the SERP fragment
            if (!goingBack && activity.viewState == 300) {
                // This removal runs before the equality check below, so it also happens when
                // newState is 300 again.
                val fragment = activity.serpFragment
                if (fragment != null && fragment.isAdded) {
                    val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    fragmentTransaction.remove(activity.serpFragment!!)
                    fragmentTransaction.commit()
                }
            }
            // When newState equals the current state, nothing below runs: no views change and the
            // menu is not refreshed.
            if (activity.viewState != newState) {
                when (newState) {
                    // Input state: re-subscribes (a no-op if the streams are live), shows the edit
                    // text and opens the keyboard on it.
                    100 -> {
                        activity.subscribeSearchInput()
                        activity.binding.searchReadText.visibility = View.GONE
                        activity.binding.searchEditText.visibility = View.VISIBLE
                        activity.setStateContent()
                        activity.hasData = true
                        activity.binding.searchEditText.requestFocus()
                        showKeyboard(activity, activity.binding.searchEditText)
                    }
                    // Hides all content areas but leaves the edit text and read-only text as they
                    // were, then switches to loading.
                    101 -> {
                        activity.binding.recentOffersList.visibility = View.GONE
                        activity.binding.searchForOffers.visibility = View.GONE
                        activity.binding.addToList.visibility = View.GONE
                        activity.binding.freeTextChipGroup.visibility = View.GONE
                        activity.binding.serpContainer.visibility = View.GONE
                        activity.binding.noSearchDoneYet.visibility = View.GONE
                        activity.setStateLoading()
                    }
                    // Shows suggestions, chips and the add-to-list entry; showFreeTextChips fills
                    // the chips right after this.
                    102 -> {
                        activity.binding.recentOffersList.visibility = View.VISIBLE
                        activity.binding.searchForOffers.visibility = View.VISIBLE
                        activity.binding.addToList.visibility = View.VISIBLE
                        activity.binding.freeTextChipGroup.visibility = View.VISIBLE
                        activity.binding.serpContainer.visibility = View.GONE
                        activity.binding.noSearchDoneYet.visibility = View.GONE
                        activity.binding.searchReadText.visibility = View.GONE
                        activity.setStateContent()
                        activity.hasData = true
                    }
                    // Freezes the query: the streams are dropped and the keyboard is hidden, so
                    // typing cannot start a new search while loading.
                    200, 201 -> {
                        activity.disposeSearchSubscriptions()
                        hideKeyboard(activity)
                        activity.binding.searchReadText.visibility = View.VISIBLE
                        activity.binding.searchReadText.text = textToDisplay
                        activity.binding.searchEditText.visibility = View.GONE
                        activity.binding.recentOffersList.visibility = View.GONE
                        activity.binding.searchForOffers.visibility = View.GONE
                        activity.binding.addToList.visibility = View.GONE
                        activity.binding.freeTextChipGroup.visibility = View.GONE
                        activity.binding.serpContainer.visibility = View.GONE
                        activity.binding.noSearchDoneYet.visibility = View.GONE
                        activity.setStateLoading()
                    }
                    // Both states show the SERP container with the query shown as read-only text.
                    300, 301 -> {
                        // Only 300 drops the streams and hides the keyboard; 301 leaves them as
                        // they are.
                        if (newState == 300) {
                            activity.disposeSearchSubscriptions()
                            hideKeyboard(activity)
                        }
                        activity.binding.searchReadText.visibility = View.VISIBLE
                        activity.binding.searchReadText.text = textToDisplay
                        activity.binding.searchEditText.visibility = View.GONE
                        activity.binding.recentOffersList.visibility = View.GONE
                        activity.binding.searchForOffers.visibility = View.GONE
                        activity.binding.addToList.visibility = View.GONE
                        activity.binding.freeTextChipGroup.visibility = View.GONE
                        activity.binding.serpContainer.visibility = View.VISIBLE
                        activity.binding.noSearchDoneYet.visibility = View.GONE
                        activity.setStateContent()
                        activity.hasData = true
                    }
                    // Hides every content area and hands off to showError with no throwable.
                    400 -> {
                        activity.binding.recentOffersList.visibility = View.GONE
                        activity.binding.searchForOffers.visibility = View.GONE
                        activity.binding.addToList.visibility = View.GONE
                        activity.binding.freeTextChipGroup.visibility = View.GONE
                        activity.binding.serpContainer.visibility = View.GONE
                        activity.binding.noSearchDoneYet.visibility = View.GONE
                        activity.showError(null)
                    }
                }
                // Stored only after the per-state work, so every branch above still sees the
                // previous viewState.
                activity.viewState = newState
                activity.updateMenuVisibility()
            }
        }
    }
}
