/*
 * Builds a horizontally scrolling strip of ad collections above a "show all" button, inside a
 * stateful custom view that is configured through fluent with-methods. onCreateContentView
 * inflates the layout, checks each required child, stores them in viewBinding, and sets up the
 * list's layout manager and spacing decoration. Later calls such as withData and withAllButtonText
 * write through that binding, so they only work after inflation. setData needs the x_2 instance
 * from withPicasso first, and onHiddenChanged needs the LifecycleOwner from
 * withLeafletThumbnailImpressionTracking; without them, a Kotlin not-null check fails. The
 * impression helper is obtained lazily and shared between tracking setup and hide/show handling.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;
import app.holder.FeatureFlagsBinding;
import app.presenter2.ContentPresenter;
import app.ui.FactoryKind;
import app.ui.SwitchingClickListener;
import app.ui.BaseContract;
import app.ui.CallbackAdapter;
import app.ui.adapter.MixedListAdapter;
import app.callback.Action;
import app.callback.Consumer;
import app.consent.ConsentCallbacks;
import ya.x_2;
import helpers.LazyFactory;
import helpers.ViewFinder;
import resources.ColorResources;
import app.ui.decor.SpacingItemDecoration;
import presentation.StatefulCustomView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import ui.ThumbnailImpressionHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.app.R;
import com.velvalix.app.model.AdCollection;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Displays a horizontal list of AdCollections with a "show all" button.
 * Creates MixedListAdapter internally in setData().
 */
@ViewModelBinding(ContentPresenter.class)
public final class TapCampaignPartView extends StatefulCustomView implements BaseContract {

    /**
     * Passed as the offset to CallbackAdapter in setData.
     */
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Must be set through setPicasso or withPicasso before setData, which throws a
     * NullPointerException while it is still null.
     */
    public x_2 picasso;
    public Consumer onAdCollectionClick;
    public Action showAllClick;
    public List<AdCollection> campaignData;
    public LifecycleOwner lifecycleOwner;
    /**
     * Pending button text; onCreateContentView reapplies it when it is non-null.
     */
    public String allButtonText;
    /**
     * Boxed so that null can mean "never set"; onCreateContentView reapplies only a non-null
     * value.
     */
    public Boolean showAllButtonVisible;

    /**
     * Supplies the impression helper through getThumbnailImpressionHelper, which both
     * withLeafletThumbnailImpressionTracking and onHiddenChanged use.
     */
    public final Lazy thumbnailHelperLazy = LazyFactory.lazy(FactoryKind.seventeenthFactory);
    /**
     * Holds the inflated root, button, list and subtitle. It is null until onCreateContentView
     * succeeds, so every method that reads it must run after inflation.
     */
    public FeatureFlagsBinding viewBinding;

