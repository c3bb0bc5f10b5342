/*
 * Shows ad-collection teasers in a horizontal, snapping carousel with a page indicator, optional
 * auto-scroll and impression tracking. initViews inflates the layout and keeps the recycler and
 * indicator in binding. bindData removes entries with id -1, works out the teaser width from the
 * given width and the looping flag, and rebuilds the adapter, scroll listeners, padding and snap
 * setup. Auto-scroll goes through one main-thread handler that the resume, pause and runnable
 * methods each clear before reposting. The pendingReset flag passes from advanceRunnable$lambda$2
 * to the next bindData, and bindLifecycleOwner must run before setPaused can forward lifecycle
 * events.
 */
package com.velvalix.app.ui;

import R0.n_2;

import Sa.TeaserTouchListener;

import X3.f_2;

import camera.processing.ActivityBinding;

import app.navigation.RefreshConfig;

import app.presenter.AppUtilsKt;

import app.ui.TapTeaserRunnable;

import app.ui.TapTeaserCallbacks;

import app.ui.MultiCallback;

import app.ui.FactoryKind;

import app.ui.ViewScrollListener;

import app.ui.decor.LeftSpacingDecoration;

import app.leaflet.AdCollectionAdapter;

import ui.ThumbnailImpressionHelper;

import fa.Consumer;

import fa.ClickListener;

import fa.TapTeaserCallback;

import fa.TeaserScrollListener;

import androidx.core.content.ContextCompat;

import pa.a_2;

import m3.b_2;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import kotlin.Lazy;

import mf.r_2;

