/*
 * Builds a horizontally scrolling row of cashback cards with a "show all" button, as a stateful
 * custom view configured through fluent with-methods. onCreateContentView inflates the layout and
 * verifies the button, title and list. It stores them in viewBinding and sets up a horizontal
 * layout manager, a scroll listener and a spacing decoration sized for tablet or phone width.
 * setData then builds a CashbackAdapter with pixel image sizes derived from the same width class
 * and wires the button's click listener. Every with-method that touches a view reads viewBinding,
 * so it must run after inflation, and setData also needs an x_2 from withPicasso first.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;
import app.presenter2.StateContentPresenter;
import app.presenter.AppUtilsKt;
import app.binding.GridBinding;
import app.ui.ListFragmentCallbacks;
import app.ui.ListenerDispatcher;
import app.ui.SwitchingClickListener;
import app.ui.teaser.Action;
import app.ui.teaser.Consumer;
import fa.TeaserScrollListener;
import app.ui.decor.SpacingItemDecoration;
import app.leaflet.CashbackAdapter;
import pools.SharedRecycledViewPool;
import resources.ColorResources;
import app.util.DurationUtils;
import ya.x_2;
import helpers.ViewFinder;
import presentation.StatefulCustomView;
import inflation.ViewInflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;
import com.velvalix.app.model.Cashback;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Displays a horizontal list of Cashback items with a "show all" button.
 * Creates CashbackAdapter internally in setData().
 */
@ViewModelBinding(StateContentPresenter.class)
public final class TapCashbackPartViewNew extends StatefulCustomView implements ListFragmentCallbacks {

    public static final int DEFAULT_OFFSET = 0;

    /**
     * Required by setData, which throws a NullPointerException when it is still null.
     */
    public x_2 picasso;
    public Consumer<Cashback> onCashbackClick;
    public Action showAllClick;
    public List<Cashback> cashbackList;

    /**
     * Holds the root, button and list once onCreateContentView succeeds; it is null before that.
     */
    public GridBinding viewBinding;

