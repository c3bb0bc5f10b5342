/*
 * Shows recommended advertisers in a RecyclerView and sizes its grid from the screen width. The
 * constructor inflates the layout, requires the list view, and computes spanCount and itemSpacing
 * from the display width and dimension resources. It also sets up lazy holders for the adapter,
 * layout manager and item decoration, and none of these objects exists until setupRecyclerView or
 * adapterFor first reads them. setupRecyclerView then attaches all three to the list.
 */
package com.velvalix.app.ui;

import app.airship.deeplink.DispatchLambda;

import app.presenter.AppUtilsKt;

import app.ui.RecommendedAdvertisersLayoutFactory;
import app.ui.CallbackFunction;

import app.binding.HomeRecyclerHolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;

import g1.L_2;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

import ya.x_2;

import kotlin.jvm.internal.Lambda;

/**
 * Stellt die RecyclerView mit Anbieter-Empfehlungen dar.
 */
public final class RecommendedAdvertisersPartView extends FrameLayout {
    public int columnCount;
    public kotlin.jvm.functions.Function1 imageLoader;
    public int itemSpacing;
    /**
     * Starts empty.
     */
    public final ArrayList items;
    public x_2 picasso;
    public CallbackFunction advertiserAdapter;
    public final HomeRecyclerHolder binding;
    public boolean hasItems;
    /**
     * Each lazy holder builds its object on the first getValue, and later reads return that same
     * instance.
     */
    public final Lazy adapterDelegate;
    public final Lazy layoutManagerDelegate;
    public final Lazy itemDecorationDelegate;
    public int spanCount;

    public RecommendedAdvertisersPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        int fallbackSpacing = 0;
        // Inflated without attaching, then added by hand as this frame's child.
        View view = LayoutInflater.from(context).inflate(R.layout.part_recommended_advertisers, this,
                false);
        this.addView(view);
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recommended_list);
        if (list == null) {
            String missing = view.getResources().getResourceName(R.id.recommended_list);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        } else {
            this.binding = new HomeRecyclerHolder((ConstraintLayout) view, list);
            this.items = new ArrayList<>();
            this.hasItems = true;
            // spanCount 3 and the grid_gap_vertical itemSpacing are only starting values; the
            // width calculation below always replaces both.
            this.columnCount = 1;
            this.itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.grid_gap_vertical);
            this.spanCount = 3;
            this.adapterDelegate = LazyKt.lazy(new RecommendedAdvertisersLayoutFactory(this));
            this.layoutManagerDelegate = LazyKt.lazy(new RecommendedAdvertisersLayoutFactory(this, context));
            this.itemDecorationDelegate = LazyKt.lazy(new DispatchLambda(this, 21, context));

            final RecyclerView view3 = this.binding.recyclerView;
            view3.setHasFixedSize(true);

            int screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
            // When portrait_only is true, 16% of the width is removed on each side, keeping 68%:
            // 1000 px becomes 680.
            if (this.getResources().getBoolean(R.bool.portrait_only)) {
                double width = screenWidth;
                screenWidth = (int) (width - 0.16 * width * 2);
            }

            int insetHorizontal = this.getResources().getDimensionPixelSize(R.dimen.grid_inset_horizontal);
            // The horizontal inset and gap are taken off both sides. For example, width 680, gap
            // 16 and inset 24 leave 680 - 80 = 600.
            int availableWidth = screenWidth - (this.getResources().getDimensionPixelSize(R.dimen.grid_gap_horizontal) + insetHorizontal) * 2;
            int itemWidthDp = this.getResources().getDimensionPixelSize(R.dimen.grid_item_recommended_width);
            float roundingBias = 10.0F;
            Context itemContext = this.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemContext, "getContext(...)");
            // Each item needs its width plus dpToPx's pixel value for 10, and integer division
            // gives whole items per row. Continuing the example, with item width 150 and an extra
            // 30, 600 / 180 = 3 items.
            int maxItemsPerRow = availableWidth / (AppUtilsKt.dpToPx(itemContext, roundingBias) + itemWidthDp);
            this.spanCount = maxItemsPerRow;
            // The leftover space is shared among the gaps between items: (600 - 3 * 150) / 2 = 75.
            // With one item per row the spacing is 0, and if a single item plus its extra does not
            // fit, spanCount becomes 0 and the spacing 0.
            this.itemSpacing = maxItemsPerRow > 1 ? (availableWidth - itemWidthDp * maxItemsPerRow) / (maxItemsPerRow - 1) : fallbackSpacing;
        }
    }

    /**
     * Static access to the private lazy adapter, so the first call from any caller creates it.
     */
    public static final L_2 adapterFor(final RecommendedAdvertisersPartView view) {
        return view.getAdapter();
    }

    private final L_2 getAdapter() {
        return (L_2) this.adapterDelegate.getValue();
    }

    private final RecyclerView.ItemDecoration getItemDecoration() {
        return (RecyclerView.ItemDecoration) this.itemDecorationDelegate.getValue();
    }

    private final LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) this.layoutManagerDelegate.getValue();
    }

    /**
     * Stores columnCount, then attaches the layout manager, decoration and adapter from the lazy
     * holders. Index -1 appends the decoration to the end of the list, and calling this again adds
     * the same decoration instance once more.
     */
    public final void setupRecyclerView(final int columnCount) {
        this.columnCount = columnCount;
        final RecyclerView recyclerView = this.binding.recyclerView;
        recyclerView.setLayoutManager(this.getLayoutManager());
        final int appendIndex = -1;
        recyclerView.addItemDecoration(this.getItemDecoration(), appendIndex);
        recyclerView.setAdapter(this.getAdapter());
    }
}
