/*
 * Shows the user's favourite leaflets and retailers in a RecyclerView and swaps between an empty
 * layout and a content layout depending on the rows the presenter delivers. The binding exists
 * only from onCreateContentView to onDestroyView, and the adapter is built in onViewCreated.
 * editMode, hasEmptyRetailers and the empty layout's visibility decide which options menu
 * onCreateOptionsMenu builds, so each method that changes them calls invalidateOptionsMenu.
 * Visibility changes reload stale data and are passed on to the sushi rows on screen, and
 * pendingRefresh carries the sign-in state from onPause to onResume.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.velvalix.app.R
import com.velvalix.app.databinding.FragmentFavoritesBinding
import com.velvalix.app.model.FavoritesAdapterItem
import com.velvalix.app.model.FilterItem
import com.velvalix.app.ui.FavoriteAddActivity
import app.navigation.RefreshConfig as AppConstants
import app.leaflet.FavoritesAdapter
import app.leaflet.LeafletViewHolder4
import app.leaflet.StackedSushiViewHolder
import annotations.ViewModelBinding
import app.navigation.Navigator
import util.ActivityNavigator
import app.presenter.NotificationPermissionChecker
import presentation.AdvertiserListView
import presentation.StatefulView
import app.presenter2.FavoritesPresenter
import app.shopping.SignInPresenter as SessionStore
import tasks.ShowItemsRunnable
import ya.x_2
import app.lambda.CaseDispatchLambda
import app.shopping.ActionDispatcher
import com.velvalix.app.ui.LeafletSushiPartView
import com.velvalix.app.ui.LeafletStackedSushiPartView

@ViewModelBinding(FavoritesPresenter::class)
class FavoritesFragment : AdvertiserListView<FavoritesPresenter>(), StatefulView {
    /**
     * Set in onCreateContentView and cleared in onDestroyView; the binding!! uses throw if they
     * run outside that window.
     */
    @JvmField var binding: FragmentFavoritesBinding? = null
    /**
     * Built in onViewCreated; the null-safe calls do nothing until then.
     */
    @JvmField var adapter: FavoritesAdapter? = null
    /**
     * True when the latest row list holds an EmptyRetailers row; onCreateOptionsMenu then hides
     * the hide_stores item.
     */
    private var hasEmptyRetailers: Boolean = false
    /**
     * Null until the first onPause, which stores isSignedIn(); onResume resumes authorization only
     * when it stored true.
     */
    private var pendingRefresh: Boolean? = null
    /**
     * Toggled by the hide_stores and edit_store_visibility items, copied into
     * adapter.hasAdvertisers, and reset whenever the list becomes empty or has only empty
     * retailers.
     */
    private var editMode = false

    /**
     * Lazy, so requireContext() runs on first use and needs the fragment to be attached by then.
     */
    @JvmField val errorLogger: Lazy<ErrorDialogHelper> = lazy { ErrorDialogHelper(requireContext()) }

    @JvmField var columnCount = 4

    /** The snackbar that offers to mark every listed leaflet as viewed, made on first use. */
    private val snackbarLazy: Lazy<Any?> = lazy(FavoritesFragmentAction(this, 2))

    /**
     * The first call builds the snackbar through snackbarLazy, and later calls return that same
     * instance.
     */
    fun snackbar(): Snackbar = snackbarLazy.value as Snackbar

    private val sessionStore: Lazy<SessionStore> = lazy { SessionStore(requireContext()) }

    @JvmField val filterItems = arrayListOf<FilterItem?>()

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, then added to the container by hand; the same view is
        // returned as the binding root.
        val inflate = inflater.inflate(R.layout.fragment_favorites, container, false)
        container.addView(inflate)

        binding = FragmentFavoritesBinding.bind(inflate)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reload when the fragment becomes visible again after the refresh interval
        if (!hidden && presenter.lastLoadTime + AppConstants.REFRESH_INTERVAL < SystemClock.elapsedRealtime()) {
            presenter.loadFavorites(null)
        }
        // Relies on the LinearLayoutManager set in onViewCreated; any other manager makes this
        // cast throw.
        val manager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        // Forward the visibility change to the visible sushi rows
        for (i in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()) {
            // Type 1 rows hold a LeafletViewHolder4 and type 2 rows a StackedSushiViewHolder; when
            // as? yields null, for rows not yet bound, the row is skipped.
            when (adapter?.getItemViewType(i)) {
                1 -> {
                    (binding!!.recyclerView.findViewHolderForAdapterPosition(i) as? LeafletViewHolder4)?.let {
                        (it.binding.sushiView as LeafletSushiPartView).onHiddenChanged(hidden)
                    }
                }

                2 -> {
                    (binding!!.recyclerView.findViewHolderForAdapterPosition(i) as? StackedSushiViewHolder)?.let {
                        (it.binding.secondary as LeafletStackedSushiPartView).onHiddenChanged(hidden)
                    }
                }
            }
        }
        if (!hidden) {
            // Counted only when the fragment becomes visible, not when it is hidden.
            presenter.trackScreenView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Compared with true because the flag is null before the first pause.
        if (pendingRefresh == true) getSessionStore().resumeAuthorization(requireActivity())
    }

    override fun onPause() {
        errorLogger.value.dismissDialog()
        // The sign-in state is taken when pausing so that the next resume can act on it.
        pendingRefresh = getSessionStore().isSignedIn()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // While the empty layout is visible no menu is inflated, so showEmptyState invalidates the
        // menu to clear it.
        if (binding!!.emptyLayout.isVisible) {
            return
        }

        if (!editMode) {
            inflater.inflate(R.menu.menu_favorites, menu)

            // Only show hide_stores if there are retailers
            menu.findItem(R.id.hide_stores)?.isVisible = !hasEmptyRetailers
        } else {
            inflater.inflate(R.menu.menu_favorites_edit, menu)
        }

        val notificationsItem = menu.findItem(R.id.notifications)
        // Blue only when notifications are enabled and the favourites channel is enabled; if
        // either check fails, the plain icon is used.
        val icon = when {
            NotificationPermissionChecker(requireContext()).isEnabled() &&
                NotificationPermissionChecker(requireContext()).isChannelEnabled("com.velvalix.android.3.favorites") ->
                R.drawable.action_notifications_blue_new
            else -> R.drawable.action_notifications_new
        }
        notificationsItem?.setIcon(icon)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.notifications -> {
                // onPermissionGranted reads this flag to decide whether the menu must be rebuilt.
                presenter.enabled = true
                checkNotificationPermission()
            }

            R.id.hide_stores -> {
                // Flips edit mode, rebinds every row with the new flag and rebuilds the menu, so
                // onCreateOptionsMenu inflates the other menu file.
                editMode = !editMode
                adapter?.let {
                    it.hasAdvertisers = editMode
                    it.notifyDataSetChanged()
                }
                activity?.invalidateOptionsMenu()
            }

            R.id.edit_store_visibility -> {
                editMode = !editMode
                adapter?.let {
                    it.hasAdvertisers = editMode
                    it.notifyDataSetChanged()
                }
                activity?.invalidateOptionsMenu()
            }

            R.id.add_favorite -> {
                with(presenter) {
                    // The presenter's view is resolved to a context; if that gives null, no
                    // activity is started.
                    Navigator.resolveContext(view)?.run {
                        ActivityNavigator.startActivity(this, FavoriteAddActivity::class.java)
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Each callback gets this fragment plus a kind number that selects the branch for its row
        // action.
        adapter = FavoritesAdapter(isTabletWidth(), viewLifecycleOwner).apply {
            // The callbacks are the release build's merged lambda classes; each kind is the
            // branch that handles that row action.
            headerFilter = FavoritesAdvertiserActions(this@FavoritesFragment, 0)
            hasHiddenRetailers = true
            sortOption = CaseDispatchLambda(3, this@FavoritesFragment)
            leafletFilter = FavoritesAdvertiserActions(this@FavoritesFragment, 1)
            filterState = ActionDispatcher(16, this@FavoritesFragment)
            advertiserFilter = FavoritesFragmentAction(this@FavoritesFragment, 3)
            retailerFilter = FavoritesAdvertiserActions(this@FavoritesFragment, 2)
            headerCallback = FavoritesAdvertiserActions(this@FavoritesFragment, 3)
            // The same rule as updateLocationState: both the permission check and the presenter's
            // tip check must pass.
            showRetailerFilter = NotificationPermissionChecker(requireContext()).isEnabled() &&
                presenter.isTipShown(requireContext())
        }

        // Cleared first so that recreating the view does not add the four filters twice.
        filterItems.clear()
        filterItems += listOf(
            FilterItem(
                0,
                getString(R.string.filter_offers_promo)
            ),
            FilterItem(
                1,
                getString(R.string.filter_offers_brochures)
            ),
            FilterItem(
                2,
                getString(R.string.filter_offers_validity)
            ),
            FilterItem(
                3,
                getString(R.string.filter_offers_show_all)
            )
        )
        binding!!.recyclerView.adapter = adapter
        // With no item animator, notifyDataSetChanged rebinds rows without change animations.
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.addOnScrollListener(ViewScrollListener(1, this))
        binding!!.recyclerView.addOnChildAttachStateChangeListener(SushiVisibilityListener(0, this))
        // The empty-state button opens the same screen as the add_favorite menu item.
        binding!!.button.setOnClickListener {
            Navigator.resolveContext(presenter.view)?.let {
                ActivityNavigator.startActivity(it, FavoriteAddActivity::class.java)
            }
        }
    }

    override fun onPermissionGranted() {
        // enabled is set by the notifications item, so the menu is rebuilt only after a grant that
        // item started.
        if (presenter.enabled == true) activity?.invalidateOptionsMenu()
        updateLocationState()
    }

    /**
     * Recomputes showRetailerFilter and rebinds every row, so a change in permission or tip state
     * shows up.
     */
    fun updateLocationState() {
        adapter?.let {
            it.showRetailerFilter = NotificationPermissionChecker(requireContext()).isEnabled() &&
                presenter.isTipShown(requireContext())
            it.notifyDataSetChanged()
        }
    }

    fun getSessionStore(): SessionStore = sessionStore.value

    fun onError(what: Int, error: String?, errorObj: Throwable?) {
        errorLogger.value.showError(what, error, errorObj)
        // Refreshes the retailer filter state after showing the error.
        updateLocationState()
    }

    fun showItems(picasso: x_2, items: List<FavoritesAdapterItem>) {
        // Set before the empty check, so the menu rebuilt later sees the current value.
        hasEmptyRetailers = items.any { it is FavoritesAdapterItem.EmptyRetailers }

        // Rows with no Leaflet and no EmptyRetailers, for example only header rows, count as
        // empty, and nothing is posted.
        if (!items.any { it is FavoritesAdapterItem.Leaflet || it is FavoritesAdapterItem.EmptyRetailers }) {
            showEmptyState()
            return
        }
        // Posting defers the actual binding of the rows to the RecyclerView's queue, while the
        // content layout is shown at once.
        binding!!.recyclerView.post(ShowItemsRunnable(this@FavoritesFragment, picasso, items))
        hasData = true
        showContent()
        activity?.invalidateOptionsMenu()
    }

    fun updateItems(items: ArrayList<FavoritesAdapterItem>) {
        // The presenter may deliver rows after the view is destroyed, so updates are dropped when
        // there is no binding.
        if (binding == null) {
            return
        }
        hasEmptyRetailers = items.any { it is FavoritesAdapterItem.EmptyRetailers }
        // Leaflets take precedence. Empty-retailer rows alone still show content but leave edit
        // mode, and any other list shows the empty state.
        if (items.any { it is FavoritesAdapterItem.Leaflet }) {
            showContent()
            adapter?.v(items)
            // Passes 1 and size minus two, for example 1 and 3 for five rows.
            adapter?.j(1, items.size - 2)
            activity?.invalidateOptionsMenu()
        } else if (items.isNotEmpty() && items.any { it is FavoritesAdapterItem.EmptyRetailers }) {
            showContent()
            adapter?.v(items)
            adapter?.j(1, items.size - 2)
            adapter?.let {
                it.hasAdvertisers = false
                it.notifyDataSetChanged()
            }
            // Edit mode is cleared here as well as on the adapter, so the menu and the rows agree.
            editMode = false
            activity?.invalidateOptionsMenu()
        } else {
            showEmptyState()
        }
    }

    fun showEmptyState() {
        // Swaps the layouts, turns off edit mode on the adapter and here, and rebuilds the menu,
        // which becomes empty because the empty layout is now visible.
        binding!!.emptyLayout.isVisible = true
        binding!!.contentLayout.isVisible = false
        adapter?.let {
            it.hasAdvertisers = false
            it.notifyDataSetChanged()
        }
        editMode = false
        activity?.invalidateOptionsMenu()
    }

    fun showContent() {
        binding!!.emptyLayout.isVisible = false
        binding!!.contentLayout.isVisible = true
        // Rebuilds the menu because onCreateOptionsMenu returns early only while the empty layout
        // is visible.
        activity?.invalidateOptionsMenu()
    }

}
