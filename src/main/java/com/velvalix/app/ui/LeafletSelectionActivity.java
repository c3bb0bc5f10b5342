/*
 * Shows a grid list of leaflets with a favorite toggle in the toolbar menu and two ways of
 * reporting errors. createContentView inflates the layout and attaches it to the container, checks
 * the required views and sets up the grid's columns, spacing and scroll listener. onCreate then
 * builds the error notifier and the dialog controller that notifyError and showErrorDialog use.
 * The favorite item's icon follows isFavorite and its visibility follows hasData, and selecting it
 * asks the presenter's favorites repository to add or remove the advertiser of the presenter's
 * current flight.
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import app.ui.helpers.ClickHandler;


import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.DispatchingConsumer;
import app.presenter2.LeafletAdvertiserTask;
import app.presenter2.LeafletErrorHandler;
import app.presenter2.LeafletSelectionPresenter;

import app.binding.GridBinding;

import app.ui.list.AlertDialogBuilder;
import app.ui.list.AlertDialog;

import app.ui.DismissListener;
import app.ui.ErrorDialogHelper;
import app.ui.LeafletDialogController;
import app.ui.FactoryKind;
import app.ui.IntentHolder3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.LeafletAdapter;

import presentation.NotificationPermissionActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;

import compat.DrawableResources;

import java.util.ArrayList;

import app.support.ToolbarSupport;

import helpers.ViewFinder;
import helpers.LazyFactory;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.shopping.FavoritesManager;

import app.tasks.TaskDispatcher;





import app.holder.AppTrackingEvents;

import app.ui.decor.GridEdgeDecoration;

import app.ui.ViewScrollListener;

import errors.ApiException;

@ViewModelBinding(LeafletSelectionPresenter.class)
public final class LeafletSelectionActivity extends NotificationPermissionActivity implements IntentHolder3 {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created from FactoryKind.twelfthFactory on the first getValue() call.
     */
    public final Lazy lazyHelper = LazyFactory.lazy(FactoryKind.twelfthFactory);
    public GridBinding binding;
    public Toolbar toolbar;
    /**
     * Both helpers are created in onCreate; until then notifyError and showErrorDialog do nothing.
     */
    public ErrorDialogHelper notifier;
    public LeafletDialogController dialogHelper;
    /**
     * Kept from onCreateOptionsMenu; stays null before the menu is built or if the menu has no
     * favorite item.
     */
    public MenuItem favoriteMenuItem;
    public boolean isLoading;
    /**
     * Chooses the favorite icon and whether selecting the item adds or removes the advertiser;
     * this class reads it but never changes it.
     */
    public boolean isFavorite;
    public final ArrayList items = new ArrayList<>();
    public LeafletAdapter adapter;
    public int count;
    /** Set by the presenter when the page just shown was the last one (LeafletResultsHandler). */
    public boolean lastPage;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // Inflated without attaching and then added to the container by hand on the next line, so
        // it is added exactly once.
        View view = inflater.inflate(2131558459, container, false);
        container.addView(view);
        if (((AppBarLayout) ViewFinder.find(view, 2131361944)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131361944)));
        }
        if (((CollapsingToolbarLayout) ViewFinder.find(view, 2131362145)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362145)));
        }
        // The inflated root itself has to be a CoordinatorLayout; the cast throws otherwise.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
        if (((TextView) ViewFinder.find(view, 2131362506)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362506)));
        }
        Guideline guideline = (Guideline) ViewFinder.find(view, 2131362521);
        Guideline guideline2 = (Guideline) ViewFinder.find(view, 2131362522);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(view, 2131362682);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362682)));
        }
        // This check is inverted: a missing view skips the whole setup and throws at the end of
        // the method.
        TextView textView = (TextView) ViewFinder.find(view, 2131363791);
        if (textView != null) {
            Guideline guideline3 = (Guideline) ViewFinder.find(view, 2131363795);
            Guideline guideline4 = (Guideline) ViewFinder.find(view, 2131363796);
            this.binding = new GridBinding(coordinatorLayout, recyclerView, textView, 3);
            // Three columns on a tablet in landscape, two otherwise
            int i = isTabletWidth() && AppUtilsKt.getScreenOrientation(this) == 2 ? 3 : 2;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(LeafletSelectionActivity.this, i);
            GridBinding gridBinding = this.binding;
            if (gridBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) gridBinding.list).setLayoutManager(gridLayoutManager);
            // Spacing is 24 on tablet widths and 16 otherwise, passed through dpToPx before the
            // decoration uses it.
            int spacing = AppUtilsKt.dpToPx(this, isTabletWidth() ? 24.0f : 16.0f);
            GridBinding gridBinding2 = this.binding;
            if (gridBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) gridBinding2.list).addItemDecoration(new GridEdgeDecoration(this, i, spacing, false), -1);
            GridBinding gridBinding3 = this.binding;
            if (gridBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) gridBinding3.list).addOnScrollListener(new ViewScrollListener(5, this));
            GridBinding gridBinding4 = this.binding;
            if (gridBinding4 != null) {
                CoordinatorLayout root = (CoordinatorLayout) gridBinding4.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363791)));
    }

    /**
     * Forwards to the notifier; a call made before onCreate has created it is dropped without
     * effect.
     */
    public final void notifyError(int errorType, String errorCode, Throwable error) {
        ErrorDialogHelper errorDialogHelper = this.notifier;
        if (errorDialogHelper != null) {
            errorDialogHelper.showError(errorType, errorCode, error);
        }
    }

    /**
     * With a non-null error, any current dialog is dismissed and a generic alert is shown instead.
     * With no error, the controller's existing dialog is updated in place with a label chosen by
     * errorType and the given errorCode, and its dismiss timer is restarted. For example, error
     * null, errorType 101 and an existing dialog show the second label.
     */
    public final void showErrorDialog(int errorType, String errorCode, Throwable error) {
        LeafletDialogController leafletDialogController = this.dialogHelper;
        if (leafletDialogController != null) {
            // 100: no error, 402: request failure, 400: any other failure
            int errorCode2 = error == null ? 100 : error instanceof ApiException ? 402 : 400;
            Context context = leafletDialogController.activity;
            // errorCode2 is the local classification above and is unrelated to the errorCode
            // string argument.
            if (errorCode2 != 100) {
                leafletDialogController.dismissDialog();
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setMessage(context.getString(2132017486));
                builder.setPositiveButton(2132017421);
                AlertDialog dialog = builder.show();
                View view = dialog.contentView;
                if (view != null) {
                    view.setBackground(DrawableResources.getDrawable(context, 2131230895));
                }
                Window window = dialog.getWindow();
                if (window != null) {
                    AppTrackingEvents.setWindowFlags(0, window);
                    return;
                }
                return;
            }
            // Without an existing dialog there is nothing to update, so the controller only
            // dismisses and returns.
            if (leafletDialogController.dialog == null) {
                leafletDialogController.dismissDialog();
                return;
            }
            // The label stays empty for any errorType other than 100 or 101.
            String string = "";
            if (errorType == 100) {
                string = context.getString(2132017179);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
            if (errorType == 101) {
                string = context.getString(2132018019);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
            Dialog alertDialog = leafletDialogController.dialog;
            Intrinsics.checkNotNull(alertDialog);
            // Dialog keeps one dismiss listener, so each call replaces the one set by the previous
            // call.
            alertDialog.setOnDismissListener(new DismissListener(null, leafletDialogController, 1));
            R1.k alertDialog2 = leafletDialogController.dialog;
            Intrinsics.checkNotNull(alertDialog2);
            View dialogView = alertDialog2.a;
            // Hides one part of the dialog's content and shows another before filling in the label
            // and the code.
            dialogView.findViewById(2131363175).setVisibility(8);
            dialogView.findViewById(2131363246).setVisibility(0);
            ((TextView) dialogView.findViewById(2131361891)).setText(string);
            ((TextView) dialogView.findViewById(2131361906)).setText(errorCode);
            dialogView.setOnClickListener(new ClickHandler(null, 6, leafletDialogController));
            Handler handler = leafletDialogController.handler;
            // removeCallbacksAndMessages(null) clears every pending message on this handler, so
            // repeated calls leave one delayed task, due delayMillis after the latest call.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new TaskDispatcher(null, 24, leafletDialogController), LeafletDialogController.delayMillis);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is SCREEN_ORIENTATION_PORTRAIT; tablet widths stay free to rotate, which the
        // three-column landscape case in createContentView needs.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbar(this, null, false);
        this.notifier = new ErrorDialogHelper(this);
        // Both helpers receive this activity, and showErrorDialog uses the controller's activity
        // as its context.
        this.dialogHelper = new LeafletDialogController(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.toolbar = (Toolbar) findViewById(2131363613);
        getMenuInflater().inflate(2131689483, menu);
        MenuItem favoriteItem = menu.findItem(2131361872);
        this.favoriteMenuItem = favoriteItem;
        // The icon reflects isFavorite as it is when the menu is created.
        if (this.isFavorite) {
            if (favoriteItem != null) {
                favoriteItem.setIcon(2131231291);
            }
        } else if (favoriteItem != null) {
            favoriteItem.setIcon(2131231290);
        }
        MenuItem menuItem = this.favoriteMenuItem;
        if (menuItem != null) {
            // Hidden until hasData is true, so the toggle is not offered before the content state
            // has been reached.
            menuItem.setVisible(this.hasData);
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the favorite item is handled here; every other item goes to the base class.
        if (item.getItemId() != 2131361872) {
            return super.onOptionsItemSelected(item);
        }
        // Any dialog shown by the notifier is dismissed before the toggle runs.
        ErrorDialogHelper errorDialogHelper = this.notifier;
        if (errorDialogHelper != null) {
            errorDialogHelper.dismissDialog();
        }
        PresenterHolder presenterHolder = this.presenterHolder;
        // isFavorite false adds the advertiser and true removes it; the flag itself is not flipped
        // in this method.
        if (!this.isFavorite) {
            LeafletSelectionPresenter leafletSelectionPresenter = (LeafletSelectionPresenter) presenterHolder.getPresenter();
            // Advertiser id and name are read null-safely from the presenter's current flight; a
            // missing flight or advertiser leaves them null.
            Flight flight = leafletSelectionPresenter.flight;
            Advertiser advertiser;
            String id = null;
            if (flight != null && (advertiser = flight.getAdvertiser()) != null) {
                id = advertiser.getId();
            }
            Flight flight2 = leafletSelectionPresenter.flight;
            Advertiser advertiser2;
            String name = null;
            if (flight2 != null && (advertiser2 = flight2.getAdvertiser()) != null) {
                name = advertiser2.getName();
            }
            // Nothing is sent unless the presenter has a view and both id and name exist, yet the
            // method still returns true, so the tap is consumed either way.
            if (leafletSelectionPresenter.view != null && id != null && name != null) {
                FavoritesManager favoritesManager = leafletSelectionPresenter.favoriteAdvRepository;
                if (favoritesManager == null) {
                    // Throws if the presenter's repository field has not been set.
                    Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                    throw null;
                }
                // Builds the add request from the repository and wraps it with a scheduler. It
                // then subscribes with a LeafletAdvertiserTask and a LeafletErrorHandler, both
                // given the advertiser name.
                He.f_2 chain = favoritesManager.addFavorite(id).g(if_.f_2.b);
                ze.d_2 scheduler = ze.b_2.a();
                xe.a_2 operation = new He.f_2(chain, scheduler, 1);
                LeafletAdvertiserTask task = new LeafletAdvertiserTask(leafletSelectionPresenter, name, id, 0);
                LeafletErrorHandler errorHandler = new LeafletErrorHandler(leafletSelectionPresenter, name, 0);
                DispatchingConsumer consumer = new DispatchingConsumer(10, errorHandler);
                operation.e(new Ge.b_2(consumer, 0, task));
            }
        } else {
            LeafletSelectionPresenter leafletSelectionPresenter2 = (LeafletSelectionPresenter) presenterHolder.getPresenter();
            Flight flight3 = leafletSelectionPresenter2.flight;
            Advertiser advertiser3;
            String id2 = null;
            if (flight3 != null && (advertiser3 = flight3.getAdvertiser()) != null) {
                id2 = advertiser3.getId();
            }
            Flight flight4 = leafletSelectionPresenter2.flight;
            Advertiser advertiser4;
            String name2 = null;
            if (flight4 != null && (advertiser4 = flight4.getAdvertiser()) != null) {
                name2 = advertiser4.getName();
            }
            if (leafletSelectionPresenter2.view != null && id2 != null && name2 != null) {
                FavoritesManager favoritesManager2 = leafletSelectionPresenter2.favoriteAdvRepository;
                if (favoritesManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                    throw null;
                }
                // Same shape as the add path, with removeFavorite and the arguments 1, 2 and 11 in
                // place of 0, 0 and 10.
                He.f_2 chain2 = favoritesManager2.removeFavorite(id2).g(if_.f_2.b);
                ze.d_2 scheduler2 = ze.b_2.a();
                xe.a_2 operation2 = new He.f_2(chain2, scheduler2, 1);
                LeafletAdvertiserTask task2 = new LeafletAdvertiserTask(leafletSelectionPresenter2, name2, id2, 1);
                LeafletErrorHandler errorHandler2 = new LeafletErrorHandler(leafletSelectionPresenter2, name2, 2);
                DispatchingConsumer consumer2 = new DispatchingConsumer(11, errorHandler2);
                operation2.e(new Ge.b_2(consumer2, 0, task2));
            }
        }
        return true;
    }
}
