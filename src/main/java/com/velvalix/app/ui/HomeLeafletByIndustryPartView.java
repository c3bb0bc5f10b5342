/*
 * Shows a list of FlightsForIndustry items in a vertical RecyclerView inside a stateful custom
 * view, configured through chained with* calls that return the view itself. onCreateContentView
 * builds the list and its binding. withLeafletThumbnailImpressionTracking must store a
 * LifecycleOwner before setData, withData or onHiddenChanged run, since each of these asserts that
 * it is non-null. withData stores the list on the bound ListPresenter and passes it to setData,
 * which builds a new adapter and switches the view to its content state.
 */
package com.velvalix.app.ui;

import app.holder.FavoritesOverviewBinding;

import annotations.ViewModelBinding;

import app.presenter2.ListPresenter;

import R0.n_2;

import app.ui.ListDataReceiver;
import app.ui.LeafletClickHandler;
import app.ui.FactoryKind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import leaflet.LeafletSushiController;

import presentation.StatefulCustomView;

import com.velvalix.app.R;
import com.velvalix.app.model.manip.FlightsForIndustry;

import app.ui.decor.TopBottomSpacingDecoration;

import ui.ThumbnailImpressionHelper;

import pools.SharedRecycledViewPool;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;

import kotlin.Lazy;

import ya.x_2;

/**
 * withData casts getPresenter() to ListPresenter, so the annotation must name that type.
 */
@ViewModelBinding(value = ListPresenter.class)
public final class HomeLeafletByIndustryPartView extends StatefulCustomView implements ListDataReceiver
{
    public static final int DEFAULT_STATE;
    /**
     * Set in onCreateContentView; setData and withLeafletByIndustrySharedPool throw an
     * uninitialised-property error when called before it.
     */
    public FavoritesOverviewBinding vb;
    /**
     * Stored by withPicasso and copied into each new adapter in setData, so a later withPicasso
     * does not reach an adapter that is already built; it stays null if never set.
     */
    public x_2 picasso;
    /**
     * Needed by setData and onHiddenChanged, which both fail while it is null.
     */
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * Holds the ThumbnailImpressionHelper, created from FactoryKind.eighthFactory on its first use
     * in getMThumbnailImpressionHelper.
     */
    public final Lazy listExtension$delegate = LazyKt.lazy(FactoryKind.eighthFactory);

    static {
        DEFAULT_STATE = 0;
    }

