/*
 * Builds a titled, horizontally scrolling card list with a "show all" button inside a custom view.
 * onCreateContentView inflates the layout, checks each required child, stores them in binding and
 * sets up the list's layout manager, scroll listener and spacing. The chained with* setters then
 * fill in the title, button text, visibility, recycled view pool and callbacks. setData builds a
 * new adapter on each call from the stored picasso value, so withPicasso must run before withData.
 * withImpressionTracking stores the lifecycle owner that onHiddenChanged later uses to forward
 * pause and resume events to one lazily created impression helper.
 */
package com.velvalix.app.ui;

import app.binding.GridBinding;
import annotations.ViewModelBinding;

import app.presenter2.ContentStatePresenter2;

import R0.n_2;

import inflation.ViewInflater;

import app.ui.EditableHost;
import app.ui.FactoryKind;
import app.ui.SwitchingClickListener;
import app.ui.CallbackAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.AdCollectionAdapter2;

import presentation.StatefulCustomView;

import com.velvalix.app.R;
import com.velvalix.app.model.AdCollection;
import com.velvalix.app.ui.widget.DrawableAlignedButton;

import listeners.Action;
import listeners.Consumer;
import fa.TeaserScrollListener;

import pools.SharedRecycledViewPool;

import app.ui.decor.SpacingItemDecoration;

import ui.ThumbnailImpressionHelper;

import app.consent.ConsentCallbacks;

import java.util.List;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.presenter.AppUtilsKt;

import ya.x_2;

/**
 * Horizontal list of ad collection cards with a title and a "show all" button.
 */
@ViewModelBinding(ContentStatePresenter2.class)
public final class TapWorldsOfPartViewNew extends StatefulCustomView implements EditableHost {

    /**
     * Holds the inflated views: first is the show-all button, second the title and third the list,
     * as the casts show. It is built in onCreateContentView, so every method that reads it depends
     * on that having run.
     */
    public GridBinding binding;

    /**
     * Must be set through withPicasso before setData runs, or setData fails its non-null check.
     */
    public x_2 picasso;


    public Action showAllListener;
    public Consumer flyerListener;
    /**
     * Set by withImpressionTracking and read by onHiddenChanged, which fails its non-null check if
     * tracking was never attached.
     */
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    
    public List<AdCollection> adCollections;

    public TapWorldsOfPartViewNew(Context context) {
        this(context, null, 0);
    }

