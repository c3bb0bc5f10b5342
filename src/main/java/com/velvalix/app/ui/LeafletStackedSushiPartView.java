/*
 * Shows a titled horizontal strip of leaflets grouped into flights, one card per flight, inside a
 * stateful custom view bound to a LeafletsPresenter. Leaflet lists reach the view in two ways:
 * setFinalData and withFinalData hand them to the presenter, while setRenderData adds a page to
 * the stored leaflets, sorts them, groups them into StackedFlight objects and puts a fresh
 * StackedFlightAdapter on the RecyclerView. onCreateContentView must run first, because almost
 * every method reads the inflated binding and throws while it is null. setRenderData copies the
 * click listeners and the large-preview flag into the adapter only when it builds it, so set them
 * before data arrives. Layout and draw passes keep a system gesture exclusion band up to date on
 * API 29 and later.
 */
package com.velvalix.app.ui;

import camera.processing.ActivityBinding;

import app.presenter.AppUtilsKt;
import app.presenter.FeatureFlag;
import app.presenter.FeatureFlags;

import annotations.ViewModelBinding;

import app.presenter2.LeafletsPresenter;

import app.ui.DataRenderable;
import app.ui.LeafletPartClickListener;
import app.ui.LeafletPartCompanion;
import app.ui.MultiSortComparator;
import app.ui.FactoryKind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.leaflet.StackedFlightAdapter;

import presentation.StatefulCustomView;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.AdvertiserLogoURL;
import com.velvalix.app.model.LeafletRepresentation;
import com.velvalix.app.model.RetailerFeed;
import com.velvalix.app.provider.FlightsProvider;

import app.listener.Action;
import app.listener.PairCallback;
import fa.TeaserScrollListener;

import app.text.CollectionJoiner;

import java.util.ArrayList;
import java.util.List;

import helpers.LazyFactory;

import kotlin.Lazy;

import collections.ArrayUtils;
import app.regex.ListUtils;

import ui.ThumbnailImpressionHelper;

import ya.x_2;

import app.callback.ErrorListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.res.ColorResources;

import app.hash.HashCodes;

import app.ui.decor.SpacingItemDecoration;

@ViewModelBinding(LeafletsPresenter.class)
public final class LeafletStackedSushiPartView extends StatefulCustomView implements DataRenderable {

    public static final int LEAFLET_HEIGHT_DPI = 140;
    public static final int LEAFLET_HEIGHT_LARGE_DPI = 175;
    public static final LeafletPartCompanion Companion = new LeafletPartCompanion();

    /**
     * Holds one card's data: the advertiser key, display name, optional logo and the leaflets
     * shown under it. The fields are final, but setRenderData appends to the leaflet list while
     * grouping, so equals and hashCode results change as leaflets are added.
     */
    public static final class StackedFlight implements Parcelable {
        /**
         * Parcel uses this to rebuild instances, so it must read the fields in the same order that
         * writeToParcel writes them.
         */
        public static final Creator<StackedFlight> CREATOR = new StackedFlightCreator();

        public final String advertiserId;
        public final String advertiserName;
        /**
         * May be null. The constructor checks the other three arguments but not this one.
         */
        public final AdvertiserLogoURL advertiserLogoURL;
        /**
         * Keeps the list object that was passed in, so leaflets that setRenderData adds later show
         * through this field.
         */
        public final List<LeafletRepresentation> leafletList;