    public TapCashbackPartViewNew(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public TapCashbackPartViewNew(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bits 2 and 4 of defaultsMask select the default attrs and defStyleAttr.
    public TapCashbackPartViewNew(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, and this method never adds the view to container itself.
        View view = ViewInflater.inflate(inflater, "inflater", R.layout.view_tap_cashback_part, container, false);
        // viewId tracks the ID being looked up, so the exception below names the first missing
        // view. For example, a missing list leaves viewId at R.id.viewport.
        int viewId = R.id.cashback_all_button;
        DrawableAlignedButton button = (DrawableAlignedButton) ViewFinder.findView(view, R.id.cashback_all_button);
        if (button != null) {
            viewId = R.id.cashback_title;
            TextView title = (TextView) ViewFinder.findView(view, R.id.cashback_title);
            if (title != null) {
                viewId = R.id.viewport;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.viewport);
                if (recyclerView != null) {
                    this.viewBinding = new GridBinding((ConstraintLayout) view, button, recyclerView, 8);
                    Intrinsics.checkNotNullExpressionValue(this.getContext(), "getContext(...)");
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                    RecyclerView.LayoutManager layoutManager = new TapCashbackLayoutManager(getContext(), 0);
                    recyclerView.setLayoutManager(layoutManager);
                    ((RecyclerView) this.viewBinding.recyclerView).setHasFixedSize(true);
                    ((RecyclerView) this.viewBinding.recyclerView).addOnScrollListener(new TeaserScrollListener());
                    RecyclerView recyclerView2 = (RecyclerView) this.viewBinding.recyclerView;
                    Context context = recyclerView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // On tablet width the spacing grows: along goes from 8 to 10 and rightSpacing
                    // from 14 to 20, while the two leading offsets stay at 16.
                    float along = this.isTabletWidth() ? 10.0F : 8.0F;
                    float leftOffset = 16.0F;
                    float topOffset = 16.0F;
                    Float rightSpacing = this.isTabletWidth() ? 20.0F : 14.0F;
                    SpacingItemDecoration decoration = new SpacingItemDecoration(context, leftOffset, topOffset, along, rightSpacing,
                            ColorResources.getColor(((RecyclerView) this.viewBinding.recyclerView).getContext(), R.color.surface1Screen));
                    // Index -1 appends the decoration after any decorations already present.
                    recyclerView2.addItemDecoration(decoration, -1);
                    ConstraintLayout result = (ConstraintLayout) this.viewBinding.root;
                    Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
                    return result;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        // Reached only when a lookup returned null; the message carries the resource name of
        // viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the list, derives the card image size from the width class, and then replaces both
     * the adapter and the button's click listener on every call.
     */
    public final void setData(List<Cashback> cashbackList) {
        Intrinsics.checkNotNullParameter(cashbackList, "cashbackList");
        this.cashbackList = cashbackList;

        Context context;
        float cashbackWidth;
        if (this.isTabletWidth()) {
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Tablet cards use a width of 300 and phone cards a width of 142; both are passed to
            // dpToPx.
            cashbackWidth = 300.0F;
        } else {
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            cashbackWidth = 142.0F;
        }
        // With the tablet width, if dpToPx returns 600, the height set below is 600 / 1.77 ≈
        // 338.98, rounded to 339.
        int imageWidth = AppUtilsKt.dpToPx(context, cashbackWidth);

        x_2 picasso = this.picasso;
        // Fails here, after the list has been stored but before any view is touched, when no x_2
        // has been supplied.
        Intrinsics.checkNotNull(picasso);
        CashbackAdapter adapter = new CashbackAdapter(picasso);
        adapter.cashbacks = this.cashbackList;
        adapter.callback = new ListenerDispatcher(21, this);
        adapter.imageWidth = imageWidth;
        // Height follows width at a 1.77 ratio. For example, 142dp at density 2 is 284px, and 284
        // / 1.77 ≈ 160.5 is rounded to 161.
        adapter.imageHeight = DurationUtils.roundToInt((float) imageWidth / 1.77F);
        ((RecyclerView) this.viewBinding.recyclerView).setAdapter(adapter);
        SwitchingClickListener toSwitch = new SwitchingClickListener(19, this);
        ((DrawableAlignedButton) this.viewBinding.button).setOnClickListener(toSwitch);
    }

    public final void setPicasso(x_2 picasso) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.picasso = picasso;
    }

    /**
     * Nothing stores this text, so onCreateContentView never reapplies it.
     */
    public final TapCashbackPartViewNew withAllButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ((DrawableAlignedButton) this.viewBinding.button).setText(text);
        return this;
    }

    /**
     * Lets several lists share one view pool. setRecycleChildrenOnDetach(true) makes the layout
     * manager recycle its children when the list is detached from the window, so those views
     * return to the shared pool where other lists can reuse them.
     */
    public final TapCashbackPartViewNew withCashbackSharedPool(SharedRecycledViewPool pool) {
        Intrinsics.checkNotNullParameter(pool, "pool");
        RecyclerView recyclerView = (RecyclerView) this.viewBinding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The instanceof test is also false for a null layout manager, so that case skips straight
        // to setting the pool.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                linearLayoutManager.setRecycleChildrenOnDetach(true);
            }
        }
        recyclerView.setRecycledViewPool(pool);
        return this;
    }

    public final TapCashbackPartViewNew withData(List<Cashback> cashbackList) {
        Intrinsics.checkNotNullParameter(cashbackList, "cashbackList");
        this.setData(cashbackList);
        return this;
    }

    public final TapCashbackPartViewNew withOnCashbackClick(Consumer<Cashback> onCashbackClick) {
        Intrinsics.checkNotNullParameter(onCashbackClick, "onCashbackClick");
        this.onCashbackClick = onCashbackClick;
        return this;
    }

    public final TapCashbackPartViewNew withPicasso(x_2 picasso) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.setPicasso(picasso);
        return this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button takes no space; the setting is not
     * stored for later reinflation.
     */
    public final TapCashbackPartViewNew withShowAllButtonVisible(boolean visible) {
        ((DrawableAlignedButton) this.viewBinding.button).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public final TapCashbackPartViewNew withShowAllClick(Action showAllClick) {
        Intrinsics.checkNotNullParameter(showAllClick, "showAllClick");
        this.showAllClick = showAllClick;
        return this;
    }

    public static final class TapCashbackLayoutManager extends LinearLayoutManager {

        public TapCashbackLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }

        /**
         * Returning true keeps RecyclerView's predictive item animations enabled for this list.
         */
        @Override
        public final boolean supportsPredictiveItemAnimations() {
            return true;
        }
    }

    public TapCashbackPartViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
