/*
 * Shows one horizontally scrolling row of an advertiser's flights and offers, with a title, a
 * subtitle, a favourite star and an all button. Data loading is handed to the
 * AdvertiserFlightPresenter named in the class annotation. onCreateContentView inflates the
 * layout, checks that each required child exists and stores them in a FilterPartViewBinding, which
 * most other methods read, so it has to run before any setter that touches the binding. Seed or
 * final data goes to the presenter, setRenderData builds the FlyerContentAdapter for the list, and
 * addMoreData appends further pages to that adapter. Layout and draw passes refresh a
 * gesture-exclusion band over the list on API 29 and up, and the with* methods call the matching
 * setter and return this so calls can be chained.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.binding.FilterPartViewBinding;

import app.presenter2.AdvertiserFlightPresenter;
import app.presenter2.FlightRenderCallback;

import app.layout.view.CallbackHandler;

import listeners.Action;
import listeners.Consumer;

import app.ui.AdvertiserFlightsView;
import app.ui.AdvertiserSushiPartClickListener;
import app.ui.AdvertiserSushiPartCompanion;
import app.ui.FactoryKind;
import app.ui.ViewScrollListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.FlyerContentAdapter;

import app.ui.decor.PaddingDecoration;

import presentation.StatefulCustomView;

import com.velvalix.app.R;
import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserFlightCollection;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.Offer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import helpers.ViewFinder;
import helpers.LazyFactory;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import ya.x_2;

import ui.ThumbnailImpressionHelper;

/**
 * getPresenter is cast to the presenter type named here in setSeedData and setFinalData.
 */
@ViewModelBinding(AdvertiserFlightPresenter.class)
public final class AdvertiserSushiPartView extends StatefulCustomView implements AdvertiserFlightsView {

    public static final int IMAGE_CUBE_SIZE = 125;

    public static final int LEAFLET_HEIGHT_LARGE_DPI = 220;

    public static final int LEAFLET_HEIGHT_DPI = 175;

    @Nullable public x_2 imageLoader;
    /**
     * Set by setRenderData; getAdvertiser reads the advertiser of this collection's flight.
     */
    @Nullable public AdvertiserFlightCollection advertiserFlightCollection;
    /**
     * Passed into each new adapter when setRenderData runs, so changing this field afterwards does
     * not reach an adapter that already exists.
     */
    @Nullable public Consumer onLeafletClickListener;
    @Nullable public Consumer onOfferClickListener;
    @Nullable public Action onShowAllClickListener;
    @Nullable public Action onFavouriteStarChangeListener;
    @Nullable public FilterPartViewBinding binding;
    @Nullable public FlyerContentAdapter adapter;
    /**
     * Read only when setRenderData builds the adapter, so it must be set before that call to take
     * effect.
     */
    public boolean largeLeafletPreview;
    public int partIndex;
    /**
     * Overwritten by every addMoreData call, even when no adapter has been built yet.
     */
    public boolean hasMoreData;

    /**
     * Mirrors the icon chosen in setFavoriteStarChecked; getFavoriteStarChecked returns it.
     */
    public boolean favoriteStarChecked;
    /**
     * Reused holder for the single exclusion rectangle, cleared and refilled on each update
     * instead of being reallocated.
     */
    public final ArrayList exclusionRects = new ArrayList<>();

    public AdvertiserSushiPartView(@NonNull Context context) {
        super(context);
    }