        public StackedFlight(String advertiserId, String advertiserName, AdvertiserLogoURL advertiserLogoURL, List<LeafletRepresentation> leafletList) {
            Intrinsics.checkNotNullParameter(advertiserId, "advertiserId");
            Intrinsics.checkNotNullParameter(advertiserName, "advertiserName");
            Intrinsics.checkNotNullParameter(leafletList, "leafletList");
            this.advertiserId = advertiserId;
            this.advertiserName = advertiserName;
            this.advertiserLogoURL = advertiserLogoURL;
            this.leafletList = leafletList;
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StackedFlight)) {
                return false;
            }
            StackedFlight stackedFlight = (StackedFlight) obj;
            if (!Intrinsics.areEqual(this.advertiserId, stackedFlight.advertiserId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.advertiserName, stackedFlight.advertiserName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.advertiserLogoURL, stackedFlight.advertiserLogoURL)) {
                return false;
            }
            return Intrinsics.areEqual(this.leafletList, stackedFlight.leafletList);
        }

        @Override
        public final int hashCode() {
            // Mixes the same four fields that equals compares, and a null logo adds 0. Objects
            // that are equal therefore hash alike.
            int hash = HashCodes.combine(this.advertiserId.hashCode() * 31, 31, this.advertiserName);
            AdvertiserLogoURL logoURL = this.advertiserLogoURL;
            return this.leafletList.hashCode() + ((hash + (logoURL == null ? 0 : logoURL.hashCode())) * 31);
        }

        @Override
        public final String toString() {
            // Builds a data-class style string. CollectionJoiner.appendAndClose gets the builder,
            // the list and the closing ')' and returns the finished text.
            StringBuilder builder = new StringBuilder("StackedFlight(advertiserId=");
            builder.append(this.advertiserId);
            builder.append(", advertiserName=");
            builder.append(this.advertiserName);
            builder.append(", advertiserLogoURL=");
            builder.append(this.advertiserLogoURL);
            builder.append(", leafletList=");
            return CollectionJoiner.appendAndClose(builder, this.leafletList, ')');
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.advertiserId);
            parcel.writeString(this.advertiserName);
            AdvertiserLogoURL logoURL = this.advertiserLogoURL;
            if (logoURL == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                logoURL.writeToParcel(parcel, flags);
            }
            List<LeafletRepresentation> leaflets = this.leafletList;
            parcel.writeInt(leaflets.size());
            for (LeafletRepresentation leaflet : leaflets) {
                parcel.writeParcelable((Parcelable) leaflet, flags);
            }
        }
    }

    /**
     * Replaced by a new adapter on every setRenderData call.
     */
    public StackedFlightAdapter adapter;
    /**
     * Null until onCreateContentView inflates it. Almost every later method depends on it.
     */
    public ActivityBinding binding;
    /**
     * Copied into the adapter's compactLayout only when setRenderData builds the adapter.
     */
    public boolean largeLeafletPreview;
    /**
     * Set by withLeafletThumbnailImpressionTracking. onHiddenChanged requires it to be non-null.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Collects leaflets across setRenderData calls. It is replaced by a new empty list on the
     * first call or when reset is true.
     */
    public ArrayList<LeafletRepresentation> leaflets;
    public PairCallback leafletClickListener;
    public PairCallback flightStackClickListener;
    public Action showAllClickListener;
    public x_2 picasso;
    /**
     * Rebuilt from all stored leaflets on each setRenderData call, and the same list object is
     * given to the adapter.
     */
    public ArrayList<StackedFlight> stackedLeafletList;
    /**
     * The helper is created from this factory the first time getMThumbnailImpressionHelper reads
     * the lazy value.
     */
    public final Lazy thumbnailImpressionHelperLazy = LazyFactory.lazy(FactoryKind.thirteenthFactory);
    /**
     * One list reused by updateGestureExclusionRects, which clears and refills it each time.
     */
    public final ArrayList<Rect> gestureExclusionRects = new ArrayList<>();

    private final ThumbnailImpressionHelper getMThumbnailImpressionHelper() {
        return (ThumbnailImpressionHelper) this.thumbnailImpressionHelperLazy.getValue();
    }

    public LeafletStackedSushiPartView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final LeafletStackedSushiPartView withAllButtonVisibility(boolean visible) {
        boolean newHomeScreen;
        FeatureFlags featureFlags = FeatureFlags.instance;
        if (featureFlags != null) {
            newHomeScreen = featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN);
        } else {
            newHomeScreen = false;
        }
        int placeholderVisibility = 0;
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            // Throws while the binding has not been inflated, so execution stops here. The null
            // assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        if (visible && !newHomeScreen) {
            ((View) activityBinding.allButton).setVisibility(0);
        } else {
            ((View) activityBinding.allButton).setVisibility(8);
        }
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        if (visible && newHomeScreen) {
            ((View) activityBinding.newAllButton).setVisibility(0);
        } else {
            ((View) activityBinding.newAllButton).setVisibility(8);
        }
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        if (visible) {
            placeholderVisibility = 8;
        }
        ((View) activityBinding.allButtonPlaceholder).setVisibility(placeholderVisibility);
        return this;
    }

    @Override
    public final LeafletStackedSushiPartView withAllButtonText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((TextView) activityBinding.allButton).setText(text);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((TextView) activityBinding.newAllButton).setText(text);
        return this;
    }

    public void setFinalData(List<? extends LeafletRepresentation> leafletsList) {
        // Leaves rendering to the presenter. This method does not touch the binding or the
        // adapter.
        Intrinsics.checkNotNullParameter(leafletsList, "leafletsList");
        ((LeafletsPresenter) getPresenter()).setLeaflets(leafletsList);
    }

    /**
     * Chainable form of setFinalData. It also forwards the list to the presenter and returns this
     * view.
     */
    public final LeafletStackedSushiPartView withFinalData(List<? extends LeafletRepresentation> leafletsList) {
        Intrinsics.checkNotNullParameter(leafletsList, "leafletsList");
        ((LeafletsPresenter) getPresenter()).setLeaflets(leafletsList);
        return this;
    }

    public final LeafletStackedSushiPartView withLargeLeafletPreview(boolean largeLeafletPreview) {
        // Takes effect only on the next setRenderData, which copies it into the new adapter. An
        // adapter that is already attached keeps its old value.
        this.largeLeafletPreview = largeLeafletPreview;
        return this;
    }

    public final LeafletStackedSushiPartView withMarkUnreadLeaflets(boolean markUnreadLeaflets) {
        return this;
    }

    public final LeafletStackedSushiPartView withOnHorizontalScrollListener(ErrorListener listener) {
        return this;
    }

    public final LeafletStackedSushiPartView withOnLeafletClickListener(PairCallback onLeafletClickListener) {
        Intrinsics.checkNotNullParameter(onLeafletClickListener, "onLeafletClickListener");
        // Only stored here. setRenderData later passes it to the adapter as cornerTransform, so it
        // must be set before data is rendered.
        this.leafletClickListener = onLeafletClickListener;
        return this;
    }

    public final LeafletStackedSushiPartView withOnShowAllClickListener(Action onShowAllClickListener) {
        Intrinsics.checkNotNullParameter(onShowAllClickListener, "onShowAllClickListener");
        // Stored for the LeafletPartClickListener instances that onCreateContentView attaches to
        // both buttons, which receive this view.
        this.showAllClickListener = onShowAllClickListener;
        return this;
    }

    public final LeafletStackedSushiPartView withSeedData(FlightsProvider flightsProvider) throws Exception {
        Intrinsics.checkNotNullParameter(flightsProvider, "flightsProvider");
        // Always ends in an exception, because setSeedData throws unconditionally.
        setSeedData(flightsProvider);
        return this;
    }

    public final LeafletStackedSushiPartView withSubtitleVisibility(boolean visible) {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((View) activityBinding.subtitle).setVisibility(visible ? 0 : 8);
        return this;
    }

    public final LeafletStackedSushiPartView withSushiTitle(String sushiTitle) {
        Intrinsics.checkNotNullParameter(sushiTitle, "sushiTitle");
        // Needs the inflated binding, so call this only after onCreateContentView.
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((TextView) activityBinding.title).setText(sushiTitle);
        return this;
    }

    public LeafletStackedSushiPartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Both inflation constructors reject a null AttributeSet, unlike the plain context
        // constructor.
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    public LeafletStackedSushiPartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    @Override
    public void setRenderData(x_2 picasso, List<? extends LeafletRepresentation> leafletsList, boolean hasNextPage, boolean reset) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(leafletsList, "leafletsList");
        this.picasso = picasso;
        // A reset throws away earlier pages. Without it, a call with the same leaflets again would
        // store them twice and show them twice.
        if (this.leaflets == null || reset) {
            this.leaflets = new ArrayList<>();
        }
        ArrayList<LeafletRepresentation> currentLeaflets = this.leaflets;
        Intrinsics.checkNotNull(currentLeaflets);
        currentLeaflets.addAll(leafletsList);
        List<LeafletRepresentation> sortedLeaflets;
        if (this.leaflets != null) {
            sortedLeaflets = ListUtils.sortedWith(this.leaflets, new MultiSortComparator(4));
        } else {
            sortedLeaflets = null;
        }
        Intrinsics.checkNotNull(sortedLeaflets);
        List<LeafletRepresentation> orderedLeaflets = ListUtils.toMutableList(sortedLeaflets);
        ArrayList<StackedFlight> stackedFlights = new ArrayList<>();
        // "stacked" leaflets of one advertiser share a flight; every other leaflet gets a flight of its own
        for (LeafletRepresentation representation : orderedLeaflets) {
            // The grouping key is the composite id for retailer feeds and the plain advertiser id
            // otherwise. A leaflet with a null advertiser throws at these checks.
            String advertiserCompositeId;
            if (representation instanceof RetailerFeed) {
                Advertiser advertiser = representation.getAdvertiser();
                Intrinsics.checkNotNull(advertiser);
                advertiserCompositeId = advertiser.getAdvertiserCompositeId();
            } else {
                Advertiser advertiser = representation.getAdvertiser();
                Intrinsics.checkNotNull(advertiser);
                advertiserCompositeId = advertiser.getId();
            }
            Advertiser advertiser = representation.getAdvertiser();
            Intrinsics.checkNotNull(advertiser);
            String name = advertiser.getName();
            // A missing name becomes an empty string, because StackedFlight rejects null names.
            if (name == null) {
                name = "";
            }
            Advertiser logoAdvertiser = representation.getAdvertiser();
            Intrinsics.checkNotNull(logoAdvertiser);
            // The logo may be null. It is passed on as is, and only StackedFlight handles its
            // absence.
            AdvertiserLogoURL logoURL = logoAdvertiser.getLogoURL();

            // Records whether any flight, stacked or single, already uses this key.
            boolean advertiserKnown = false;
            for (StackedFlight flight : stackedFlights) {
                if (Intrinsics.areEqual(flight.advertiserId, advertiserCompositeId)) {
                    advertiserKnown = true;
                    break;
                }
            }
            // A stacked leaflet whose key has no flight yet first gets an empty flight, and the
            // search below then fills it.
            if (!advertiserKnown && Intrinsics.areEqual(representation.getLeafletFlightStackingBehavior(), "stacked")) {
                stackedFlights.add(new StackedFlight(advertiserCompositeId, name, logoURL, new ArrayList<>()));
            }

            // Every non-stacked leaflet gets its own single-leaflet flight, even when its
            // advertiser already has other flights.
            if (!Intrinsics.areEqual(representation.getLeafletFlightStackingBehavior(), "stacked")) {
                ArrayList<LeafletRepresentation> singleLeaflet = kotlin.collections.CollectionsKt.arrayListOf(representation);
                stackedFlights.add(new StackedFlight(advertiserCompositeId, name, logoURL, singleLeaflet));
                continue;
            }

            // An empty flight of the advertiser, or one holding only stacked leaflets, takes the leaflet
            StackedFlight targetFlight = null;
            // Takes the first matching flight in list order. Example, for one advertiser A in
            // sorted order: stacked L1 creates an empty flight that takes it, giving [L1];
            // non-stacked L2 adds [L2]; stacked L3 joins [L1], giving [L1, L3]. If L2 came first,
            // L1 would find only [L2], which holds a non-stacked leaflet, so L1 would open its own
            // flight, which later stacked leaflets of A could join.
            for (StackedFlight flight : stackedFlights) {
                boolean matches;
                // Only the step above creates empty flights, but the key is still compared so that
                // an empty flight never takes another advertiser's leaflet.
                if (flight.leafletList.isEmpty()) {
                    matches = Intrinsics.areEqual(flight.advertiserId, advertiserCompositeId);
                } else if (Intrinsics.areEqual(flight.advertiserId, advertiserCompositeId)) {
                    matches = true;
                    for (LeafletRepresentation leaflet : flight.leafletList) {
                        if (!Intrinsics.areEqual(leaflet.getLeafletFlightStackingBehavior(), "stacked")) {
                            matches = false;
                            break;
                        }
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    targetFlight = flight;
                    break;
                }
            }
            // With no eligible flight, the leaflet starts a new one. Stacked leaflets of the same
            // key that come later can join it, because it holds only stacked leaflets.
            if (targetFlight == null) {
                ArrayList<LeafletRepresentation> singleLeaflet = kotlin.collections.CollectionsKt.arrayListOf(representation);
                stackedFlights.add(new StackedFlight(advertiserCompositeId, name, logoURL, singleLeaflet));
            } else {
                targetFlight.leafletList.add(representation);
            }
        }
        this.stackedLeafletList = stackedFlights;
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        // The coordinator is made visible once grouped data exists.
        activityBinding.coordinator.setVisibility(0);
        ArrayList<StackedFlight> flights = this.stackedLeafletList;
        Intrinsics.checkNotNull(flights);
        // A new adapter is built on each call rather than the old one being updated. Listener and
        // flag changes made since the last call therefore take effect here.
        StackedFlightAdapter stackedFlightAdapter = new StackedFlightAdapter();
        stackedFlightAdapter.flights = flights;
        x_2 imageLoader = this.picasso;
        // picasso was set at the top of this method, so this check holds.
        Intrinsics.checkNotNull(imageLoader);
        stackedFlightAdapter.picasso = imageLoader;
        stackedFlightAdapter.compactLayout = this.largeLeafletPreview;
        stackedFlightAdapter.cornerTransform = this.leafletClickListener;
        stackedFlightAdapter.roundTransform = this.flightStackClickListener;
        this.adapter = stackedFlightAdapter;
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((RecyclerView) activityBinding.leafletList).setAdapter(stackedFlightAdapter);
        RecyclerView.Adapter<?> currentAdapter = this.adapter;
        Intrinsics.checkNotNull(currentAdapter);
        // A full refresh with no per-item change notifications, so all visible cards rebind.
        currentAdapter.notifyDataSetChanged();
        // Tells StatefulCustomView that content is now available.
        setHasData(true);
    }

    /**
     * Always throws. Stacked flights are built only from whole lists in setRenderData, so paging
     * from a provider is not supported.
     */
    public void setSeedData(FlightsProvider flightsProvider) throws Exception {
        Intrinsics.checkNotNullParameter(flightsProvider, "flightsProvider");
        throw new Exception("Unsupported method on stacked Sushi, no paging here!");
    }

    @Override
    public final View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        boolean newHomeScreen;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        this.binding = ActivityBinding.inflate(layoutInflater, viewGroup);
        FeatureFlags featureFlags = FeatureFlags.instance;
        if (featureFlags != null) {
            newHomeScreen = featureFlags.isEnabled(FeatureFlag.FF_NEW_HOME_SCREEN);
        } else {
            newHomeScreen = false;
        }
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((View) activityBinding.allButton).setVisibility(!newHomeScreen ? 0 : 8);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((View) activityBinding.newAllButton).setVisibility(newHomeScreen ? 0 : 8);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((View) activityBinding.allButton).setOnClickListener(new LeafletPartClickListener(this, 0));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((View) activityBinding.newAllButton).setOnClickListener(new LeafletPartClickListener(this, 1));
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        View contentLayout = activityBinding.contentLayout;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // 12dp of top padding and 10dp of bottom padding, converted to pixels for the current
        // screen density.
        int topPadding = AppUtilsKt.dpToPx(context, 12.0f);
        context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        contentLayout.setPadding(0, topPadding, 0, AppUtilsKt.dpToPx(context, 10.0f));
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 0, false);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((RecyclerView) activityBinding.leafletList).setLayoutManager(linearLayoutManager);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((RecyclerView) activityBinding.leafletList).addOnScrollListener(new TeaserScrollListener());
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        ((RecyclerView) activityBinding.leafletList).setHasFixedSize(true);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        RecyclerView recyclerView = (RecyclerView) activityBinding.leafletList;
        Context decorationContext = getContext();
        Intrinsics.checkNotNull(decorationContext);
        Context colorContext = getContext();
        // The colour is looked up only when a context exists, and null is passed on otherwise.
        Integer decorationColor = colorContext != null ? Integer.valueOf(ColorResources.getColor(colorContext, 2131100457)) : null;
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(decorationContext, 0.0f, 0.0f, 5.0f, 10.0f, decorationColor);
        // Index -1 adds this decoration after any decorations already present.
        recyclerView.addItemDecoration(spacingItemDecoration, -1);
        activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        LinearLayout root = (LinearLayout) activityBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Turns hidden changes into events for the impression helper. After the helper's hidden flag
     * is updated, hiding sends ON_PAUSE and showing sends ON_RESUME.
     * withLeafletThumbnailImpressionTracking must have set lifecycleOwner first, or the null check
     * throws. The helper is created here if it does not exist yet.
     */
    public final void onHiddenChanged(boolean hidden) {
        getMThumbnailImpressionHelper().hidden = hidden;
        if (hidden) {
            ThumbnailImpressionHelper mThumbnailImpressionHelper = getMThumbnailImpressionHelper();
            LifecycleOwner owner = this.lifecycleOwner;
            Intrinsics.checkNotNull(owner);
            mThumbnailImpressionHelper.handleLifecycle(owner, Lifecycle.Event.ON_PAUSE);
            return;
        }
        ThumbnailImpressionHelper mThumbnailImpressionHelper = getMThumbnailImpressionHelper();
        LifecycleOwner owner = this.lifecycleOwner;
        Intrinsics.checkNotNull(owner);
        mThumbnailImpressionHelper.handleLifecycle(owner, Lifecycle.Event.ON_RESUME);
    }

    // Excludes a band of 100dp above and below the coordinator's vertical center from system gestures
    public final void updateGestureExclusionRects() {
        // setSystemGestureExclusionRects exists only from API 29, so older devices skip this
        // method entirely.
        if (Build.VERSION.SDK_INT >= 29) {
            ArrayList<Rect> rects = this.gestureExclusionRects;
            rects.clear();
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                activityBinding = null;
            }
            // Example at density 2: a coordinator 600px tall gives halfHeight 300, and 100dp is
            // 200px, so the rect runs from y 100 to 500 and from x 0 to the coordinator's right
            // edge. A coordinator shorter than 200dp gives a negative top.
            int halfHeight = activityBinding.coordinator.getHeight() / 2;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int top = halfHeight - AppUtilsKt.dpToPx(context, 100.0f);
            activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                activityBinding = null;
            }
            int right = activityBinding.coordinator.getRight();
            activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                activityBinding = null;
            }
            halfHeight = activityBinding.coordinator.getHeight() / 2;
            context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            int bottom = AppUtilsKt.dpToPx(context, 100.0f) + halfHeight;
            rects.add(new Rect(0, top, right, bottom));
            activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                activityBinding = null;
            }
            // The rect is worked out from the coordinator's size but set on contentLayout, and the
            // system reads it in contentLayout's own coordinates.
            View linearLayout = activityBinding.contentLayout;
            linearLayout.setSystemGestureExclusionRects(rects);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        updateGestureExclusionRects();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only changed layouts trigger an update here.
        if (changed) {
            updateGestureExclusionRects();
        }
    }

    /**
     * Stores the owner for onHiddenChanged. It then attaches the lazily created helper to the
     * RecyclerView with a FlightImpressionTracker that carries this view and the tracking source.
     * The binding must already be inflated.
     */
    public final LeafletStackedSushiPartView withLeafletThumbnailImpressionTracking(LifecycleOwner lifecycleOwner, String trackingSource) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(trackingSource, "trackingSource");
        this.lifecycleOwner = lifecycleOwner;
        ThumbnailImpressionHelper mThumbnailImpressionHelper = getMThumbnailImpressionHelper();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            activityBinding = null;
        }
        RecyclerView recyclerView = (RecyclerView) activityBinding.leafletList;
        ThumbnailImpressionHelper.attach(mThumbnailImpressionHelper, recyclerView, lifecycleOwner, false, new FlightImpressionTracker(this, trackingSource), 12);
        return this;
    }

    public final LeafletStackedSushiPartView withOnFlightStackClickListener(PairCallback onFlightStackClickListener) {
        Intrinsics.checkNotNullParameter(onFlightStackClickListener, "onFlightStackClickListener");
        // Only stored here. The next setRenderData passes it to the adapter as roundTransform.
        this.flightStackClickListener = onFlightStackClickListener;
        return this;
    }

    /**
     * Enables recycle-on-detach only when the layout manager is a LinearLayoutManager, which
     * onCreateContentView installs, and then shares the given pool. The binding is read without
     * the uninitialized check, so calling this before inflation fails with NullPointerException.
     */
    public final LeafletStackedSushiPartView withRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
        Intrinsics.checkNotNullParameter(recycledViewPool, "recycledViewPool");
        RecyclerView recyclerView = (RecyclerView) this.binding.leafletList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.setRecycleChildrenOnDetach(true);
        }
        recyclerView.setRecycledViewPool(recycledViewPool);
        return this;
    }
}
