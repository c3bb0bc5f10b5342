/*
 * Shows the offers screen: an industry filter over a vertical list of offers, and a collapsing app
 * bar that holds a tap teaser carousel. createView checks every required child of the layout,
 * wraps them in an ActivityBinding and wires the filter, the list and the app bar listeners; every
 * later method reads that binding or adLoader, so createView must have run first. showTapTeaser
 * and onAdLoadFailed are called from outside to bind teaser data and report failures. The fragment
 * is registered on the default EventBus from onCreate to onDestroy for ScrollToTopEvent. The
 * teaser's auto scroll is paused on pause or hide and resumed on resume or show.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvalix.app.R;
import com.velvalix.app.ui.IndustrySingleTopFilterNewPartView;
import com.velvalix.app.ui.TapTeaserPartView;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import annotations.ViewModelBinding;
import app.presenter.AppUtilsKt;
import inflation.ViewInflater;
import app.leaflet.AdvertiserOffersAdapter;
import app.presenter2.OffersPresenter;
import app.res.ColorResources;
import app.shopping.DialogClickListener;
import app.ui.decor.TopBottomSpacingDecoration;
import com.google.android.material.snackbar.Snackbar;
import camera.processing.ActivityBinding;
import presentation.AdvertiserListView;
import presentation.StatefulView;

@ViewModelBinding(OffersPresenter.class)
public final class AdCollectionsFragment extends AdvertiserListView<OffersPresenter> implements StatefulView {

    /**
     * Set in createView. By the constructor order, second is the industry filter, third the app
     * bar, sixth the offers RecyclerView and seventh the tap teaser; root is the CoordinatorLayout
     * returned as the view.
     */
    public ActivityBinding binding;

    public List adCollections;

    public AdvertiserOffersAdapter presenter;

    public int retryCount;

    /**
     * Made in createView from the fragment's context. onAdLoadFailed shows errors through it and
     * onPause dismisses its dialog; both check it for null and throw when it is missing.
     */
    public ErrorDialogHelper adLoader;

    /**
     * The same view as the binding's seventh, set in createView. It is null until then, which is
     * why the lifecycle methods test it before pausing or resuming.
     */
    public TapTeaserPartView tapTeaserView;

    /**
     * Built on the first getViewModel call from FilterPartAction kind 0 and kept afterwards;
     * getViewModel casts the value to a Snackbar.
     */
    public final Lazy viewModel = LazyKt.lazy(new FilterPartAction(this, 0));

    public boolean hasError;

    /**
     * Cleared by onAdLoadFailed.
     */
    public boolean isLoading;

    /** Whether the last loaded page was the last one; set and read by ResultCallback kind 9. */
    public boolean isLastPage;

    /** The page size that the load-more checks compare against; set by ResultCallback kind 9. */
    public int pageSize;

    /**
     * Each required child is looked up in turn, and id2 is set to the ID about to be checked. If a
     * lookup returns null, control falls through every nested block to the throw, which names that
     * ID. The collapsing layout, header, home header and keyboard icon are only checked, not kept.
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewN = ViewInflater.inflate(inflater, "inflater", R.layout.f_mega_deal, container, false);
        int id2 = R.id.button_home;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(viewN, R.id.button_home);
        if (appCompatButton != null) {
            id2 = R.id.categories;
            IndustrySingleTopFilterNewPartView industrySingleTopFilterNewPartView = (IndustrySingleTopFilterNewPartView) ViewBindings.findChildViewById(viewN, R.id.categories);
            if (industrySingleTopFilterNewPartView != null) {
                id2 = R.id.collapsing_appbar;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(viewN, R.id.collapsing_appbar);
                if (appBarLayout != null) {
                    id2 = R.id.collapsing_layout;
                    if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(viewN, R.id.collapsing_layout)) != null) {
                        id2 = R.id.container_content;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewN;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewN, R.id.container_content);
                        if (constraintLayout != null) {
                            id2 = R.id.container_filter;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewN, R.id.container_filter);
                            if (nestedScrollView != null) {
                                id2 = R.id.header;
                                if (((TextView) ViewBindings.findChildViewById(viewN, R.id.header)) != null) {
                                    id2 = R.id.leaflet_card_header_home;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(viewN, R.id.leaflet_card_header_home)) != null) {
                                        id2 = R.id.offers;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewN, R.id.offers);
                                        if (recyclerView != null) {
                                            id2 = R.id.tv_open_keyboard;
                                            if (((ImageView) ViewBindings.findChildViewById(viewN, R.id.tv_open_keyboard)) != null) {
                                                id2 = R.id.view_tap_teaser;
                                                TapTeaserPartView tapTeaserPartView = (TapTeaserPartView) ViewBindings.findChildViewById(viewN, R.id.view_tap_teaser);
                                                if (tapTeaserPartView != null) {
                                                    // The argument order fixes the binding's field names
                                                    // used by the rest of the class: root, home button,
                                                    // filter, app bar, content, filter container, offers
                                                    // list, teaser.
                                                    this.binding = new ActivityBinding(coordinatorLayout, appCompatButton, industrySingleTopFilterNewPartView, appBarLayout, constraintLayout, nestedScrollView, recyclerView, tapTeaserPartView);
                                                    Context contextRequireContext = requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                                                    this.adLoader = new ErrorDialogHelper(contextRequireContext);
                                                    ActivityBinding activityBinding = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding);
                                                    // Filter taps go to HomeClickListener2 kind 3, and
                                                    // filter errors to FilterPartAction kind 1.
                                                    HomeClickListener2 homeClickListener2 = new HomeClickListener2(this, 3);
                                                    ((IndustrySingleTopFilterNewPartView) activityBinding.second).withOnIndustryFilterClickListener(homeClickListener2).withIndustryFilterErrorListener(new FilterPartAction(this, 1));
                                                    ActivityBinding activityBinding2 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding2);
                                                    ((RecyclerView) activityBinding2.sixth).setHasFixedSize(true);
                                                    getActivity();
                                                    // Orientation 1 is vertical, and the last argument
                                                    // false keeps the items in normal rather than
                                                    // reversed order.
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
                                                    ActivityBinding activityBinding3 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding3);
                                                    ((RecyclerView) activityBinding3.sixth).setLayoutManager(linearLayoutManager);
                                                    ActivityBinding activityBinding4 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding4);
                                                    ActivityBinding activityBinding5 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding5);
                                                    Context context = ((RecyclerView) activityBinding5.sixth).getContext();
                                                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                                    // The meteor colour is resolved from the resources
                                                    // and handed to the spacing decoration with the
                                                    // values 2, -1 and 64.
                                                    Integer numA = ColorResources.resolveColor(requireContext(), R.color.mg_meteor);
                                                    ((RecyclerView) activityBinding4.sixth).addItemDecoration(new TopBottomSpacingDecoration(context, 2.0f, -1.0f, 64.0f, numA), -1);
                                                    ActivityBinding activityBinding6 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding6);
                                                    // Receives the offers list's scroll events from here
                                                    // on.
                                                    MegaDealScrollListener2 megaDealScrollListener2 = new MegaDealScrollListener2(this);
                                                    ((RecyclerView) activityBinding6.sixth).addOnScrollListener(megaDealScrollListener2);
                                                    ActivityBinding activityBinding7 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding7);
                                                    this.tapTeaserView = (TapTeaserPartView) activityBinding7.seventh;
                                                    ActivityBinding activityBinding8 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding8);
                                                    // Receives the app bar's vertical offset changes as
                                                    // it collapses and expands.
                                                    TeaserOffsetListener teaserOffsetListener = new TeaserOffsetListener(this, 1);
                                                    ((AppBarLayout) activityBinding8.third).addOnOffsetChangedListener(teaserOffsetListener);
                                                    ActivityBinding activityBinding9 = this.binding;
                                                    Intrinsics.checkNotNull(activityBinding9);
                                                    CoordinatorLayout root = (CoordinatorLayout) activityBinding9.root;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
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
        // Reached only when a lookup above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewN.getResources().getResourceName(id2)));
    }

    public final Snackbar getViewModel() {
        return (Snackbar) this.viewModel.getValue();
    }

    /**
     * On tablet widths, the visible window frame's width goes through AppUtilsKt.pxToDp and is
     * divided by 180 with integer division. For example, 640 gives 3 columns and 500 gives 2. Off
     * tablet widths, or when detached, the result is 2. If the window or decor view is missing,
     * the rect stays empty and the result is 0.
     */
    public final int getColumnCount() {
        if (isTabletWidth() && getActivity() != null) {
            Rect rect = new Rect();
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.getWindowVisibleDisplayFrame(rect);
                    }
                }
            }
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            // one column per 180dp of visible width
            return AppUtilsKt.pxToDp(rect.width(), contextRequireContext) / 180;
        }
        return 2;
    }

    /**
     * Clears isLoading before showing the error, so the loading state is reset even if showing the
     * error throws.
     */
    public final void onAdLoadFailed(int errorCode, String errorMessage, Throwable t) {
        this.isLoading = false;
        ErrorDialogHelper errorDialogHelper = this.adLoader;
        Intrinsics.checkNotNull(errorDialogHelper);
        errorDialogHelper.showError(errorCode, errorMessage, t);
    }

    /**
     * Does nothing when the fragment is detached, or when showing a teaser that is already
     * visible, so data is bound once per showing. Passing false hides the teaser.
     */
    public final void showTapTeaser(List adCollections, Picasso picasso, boolean showTapTeaser) {
        Intrinsics.checkNotNullParameter(adCollections, "adCollections");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        if (getActivity() == null) {
            return;
        }
        ActivityBinding activityBinding = this.binding;
        Intrinsics.checkNotNull(activityBinding);
        // Visibility 0 is View.VISIBLE, so a teaser already showing is not bound again.
        if (showTapTeaser && ((TapTeaserPartView) activityBinding.seventh).getVisibility() == 0) {
            return;
        }
        if (showTapTeaser) {
            ActivityBinding activityBinding2 = this.binding;
            Intrinsics.checkNotNull(activityBinding2);
            ((TapTeaserPartView) activityBinding2.seventh).setVisibility(0);
            ActivityBinding activityBinding3 = this.binding;
            Intrinsics.checkNotNull(activityBinding3);
            ((TapTeaserPartView) activityBinding3.seventh).setBackground(R.color.mg_meteor);
            ActivityBinding activityBinding4 = this.binding;
            Intrinsics.checkNotNull(activityBinding4);
            TapTeaserPartView tapTeaserPartView = (TapTeaserPartView) activityBinding4.seventh;
            // The Picasso instance is wrapped before it goes to the teaser.
            tapTeaserPartView.setPicasso(new ya.x_2(picasso));
            // Teaser clicks go to HomeClickListener2 kind 0 and page changes to kind 1; page
            // selection goes to DialogClickListener kind 11.
            tapTeaserPartView.onAdCollectionClick = new HomeClickListener2(this, 0);
            tapTeaserPartView.pageChangeListener = new HomeClickListener2(this, 1);
            Context contextRequireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            // Bound with the screen width and the tablet flag; the last argument is passed as 0.
            tapTeaserPartView.bindData(adCollections, AppUtilsKt.getScreenWidth(contextRequireContext), isTabletWidth(), 0);
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // Tied to the view's lifecycle, which ends at onDestroyView, earlier than the
            // fragment's own.
            tapTeaserPartView.bindLifecycleOwner(viewLifecycleOwner);
            tapTeaserPartView.pageSelectedListener = new DialogClickListener(11);
            // tapTeaserView is the same view just bound, so auto scroll restarts after each new
            // showing.
            TapTeaserPartView tapTeaserPartView2 = this.tapTeaserView;
            if (tapTeaserPartView2 != null) {
                tapTeaserPartView2.resumeAutoScroll();
                return;
            }
            return;
        }
        // Visibility 8 is View.GONE, so the hidden teaser takes no space in the app bar.
        ActivityBinding activityBinding5 = this.binding;
        Intrinsics.checkNotNull(activityBinding5);
        ((TapTeaserPartView) activityBinding5.seventh).setVisibility(8);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the Offers tab (a destination of the nav host, not the home's deals page) it names
        // itself in the toolbar when shown, as the other tabs do.
        setHasOptionsMenu(getParentFragment() instanceof NavHostFragment);
        // Registration lasts from onCreate to onDestroy; onEvent acts only while the fragment is
        // resumed and not hidden.
        EventBus.getDefault().register(this);
    }

    /**
     * The tab's own title. The title view is shared by the tabs: it may still carry the lists'
     * edit-mode tap ("Cancel"), which is no part of this tab.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.offers_menu_title);
        // Clears the click listener of every TextView child of the toolbar, the title among them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) toolbar.getChildAt(i).setOnClickListener(null);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered during or after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public final void onEvent(ScrollToTopEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A hidden tab keeps its place: only the tab in front scrolls to the top.
        if (isResumed() && !isHidden()) {
            ActivityBinding activityBinding = this.binding;
            Intrinsics.checkNotNull(activityBinding);
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) activityBinding.sixth).getLayoutManager();
            // Stays null when the list uses another kind of layout manager; ScrollListener2 gets
            // it as it is.
            LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            ActivityBinding activityBinding2 = this.binding;
            Intrinsics.checkNotNull(activityBinding2);
            ((RecyclerView) activityBinding2.sixth).addOnScrollListener(new ScrollListener2(linearLayoutManager, 2, this));
            ActivityBinding activityBinding3 = this.binding;
            Intrinsics.checkNotNull(activityBinding3);
            ((RecyclerView) activityBinding3.sixth).smoothScrollToPosition(0);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, only the teaser's auto scroll is paused; nothing is reloaded.
        if (hidden) {
            TapTeaserPartView tapTeaserPartView = this.tapTeaserView;
            if (tapTeaserPartView != null) {
                tapTeaserPartView.pauseAutoScroll();
                return;
            }
            return;
        }
        // Shown again: auto scroll resumes before the favourites are observed anew.
        TapTeaserPartView tapTeaserPartView2 = this.tapTeaserView;
        if (tapTeaserPartView2 != null) {
            tapTeaserPartView2.resumeAutoScroll();
        }
        // Shown again (the Offers tab): the favourites may have changed elsewhere meanwhile.
        ((OffersPresenter) presenterHolder.getPresenter()).observeFavoriteAdvertisers();
    }

    @Override
    public final void onPause() {
        // Any open error dialog is dismissed so that it does not stay up while the screen is
        // paused.
        ErrorDialogHelper errorDialogHelper = this.adLoader;
        Intrinsics.checkNotNull(errorDialogHelper);
        errorDialogHelper.dismissDialog();
        TapTeaserPartView tapTeaserPartView = this.tapTeaserView;
        // isPaused keeps a teaser that is already paused from being paused twice.
        if (tapTeaserPartView != null && !tapTeaserPartView.isPaused) {
            tapTeaserPartView.pauseAutoScroll();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // A hidden tab stays paused; onHiddenChanged resumes it when the tab is shown.
        if (!isHidden()) {
            TapTeaserPartView tapTeaserPartView = this.tapTeaserView;
            if (tapTeaserPartView != null && tapTeaserPartView.isPaused) {
                tapTeaserPartView.resumeAutoScroll();
            }
        }
        super.onResume();
    }
}