    public TapWorldsOfPartViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapWorldsOfPartViewNew(Context mContext, AttributeSet attrs, int onboarding) {
        super(mContext, attrs, onboarding);
    }
    /**
     * The helper is created from FactoryKind.ninthFactory on the first
     * getThumbnailImpressionHelper call, so onHiddenChanged and withImpressionTracking act on the
     * same instance.
     */
    public final Lazy thumbnailImpressionHelperLazy = LazyKt.lazy(FactoryKind.ninthFactory);
    private final ThumbnailImpressionHelper getThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) thumbnailImpressionHelperLazy.getValue();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent) {
        View inflate = ViewInflater.inflate(inflater, "inflater", 2131558834, parent, false);
        // i records the id being looked up, so when a lookup fails the exception below names that
        // exact view.
        int i = R.id.button_show_all;
        DrawableAlignedButton buttonShowAll = (DrawableAlignedButton) ViewBindings.findChildViewById(inflate, R.id.button_show_all);
        if (buttonShowAll != null) {
            i = R.id.tap_worlds_title;
            TextView worldsTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tap_worlds_title);
            if (worldsTitle != null) {
                i = R.id.tap_worlds_list;
                RecyclerView worldsList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tap_worlds_list);
                if (worldsList != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    binding = new GridBinding(constraintLayout, buttonShowAll, worldsTitle, worldsList, 10);

                    // Horizontal LayoutManager for the cards
                    worldsList.setLayoutManager(new TapWorldsOfLayoutManager(getContext(), 0));
                    ((RecyclerView) binding.third).setHasFixedSize(true);
                    ((RecyclerView) binding.third).setItemViewCacheSize(3);
                    
                    TeaserScrollListener scrollActionHelper = new TeaserScrollListener();
                    worldsList.addOnScrollListener(scrollActionHelper);

                    // Add horizontal spacing between items
                    RecyclerView myList = (RecyclerView) binding.third;
                    // The gap between cards is 8 dp on phones and 10 dp on tablet widths, while
                    // the edge values below stay fixed at 16 dp.
                    float spaceBetweenDp = 8f;
                    if (isTabletWidth()) {
                        spaceBetweenDp = 10f;
                    }
                    float topOverScrollSpaceDp = 16f;
                    float sideOverScrollSpaceDp = 16f;

                    // Over-scroll space follows the same tablet check: 20 dp on tablets and 14 dp
                    // otherwise.
                    Float overScrollSpaceDp = isTabletWidth() ? 20f : 14f;
                    Context context = myList.getContext();
                    Integer spacingColor = androidx.core.content.ContextCompat.getColor(((RecyclerView) binding.third).getContext(), 2131100457);
                    // An index of -1 appends this decoration after any decorations already on the
                    // list.
                    myList.addItemDecoration(new SpacingItemDecoration(
                            context, sideOverScrollSpaceDp,
                            topOverScrollSpaceDp, spaceBetweenDp,
                            overScrollSpaceDp, spacingColor
                    ), -1);

                    ConstraintLayout root = (ConstraintLayout) binding.root;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached when any of the three lookups returns null; i still holds the failing id, which
        // is turned into its resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the hidden flag on the helper first, then sends it ON_PAUSE when hidden or ON_RESUME
     * when shown, using the owner from withImpressionTracking. Calling this before that method
     * fails the non-null check.
     */
    public final void onHiddenChanged(boolean hidden) {
        getThumbnailImpressionHelper().hidden = hidden;
        if(hidden){
            kotlin.jvm.internal.Intrinsics.checkNotNull(lifecycleOwner);
            getThumbnailImpressionHelper().onLifecycleEvent(lifecycleOwner, n_2.ON_PAUSE);
        }else{
            kotlin.jvm.internal.Intrinsics.checkNotNull(lifecycleOwner);
            getThumbnailImpressionHelper().onLifecycleEvent(lifecycleOwner, n_2.ON_RESUME);
        }
    }

    /**
     * A null list returns at once and leaves the current adapter in place. Otherwise each call
     * replaces the old adapter with a new one and attaches the show-all click listener, so the
     * button gets its listener only after data has been set.
     */
    public final void setData(List<AdCollection> worldsIds) {
        if (worldsIds == null) return;
        this.adCollections = worldsIds;

        // Calculate card/image width for horizontal scrolling
        float widthDp = isTabletWidth() ? 300f : 142f;
        // Card width is 300 dp on tablet widths and 142 dp otherwise, converted to pixels for the
        // current context before the adapter uses it.
        int imageWidth = AppUtilsKt.dpToPx(getContext(), widthDp);

        // Setup adapter
        kotlin.jvm.internal.Intrinsics.checkNotNull(picasso);
        AdCollectionAdapter2 adapter = new AdCollectionAdapter2(picasso, 1);
        adapter.items = worldsIds;

        // The callback is built from this view and from the same list that the adapter shows.
        adapter.adCollectionListener = new CallbackAdapter(this, 2, worldsIds);
        
        adapter.imageWidth = imageWidth;
        // Height is the width divided by 1.77 and then passed through f_2.b; for a card 284 px
        // wide the division gives about 160.5.
        adapter.imageHeight = X3.f_2.b(imageWidth / 1.77f); // 16:9 aspect ratio
        adapter.imageSize = AppUtilsKt.screenSizeBucket(imageWidth);

        ((RecyclerView) binding.third).setAdapter(adapter);

        // Setup Show All button click listener
        SwitchingClickListener showAllClickListener = new SwitchingClickListener(21, this);
        ((DrawableAlignedButton) binding.first).setOnClickListener(showAllClickListener);
    }


    /**
     * Both arguments must be non-null. Keeps the owner for onHiddenChanged and attaches the shared
     * helper to the list with a callback built from this view and trackingSource. It reads
     * binding, so the content view must already exist.
     */
    public final TapWorldsOfPartViewNew withImpressionTracking(androidx.lifecycle.LifecycleOwner lifecycleOwner, String trackingSource) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
        RecyclerView recyclerView = (RecyclerView) binding.third;
        ConsentCallbacks sessionMaintenanceAction = new ConsentCallbacks(this, 11, trackingSource);
        ThumbnailImpressionHelper.attachWithDefaults(thumbnailImpressionHelper, recyclerView, lifecycleOwner, false,
                sessionMaintenanceAction, 12);
        return this;
    }


    public final TapWorldsOfPartViewNew withShowAllClick(Action showAllClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showAllClick, "showAllClick");
        this.showAllListener = showAllClick;
        return this;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button frees its space in the layout.
     */
    public final TapWorldsOfPartViewNew withShowAllButtonVisible(boolean visible) {
        DrawableAlignedButton buttonShowAll = (DrawableAlignedButton) binding.first;
        int isVisible = visible ? View.VISIBLE : View.GONE;
        buttonShowAll.setVisibility(isVisible);
        return this;
    }

    public final TapWorldsOfPartViewNew withTapTitle(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) binding.second).setText(title);
        return this;
    }

    public final TapWorldsOfPartViewNew withAllButtonText(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        ((DrawableAlignedButton) binding.first).setText(text);
        return this;
    }

    /**
     * Non-null is enforced here, so the early null return inside setData can only be reached by
     * calling setData directly.
     */
    public final TapWorldsOfPartViewNew withData(List<AdCollection> worldsOfData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(worldsOfData, "worldsOfData");
        setData(worldsOfData);
        return this;
    }

    public final TapWorldsOfPartViewNew withPicasso(x_2 picasso) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.picasso = picasso;
        return this;
    }

    public final TapWorldsOfPartViewNew withOnAdCollectionClick(Consumer onAdCollectionClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onAdCollectionClick, "onAdCollectionClick");
        this.flyerListener = onAdCollectionClick;
        return this;
    }

    /**
     * The given pool replaces the list's own recycled view pool, so the pool can be shared with
     * other lists.
     */
    public final TapWorldsOfPartViewNew withWorldsOfPool(SharedRecycledViewPool pool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pool, "pool");
        RecyclerView worldsOfList = (RecyclerView) binding.third;
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = worldsOfList.getLayoutManager();
        LinearLayoutManager linearLayoutManager2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager2 != null) {
            linearLayoutManager = linearLayoutManager2;
            // Children go back to the pool when the layout manager detaches, so other lists
            // sharing the pool can reuse them. This step is skipped if the layout manager is not a
            // LinearLayoutManager.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
        }
        worldsOfList.setRecycledViewPool(pool);
        return this;
    }

    /**
     * A LinearLayoutManager that is never reversed and that reports support for predictive item
     * animations.
     */
    public static final class TapWorldsOfLayoutManager extends LinearLayoutManager {

        public TapWorldsOfLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }

        @Override
        public final boolean supportsPredictiveItemAnimations() {
            return true;
        }
    }

    static {
        defaultFlags = 0;
    }
    public static final int defaultFlags;
}