import ya.x_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.velvalix.app.model.AdCollection;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public final class TapTeaserPartView extends FrameLayout implements TapTeaserCallback {
    public static final int INITIAL_PAGE = 0;
    public ActivityBinding binding;
    /**
     * Null until the first bindData. After a looping bind with more than two teasers it ends with
     * an extra id -1 entry, so getAdCollectionSize counts that entry too.
     */
    public List<AdCollection> adCollections;
    public AdCollectionAdapter adapter;
    public x_2 picasso;
    public Consumer onAdCollectionClick;
    public ClickListener pageChangeListener;
    public ClickListener pageSelectedListener;
    /** The cashback list's teaser-shown listener (its onClick takes the shown AdCollection); not called here yet. */
    public app.listener.ClickListener onItemShown;
    /** The cashback list's show-all listener; not called here yet. */
    public A0.l_2 onShowAllClick;
    public boolean isPaused;
    public boolean isLooping;
    /**
     * Teaser width in pixels, set by bindData. Non-looping auto-advance scrolls by this amount,
     * and it also feeds the snap distance set in bindData.
     */
    public int itemWidth;
    /**
     * Set when an auto-advance finds no snapped item. It is cleared only by a bindData call whose
     * currentPos is 0, which first jumps back to the start.
     */
    public boolean pendingReset;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public boolean teaserShown;
    /**
     * Runs on the main looper. removeCallbacksAndMessages(null) here drops every pending post at
     * once, including both runnables.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy thumbnailImpressionHelper = LazyKt.lazy(FactoryKind.TEASER_IMPRESSION_HELPER);
    public final Runnable advanceRunnable = new TapTeaserRunnable(this, 0);
    public final Runnable startRunnable = new TapTeaserRunnable(this, 1);
    
    public TapTeaserPartView(Context context) {
        super(context);
        initViews();
    }
    
    public TapTeaserPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    /**
     * Does nothing in looping mode with two or fewer entries. Looping mode moves to the next
     * adapter position: with five teasers plus the placeholder, snapped item 2 goes to 3, and an
     * unsnapped state (-1) goes to 0. Non-looping mode scrolls one itemWidth while the snapped
     * index is at most size - 1, or resets to 0 when nothing is snapped.
     */
    public static void advanceRunnable$lambda$2(TapTeaserPartView this$0) {
        if (!this$0.isLooping || this$0.getAdCollectionSize() > 2) {
            int currentSnappedPosition = ((GravitySnapRecyclerView) this$0.binding.recycler).getCurrentSnappedPosition();
            if (this$0.isLooping) {
                if (currentSnappedPosition == -1) {
                    this$0.pendingReset = true;
                    ClickListener clickListener = this$0.pageSelectedListener;
                    if (clickListener != null) {
                        clickListener.onPageSelected(0);
                    }
                }
                ((GravitySnapRecyclerView) this$0.binding.recycler).smoothScrollToPosition(currentSnappedPosition + 1);
            } else if (currentSnappedPosition == -1) {
                this$0.pendingReset = true;
                ClickListener clickListener = this$0.pageSelectedListener;
                if (clickListener != null) {
                    clickListener.onPageSelected(0);
                }
                ((GravitySnapRecyclerView) this$0.binding.recycler).smoothScrollToPosition(0);
            } else if (currentSnappedPosition <= this$0.getAdCollectionSize() - 1) {
                ((GravitySnapRecyclerView) this$0.binding.recycler).smoothScrollBy(this$0.itemWidth, 0);
            }
        }
    }
    
    /**
     * Posts at once; the handler post adds no delay of its own.
     */
    public static void startPagerDelayed(TapTeaserPartView view) {
        setupTeaserPager$lambda$11(view);
    }
    
    /**
     * Clearing the queue before posting keeps at most one advance pending. The advance waits
     * RefreshConfig.AUTO_SCROLL_DELAY, and the same looping-size gate as the advance applies.
     */
    public static void startRunnable$lambda$3(TapTeaserPartView this$0) {
        if (!this$0.isLooping || this$0.getAdCollectionSize() > 2) {
            Handler handler = this$0.handler;
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this$0.advanceRunnable, RefreshConfig.AUTO_SCROLL_DELAY);
        }
    }
    
    public static final int access$getAdCollectionSize(TapTeaserPartView view) {
        return view.getAdCollectionSize();
    }
    
    private final boolean getAdCollectionIsNotEmpty() {
        List<AdCollection> list = this.adCollections;
        return list != null && !list.isEmpty();
    }
    
    /**
     * Returns 0 when no list has been bound yet.
     */
    private final int getAdCollectionSize() {
        List<AdCollection> list = this.adCollections;
        return list != null ? list.size() : 0;
    }
    
    private final ThumbnailImpressionHelper getThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) this.thumbnailImpressionHelper.getValue();
    }
    
    /**
     * The indicator is configured only when teasers exist, but its visibility is set on every
     * call. Its count is the current list size, so a call made after a looping bind counts the
     * placeholder.
     */
    private final void setupIndicator(int position) {
        List<AdCollection> list = this.adCollections;
        if (list != null && getAdCollectionIsNotEmpty()) {
            PageIndicatorView indicator = (PageIndicatorView) this.binding.teaserPagerIndicator;
            indicator.setRadius(4);
            indicator.setCount(getAdCollectionSize());
            indicator.setInteractiveAnimation(true);
            indicator.setAnimationType(a_2.WORM);
            indicator.setSelectedColor(ContextCompat.getColor(indicator.getContext(), 2131100575));
            indicator.setUnselectedColor(ContextCompat.getColor(indicator.getContext(), 2131100521));
            indicator.setSelection(position);
        }
        View teaserPagerIndicator = (PageIndicatorView) this.binding.teaserPagerIndicator;
        // Hidden when there is nothing to page through (looping mode shows at least three teasers)
        teaserPagerIndicator.setVisibility((!this.isLooping && getAdCollectionSize() <= 1) || (this.isLooping && getAdCollectionSize() <= 2) ? 8 : 0);
    }
    
    /**
     * Starts nothing when no teasers are bound.
     */
    private static final void setupTeaserPager$lambda$11(TapTeaserPartView this$0) {
        if (this$0.adCollections != null && this$0.getAdCollectionIsNotEmpty()) {
            Handler handler = this$0.handler;
            handler.removeCallbacksAndMessages(null);
            handler.post(this$0.startRunnable);
        }
    }
    
    /**
     * Clearing existing children first means a repeat call replaces the layout instead of stacking
     * it. The inflate does not attach; addView does. id tracks which lookup failed, so the
     * NullPointerException names the missing view.
     */
    public final void initViews() {
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(2131558832, this, false);
        addView(view);
        RelativeLayout layout = (RelativeLayout) view;
        int id = 2131363560;
        GravitySnapRecyclerView recycler = (GravitySnapRecyclerView) ViewBindings.findChildViewById(view, 2131363560);
        if (recycler != null) {
            id = 2131363561;
            PageIndicatorView indicator = (PageIndicatorView) ViewBindings.findChildViewById(view, 2131363561);
            if (indicator != null) {
                this.binding = new ActivityBinding(layout, layout, recycler, indicator, 8);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * The helper's hidden flag is set before the lifecycle event. The event is forwarded only once
     * bindLifecycleOwner has supplied an owner.
     */
    public final void setPaused(boolean paused) {
        getThumbnailImpressionHelper().hidden = paused;
        androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null) {
            getThumbnailImpressionHelper().onLifecycleEvent(owner, paused ? n_2.ON_PAUSE : n_2.ON_RESUME);
        }
    }
    
    /**
     * If no teasers are bound it returns early, and isPaused keeps its old value.
     */
    public final void resumeAutoScroll() {
        if (this.adCollections == null || !getAdCollectionIsNotEmpty()) return;
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(null);
        handler.post(this.startRunnable);
        this.isPaused = false;
    }
    
    /**
     * The screens with a collapsing app bar call these as the bar fully collapses and leaves that
     * state; teaserShown keeps repeated offset callbacks from switching again. The teaser's
     * visibility stays with the screen's showTapTeaser, which binds its teasers.
     */
    public final void showTeaser() {
        this.teaserShown = true;
    }

    public final void hideTeaser() {
        this.teaserShown = false;
    }

    /**
     * Cancels any pending start or advance post.
     */
    public final void pauseAutoScroll() {
        this.handler.removeCallbacksAndMessages(null);
        this.isPaused = true;
    }
    
    /**
     * A width of zero or less leaves all earlier state as it was, and a null list throws when
     * iterated. Filtering out id -1 drops the placeholder that a previous looping bind appended.
     */
    public final void bindData(List<AdCollection> teaserAdCollections, int width, boolean looping, int currentPos) {
        if (width <= 0) return;
        ArrayList<AdCollection> filtered = new ArrayList<>();
        for (AdCollection adCollection : teaserAdCollections) {
            if (adCollection.getId() != -1) {
                filtered.add(adCollection);
            }
        }
        this.adCollections = filtered;
        this.isLooping = looping;
        int spacingStart = getContext().getResources().getDimensionPixelSize(2131166319);
        // Called before the placeholder is appended, so the indicator counts only real teasers.
        setupIndicator(currentPos);
        if (this.isLooping) {
            // Example with width 1080 and spacingStart 16: one looping teaser gets 1080 * 0.55 =
            // 594. Three or more get (1080 - 48) / 2.2, which truncates to 469. Non-looping mode
            // gives 1080 - 16 = 1064.
            if (this.adCollections != null && getAdCollectionSize() == 1) {
                this.itemWidth = (int) (width * 0.55d);
            } else if (getAdCollectionSize() == 2) {
                this.itemWidth = (width - spacingStart * 3 - getContext().getResources().getDimensionPixelSize(2131166313) * 2) / 2;
            } else {
                this.itemWidth = (int) ((width - spacingStart * 3) / 2.2d);
            }
        } else {
            this.itemWidth = width - spacingStart;
        }
        // Looping mode appends a placeholder entry (id -1); it is filtered out again on the next bind
        if (this.isLooping && getAdCollectionSize() > 2) {
            List<AdCollection> list = this.adCollections;
            if (list != null) {
                list.add(new AdCollection(-1, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, null, null, true));
            }
        }
        // Height follows a 1.77 width-to-height ratio. Non-looping mode then subtracts twice
        // another dimension.
        int itemHeight = this.isLooping ? f_2.b(this.itemWidth / 1.77f)
                : f_2.b(this.itemWidth / 1.77f) - getResources().getDimensionPixelSize(2131166314) * 2;
        AdCollectionAdapter teaserAdapter = new AdCollectionAdapter();
        // r_2.a is only the fallback when adCollections is null. Likewise "xxlarge" is overwritten
        // by the screenSizeBucket result a few lines later.
        List emptyList = teaserAdapter.teasers = r_2.a;
        teaserAdapter.thumbnailProfile = "xxlarge";
        teaserAdapter.picasso = this.picasso;
        List<AdCollection> collections = this.adCollections;
        teaserAdapter.teasers = collections != null ? collections : emptyList;
        int imageWidth = teaserAdapter.thumbnailWidth = this.itemWidth;
        teaserAdapter.thumbnailHeight = itemHeight;
        teaserAdapter.thumbnailProfile = AppUtilsKt.screenSizeBucket(imageWidth);
        teaserAdapter.roundTransform = new TapTeaserCallbacks(this);
        teaserAdapter.cornerTransform = new TapTeaserCallbacks(this);
        this.adapter = teaserAdapter;
        GravitySnapRecyclerView recycler = (GravitySnapRecyclerView) this.binding.recycler;
        recycler.getContext();
        // Orientation 0 gives a horizontal list that is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        recycler.setAdapter(this.adapter);
        // Cleared on every bind before the new scroll listeners are registered.
        ((GravitySnapRecyclerView) this.binding.recycler).clearOnScrollListeners();
        recycler.addOnScrollListener(new TeaserScrollListener());
        recycler.setHasFixedSize(true);
        ViewScrollListener viewScrollListener = new ViewScrollListener(11, this);
        ((GravitySnapRecyclerView) this.binding.recycler).addOnScrollListener(viewScrollListener);
        // Added only on the first bind, so rebinding does not stack spacing. The spacing value
        // from that first bind stays in use.
        if (((GravitySnapRecyclerView) this.binding.recycler).getItemDecorationCount() == 0) {
            LeftSpacingDecoration leftSpacingDecoration = new LeftSpacingDecoration(spacingStart);
            ((GravitySnapRecyclerView) this.binding.recycler).addItemDecoration(leftSpacingDecoration, -1);
        }
        // Centers a lone looping teaser. Example: (1080 - 594) / 2 = 243 pixels of start padding.
        if (this.isLooping && getAdCollectionSize() == 1) {
            int paddingStart = (width - this.itemWidth) / 2;
            ((GravitySnapRecyclerView) this.binding.recycler).setPadding(paddingStart, 0, 0, 0);
        } else {
            ((GravitySnapRecyclerView) this.binding.recycler).setPadding(0, 0, 0, 0);
        }
        // The constructor argument depends only on whether exactly one entry is bound. k_2
        // receives one teaser plus its spacing, for example 469 + 16 = 485.
        b_2 snapHelper = (getAdCollectionSize() == 1) ? new b_2(17) : new b_2(8388611);
        snapHelper.k_2 = this.itemWidth + spacingStart;
        snapHelper.l = -1.0f;
        snapHelper.i = true;
        snapHelper.a((GravitySnapRecyclerView) this.binding.recycler);
        // A non-zero currentPos always wins. A position of 0 jumps only when pendingReset was set;
        // otherwise the scroll position stays where it is.
        if (currentPos != 0) {
            ((GravitySnapRecyclerView) this.binding.recycler).scrollToPosition(currentPos);
        }
        else if (this.pendingReset) {
            ((GravitySnapRecyclerView) this.binding.recycler).scrollToPosition(0);
            this.pendingReset = false;
        }
        // The touch listener is attached only when teasers exist.
        if (this.adCollections == null || !getAdCollectionIsNotEmpty()) return;
        ((GravitySnapRecyclerView) this.binding.recycler).setOnTouchListener(new TeaserTouchListener(1, this));
    }
    
    /**
     * Stores the owner that setPaused needs before it can forward lifecycle events, then attaches
     * the impression helper to the recycler.
     */
    public final void bindLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
        ThumbnailImpressionHelper.attach$default(thumbnailImpressionHelper, (GravitySnapRecyclerView) this.binding.recycler, lifecycleOwner, false, new MultiCallback(16, this), 12);
    }
    
    public final void setBackground(int backgroundRes) {
        ((RelativeLayout) this.binding.layout).setBackgroundResource(backgroundRes);
    }
    
    /**
     * Updates the indicator, then jumps to the item without animation.
     */
    public final void setCurrentPosition(int position) {
        setupIndicator(position);
        ((GravitySnapRecyclerView) this.binding.recycler).scrollToPosition(position);
    }
    
    public final void setPicasso(x_2 picasso) {
        this.picasso = picasso;
    }
}
