/*
 * Shows an advertiser's offers in a RecyclerView, with OffersByAdvertiserPresenter tied to it
 * through the ViewModelBinding annotation. createContentView inflates the layout, checks that the
 * required children are present and builds a binding. It then wires the industry filter's click
 * and error callbacks and sets up the list with a vertical layout manager, a spacing decoration
 * and a scroll listener of kind 7. onCreate keeps phones in portrait, sets up the toolbar and
 * creates the ErrorDialogHelper held in presenter. onPause and onLoadError use that helper, so
 * they rely on onCreate having run first. The paging fields (pageNumber, isLoading, isLastPage,
 * pageSize) are public so that the callback objects created here can share them.
 */
package com.velvalix.app.ui;

import analytics.CashbackInfoBinding;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.OffersByAdvertiserPresenter;

import app.ui.ErrorDialogHelper;
import app.ui.OfferListCallbacks;
import app.ui.StatefulContract;
import app.ui.DeferredFactory;
import app.ui.ViewScrollListener;

import app.leaflet.AdvertiserOffersAdapter;

import presentation.NotificationPermissionActivity;

import app.ui.decor.TopBottomSpacingDecoration;

import app.presenter2.ErrorCallback;
import app.support.ToolbarSupport;

import views.ViewFinder;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

@ViewModelBinding(OffersByAdvertiserPresenter.class)
public final class OfferListByAdvertiserActivity extends NotificationPermissionActivity implements StatefulContract {
    public static final int DEFAULT_VALUE;

    public List offers;

    /**
     * Created in onCreate. onPause uses it to dismiss its dialog, and onLoadError uses it to show
     * errors.
     */
    public ErrorDialogHelper presenter;

    public CashbackInfoBinding viewBinding;

    public AdvertiserOffersAdapter adapter;

    public boolean isFilterVisible;

    /**
     * Current page index of the paged loading, shared with the callback objects.
     */
    public int pageNumber;

    /**
     * Cleared by onLoadError when a load fails.
     */
    public boolean isLoading;

    /** Whether the last loaded page was the last one; set and read by ResultCallback kind 0. */
    public boolean isLastPage;

    /** The page size that the load-more checks compare against; set by ResultCallback. */
    public int pageSize;

    public ErrorCallback errorListener;

    /** The near-bottom snackbar of the list while it is shown; see ViewScrollListener kind 7. */
    public com.google.android.material.snackbar.Snackbar snackbar;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View createContentView(LayoutInflater inflater,
                     ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching and then added to parent by hand. The root is returned
        // through the binding at the end.
        View viewRoot = inflater.inflate(2131558471, parent, false);
        parent.addView(viewRoot);
        // Tracks which child view is being looked up, for the error message
        int missingId = 2131361888;
        AppCompatButton selectFilterButton = (AppCompatButton) ViewFinder.findChildViewById(viewRoot, 2131361888);
        if (null != selectFilterButton) {
            missingId = 2131361929;
            IndustrySingleTopFilterPartView segmentTopFilter = (IndustrySingleTopFilterPartView) ViewFinder.findChildViewById(viewRoot, 2131361929);
            if (null != segmentTopFilter) {
                missingId = 2131361944;
                AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(viewRoot, 2131361944);
                // The app bar, collapsing toolbar, empty text, progress layout and dark background
                // are only checked for presence and are not passed to the binding.
                if (null != appBar) {
                    missingId = 2131362145;
                    CollapsingToolbarLayout toogleLayout = (CollapsingToolbarLayout) ViewFinder.findChildViewById(viewRoot, 2131362145);
                    if (null != toogleLayout) {
                        CoordinatorLayout rootView = (CoordinatorLayout) viewRoot;
                        missingId = 2131362330;
                        ConstraintLayout offers = (ConstraintLayout) ViewFinder.findChildViewById(viewRoot, 2131362330);
                        if (null != offers) {
                            missingId = 2131362331;
                            NestedScrollView offersContainer = (NestedScrollView) ViewFinder.findChildViewById(viewRoot, 2131362331);
                            if (null != offersContainer) {
                                missingId = 2131362332;
                                TextView noOffers = (TextView) ViewFinder.findChildViewById(viewRoot, 2131362332);
                                if (null != noOffers) {
                                    missingId = 2131362574;
                                    RelativeLayout progressBarLayout = (RelativeLayout) ViewFinder.findChildViewById(viewRoot, 2131362574);
                                    if (null != progressBarLayout) {
                                        missingId = 2131363020;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(viewRoot, 2131363020);
                                        if (null != recyclerView) {
                                            missingId = 2131363024;
                                            ImageView darkBG = (ImageView) ViewFinder.findChildViewById(viewRoot, 2131363024);
                                            if (null != darkBG) {
                                                viewBinding = new CashbackInfoBinding(rootView, rootView,
                                                        selectFilterButton, segmentTopFilter, offers, offersContainer,
                                                        recyclerView, 9);
                                                // --- SETUP VIEWS INITIALIZATION ---
                                                segmentTopFilter
                                                        .withOnIndustryFilterClickListener(new OfferListCallbacks(this, 3))
                                                        .withIndustryFilterErrorListener(new DeferredFactory(9, this));

                                                // Config recyclerview
                                                recyclerView = (RecyclerView) viewBinding.sixth;
                                                recyclerView.setHasFixedSize(true);
                                                // Orientation 1 is VERTICAL, and false means the
                                                // list is not reversed.
                                                LinearLayoutManager layoutManager1 = new LinearLayoutManager(OfferListByAdvertiserActivity.this, 1, false);
                                                recyclerView = (RecyclerView) viewBinding.sixth;
                                                recyclerView.setLayoutManager(layoutManager1);
                                                recyclerView = (RecyclerView) viewBinding.sixth;
                                                TopBottomSpacingDecoration decoration =
                                                        new TopBottomSpacingDecoration(this, 20.0F, -1.0F, 64.0F);
                                                // An index of -1 appends the decoration after any
                                                // existing ones.
                                                recyclerView.addItemDecoration(decoration, -1);
                                                recyclerView = (RecyclerView) viewBinding.sixth;
                                                ViewScrollListener scrollListener = new ViewScrollListener(7, this);
                                                recyclerView.addOnScrollListener(scrollListener);

                                                return (View) ((CoordinatorLayout) viewBinding.first);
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
        // Reached only when a lookup returned null. missingId names the first child that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only widths that are not tablet widths are locked to portrait, so tablets can still
        // rotate.
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017908);
        presenter = new ErrorDialogHelper(this);
    }

    /**
     * Phones always get 2 columns. On tablets the visible window width in dp is divided by 180
     * using integer division, so 1280dp gives 7 columns, and a width under 180dp would give 0.
     */
    public final int getSpanCount() {
        if (!isTabletWidth()) {
            return 2;
        } else {
            Rect size = new Rect();
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.getWindowVisibleDisplayFrame(size);
            int width = size.width();
            return AppUtilsKt.pxToDp(width, this) / 180;
        }
    }

    @Override
    public final void onPause() {

        ErrorDialogHelper errorDialogHelper = this.presenter;

        // The dialog is dismissed before the activity pauses, so it does not stay attached to a
        // window that is no longer in front.
        errorDialogHelper.dismissDialog();
        super.onPause();
    }

    public final void onLoadError(int mediaItemId, String message, Throwable throwable) {
        // The loading flag is cleared before the error is shown.
        isLoading = false;

        presenter.showError(mediaItemId, message, throwable);
    }
}
