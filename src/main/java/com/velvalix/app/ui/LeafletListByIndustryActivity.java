/*
 * Shows a vertical list of leaflets in a RecyclerView that is the inflated root. createContentView
 * wraps it in a MultiTaskHelper and gives it a fixed size, a vertical layout manager, top and
 * bottom spacing, a scroll listener and a child-attach listener, all bound to this activity.
 * onCreate locks phones to portrait and sets the toolbar title. When a tap teaser is set, its
 * auto-scroll is paused in onStop and resumed in onResume, each only if it is not already in that
 * state.
 */
package com.velvalix.app.ui;

import app.holder.MultiTaskHelper;

import annotations.ViewModelBinding;

import app.presenter2.AllLeafletsPresenter;

import app.ui.MarkerContract;
import app.ui.SushiVisibilityListener;
import app.ui.ViewScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.LeafletListAdapter3;

import presentation.StatefulActivity;

import app.ui.decor.TopBottomSpacingDecoration;

import pools.LeafletViewPool;

import fa.TapTeaserCallback;
import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;
import app.presenter.AppUtilsKt;

@ViewModelBinding(AllLeafletsPresenter.class)
public final class LeafletListByIndustryActivity extends StatefulActivity implements MarkerContract {
    public static final int DEFAULT_VALUE = 0;
    public MultiTaskHelper binding;
    public LeafletListAdapter3 adapter;
    public LeafletViewPool viewPool;
    /**
     * When set, this must be a TapTeaserPartView, because onResume and onStop cast it to that
     * class.
     */
    public TapTeaserCallback tapTeaserCallback;
    /** The near-bottom snackbar of the list while it is shown; see ViewScrollListener kind 4. */
    public com.google.android.material.snackbar.Snackbar snackbar;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "container");
        // Inflated without attaching and then added to parent, so the list is both in the
        // container and the view returned.
        View inflate = inflater.inflate(2131558456, parent, false);
        parent.addView(inflate);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) inflate;
        // The same RecyclerView fills both extra and target, so setup through extra applies to the
        // list returned through target.
        this.binding = new MultiTaskHelper(recyclerView, 7, recyclerView);
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LeafletListByIndustryActivity.this, 1, false);
        MultiTaskHelper multiTaskHelper = this.binding;
        if (multiTaskHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) multiTaskHelper.extra).setLayoutManager(linearLayoutManager);
        MultiTaskHelper multiTaskHelper2 = this.binding;
        if (multiTaskHelper2 != null) {
            TopBottomSpacingDecoration topBottomSpacingDecoration = new TopBottomSpacingDecoration(this, 20.0f, -1.0f, 72.0f);
            ((RecyclerView) multiTaskHelper2.extra).addItemDecoration(topBottomSpacingDecoration, -1);
            MultiTaskHelper multiTaskHelper3 = this.binding;
            if (multiTaskHelper3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) multiTaskHelper3.extra).addOnScrollListener(new ViewScrollListener(4, this));
            MultiTaskHelper multiTaskHelper4 = this.binding;
            if (multiTaskHelper4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) multiTaskHelper4.extra).addOnChildAttachStateChangeListener(new SushiVisibilityListener(3, this));
            MultiTaskHelper multiTaskHelper5 = this.binding;
            if (multiTaskHelper5 != null) {
                return (RecyclerView) multiTaskHelper5.target;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    /**
     * Two columns on phones; tablet-width screens get one column per 180 dp of the window width.
     */
    public final int getGridColumns() {
        if (!isTabletWidth()) {
            return 2;
        }
        // Example: a 1280 dp wide window gives 1280 / 180 = 7 columns, while 300 dp gives 1, which
        // max raises to 2.
        return Math.max(2, AppUtilsKt.pxToDp(getWindow().getDecorView().getWidth(), this) / 180);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTabletWidth()) {
            // Value 1 is SCREEN_ORIENTATION_PORTRAIT; tablet widths may still rotate.
            setRequestedOrientation(1);
        }
        ToolbarSupport.setUpToolbarWithTitleRes(this, 2132017657);
    }

    @Override
    public final void onResume() {
        TapTeaserCallback tapTeaserCallback2 = this.tapTeaserCallback;
        if (tapTeaserCallback2 != null) {
            TapTeaserPartView tapTeaserPartView = (TapTeaserPartView) tapTeaserCallback2;
            // Resumes only when paused and before super.onResume, so a teaser that is already
            // running is not restarted.
            if (tapTeaserPartView.isPaused) {
                tapTeaserPartView.resumeAutoScroll();
            }
        }
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        TapTeaserCallback tapTeaserCallback2 = this.tapTeaserCallback;
        if (tapTeaserCallback2 != null) {
            TapTeaserPartView tapTeaserPartView = (TapTeaserPartView) tapTeaserCallback2;
            // Pauses only when running, after super.onStop, so repeated stops do not pause twice.
            if (!tapTeaserPartView.isPaused) {
                tapTeaserPartView.pauseAutoScroll();
            }
        }
    }
}