    public HomeLeafletByIndustryPartView(Context context) {
        super(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Delegates to withPicassoImpl, which rejects null and returns this for chaining.
     */
    public HomeLeafletByIndustryPartView withPicasso(x_2 picasso) {
        return withPicassoImpl(picasso);
    }

    public HomeLeafletByIndustryPartView withPicassoImpl(x_2 picasso)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.picasso = picasso;
        return this;
    }

    /**
     * Both attribute constructors reject a null attrs.
     */
    public HomeLeafletByIndustryPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public HomeLeafletByIndustryPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    private final ThumbnailImpressionHelper getMThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) listExtension$delegate.getValue();
    }

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        // The inflated root must itself be a RecyclerView, because it serves as both the binding's
        // root and its list.
        View layoutView = layoutInflater.inflate(R.layout.favorites_overview_part_view, viewGroup, false);
        // Added by hand because inflate was told not to attach it.
        viewGroup.addView(layoutView);
        if (layoutView != null) {
            RecyclerView recyclerView = (RecyclerView) layoutView;
            vb = new FavoritesOverviewBinding(recyclerView, 11, recyclerView);
            this.getContext();
            // Orientation 1 is vertical, with no reversed layout.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
            FavoritesOverviewBinding favoritesOverviewBinding2 = vb;
            if (favoritesOverviewBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            RecyclerView items = (RecyclerView) favoritesOverviewBinding2.recyclerView;
            items.setLayoutManager(layoutManager);
            FavoritesOverviewBinding favoritesOverviewBinding3 = vb;
            if (favoritesOverviewBinding3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            ((RecyclerView) favoritesOverviewBinding3.recyclerView).setHasFixedSize(true);
            FavoritesOverviewBinding favoritesOverviewBinding4 = vb;
            if (favoritesOverviewBinding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Context ctx = this.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            // The spacing is 16 on tablet widths and 8 otherwise; it is passed as the second and
            // fourth arguments, with 0 between them.
            float bottom = isTabletWidth() ? 16.0F : 8.0F;
            float top = isTabletWidth() ? 16.0F : 8.0F;
            final RecyclerView recyclerView2 = ((RecyclerView) favoritesOverviewBinding4.recyclerView);
            recyclerView2.addItemDecoration(new TopBottomSpacingDecoration(ctx, bottom, 0.0F, top), -1);
            FavoritesOverviewBinding favoritesOverviewBinding5 = vb;
            if (favoritesOverviewBinding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            } else {
                return (RecyclerView) favoritesOverviewBinding5.root;
            }
        } else {
            throw new NullPointerException("rootView");
        }
    }

    /**
     * Sets the helper's hidden flag first, then sends it a pause event when hidden or a resume
     * event when shown, with the stored LifecycleOwner as the source.
     */
    public final void onHiddenChanged(boolean hidden) {
        getMThumbnailImpressionHelper().hidden = hidden;
        if (hidden) {
            ThumbnailImpressionHelper impressionHelper = getMThumbnailImpressionHelper();
            androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
            kotlin.jvm.internal.Intrinsics.checkNotNull(owner);
            impressionHelper.handleLifecycleEvent(owner, n_2.ON_PAUSE.toEvent());
        } else {
            ThumbnailImpressionHelper impressionHelper = getMThumbnailImpressionHelper();
            androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
            kotlin.jvm.internal.Intrinsics.checkNotNull(owner);
            impressionHelper.handleLifecycleEvent(owner, n_2.ON_RESUME.toEvent());
        }
    }

    @Override
    public void setData(List list)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "flightsForIndustries");
        // Each element is added as the toPair of lf.h_2 built from the Integer 2 and that element;
        // an empty list gives an adapter with no items.
        ArrayList al = new ArrayList<>();
        for (Object next : list) {
            Integer viewType = 2;
            al.add(new lf.h_2(viewType, next).toPair());
        }
        Context context = this.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        boolean tabletWidth = isTabletWidth();
        androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
        kotlin.jvm.internal.Intrinsics.checkNotNull(owner);
        // A new adapter is built on every call and replaces the one before; the tablet flag and
        // the owner are fixed when it is constructed.
        LeafletSushiController homeLeafletAdapter = new LeafletSushiController(context, tabletWidth, owner);
        homeLeafletAdapter.items = al;
        homeLeafletAdapter.picasso = picasso;
        // Primary and secondary clicks both go to a LeafletClickHandler on this view, told apart
        // by 0 and 1.
        homeLeafletAdapter.primaryHandler = new LeafletClickHandler(this, 0);
        homeLeafletAdapter.secondaryHandler = new LeafletClickHandler(this, 1);
        FavoritesOverviewBinding favoritesOverviewBinding2 = vb;
        if (favoritesOverviewBinding2 != null) {
            ((RecyclerView) favoritesOverviewBinding2.recyclerView).setAdapter(homeLeafletAdapter);
            // Marked as having data and switched to the content state even when the list is empty.
            this.setHasData(true);
            this.setStateContent();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public HomeLeafletByIndustryPartView withData(List<FlightsForIndustry> flightsForIndustries)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flightsForIndustries, "flightsForIndustries");
        // The same list object is stored on the presenter and then handed to setData.
        ListPresenter presenter = (ListPresenter) this.getPresenter();
        presenter.items = flightsForIndustries;
        setData(flightsForIndustries);
        return this;
    }

    /**
     * Call this only after the content view exists. Only a LinearLayoutManager is set to recycle its
     * children on detach; any other manager is left as is before the pool is shared.
     */
    public final HomeLeafletByIndustryPartView withLeafletByIndustrySharedPool(SharedRecycledViewPool pool)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pool, "pool");
        FavoritesOverviewBinding favoritesOverviewBinding2 = vb;
        if (favoritesOverviewBinding2 != null) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) favoritesOverviewBinding2.recyclerView).getLayoutManager();
            LinearLayoutManager linearLayoutManager;
            if (layoutManager instanceof LinearLayoutManager) {
                linearLayoutManager = (LinearLayoutManager) layoutManager;
            } else {
                linearLayoutManager = null;
            }
            if (linearLayoutManager != null) {
                // Recycling children on detach returns this list's item views to the pool when the
                // list leaves the window, so other lists sharing the pool can reuse them.
                linearLayoutManager.setRecycleChildrenOnDetach(true);
            }
            FavoritesOverviewBinding favoritesOverviewBinding3 = vb;
            if (favoritesOverviewBinding3 != null) {
                ((RecyclerView) favoritesOverviewBinding3.recyclerView).setRecycledViewPool(pool);
                return this;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    /**
     * Stores the owner that setData and onHiddenChanged need, so call it before either of them;
     * trackingSource must be non-null.
     */
    public final HomeLeafletByIndustryPartView withLeafletThumbnailImpressionTracking(androidx.lifecycle.LifecycleOwner lifecycleOwner,
            String trackingSource)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }
}
