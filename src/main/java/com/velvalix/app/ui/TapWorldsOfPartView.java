/*
 * Shows a titled horizontal list of ad collections with a show-all button, and offers setters plus
 * chainable with* methods that return the same view. onCreateContentView inflates the content,
 * binds the button, title and recycler, and sets up the horizontal layout manager, fixed size and
 * spacing decoration. setData sizes each item from the screen width and installs a new adapter, so
 * setPicasso must be called before it. withImpressionTracking attaches the lazily created
 * impression helper and stores the lifecycle owner that onHiddenChanged requires.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.presenter2.ContentStatePresenter;

import R0.n_2;

import app.consent.ConsentCallbacks;

import app.presenter.AppUtilsKt;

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

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.AdCollectionAdapter2;

import presentation.StatefulCustomView;

import com.velvalix.app.model.AdCollection;

import fa.Action;
import fa.Consumer;

import i6.BindingHolder;

import app.ui.decor.SpacingItemDecoration;

import androidx.core.content.ContextCompat;

import X3.f_2;

import ui.ThumbnailImpressionHelper;

import java.util.List;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

import ya.x_2;

@ViewModelBinding(ContentStatePresenter.class)
public final class TapWorldsOfPartView extends StatefulCustomView implements EditableHost {
    public static final int INITIAL_INDEX = 0;
    public BindingHolder binding;
    public List<AdCollection> adCollections;
    public x_2 picasso;
    public Consumer onAdCollectionClick;
    public Action showAllClick;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * Created on first use by the getter below.
     */
    public final Lazy thumbnailImpressionHelper = LazyKt.lazy(FactoryKind.seventhFactory);
    
    public TapWorldsOfPartView(Context context) {
        this(context, null, 0);
    }
    
    public TapWorldsOfPartView(Context context, AttributeSet set) {
        this(context, set, 0);
    }
    
    public TapWorldsOfPartView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }
    
    private final ThumbnailImpressionHelper getThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) this.thumbnailImpressionHelper.getValue();
    }
    
    /**
     * id holds the resource id of the current lookup, so the NullPointerException names the first
     * missing view. The layout manager, fixed size and decoration are set once per content
     * creation, not on each setData.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131558833, container, false);
        int id = 2131361931;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131361931);
        if (button != null) {
            id = 2131363555;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131363555);
            if (title != null) {
                id = 2131363850;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363850);
                if (recycler != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    this.binding = new BindingHolder(constraintLayout, button, title, recycler, 9);
                    recycler.setLayoutManager(new TapWorldsOfLayoutManager(getContext(), 0));
                    ((RecyclerView) this.binding.recycler).setHasFixedSize(true);
                    RecyclerView list = (RecyclerView) this.binding.recycler;
                    Context context = list.getContext();
                    int color = ContextCompat.getColor(((RecyclerView) this.binding.recycler).getContext(), 2131100457);
                    list.addItemDecoration(new SpacingItemDecoration(context, 0.0f, 0.0f, 4.0f, 0.0f, Integer.valueOf(color)), -1);
                    return (ConstraintLayout) this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    
    /**
     * lifecycleOwner must already be set through withImpressionTracking; otherwise requireNonNull
     * throws. The hidden flag is set before the event is sent.
     */
    public final void onHiddenChanged(boolean hidden) {
        getThumbnailImpressionHelper().hidden = hidden;
        if (hidden) {
            ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
            androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
            Objects.requireNonNull(owner);
            thumbnailImpressionHelper.onLifecycleEvent(owner, n_2.ON_PAUSE);
        } else {
            ThumbnailImpressionHelper thumbnailImpressionHelper = getThumbnailImpressionHelper();
            androidx.lifecycle.LifecycleOwner owner = this.lifecycleOwner;
            Objects.requireNonNull(owner);
            thumbnailImpressionHelper.onLifecycleEvent(owner, n_2.ON_RESUME);
        }
    }
    
    public final void setAllButtonText(String text) {
        ((AppCompatButton) this.binding.button).setText(text);
    }
    
    /**
     * A null list or a width of zero or less leaves the view unchanged. Otherwise width only acts
     * as a gate, and item size comes from the screen width. Example on a 1080-pixel screen at 3x
     * density: one item gets 1080 - 48 = 1032; two or more (an empty list included) get (1080 -
     * 90) / 2 = 495. Height is 495 / 1.77 passed through f_2.b, and the call throws if picasso has
     * not been set.
     */
    public final void setData(List<AdCollection> list, int width) {
        int tapTeaseTeaserWidth;
        if (list == null || width <= 0) return;
        if (list.size() == 1) {
            Context context = this.getContext();
            Context context2 = this.getContext();
            tapTeaseTeaserWidth = AppUtilsKt.getScreenWidth(context) - AppUtilsKt.dpToPx(context2, 16.0f);
        }
        else {
            Context context3 = this.getContext();
            Context context4 = this.getContext();
            tapTeaseTeaserWidth = (AppUtilsKt.getScreenWidth(context3) - AppUtilsKt.dpToPx(context4, 30.0f)) / 2;
        }
        int tapTeaseItemWidth = tapTeaseTeaserWidth;
        this.adCollections = list;
        x_2 imageLoader = this.picasso;
        Objects.requireNonNull(imageLoader);
        AdCollectionAdapter2 adcollectionAdapter = new AdCollectionAdapter2(imageLoader, 0);
        adcollectionAdapter.items = list;
        adcollectionAdapter.adCollectionListener = new CallbackAdapter(this, 1, list);
        adcollectionAdapter.imageWidth = tapTeaseItemWidth;
        adcollectionAdapter.imageHeight = f_2.b(tapTeaseItemWidth / 1.77f);
        adcollectionAdapter.imageSize = AppUtilsKt.screenSizeBucket(tapTeaseItemWidth);
        ((RecyclerView) this.binding.recycler).setAdapter(adcollectionAdapter);
        ((AppCompatButton) this.binding.button).setOnClickListener(new SwitchingClickListener(20, this));
    }
    
    public final void setOnAdCollectionClick(Consumer onAdCollectionClick) {
        this.onAdCollectionClick = onAdCollectionClick;
    }
    
    public final void setPicasso(x_2 picasso) {
        this.picasso = picasso;
    }
    
    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout space.
     */
    public final void setShowAllButtonVisible(boolean visible) {
        ((AppCompatButton) this.binding.button).setVisibility(visible ? 0 : 8);
    }
    
    public final void setShowAllClick(Action showAllClick) {
        this.showAllClick = showAllClick;
    }
    
    public final void setTapTitle(String title) {
        ((TextView) this.binding.title).setText(title);
    }
    
    public final TapWorldsOfPartView withAllButtonText(String text) {
        setAllButtonText(text);
        return this;
    }
    
    /**
     * Same preconditions as setData, so withPicasso must come earlier in a chain.
     */
    public final TapWorldsOfPartView withData(List<AdCollection> worldsOfData, int width) {
        setData(worldsOfData, width);
        return this;
    }
    
    /**
     * The owner is stored before attaching, and onHiddenChanged throws if this has not run first.
     */
    public final TapWorldsOfPartView withImpressionTracking(androidx.lifecycle.LifecycleOwner lifecycleOwner, String trackingSource) {
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper thumbnailImpressionHelper = this.getThumbnailImpressionHelper();
        ThumbnailImpressionHelper.attach$default(thumbnailImpressionHelper, (RecyclerView) this.binding.recycler, lifecycleOwner, false, new ConsentCallbacks(this, 10, trackingSource), 12);
        return this;
    }
    
    public final TapWorldsOfPartView withOnAdCollectionClick(Consumer onAdCollectionClick) {
        setOnAdCollectionClick(onAdCollectionClick);
        return this;
    }
    
    public final TapWorldsOfPartView withPicasso(x_2 picasso) {
        setPicasso(picasso);
        return this;
    }
    
    public final TapWorldsOfPartView withShowAllButtonVisible(boolean visible) {
        setShowAllButtonVisible(visible);
        return this;
    }
    
    public final TapWorldsOfPartView withShowAllClick(Action showAllClick) {
        setShowAllClick(showAllClick);
        return this;
    }
    
    public final TapWorldsOfPartView withTapTitle(String title) {
        setTapTitle(title);
        return this;
    }
    
    public final TapWorldsOfPartView withVisibility(int visibility) {
        setVisibility(visibility);
        return this;
    }
    
    /**
     * Behaves as LinearLayoutManager except that supportsPredictiveItemAnimations() always returns false.
     */
    public static final class TapWorldsOfLayoutManager extends LinearLayoutManager {
        
        /**
         * Not reversed, so items run start to end.
         */
        public TapWorldsOfLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }
        
        @Override
        public final boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