    public TapCampaignPartView(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public TapCampaignPartView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    // Default-arguments constructor: bits 2 and 4 of defaultsMask select the default attrs and defStyleAttr.
    public TapCampaignPartView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final ThumbnailImpressionHelper getThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) thumbnailHelperLazy.getValue();
    }

    /**
     * Stores the text as well as showing it, so onCreateContentView can restore it. It needs
     * viewBinding to exist already.
     */
    private final void setAllButtonText(String text) {
        this.allButtonText = text;
        ((AppCompatButton) this.viewBinding.button).setText(text);
    }

    private final void setOnAdCollectionClick(Consumer consumer) {
        this.onAdCollectionClick = consumer;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
     */
    private final void setShowAllButtonVisible(boolean visible) {
        this.showAllButtonVisible = Boolean.valueOf(visible);
        ((AppCompatButton) this.viewBinding.button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private final void setShowAllClick(Action action) {
        this.showAllClick = action;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it, then added to container explicitly on the
        // next line.
        View view = inflater.inflate(R.layout.view_tap_campaign_part, container, false);
        container.addView(view);
        // viewId always holds the ID currently being looked up, so the exception after the nested
        // checks names the first missing view. For example, a missing list leaves viewId at
        // R.id.recyclerView.
        int viewId = R.id.button;
        AppCompatButton APIButton = (AppCompatButton) ViewFinder.findView(view, R.id.button);
        if (APIButton != null) {
            viewId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.recyclerView);
            if (recyclerView != null) {
                viewId = R.id.rootContainer;
                LinearLayout rootContainer = (LinearLayout) ViewFinder.findView(view, R.id.rootContainer);
                if (rootContainer != null) {
                    viewId = R.id.subtitle;
                    TextView subtitle = (TextView) ViewFinder.findView(view, R.id.subtitle);
                    if (subtitle != null) {
                        viewId = R.id.title;
                        TextView title = (TextView) ViewFinder.findView(view, R.id.title);
                        if (title != null) {
                            LinearLayout idBinding = (LinearLayout) view;
                            this.viewBinding = new FeatureFlagsBinding(idBinding, APIButton, recyclerView, subtitle, 9);
                            Intrinsics.checkNotNullExpressionValue(getContext(), "getContext(...)");
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, which gives a
                            // sideways-scrolling row.
                            LinearLayoutManager layoutManager = new TapCampaignsLayoutManager(getContext(), 0);
                            recyclerView.setLayoutManager(layoutManager);
                            ((RecyclerView) this.viewBinding.recyclerView).setHasFixedSize(true);
                            RecyclerView recyclerView2 = (RecyclerView) this.viewBinding.recyclerView;
                            Context context = recyclerView2.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            float leftOffset = 0.0F;
                            Float topOffset = 0.0F;
                            Float rightSpacing = 0.0F;
                            // Every offset passed here is zero except the fourth argument, 16. The
                            // colour is resolved from the list's own context.
                            SpacingItemDecoration decoration = new SpacingItemDecoration(context, leftOffset, topOffset, 16.0F, rightSpacing, ColorResources.getColor(((RecyclerView) this.viewBinding.recyclerView).getContext(), R.color.surface1Screen));
                            // Index -1 appends the decoration after any decorations already
                            // present.
                            recyclerView2.addItemDecoration(decoration, -1);
                            // Replays values stored in the fields before this point, because the
                            // setters write through viewBinding, which only exists from here on.
                            if (this.allButtonText != null) {
                                setAllButtonText(this.allButtonText);
                            }
                            Boolean showAllVisible = this.showAllButtonVisible;
                            if (showAllVisible != null) {
                                setShowAllButtonVisible(showAllVisible.booleanValue());
                            }
                            LinearLayout result = (LinearLayout) this.viewBinding.root;
                            Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
                            return result;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        // Reached only when a lookup returned null; the message carries the resource name of
        // viewId.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets the helper's hidden flag, then forwards a matching lifecycle event: hiding sends
     * ON_PAUSE and showing sends ON_RESUME.
     */
    public final void onHiddenChanged(boolean hidden) {
        this.getThumbnailImpressionHelper().hidden = hidden;
        if (hidden) {
            ThumbnailImpressionHelper thumbnailImpressionHelper = this.getThumbnailImpressionHelper();
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            // Throws if withLeafletThumbnailImpressionTracking has not yet supplied a
            // LifecycleOwner.
            Intrinsics.checkNotNull(lifecycleOwner);
            thumbnailImpressionHelper.handleLifecycle(lifecycleOwner, Lifecycle.Event.ON_PAUSE);
        } else {
            ThumbnailImpressionHelper thumbnailImpressionHelper = this.getThumbnailImpressionHelper();
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            Intrinsics.checkNotNull(lifecycleOwner);
            thumbnailImpressionHelper.handleLifecycle(lifecycleOwner, Lifecycle.Event.ON_RESUME);
        }
    }

    /**
     * Each call builds a fresh MixedListAdapter over the given list, replaces the previous
     * adapter, and also replaces the button's click listener. Unlike withData, it does not store
     * the list in campaignData.
     */
    public final void setData(List<AdCollection> campaignData) {
        Intrinsics.checkNotNullParameter(campaignData, "campaignData");
        x_2 picasso = this.picasso;
        // Fails here, before any view is touched, when no x_2 has been supplied.
        Intrinsics.checkNotNull(picasso);
        MixedListAdapter adapter = new MixedListAdapter(picasso);
        adapter.source = campaignData;
        int offset = DEFAULT_OFFSET;
        adapter.extra = new CallbackAdapter(this, offset, campaignData);
        ((RecyclerView) this.viewBinding.recyclerView).setAdapter(adapter);
        SwitchingClickListener toSwitch = new SwitchingClickListener(18, this);
        ((AppCompatButton) this.viewBinding.button).setOnClickListener(toSwitch);
    }

    public final void setPicasso(x_2 picasso) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.picasso = picasso;
    }

    /**
     * Goes through setAllButtonText, so the text is also kept in allButtonText.
     */
    public final TapCampaignPartView withAllButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        setAllButtonText(text);
        return this;
    }

    public final TapCampaignPartView withData(List<AdCollection> campaignData) {
        Intrinsics.checkNotNullParameter(campaignData, "campaignData");
        // The list is stored before setData runs, so campaignData is set even if setData then
        // throws.
        this.campaignData = campaignData;
        setData(campaignData);
        return this;
    }

    /**
     * Keeps the owner for onHiddenChanged, then attaches the shared helper to the list, passing a
     * ConsentCallbacks that carries trackingSource. viewBinding must already exist.
     */
    public final TapCampaignPartView withLeafletThumbnailImpressionTracking(LifecycleOwner lifecycleOwner, String trackingSource) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper thumbnailImpressionHelper = this.getThumbnailImpressionHelper();
        FeatureFlagsBinding viewBinding = this.viewBinding;
        ThumbnailImpressionHelper.attach(thumbnailImpressionHelper, (RecyclerView) viewBinding.recyclerView, lifecycleOwner, false, new ConsentCallbacks(this, 9, trackingSource), 12);
        return this;
    }

    public final TapCampaignPartView withOnAdCollectionClick(Consumer onAdCollectionClick) {
        Intrinsics.checkNotNullParameter(onAdCollectionClick, "onAdCollectionClick");
        this.setOnAdCollectionClick(onAdCollectionClick);
        return this;
    }

    public final TapCampaignPartView withPicasso(x_2 picasso) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        this.setPicasso(picasso);
        return this;
    }

    public final TapCampaignPartView withShowAllButtonVisible(boolean visible) {
        setShowAllButtonVisible(visible);
        return this;
    }

    public final TapCampaignPartView withShowAllClick(Action showAllClick) {
        Intrinsics.checkNotNullParameter(showAllClick, "showAllClick");
        this.setShowAllClick(showAllClick);
        return this;
    }

    /**
     * Writes straight to the subtitle view and keeps no field, so onCreateContentView does not
     * replay this setting.
     */
    public final TapCampaignPartView withSubtitleVisibility(boolean visible) {
        FeatureFlagsBinding feature = this.viewBinding;
        TextView subtitle = (TextView) feature.subtitle;
        int visibility = visible ? View.VISIBLE : View.GONE;
        subtitle.setVisibility(visibility);
        return this;
    }

    public TapCampaignPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A LinearLayoutManager whose layout is never reversed, because the third super argument is
     * false.
     */
    public static final class TapCampaignsLayoutManager extends LinearLayoutManager {

        public TapCampaignsLayoutManager(Context context, int orientation) {
            super(context, orientation, false);
        }

        /**
         * Returning false makes RecyclerView skip the pre-layout pass that predictive item
         * animations rely on.
         */
        @Override
        public final boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
