/*
 * Builds a horizontal strip of leaflet cards, with a title, a subtitle, an empty-state text and
 * one of two "show all" buttons. onCreateContentView inflates the binding, and every later call
 * that touches a view depends on it. Callers configure the view through chained with* calls. Data
 * reaches setRenderData either from setSeedData, which fills the presenter and calls back into the
 * view, or from the presenter after setFinalData. setRenderData adds each batch to the leaflets
 * list and either refreshes the current adapter or builds a new one. onDraw and onLayout keep the
 * system-gesture exclusion band in step with the current size.
 */
package com.velvalix.app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.LeafletListAdapter;

import annotations.ViewModelBinding;

import camera.processing.ActivityBinding;

import callbacks.Action;
import callbacks.PairCallback;
import fa.TeaserScrollListener;

import com.velvalix.app.R;
import com.velvalix.app.api.APIClient;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.provider.FlightsProvider;
import com.velvalix.app.ui.widget.DrawableAlignedButton;
import ya.x_2;

import app.presenter.AppUtilsKt;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;

import app.callbacks.ItemComparator;

import app.ui.decor.SpacingItemDecoration;

import ui.ThumbnailImpressionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import pools.SharedRecycledViewPool;

import app.presenter2.LeafletListPresenter;

import app.ui.DataRenderable;
import app.ui.LeafletSushiPartClickListener;
import app.ui.LeafletSushiPartViewCompanion;
import app.ui.FactoryKind;
import app.ui.ViewScrollListener;

import presentation.StatefulCustomView;
import presentation.StatefulView;
import app.consent.ConsentCallbacks;

import helpers.LazyFactory;

@ViewModelBinding(LeafletListPresenter.class)
public final class LeafletSushiPartView extends StatefulCustomView implements DataRenderable {

    public static final int LEAFLET_HEIGHT_DPI = 140;

    public static final int LEAFLET_HEIGHT_LARGE_DPI = 175;
    public static final LeafletSushiPartViewCompanion Companion = new LeafletSushiPartViewCompanion();

    public ActivityBinding binding;
    /**
     * Holds every batch passed to setRenderData since the last reset. It is null until the first
     * call.
     */
    public ArrayList leaflets;
    public PairCallback leafletClickListener;
    public Action showAllClickListener;
    public boolean dataFinal;
    /**
     * Read only when a new adapter is built, so it must be set before that render to take effect.
     */
    public boolean largeLeafletPreview;
    public boolean markUnreadLeaflets;
    /**
     * Null until the first non-empty render. It is replaced whenever resetAdapter is true.
     */
    public LeafletListAdapter adapter;
    /**
     * Set by withLeafletThumbnailImpressionTracking. onHiddenChanged requires it to be non-null.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * One list is reused on every exclusion update, and it is cleared first, so repeated draws
     * never stack up rectangles.
     */
    public final ArrayList systemGestureRects = new ArrayList();
    /**
     * The helper is only created the first time getThumbnailImpressionHelper asks for its value.
     */
    public final Lazy thumbnailImpressionHelper = LazyFactory.create(FactoryKind.fifthFactory);
    public x_2 picasso;

