/*
 * Builds a screen around a grid RecyclerView and a follow star in the options menu, and turns taps
 * on that star into add or remove calls on the favourites repository of the bound
 * FlightSelectionPresenter. createContentView inflates the layout and sizes the grid. onCreate
 * then locks phones to portrait, sets up the toolbar and creates the ErrorDialogHelper kept in the
 * presenter field. The favorite field decides both which star icon onCreateOptionsMenu draws and
 * which repository call a tap makes, and nothing in this class changes it. reportError and the
 * loading indicator reach the ErrorDialogHelper only once onCreate has run.
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import He.f_2;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.CallbackConsumer;
import app.presenter2.FlightSelectionPresenter;
import app.presenter2.LeafletStackRunnable;
import app.presenter2.FlightSelectionHandler;

import app.ui.ErrorDialogHelper;
import app.ui.FactoryKind;
import app.ui.IntentHolder;

import app.holder.FlightSelectionBinding;

import app.ui.decor.GridEdgeDecoration;

import app.shopping.FavoritesManager;

import app.support.ToolbarSupport;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;

import presentation.NotificationPermissionActivity;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * onOptionsItemSelected casts the presenter from presenterDelegate to FlightSelectionPresenter, so
 * this annotation must name that type or the cast fails.
 */
@ViewModelBinding(value = FlightSelectionPresenter.class)
public final class FlightSelectionActivity extends NotificationPermissionActivity implements IntentHolder {
    public static final int DEFAULT_STATE;
    /**
     * Set in createContentView; each later read checks it and throws an uninitialised-property
     * error while it is still null.
     */
    public FlightSelectionBinding vb;
    /**
     * Created in onCreate and null before that; every use here checks for null and skips the call
     * instead of failing.
     */
    public ErrorDialogHelper presenter;
    /**
     * The follow item found by the last onCreateOptionsMenu call, or null if the inflated menu
     * lacks it.
     */
    public MenuItem menuItem;
    /**
     * False by default, which draws the outline star and makes a tap add the target advertiser;
     * true draws the filled star and makes a tap remove it.
     */
    public boolean favorite;
    // Nothing hides the follow action yet, so it shows whenever the menu is built.
    public boolean menuActionsVisible = true;
    /**
     * Created from FactoryKind.sixthFactory on the first getValue, not when the activity is
     * constructed.
     */
    public final Lazy ActivityInflateBinding2$delegate = LazyKt.lazy(FactoryKind.sixthFactory);

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        // Inflated with attachToRoot false and then added by hand, so the view sits in the
        // container before any lookups and the variable holds the layout root rather than the
        // container.
        View layoutView = layoutInflater.inflate(R.layout.flight_selection_activity, viewGroup, false);
        viewGroup.addView(layoutView);
        // The four guideline lookups may return null without failing; only the RecyclerView is
        // required.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(layoutView, R.id.alternativeGuidelineLeft);
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(layoutView, R.id.alternativeGuidelineRight);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(layoutView, R.id.leafletSelectionRecyclerView);
        if (recyclerView != null) {
            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(layoutView, R.id.staticLeafletGuidelineLeft);
            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(layoutView, R.id.staticLeafletGuidelineRight);
            // The layout root is cast to ConstraintLayout, so the cast fails if the layout's root
            // is another type.
            vb = new FlightSelectionBinding((ConstraintLayout) layoutView, recyclerView, false, 8);
            // Two columns by default, three only on a tablet-width screen whose
            // getScreenOrientation returns 2, so a phone width always gets two columns.
            int columns = 2;
            if (isTabletWidth() && AppUtilsKt.getScreenOrientation(this) == 2) {
                columns = 3;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(FlightSelectionActivity.this, columns);
            FlightSelectionBinding ActivityFlightSelectionBinding2 = vb;
            // vb was assigned just above, so this check cannot trip here; it matches the checks on
            // every other read of the field.
            if (ActivityFlightSelectionBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) ActivityFlightSelectionBinding2.recyclerView).setLayoutManager(layoutManager);
            // The decoration margin is dpToPx of 24 on tablet widths and of 16 otherwise.
            int margin = AppUtilsKt.dpToPx(this, isTabletWidth() ? 24.0F : 16.0F);
            FlightSelectionBinding ActivityFlightSelectionBinding3 = vb;
            if (ActivityFlightSelectionBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            final RecyclerView recyclerView2 = ((RecyclerView) ActivityFlightSelectionBinding3.recyclerView);
            // The decoration gets the same column count as the layout manager, so the two must
            // change together; index -1 appends it after any existing decorations.
            recyclerView2.addItemDecoration(new GridEdgeDecoration(this, columns, margin, true), -1);
            FlightSelectionBinding ActivityFlightSelectionBinding4 = vb;
            if (ActivityFlightSelectionBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            } else {
                ConstraintLayout layout = (ConstraintLayout) ActivityFlightSelectionBinding4.root;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                return (layout);
            }
        } else {
            // Reached only when the RecyclerView id is missing; the exception carries that id's
            // resource name so the faulty layout can be found.
            final String missingId = layoutView.getResources().getResourceName(R.id.leafletSelectionRecyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Forwards code, message and cause to the ErrorDialogHelper; before onCreate has created it,
     * the error is dropped without notice.
     */
    public final void reportError(int code, String message, Throwable cause)
    {
        ErrorDialogHelper presenter = this.presenter;
        if (presenter != null) {
            presenter.showError(code, message, cause);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // setRequestedOrientation(1) locks phone widths to portrait, while tablet widths keep free
        // rotation, which is what lets createContentView pick three columns.
        if (!isTabletWidth()) {
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbar(this, (String) null, false);
        // Created last, so reportError and the loading indicator in onOptionsItemSelected do
        // nothing until this line has run.
        presenter = new ErrorDialogHelper(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        // If the menu resource lacks the follow item, findItem returns null, every step below is
        // skipped and the menu still appears.
        getMenuInflater().inflate(R.menu.screen_favorite_advertiser, menu);
        MenuItem item = menu.findItem(R.id.screen_favorite_advertiser_follow);
        menuItem = item;
        if (favorite) {
            if (item != null) {
                item.setIcon(R.drawable.external_star_white_24dp);
            }
        } else if (item != null) {
            item.setIcon(R.drawable.external_star_border_white_24dp);
        }
        // Visibility is taken from menuActionsVisible each time the menu is built, so a change to
        // that field shows on the next rebuild.
        final MenuItem effective = this.menuItem;
        if (effective != null) {
            effective.setVisible(menuActionsVisible);
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItem, "item");
        boolean result = false;
        // Only the follow item is handled here; any other item goes to the superclass, and its
        // result is returned.
        if (menuItem.getItemId() == R.id.screen_favorite_advertiser_follow) {
            ErrorDialogHelper presenter = this.presenter;
            if (presenter != null) {
                // The loading indicator is shown before any other check, so it also appears when
                // the presenter has no view or no target advertiser and no call is made.
                presenter.showLoading();
            }
            boolean favorite = this.favorite;
            final PresenterHolder presenterHolder = this.presenterDelegate;
            // Not yet a favourite means the tap adds the target advertiser, and the else branch
            // removes it; both branches send nothing unless the presenter's view and
            // targetAdvertiser are non-null.
            if (!favorite) {
                final FlightSelectionPresenter presenter2 = (FlightSelectionPresenter) presenterHolder.getPresenter();
                if (presenter2.view != null) {
                    String targetAdvertiser = presenter2.targetAdvertiser;
                    if (targetAdvertiser != null) {
                        final FavoritesManager favoriteAdvertiser = presenter2.favoriteAdvertiserRepository;
                        // An unset repository throws an uninitialised-property error naming
                        // mFavoriteAdvRepo rather than a plain null failure.
                        if (favoriteAdvertiser == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(targetAdvertiser);
                        // The addFavorite result is chained through g, wrapped with the value of
                        // ze.b_2.a() and then subscribed with callbacks built from the presenter;
                        // the favorite field is not changed here.
                        f_2 observableChain = favoriteAdvertiser.addFavorite(targetAdvertiser).g(if_.f_2.b);
                        ze.d_2 mainThread = ze.b_2.a();
                        xe.a_2 completable = new f_2(observableChain, mainThread, 1);
                        // These integer arguments are the only difference between the two
                        // branches' callbacks: 1, 4 and 2 here against 0, 5 and 1 in the removal
                        // branch.
                        LeafletStackRunnable onComplete = new LeafletStackRunnable(presenter2, 1);
                        FlightSelectionHandler onError = new FlightSelectionHandler(presenter2, 4);
                        CallbackConsumer errorConsumer = new CallbackConsumer(onError, 2);
                        completable.e(new Ge.b_2(errorConsumer, 0, onComplete));
                    }
                }
                // The tap counts as handled even when no repository call was made.
                result = true;
            } else {
                FlightSelectionPresenter presenter3 = (FlightSelectionPresenter) presenterHolder.getPresenter();
                if (presenter3.view != null) {
                    String targetAdvertiser = presenter3.targetAdvertiser;
                    if (targetAdvertiser != null) {
                        final FavoritesManager favoriteAdvertiser2 = presenter3.favoriteAdvertiserRepository;
                        if (favoriteAdvertiser2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mFavoriteAdvRepo");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(targetAdvertiser);
                        // Same chain as the add branch, built on removeFavorite instead.
                        f_2 observableChain2 = favoriteAdvertiser2.removeFavorite(targetAdvertiser).g(if_.f_2.b);
                        ze.d_2 mainThread2 = ze.b_2.a();
                        xe.a_2 completable2 = new f_2(observableChain2, mainThread2, 1);
                        LeafletStackRunnable onComplete2 = new LeafletStackRunnable(presenter3, 0);
                        FlightSelectionHandler onError2 = new FlightSelectionHandler(presenter3, 5);
                        CallbackConsumer errorConsumer2 = new CallbackConsumer(onError2, 1);
                        completable2.e(new Ge.b_2(errorConsumer2, 0, onComplete2));
                    }
                }
                result = true;
            }
        } else {
            result = super.onOptionsItemSelected(menuItem);
        }
        return result;
    }
}