    public AdvertiserSushiPartView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertiserSushiPartView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The first call resolves the lazy value, and later calls get that same helper instance back.
     */
    private final ThumbnailImpressionHelper getThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) this.thumbnailImpressionHelperLazy.getValue();
    }

    /**
     * Copies the adapter's current offers into a mutable list, appends the new page, and writes
     * the list back into both the adapter's items and its collection before the list is redrawn.
     * For example, 10 existing offers plus a page of 5 leave 15 items. If the collection holds no
     * offer list, items becomes null, nothing is appended, and null is stored back as the offers.
     */
    @Override
    public void addMoreData(@NonNull List offers, boolean hasMoreData) {
        FlyerContentAdapter flyerContentAdapter = this.adapter;
        if (flyerContentAdapter != null) {
            List data = ((AdvertiserFlightCollection) flyerContentAdapter.data).getOffers();
            // toMutableList makes a new list, so the append below works on that list and not on
            // the one the collection returned.
            flyerContentAdapter.items = data != null ? CollectionsKt.toMutableList((Collection) data) : null;
            List list = (List) flyerContentAdapter.items;
            if (list != null) {
                list.addAll((Collection) offers);
            }
            ((AdvertiserFlightCollection) flyerContentAdapter.data).setOffers((ArrayList) flyerContentAdapter.items);
            // notifyDataSetChanged rebinds every row, not only the appended range.
            flyerContentAdapter.notifyDataSetChanged();
        }
        this.hasMoreData = hasMoreData;
    }

    @Nullable
    public final Advertiser getAdvertiser() {
        Flight flight;
        AdvertiserFlightCollection advertiserFlightCollection = this.advertiserFlightCollection;
        // Returns null when no collection has been rendered yet or the collection has no flight.
        if (advertiserFlightCollection == null || (flight = advertiserFlightCollection.getFlight()) == null) {
            return null;
        }
        return flight.getAdvertiser();
    }

    public final boolean getFavoriteStarChecked() {
        return this.favoriteStarChecked;
    }

    // Excludes a band around the list's vertical center from system back gestures so horizontal scrolling works.
    public final void updateSystemGestureExclusionRects() {
        // System gesture exclusion rectangles are only available from API 29, so older devices
        // skip the whole update.
        if (Build.VERSION.SDK_INT >= 29) {
            this.exclusionRects.clear();
            // The band runs 100 dp above and below the list's vertical midpoint, using the pixel
            // offsets from AppUtilsKt.dpToPx, and spans x from 0 to the list's right edge. For
            // example, a list 400 px tall with dpToPx returning 200 gives centerY 200, a top of 0
            // and a bottom of 400.
            int centerY = ((RecyclerView) this.binding.sixthView).getHeight() / 2;
            Context context = getContext();
            int top = centerY - AppUtilsKt.dpToPx(context, 100.0f);
            int right = ((RecyclerView) this.binding.sixthView).getRight();
            int bottomCenterY = ((RecyclerView) this.binding.sixthView).getHeight() / 2;
            Context bottomContext = getContext();
            // secondView and root are the same LinearLayout (see the binding construction), and
            // the platform reads these rectangles in that view's local coordinates.
            this.exclusionRects.add(new Rect(0, top, right, AppUtilsKt.dpToPx(bottomContext, 100.0f) + bottomCenterY));
            ((LinearLayout) this.binding.secondView).setSystemGestureExclusionRects(this.exclusionRects);
        }
    }

    @Override
    public View onCreateContentView(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates part_sushi_view, adds it as a child, then looks up each required child in turn.
        // i holds the ID being looked up at each step, so a missing view can be named in the
        // exception. Only when every lookup succeeds does the method build the binding, wire the
        // listeners and set up the list.
        View contentView = layoutInflater.inflate(R.layout.part_sushi_view, (ViewGroup) this, false);
        addView(contentView);
        int i = R.id.allButton;
        if (ViewFinder.find(contentView, R.id.allButton) != null) {
            // The inflated root is cast to LinearLayout and fills both the root slot and the
            // second slot of the binding.
            LinearLayout linearLayout = (LinearLayout) contentView;
            i = R.id.subtitle;
            TextView subtitleView = (TextView) ViewFinder.find(contentView, R.id.subtitle);
            if (subtitleView != null) {
                i = R.id.title;
                TextView titleView = (TextView) ViewFinder.find(contentView, R.id.title);
                if (titleView != null) {
                    i = R.id.favoriteStar;
                    ImageView imageView = (ImageView) ViewFinder.find(contentView, R.id.favoriteStar);
                    if (imageView != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(contentView, R.id.recyclerView);
                        if (recyclerView != null) {
                            i = R.id.textView6;
                            // textView6 must be present but is not stored in the binding.
                            if (((TextView) ViewFinder.find(contentView, R.id.textView6)) != null) {
                                i = R.id.view19;
                                AppCompatButton allButton = (AppCompatButton) ViewFinder.find(contentView, R.id.view19);
                                if (allButton != null) {
                                    // The slot order sets the field names used elsewhere:
                                    // thirdView is the subtitle, fourthView the title, fifthView
                                    // the favourite star, sixthView the list and seventhView the
                                    // all button.
                                    FilterPartViewBinding filterPartViewBinding = new FilterPartViewBinding(linearLayout, linearLayout, subtitleView, titleView, imageView, recyclerView, allButton, 20);
                                    this.binding = filterPartViewBinding;
                                    // The same listener class is created with 0 for the all button
                                    // and 1 for the star, so that int is what tells the two clicks
                                    // apart.
                                    allButton.setOnClickListener(new AdvertiserSushiPartClickListener(this, 0));
                                    ((ImageView) this.binding.fifthView).setOnClickListener(new AdvertiserSushiPartClickListener(this, 1));
                                    ((RecyclerView) this.binding.sixthView).addOnScrollListener(new ViewScrollListener(0, this));
                                    // PaddingDecoration is inserted at index 0, ahead of any other
                                    // decoration, and the layout manager uses orientation 0
                                    // (horizontal), not reversed.
                                    Context context = getContext();
                                    ((RecyclerView) this.binding.sixthView).addItemDecoration(new PaddingDecoration(0, context), 0);
                                    ((RecyclerView) this.binding.sixthView).setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
                                    LinearLayout rootLayout = (LinearLayout) this.binding.root;
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, and i still holds that view's ID; for example, a
        // missing title reports the title's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Recomputes the exclusion band on every draw pass, not only after layout changes.
        updateSystemGestureExclusionRects();
    }

    public final void onHiddenChanged(boolean hidden) {
        // Forwards visibility to the impression helper as ON_PAUSE when hidden and ON_RESUME when
        // shown. lifecycleOwner is set only by withLeafletThumbnailImpressionTracking, so that
        // call must come first or requireNonNull throws.
        getThumbnailImpressionHelper().hidden = hidden;
        if (hidden) {
            ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            Objects.requireNonNull(lifecycleOwner);
            thumbnailImpressionHelper.onLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_PAUSE);
            return;
        }
        ThumbnailImpressionHelper resumedHelper = getThumbnailImpressionHelper();
        LifecycleOwner resumedOwner = this.lifecycleOwner;
        Objects.requireNonNull(resumedOwner);
        resumedHelper.onLifecycleEvent(resumedOwner, Lifecycle.Event.ON_RESUME);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputes the band only when this view's bounds changed.
        if (changed) {
            updateSystemGestureExclusionRects();
        }
    }

    public final void setAllButtonText(@NonNull String text) {
        // Needs the binding from onCreateContentView; seventhView is the all button.
        FilterPartViewBinding filterPartViewBinding = this.binding;
        ((AppCompatButton) filterPartViewBinding.seventhView).setText(text);
    }

    public final void setFavoriteStarChecked(boolean checked) {
        // Stores the flag, then swaps the star icon between the filled red heart and the outline
        // heart.
        this.favoriteStarChecked = checked;
        if (checked) {
            FilterPartViewBinding filterPartViewBinding = this.binding;
            ((ImageView) filterPartViewBinding.fifthView).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_heart_filled_red));
            return;
        }
        FilterPartViewBinding uncheckedBinding = this.binding;
        ((ImageView) uncheckedBinding.fifthView).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_heart));
    }

    public final void setFinalData(@NonNull AdvertiserFlightCollection advertiserFlightCollection) {
        // Gives the collection to the presenter, clears its loading flag and prepares a
        // FlightRenderCallback. The only difference from setSeedData is the third argument, 0 here
        // and 1 there.
        AdvertiserFlightPresenter advertiserFlightPresenter = (AdvertiserFlightPresenter) getPresenter();
        advertiserFlightPresenter.advertiserFlights = advertiserFlightCollection;
        advertiserFlightPresenter.loading = false;
        FlightRenderCallback flightRenderCallback = new FlightRenderCallback(advertiserFlightPresenter, advertiserFlightCollection, 0);
        // Runs now if the presenter already has its view, else on creation.
        if (advertiserFlightPresenter.view != null) {
            flightRenderCallback.invoke();
        } else {
            // Only one pending action is kept, so another set call made before the presenter gets
            // its view replaces this one.
            advertiserFlightPresenter.pendingAction = flightRenderCallback;
        }
    }

    public final void setLargeLeafletPreview(boolean largeLeafletPreview) {
        // Affects only adapters built later by setRenderData.
        this.largeLeafletPreview = largeLeafletPreview;
    }

    public final void setOnFavouriteStarChangeListener(@NonNull Action onFavoriteStarChangeListener) {
        this.onFavouriteStarChangeListener = onFavoriteStarChangeListener;
    }

    public final void setOnLeafletClickListener(@NonNull Consumer onLeafletClickListener) {
        this.onLeafletClickListener = onLeafletClickListener;
    }

    public final void setOnOfferClickListener(@NonNull Consumer onOfferClickListener) {
        this.onOfferClickListener = onOfferClickListener;
    }

    public final void setOnShowAllClickListener(@NonNull Action onShowAllClickListener) {
        this.onShowAllClickListener = onShowAllClickListener;
    }

    @Override
    public void setRenderData(@NonNull x_2 imageLoader, @NonNull AdvertiserFlightCollection advertiserFlightCollection, boolean ignored, boolean unused, int partIndex) {
        // Stores the inputs, builds a new FlyerContentAdapter from the current listeners and
        // preview size, and attaches it to the list. Any earlier adapter is replaced, together
        // with the pages addMoreData appended to it. partIndex is only stored.
        this.imageLoader = imageLoader;
        this.advertiserFlightCollection = advertiserFlightCollection;
        this.partIndex = partIndex;
        Context context = getContext();
        x_2 currentImageLoader = this.imageLoader;
        Objects.requireNonNull(currentImageLoader);
        AdvertiserFlightCollection currentCollection = this.advertiserFlightCollection;
        Objects.requireNonNull(currentCollection);
        // The listeners captured here are the ones the adapter keeps, even if the fields change
        // later.
        FlyerContentAdapter flyerContentAdapter = new FlyerContentAdapter(context, currentImageLoader, currentCollection, this.largeLeafletPreview, this.onLeafletClickListener, this.onOfferClickListener);
        this.adapter = flyerContentAdapter;
        FilterPartViewBinding filterPartViewBinding = this.binding;
        ((RecyclerView) filterPartViewBinding.sixthView).setAdapter(flyerContentAdapter);
        // setHasData comes from StatefulCustomView and marks that content is now present.
        setHasData(true);
    }

    public final void setSeedData(@NonNull AdvertiserFlightCollection advertiserFlightCollection) {
        // Same hand-off as setFinalData, with 1 passed to FlightRenderCallback.
        AdvertiserFlightPresenter advertiserFlightPresenter = (AdvertiserFlightPresenter) getPresenter();
        advertiserFlightPresenter.advertiserFlights = advertiserFlightCollection;
        advertiserFlightPresenter.loading = false;
        FlightRenderCallback flightRenderCallback = new FlightRenderCallback(advertiserFlightPresenter, advertiserFlightCollection, 1);
        // Runs now if the presenter already has its view, else on creation.
        if (advertiserFlightPresenter.view != null) {
            flightRenderCallback.invoke();
        } else {
            advertiserFlightPresenter.pendingAction = flightRenderCallback;
        }
    }

    public final void setSubtitleVisibility(boolean visibility) {
        FilterPartViewBinding filterPartViewBinding = this.binding;
        TextView textView = (TextView) filterPartViewBinding.thirdView;
        // 0 and 8 are View.VISIBLE and View.GONE, so hiding the subtitle removes it from layout
        // instead of leaving a gap.
        int viewVisibility = visibility ? 0 : 8;
        textView.setVisibility(viewVisibility);
    }

    public final void setSushiTitle(@NonNull String sushiTitle) {
        // fourthView holds the title TextView.
        FilterPartViewBinding filterPartViewBinding = this.binding;
        ((TextView) filterPartViewBinding.fourthView).setText(sushiTitle);
    }

    /**
     * Each with* method below calls the matching setter and returns this.
     */
    public final AdvertiserSushiPartView withAllButtonText(String text) {
        setAllButtonText(text);
        return this;
    }

    public final AdvertiserSushiPartView withFavoriteStarChecked(boolean favoriteStarChecked) {
        setFavoriteStarChecked(favoriteStarChecked);
        return this;
    }

    public final AdvertiserSushiPartView withFinalData(@NonNull AdvertiserFlightCollection advertiserFlightCollection) {
        setFinalData(advertiserFlightCollection);
        return this;
    }

    public final AdvertiserSushiPartView withLargeLeafletPreview(boolean largeLeafletPreview) {
        setLargeLeafletPreview(largeLeafletPreview);
        return this;
    }

    public final AdvertiserSushiPartView withLeafletThumbnailImpressionTracking(@NonNull LifecycleOwner lifecycleOwner) {
        // Stores the owner that onHiddenChanged later needs, then attaches the impression helper
        // to the list with a CallbackHandler bound to this view.
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
        FilterPartViewBinding filterPartViewBinding = this.binding;
        ThumbnailImpressionHelper.attach$default(thumbnailImpressionHelper, (RecyclerView) filterPartViewBinding.sixthView, lifecycleOwner, false, new CallbackHandler(24, this), 12);
        return this;
    }

    public final AdvertiserSushiPartView withOnFavouriteStarChangeListener(@NonNull Action onFavoriteStarChangeListener) {
        setOnFavouriteStarChangeListener(onFavoriteStarChangeListener);
        return this;
    }

    public final AdvertiserSushiPartView withOnLeafletClickListener(@NonNull Consumer onLeafletClickListener) {
        setOnLeafletClickListener(onLeafletClickListener);
        return this;
    }

    public final AdvertiserSushiPartView withOnOfferClickListener(@NonNull Consumer onOfferClickListener) {
        setOnOfferClickListener(onOfferClickListener);
        return this;
    }

    public final AdvertiserSushiPartView withOnShowAllClickListener(@NonNull Action onShowAllClickListener) {
        setOnShowAllClickListener(onShowAllClickListener);
        return this;
    }

    public final AdvertiserSushiPartView withSeedData(@NonNull AdvertiserFlightCollection advertiserFlightCollection) {
        setSeedData(advertiserFlightCollection);
        return this;
    }

    public final AdvertiserSushiPartView withSubtitleVisibility(boolean visibility) {
        setSubtitleVisibility(visibility);
        return this;
    }

    public final AdvertiserSushiPartView withSushiTitle(String sushiTitle) {
        setSushiTitle(sushiTitle);
        return this;
    }

    /**
     * Built through LazyFactory with FactoryKind.firstFactory and resolved only on the first
     * getThumbnailImpressionHelper call.
     */
    @NonNull public final Lazy thumbnailImpressionHelperLazy = LazyFactory.create(FactoryKind.firstFactory);
    /**
     * Null until withLeafletThumbnailImpressionTracking runs.
     */
    public LifecycleOwner lifecycleOwner;
    public static final AdvertiserSushiPartCompanion Companion = new AdvertiserSushiPartCompanion();
}
