/*
 * Hosts a list of saved search keywords and an options menu whose contents depend on filterActive.
 * onCreateContentView looks up the layout's required views and stores them in a BindingHolder, and
 * onViewCreated then wires that holder's RecyclerView and button. The two toggle items flip
 * filterActive, push it into the adapter's showActions and invalidate the menu, so
 * onCreateOptionsMenu inflates the other menu resource. A lazily built Snackbar's visibility is
 * recorded in onPause and restored in onResume, and errors go through a lazily built
 * ErrorDialogHelper. Reloads go to FavoriteKeywordsPresenter, either from a menu item or when the
 * fragment becomes visible after the refresh interval.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvalix.app.ui.widget.DrawableAlignedButton;

import java.util.Objects;

import app.leaflet.SearchSubscriptionAdapter;
import annotations.ViewModelBinding;
import app.ui.decor.TopBottomSpacingDecoration;
import app.ui.binding.BindingHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.listeners.ViewClickHandler;
import com.google.android.material.snackbar.Snackbar;
import mvp.PresenterHolder;
import app.navigation.Navigator;
import app.navigation.RefreshConfig;
import presentation.AdvertiserListView;
import presentation.StatefulView;
import app.presenter2.FavoriteKeywordsPresenter;
import app.presenter.AppUtilsKt;
import app.presenter.NotificationPermissionChecker;

@ViewModelBinding(FavoriteKeywordsPresenter.class)
public final class FavoriteKeywordsFragment extends AdvertiserListView<FavoriteKeywordsPresenter> implements StatefulView {

    /**
     * Null until an adapter is assigned; every use below checks for null first.
     */
    public SearchSubscriptionAdapter keywordAdapter;
    /**
     * Holds the views found in onCreateContentView and is cleared in onDestroyView, so code that
     * reads it (menu creation, onViewCreated) must run while the view exists.
     */
    public BindingHolder binding;
    /**
     * Chooses which menu resource onCreateOptionsMenu inflates, and is copied into the adapter's
     * showActions whenever a toggle item flips it.
     */
    public boolean filterActive;
    /** Set once the keyword adapter was built; later loads only replace its items. */
    public boolean adapterCreated;
    /**
     * Built on the first getValue by OffersFunction with kind 2, and read through
     * getKeywordViewModel as a Snackbar.
     */
    public final Lazy keywordViewModel = LazyKt.lazy(new OffersFunction(this, 2));
    /**
     * Built on the first getValue by OffersFunction with kind 0, and used as an ErrorDialogHelper
     * for showing errors and dismissing its dialog.
     */
    public final Lazy tracker = LazyKt.lazy(new OffersFunction(this, 0));
    /**
     * Whether the Snackbar was showing at the last onPause. It is null before any pause, which
     * Objects.equals treats as not TRUE, so the first onResume shows nothing.
     */
    public Boolean pendingRefresh;

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, then added to the container explicitly.
        View root = this.getLayoutInflater().inflate(2131558562, container, false);
        container.addView(root);
        // id always holds the ID of the view being looked up, so a failed lookup leaves the
        // missing view's ID for the exception below; each nested check advances it before the next
        // lookup.
        int id = 2131361897;
        DrawableAlignedButton buttonCreateSearch = (DrawableAlignedButton) ViewBindings.findChildViewById(root, 2131361897);
        if (buttonCreateSearch != null) {
            id = 2131362324;
            // The two TextViews are only checked for presence and are not kept in the binding.
            if (((TextView) ViewBindings.findChildViewById(root, 2131362324)) != null) {
                id = 2131362325;
                if (((TextView) ViewBindings.findChildViewById(root, 2131362325)) != null) {
                    id = 2131362375;
                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362375);
                    if (emptyLayout != null) {
                        id = 2131362376;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(root, 2131362376);
                        if (coordinatorLayout != null) {
                            id = 2131362377;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362377);
                            if (recyclerView != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                this.binding = new BindingHolder(rootLayout, buttonCreateSearch, emptyLayout, coordinatorLayout, recyclerView, 6);
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }

        // Reached when any required child is missing; getResourceName turns the last tried id into
        // a readable name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Snackbar getKeywordViewModel() {
        return (Snackbar) this.keywordViewModel.getValue();
    }

    /**
     * Column count for a grid. It is 2 on non-tablet widths or without an activity; otherwise the
     * decor view width is converted by pxToDp and divided by 180 with integer division, so a
     * converted width of 900 gives 5 and 350 gives 1.
     */
    public final int getGridColumns() {
        if (!this.isTabletWidth()) {
            return 2;
        }
        if (this.getActivity() == null) {
            return 2;
        }
        if (this.getActivity() == null) {
            return 2;
        }
        Context context = requireContext();
        return AppUtilsKt.pxToDp(requireActivity().getWindow().getDecorView().getWidth(), context) / 180;
    }

    /**
     * Shows the error through the lazily built helper, then makes every row rebind from the
     * adapter's current data.
     */
    public final void onKeywordError(int error, String keyword, Throwable throwable) {
        ((ErrorDialogHelper) this.tracker.getValue()).showError(error, keyword, throwable);
        SearchSubscriptionAdapter keywordAdapter = this.keywordAdapter;
        if (keywordAdapter != null) {
            keywordAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        this.setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        BindingHolder binding = this.binding;
        // 0 is View.VISIBLE, so while the empty state is shown no menu items are added at all.
        if (((LinearLayout) binding.emptyLayout).getVisibility() == 0) {
            return;
        }

        if (!this.filterActive) {
            inflater.inflate(2131689479, menu);
        } else {
            inflater.inflate(2131689480, menu);
        }

        // onOptionsItemSelected handles this same item by requesting a reload; here its icon
        // reflects the notification state.
        MenuItem item = menu.findItem(2131361850);
        Context context = this.requireContext();
        // The first icon is set only when notifications are enabled overall and the named channel
        // is enabled too; if either check fails, the code falls through to the second icon.
        if (new NotificationPermissionChecker(context).areNotificationsEnabled()) {
            Context context1 = this.requireContext();
            if (new NotificationPermissionChecker(context1).isChannelEnabled("com.velvalix.android.3.favorites")) {
                if (item != null) {
                    item.setIcon(2131231176);
                }
                return;
            }
        }
        if (item != null) {
            item.setIcon(2131231175);
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not keep the destroyed hierarchy alive.
        this.binding = null;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        PresenterHolder holder = this.presenterHolder;
        // Only becoming visible triggers work; hiding does nothing beyond the super call.
        if (!hidden) {
            ((FavoriteKeywordsPresenter) holder.getPresenter()).updateView();
        }

        FavoriteKeywordsPresenter presenter = (FavoriteKeywordsPresenter) holder.getPresenter();
        // Reload once the refresh interval has passed since the last load
        if (!hidden) {
            // The comparison is strict and uses elapsedRealtime, which counts from boot including
            // sleep. With lastRefreshTime 10000 and an interval I, a reload starts only once the
            // clock passes 10000 + I.
            if (presenter.lastRefreshTime + RefreshConfig.REFRESH_INTERVAL < SystemClock.elapsedRealtime()) {
                presenter.loadFavoriteKeywords();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        PresenterHolder holder = this.presenterHolder;
        switch (itemId) {
            case 2131361849: {
                FavoriteKeywordsPresenter presenter = (FavoriteKeywordsPresenter) holder.getPresenter();
                Object view = presenter.view;
                // Search is opened through the presenter's view, with a source label naming this
                // screen.
                Navigator.openSearch(1, "Favorite keywords area", view);
                break;
            }
            // Sets the presenter's pendingRefresh before the load starts; this is the presenter's
            // field, not the fragment's own pendingRefresh.
            case 2131361850: {
                ((FavoriteKeywordsPresenter) holder.getPresenter()).pendingRefresh = Boolean.TRUE;
                ((FavoriteKeywordsPresenter) holder.getPresenter()).loadFavoriteKeywords();
                break;
            }
            case 2131361869: {
                // XOR with true flips the flag, and the new value is kept for the adapter; the
                // next case does exactly the same for a second item ID.
                boolean active = (this.filterActive ^= true);
                SearchSubscriptionAdapter keywordAdapter = this.keywordAdapter;
                if (keywordAdapter != null) {
                    keywordAdapter.showActions = active;
                    keywordAdapter.notifyDataSetChanged();
                }

                Activity activity = this.getActivity();
                if (activity != null) {
                    // Makes the system call onCreateOptionsMenu again, so the menu resource
                    // matching the new filterActive value is inflated.
                    activity.invalidateOptionsMenu();
                }
                break;
            }
            case 2131361883: {
                boolean active = (this.filterActive ^= true);
                SearchSubscriptionAdapter keywordAdapter = this.keywordAdapter;
                if (keywordAdapter != null) {
                    keywordAdapter.showActions = active;
                    keywordAdapter.notifyDataSetChanged();
                }

                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                break;
            }
            default:
                break;
        }

        // Every item, handled here or not, ends with the super call's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        ((ErrorDialogHelper) this.tracker.getValue()).dismissDialog();
        // Records the Snackbar's visibility before pausing so that onResume can show it again.
        this.pendingRefresh = this.getKeywordViewModel().isShown();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Objects.equals(this.pendingRefresh, Boolean.TRUE)) {
            this.getKeywordViewModel().show();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the binding set by onCreateContentView, which runs before this method.
        BindingHolder currentBinding = this.binding;
        ((RecyclerView) currentBinding.recyclerView).setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        currentBinding = this.binding;
        ((RecyclerView) currentBinding.recyclerView).setLayoutManager(layoutManager);
        currentBinding = this.binding;
        Context context = this.requireContext();
        // The spacing decoration with these dimensions is appended at the end of the decoration
        // list, since the index is -1.
        TopBottomSpacingDecoration spacingDecoration = new TopBottomSpacingDecoration(context, 2.0F, 0.0F, 66.0F);
        ((RecyclerView) currentBinding.recyclerView).addItemDecoration(spacingDecoration, -1);
        // Scroll and click handling go to ViewScrollListener and ViewClickHandler, each
        // constructed with this fragment.
        currentBinding = this.binding;
        ((RecyclerView) currentBinding.recyclerView).addOnScrollListener(new ViewScrollListener(2, this));
        currentBinding = this.binding;
        ((DrawableAlignedButton) currentBinding.button).setOnClickListener(new ViewClickHandler(18, this));
    }
}