    public LeafletSushiPartView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LeafletSushiPartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LeafletSushiPartView(Context context, AttributeSet attributeSet, int i5) {
        super(context, attributeSet, i5);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Bit 2 of the mask replaces the attribute set with null, and bit 4 replaces the style with 0.
     * Mask 6 from the one-argument constructor therefore sets both defaults, while mask 4 keeps
     * the given attribute set.
     */
    public /* synthetic */ LeafletSushiPartView(Context context, AttributeSet attributeSet, int i5, int i6, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i6 & 2) != 0 ? null : attributeSet, (i6 & 4) != 0 ? 0 : i5);
    }

    /**
     * Returns the live list itself, not a copy, so it is null before the first render.
     */
    public static final List access$getLeafletList$p(LeafletSushiPartView view) {
        return view.leaflets;
    }

    private final ThumbnailImpressionHelper getThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) this.thumbnailImpressionHelper.getValue();
    }

    // Keeps system back gestures away from a band around the vertical center of the content.
    public final void updateSystemGestureExclusion() {
        // setSystemGestureExclusionRects exists only from API 29, so older devices keep no band at
        // all.
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        ArrayList arrayList = this.systemGestureRects;
        arrayList.clear();


        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int height = (((CoordinatorLayout) activityBinding.contentContainer).getHeight() / 2);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The top edge is the container's half height minus 100 dp. For example, if the height is
        // 600 px and dpToPx gives 200, the band runs from 100 to 500.
        int dpToPx = height - AppUtilsKt.dpToPx(context, 100.0f);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // getRight is the container's right edge in its parent's coordinates, and it serves as the
        // band's width starting from x 0.
        int right = ((CoordinatorLayout) activityBinding2.contentContainer).getRight();
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        int height2 = (((CoordinatorLayout) activityBinding3.contentContainer).getHeight() / 2);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        arrayList.add(new Rect(0, dpToPx, right, AppUtilsKt.dpToPx(context2, 100.0f) + height2));
        ActivityBinding activityBinding4 = this.binding;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((LinearLayout) activityBinding4.gestureExclusionArea).setSystemGestureExclusionRects(arrayList);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // The binding must be assigned before anything else here, since each later step and every
        // with* method reads it.
        this.binding = ActivityBinding.inflate(inflater, container);
        FeatureFlags featureFlags = FeatureFlags.instance;
        // If FeatureFlags has no instance, the flag counts as off and the original show-all button
        // is used.
        boolean newHomeScreen = featureFlags != null ? featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN) : false;
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((AppCompatButton) activityBinding.showAllButton).setVisibility(!newHomeScreen ? 0 : 8);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((DrawableAlignedButton) activityBinding2.newShowAllButton).setVisibility(newHomeScreen ? 0 : 8);
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((AppCompatButton) activityBinding3.showAllButton).setOnClickListener(new LeafletSushiPartClickListener(this, 0));
        ActivityBinding activityBinding4 = this.binding;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((DrawableAlignedButton) activityBinding4.newShowAllButton).setOnClickListener(new LeafletSushiPartClickListener(this, 1));
        ActivityBinding activityBinding5 = this.binding;
        if (activityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        RecyclerView recycler = (RecyclerView) activityBinding5.recyclerView;
        getContext();
        // Orientation 0 gives a horizontal list that is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ActivityBinding activityBinding6 = this.binding;
        if (activityBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        RecyclerView recycler2 = (RecyclerView) activityBinding6.recyclerView;
        recycler2.setHasFixedSize(true);
        ActivityBinding activityBinding7 = this.binding;
        if (activityBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) activityBinding7.recyclerView).addOnScrollListener(new TeaserScrollListener());
        ActivityBinding activityBinding8 = this.binding;
        if (activityBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) activityBinding8.recyclerView).addOnScrollListener(new ViewScrollListener(6, this));
        ActivityBinding activityBinding9 = this.binding;
        if (activityBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        RecyclerView recycler3 = (RecyclerView) activityBinding9.recyclerView;
        Context context = recycler3.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ActivityBinding activityBinding10 = this.binding;
        if (activityBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // Index -1 adds this decoration after any that are already present.
        recycler3.addItemDecoration(new SpacingItemDecoration(context, 0.0f, 0.0f, 17.0f, 16.0f, ContextCompat.getColor(((RecyclerView) activityBinding10.recyclerView).getContext(), R.color.items_divider)), -1);
        ActivityBinding activityBinding11 = this.binding;
        if (activityBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        LinearLayout root = (LinearLayout) activityBinding11.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public LeafletSushiPartView withAllButtonVisibility(boolean visible) {
        FeatureFlags featureFlags = FeatureFlags.instance;
        boolean newHomeScreen = featureFlags != null ? featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN) : false;
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((AppCompatButton) activityBinding.showAllButton).setVisibility(visible && !newHomeScreen ? 0 : 8);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((DrawableAlignedButton) activityBinding2.newShowAllButton).setVisibility(visible && newHomeScreen ? 0 : 8);
        ActivityBinding activityBinding3 = this.binding;
        if (activityBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((View) activityBinding3.showAllSpacer).setVisibility(visible ? 8 : 0);
        return this;
    }

    @Override
    public LeafletSushiPartView withAllButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((AppCompatButton) activityBinding.showAllButton).setText(text);
        ActivityBinding activityBinding2 = this.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((DrawableAlignedButton) activityBinding2.newShowAllButton).setText(text);
        return this;
    }

    public LeafletSushiPartView withFinalData(List<? extends LeafletRepresentation> leafletsList) {
        Intrinsics.checkNotNullParameter(leafletsList, "leafletsList");
        ((LeafletListPresenter) getPresenter()).setLeaflets(leafletsList);
        return this;
    }

    public LeafletSushiPartView withLargeLeafletPreview(boolean z4) {
        this.largeLeafletPreview = z4;
        return this;
    }

    public final LeafletSushiPartView withLeafletThumbnailImpressionTracking(LifecycleOwner lifecycleOwner, String trackingSource) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        // Attaches impression tracking to the strip's RecyclerView, tied to the given lifecycle
        // owner. The ConsentCallbacks carries the tracking source.
        ThumbnailImpressionHelper.attach$default(thumbnailImpressionHelper, (RecyclerView) activityBinding.recyclerView, lifecycleOwner, false, new ConsentCallbacks(this, 8, trackingSource), 12);
        return this;
    }

    public LeafletSushiPartView withMarkUnreadLeaflets(boolean z4) {
        this.markUnreadLeaflets = z4;
        return this;
    }

    public LeafletSushiPartView withOnHorizontalScrollListener(Function0 scrollListener) {
        return this;
    }

    public LeafletSushiPartView withOnLeafletClickListener(PairCallback onLeafletClickListener) {
        Intrinsics.checkNotNullParameter(onLeafletClickListener, "onLeafletClickListener");
        this.leafletClickListener = onLeafletClickListener;
        return this;
    }

    public LeafletSushiPartView withOnShowAllClickListener(Action onShowAllClickListener) {
        Intrinsics.checkNotNullParameter(onShowAllClickListener, "onShowAllClickListener");
        this.showAllClickListener = onShowAllClickListener;
        return this;
    }

    public final LeafletSushiPartView withRecycledViewPool(SharedRecycledViewPool recycledViewPool) {
        Intrinsics.checkNotNullParameter(recycledViewPool, "recycledViewPool");
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) activityBinding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager gets recycle-on-detach. With it, the rows go back into the
        // shared pool when the list is detached, so other lists using the pool can reuse them.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            linearLayoutManager.setRecycleChildrenOnDetach(true);
        }
        recyclerView.setRecycledViewPool(recycledViewPool);
        return this;
    }

    public LeafletSushiPartView withSeedData(FlightsProvider flightsProvider) {
        Intrinsics.checkNotNullParameter(flightsProvider, "flightsProvider");
        setSeedData(flightsProvider);
        return this;
    }

    public LeafletSushiPartView withSubtitleVisibility(boolean visible) {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) activityBinding.subtitleView).setVisibility(visible ? 0 : 8);
        return this;
    }

    public LeafletSushiPartView withSushiTitle(String sushiTitle) {
        Intrinsics.checkNotNullParameter(sushiTitle, "sushiTitle");
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) activityBinding.titleView).setText(sushiTitle);
        return this;
    }

    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The band is recomputed on every draw, so size changes made without a layout change are
        // picked up too.
        updateSystemGestureExclusion();
    }

    public final void onHiddenChanged(boolean z4) {
        // The hidden flag is set first, and then a paused or resumed lifecycle event is passed on.
        // The helper gets that event even though the owner's own lifecycle has not changed.
        getThumbnailImpressionHelper().hidden = z4;
        if (z4) {
            ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            // Throws if tracking was never set up with withLeafletThumbnailImpressionTracking.
            Intrinsics.checkNotNull(lifecycleOwner);
            thumbnailImpressionHelper.onStateChanged(lifecycleOwner, Lifecycle.Event.ON_PAUSE);
            return;
        }
        ThumbnailImpressionHelper thumbnailImpressionHelper2 = getThumbnailImpressionHelper();
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        Intrinsics.checkNotNull(lifecycleOwner2);
        thumbnailImpressionHelper2.onStateChanged(lifecycleOwner2, Lifecycle.Event.ON_RESUME);
    }

    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            updateSystemGestureExclusion();
        }
    }

    public final LeafletSushiPartView resetSushi() {
        // Only clears the has-data state. The leaflets list and adapter stay as they are until a
        // render with resetAdapter.
        setHasData(false);
        return this;
    }

    public void setFinalData(List<? extends LeafletRepresentation> leafletsList) {
        Intrinsics.checkNotNullParameter(leafletsList, "leafletsList");
        ((LeafletListPresenter) getPresenter()).setLeaflets(leafletsList);
    }

    @Override
    public void setRenderData(x_2 picasso, List<? extends LeafletRepresentation> leafletsList, boolean isFinal, boolean resetAdapter) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(leafletsList, "leafletsList");
        this.picasso = picasso;
        this.dataFinal = isFinal;
        // The list is rebuilt on the first call or on a reset, and otherwise batches accumulate.
        // For example, 3 leaflets, then 2 without reset, gives 5. A later call with reset and 4
        // leaflets gives 4.
        if (this.leaflets == null || resetAdapter) {
            this.leaflets = new ArrayList();
        }
        ArrayList arrayList = this.leaflets;
        Intrinsics.checkNotNull(arrayList);
        arrayList.addAll(leafletsList);
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((CoordinatorLayout) activityBinding.contentContainer).setVisibility(0);
        ArrayList arrayList2 = this.leaflets;
        Intrinsics.checkNotNull(arrayList2);
        // An empty total hides the strip and shows the empty text, yet still reports has-data as
        // true, so the empty text counts as content.
        if (arrayList2.size() == 0) {
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((CoordinatorLayout) activityBinding2.contentContainer).setVisibility(8);
            ActivityBinding activityBinding3 = this.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((TextView) activityBinding3.emptyView).setVisibility(0);
            setHasData(true);
            return;
        }
        ActivityBinding activityBinding4 = this.binding;
        if (activityBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((CoordinatorLayout) activityBinding4.contentContainer).setVisibility(0);
        ActivityBinding activityBinding5 = this.binding;
        if (activityBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((TextView) activityBinding5.emptyView).setVisibility(8);
        // Without a reset, an existing adapter gets the whole accumulated list and keeps its
        // earlier settings. The preview size, unread mark and click listener set since then do not
        // reach it.
        if (!resetAdapter) {
            LeafletListAdapter leafletListAdapter = this.adapter;
            if (leafletListAdapter != null) {
                ArrayList arrayList3 = this.leaflets;
                Intrinsics.checkNotNull(arrayList3);
                leafletListAdapter.items = mf.j.O(arrayList3);
                leafletListAdapter.h();
                return;
            }
        }
        ArrayList arrayList4 = this.leaflets;
        Intrinsics.checkNotNull(arrayList4);
        List items = mf.j.O(arrayList4);
        // A new adapter copies the current settings and the presenter. The with* options must
        // therefore come before this render to be used.
        LeafletListAdapter leafletListAdapter2 = new LeafletListAdapter();
        leafletListAdapter2.items = items;
        x_2 imageLoader = this.picasso;
        Intrinsics.checkNotNull(imageLoader);
        leafletListAdapter2.picasso = imageLoader;
        leafletListAdapter2.isLargeSize = this.largeLeafletPreview;
        BaseViewModel presenter = (BaseViewModel) getPresenter();
        Intrinsics.checkNotNullExpressionValue(presenter, "getPresenter(...)");
        leafletListAdapter2.sushiPresenter = (LeafletListPresenter) presenter;
        leafletListAdapter2.showNewMark = this.markUnreadLeaflets;
        leafletListAdapter2.viewListener = this.leafletClickListener;
        this.adapter = leafletListAdapter2;
        ActivityBinding activityBinding6 = this.binding;
        if (activityBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ((RecyclerView) activityBinding6.recyclerView).setAdapter(leafletListAdapter2);
        setHasData(true);
    }

    public void setSeedData(FlightsProvider flightsProvider) {
        Intrinsics.checkNotNullParameter(flightsProvider, "flightsProvider");
        LeafletListPresenter leafletListPresenter = (LeafletListPresenter) getPresenter();
        leafletListPresenter.getClass();
        ArrayList arrayList = new ArrayList(flightsProvider.getFlightList());
        // The copy of the flight list goes through mf.j.J with ItemComparator(13), and then
        // through mf.j.P. The resulting list is what the presenter stores and renders.
        ArrayList sortedLeaflets = mf.j.P((Collection) mf.j.J(arrayList, new ItemComparator(13)));
        leafletListPresenter.leaflets = sortedLeaflets;
        leafletListPresenter.flightsProvider = flightsProvider;
        // The view is refreshed only if the presenter has one attached. Otherwise the data just
        // waits in the presenter.
        DataRenderable view = (DataRenderable) leafletListPresenter.view;
        if (view != null) {
            x_2 imageLoader = ((APIClient) leafletListPresenter.apiClient).assetsImageLoader;
            Boolean dataFinal = flightsProvider.isDataFinal();
            // The provider must report a non-null final flag, or this check throws before anything
            // renders.
            Intrinsics.checkNotNull(dataFinal);
            // resetAdapter is true, so seeding throws away any batches collected before and builds
            // a new adapter.
            view.setRenderData(imageLoader, sortedLeaflets, dataFinal, true);
        }
        StatefulView statefulView = (DataRenderable) leafletListPresenter.view;
        if (statefulView != null) {
            statefulView.setStateContent();
        }
    }
}
