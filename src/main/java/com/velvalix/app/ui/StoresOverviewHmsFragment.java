/*
 * Shows stores as pins on a map, with three filter chips for industry, store chain and open-now,
 * and keeps those filters in step with the presenter. showEmptyState asks the presenter for stores
 * inside the rectangle between southWestCorner and northEastCorner under the current filters.
 * Lists arriving through the view callbacks are stored in fields, and showCategories or
 * hideEmptyState then clear and redraw the markers. addMarker loads each store logo through
 * Picasso into a StoreMarkerCallback target. The map itself is created lazily in clearList and set
 * up in onMapReady, and onStop saves the filter selections through the presenter's repository so
 * they can be handed back later.
 */
package com.velvalix.app.ui;

import annotations.ViewModelBinding;

import app.binding.FilterPartViewBinding;

import app.presenter.AppUtilsKt;

import app.presenter2.StoreMapOverviewPresenter;

import app.shopping.DialogClickListener;
import app.shopping.StoreMapFilterRepository;

import app.ui.LeafletFeedView;
import app.ui.StoreMarkerCallback;
import app.ui.StoresMapCallbacks2;
import app.ui.StoresOverviewClickListener2;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import presentation.BaseFragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.HuaweiMapOptions;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.MarkerOptions;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.StoreChain;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.model.StorePin;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import image.transform.GreyScaleOrNoOpTransformation;
import transform.SizeTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.support.SnackbarUtils;

import kotlin.Pair;

import mf.j;

import kotlin.jvm.internal.Intrinsics;

import zf.u_2;

import app.logging.LoggerHolder;
import app.cache.delegate.DelegatingHolder;

/**
 * The presenter returned by presenterHolder.getPresenter() is a StoreMapOverviewPresenter, the
 * same type named in this annotation and as BaseFragment's type argument.
 */
@ViewModelBinding(StoreMapOverviewPresenter.class)
public final class StoresOverviewHmsFragment extends BaseFragment<StoreMapOverviewPresenter> implements LeafletFeedView, OnMapReadyCallback {
    /**
     * Set in createView and nulled in onDestroyView. Every method that touches a chip or layout
     * asserts it is non-null, so calling one of them while no view exists throws.
     */
    public FilterPartViewBinding binding;

    /**
     * Ids of the chosen industries; an empty list means no industry filter. showOffers replaces
     * this list, showTitle("SMO_INDUSTRY") empties it, and onStop saves it under the key
     * "SMO_INDUSTRY".
     */
    public ArrayList selectedIndustryIds;

    /**
     * Ids of the chosen store chains, handled like selectedIndustryIds: showCoupons replaces it,
     * showTitle("SMO_RETAILER") empties it, and onStop saves it under "SMO_RETAILER".
     */
    public ArrayList selectedStoreChainIds;

    /**
     * Unfiltered pins, drawn by hideEmptyState when no filter is active. showBrands replaces this
     * list, while showCategories fills it only while it is still empty.
     */
    public List allPins;

    /**
     * Known store chains, set by showStores. updateStoreChainFilter uses it both to check the
     * selected ids and to find the title shown for a single selection.
     */
    public List allStoreChains;

    /**
     * Known industries, set by showLeaflets, used by updateIndustryFilter in the same two ways as
     * allStoreChains.
     */
    public List industries;

    /**
     * Pins from the latest showCategories result, redrawn by hideEmptyState while a filter is
     * active. It is emptied when the baseline view is shown or a filter is reset.
     */
    public ArrayList visiblePins;

    /**
     * One StoreMarkerCallback per added marker. Picasso holds a Target only weakly, so this list
     * keeps each pending logo callback reachable until the next redraw clears it.
     */
    public final ArrayList markers;

    /**
     * Compared with minPinZoom in showCategories and showProgress. It starts at 17, the same zoom
     * every camera move in this class uses.
     */
    public float currentZoom;

    /**
     * Threshold of 14. The unfiltered baseline in showCategories needs currentZoom at or above it,
     * and showProgress shows the banner when currentZoom is below it.
     */
    public final float minPinZoom;

    /**
     * Injected through setPicasso. addMarker asserts it is non-null, so it must be set before any
     * pins are drawn.
     */
    public Picasso picasso;

    /**
     * One-shot flag: while it is true, the next setCoordinates call moves the camera and then
     * clears it.
     */
    public boolean pendingCameraMove;

    /**
     * Created on the first showOfflineBanner call and reused after that; hideLoading dismisses it
     * only while it is on screen.
     */
    public Snackbar offlineBanner;

    /**
     * Snackbar with an action, created on the first onRefreshStarted call, shown again on later
     * calls and dismissed by dismissDialog.
     */
    public Snackbar loadingSheet;

    /**
     * Open-now filter, set by setLoadingVisible. It is passed to loadStores, blocks the unfiltered
     * baseline, and onStop saves it under "store_map_is_open_only_selected".
     */
    public boolean onlyOpenStores;

    /**
     * Coordinate pairs that addMarker treats as already placed, so a pin at the same exact
     * position is skipped. showCategories empties it before each full redraw.
     */
    public final ArrayList seenLocations;

    /**
     * Null until onMapReady runs; clearList uses a non-null value to avoid building a second map
     * fragment.
     */
    public HuaweiMap map;

    /**
     * Last location passed to onLocationChanged. It gives the initial camera in clearList and
     * decides whether onLocationChanged animates the camera.
     */
    public android.location.Location userLocation;

    /**
     * Replaced by a zero-size box at 0,0 in resetVisibleBounds, which runs on reloads and in
     * onStop.
     */
    public LatLngBounds visibleBounds;

    /**
     * South-west corner of the area to query. showEmptyState does nothing unless both corners are
     * set.
     */
    public LatLng southWestCorner;

    /**
     * North-east corner of the same query rectangle; see southWestCorner.
     */
    public LatLng northEastCorner;

    /**
     * Built in onCreate and read in onMapReady to ask for the last known location.
     */
    public FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * The activity's toolbar, found by id in onViewCreated or onCreateOptionsMenu. onHiddenChanged
     * resets its title when the fragment is shown again.
     */
    public Toolbar toolbar;

    /**
     * Every list starts empty rather than null, so the filter and redraw code can call isEmpty and
     * iterate before any data has arrived. The zoom starts at 17, which is above the 14 threshold.
     */
    public StoresOverviewHmsFragment() {
        this.selectedIndustryIds = new ArrayList();
        this.selectedStoreChainIds = new ArrayList();
        this.allPins = new ArrayList();
        this.allStoreChains = new ArrayList();
        this.industries = new ArrayList();
        this.visiblePins = new ArrayList();
        this.markers = new ArrayList();
        this.currentZoom = 17.0F;
        this.minPinZoom = 14.0F;
        this.seenLocations = new ArrayList();
    }

    /**
     * Stores the caller's list itself, not a copy made here, so a later clear in showTitle empties
     * that same list. Nothing is redrawn or reloaded until showEmptyState or showCategories runs.
     */
    @Override
    public void showOffers(
            ArrayList arrayList) {
        selectedIndustryIds = arrayList;
    }

    /**
     * Does nothing if the banner was never built or is already hidden.
     */
    @Override
    public final void hideLoading() {
        Snackbar snackbar = offlineBanner;
        if ((snackbar != null) && snackbar.isShown()) {
            BaseTransientBottomBar baseTransientBottomBar = offlineBanner;
            if (baseTransientBottomBar != null) {
                // Event code 3 is the Material library's manual dismissal. The Snackbar object is
                // kept so showOfflineBanner can show it again later.
                baseTransientBottomBar.dispatchDismiss(3);
            }
        }
    }

    /**
     * Starts a store load for the current rectangle with all three filters. While either corner is
     * null the call does nothing at all.
     */
    @Override
    public void showEmptyState() {
        if ((southWestCorner != null) && (northEastCorner != null)) {
            StoreMapOverviewPresenter storeMapOverviewPresenter = presenterHolder.getPresenter();
            LatLng latLng = southWestCorner;
            Intrinsics.checkNotNull(latLng);
            double d = latLng.latitude;
            LatLng latLng2 = southWestCorner;
            Intrinsics.checkNotNull(latLng2);
            double d2 = latLng2.longitude;
            LatLng latLng3 = northEastCorner;
            Intrinsics.checkNotNull(latLng3);
            double d3 = latLng3.latitude;
            LatLng latLng4 = northEastCorner;
            Intrinsics.checkNotNull(latLng4);
            // Arguments are in the order south latitude, west longitude, north latitude, east
            // longitude. For example, corners (48.1, 11.5) and (48.2, 11.6) become
            // loadStores(48.1, 11.5, 48.2, 11.6, ...).
            storeMapOverviewPresenter.loadStores(d, d2, d3, latLng4.longitude, selectedIndustryIds,
                    selectedStoreChainIds, onlyOpenStores);
        }
    }

    /**
     * Full redraw from a new result. It wipes the markers, the map and seenLocations, refreshes
     * both chips, then either draws the list or falls back to the baseline. For example, with no
     * filter, open-now off and zoom 17, the list is not drawn, visiblePins ends up empty, and
     * hideEmptyState draws allPins. With one industry selected, each pin in the list gets a marker
     * instead.
     */
    @Override
    public void showCategories(
            List list) {
        markers.clear();
        HuaweiMap huaweiMap = map;
        if (huaweiMap != null) {
            huaweiMap.clear();
        }
        seenLocations.clear();
        HuaweiMap huaweiMap2 = map;
        if (huaweiMap2 != null) {
            huaweiMap2.setMarkersClustering(true);
        }
        // Only the first result that arrives while allPins is empty becomes the baseline; later
        // results leave it alone unless showBrands replaces it.
        if (allPins.isEmpty()) {
            allPins = list;
        }
        // If either chip finds a selected id that is no longer known, it goes through showTitle,
        // which clears that selection and starts a new load before this redraw finishes.
        updateStoreChainFilter();
        updateIndustryFilter();
        // Baseline means no industry, no store chain, no open-now and a zoom of at least 14; a
        // single active filter switches to drawing the incoming list.
        boolean showBaseline = selectedIndustryIds.isEmpty() && selectedStoreChainIds.isEmpty() && !onlyOpenStores && (currentZoom >= minPinZoom);
        // In the baseline case an empty iterator is used, so the loop adds nothing.
        Iterator iterator = showBaseline ? new ArrayList().iterator() : list.iterator();
        while (iterator.hasNext()) {
            StorePin storePin = (StorePin) iterator.next();
            double latitude = storePin.getLatitude();
            double longitude = storePin.getLongitude();
            StoreLogoImageURL storeLogoImageURL2 = storePin.getStoreLogoImageURL();
            // A pin without a logo URL throws here, which stops the loop part way through the
            // list.
            Intrinsics.checkNotNull(storeLogoImageURL2);
            addMarker(storePin.getStoreId(), latitude, longitude, storePin.getIndustryId(),
                    storePin.getStoreChainId(), storePin.getOncallDutyUntilDate(),
                    storePin.isOpen(), storePin.getMinutesTillOpens(),
                    storePin.getMinutesTillCloses(), storeLogoImageURL2);
        }
        // The incoming list becomes visiblePins, so hideEmptyState can redraw these pins later
        // while a filter stays active.
        visiblePins = j.P((Collection) list);
        // Baseline pins come from allPins, so the pins just stored are dropped before
        // hideEmptyState draws.
        if (showBaseline) {
            visiblePins.clear();
            hideEmptyState();
        }
    }

    /**
     * Reloads the current rectangle with the current filters after resetting the visible bounds.
     */
    @Override
    public void showNoNetwork() {
        resetVisibleBounds();
        showEmptyState();
    }

    /**
     * The first call only builds the Snackbar through SnackbarUtils.makeWithAction, with
     * StoresMapCallbacks2 as the action handler. Later calls call show() on that same instance.
     */
    @Override
    public void onRefreshStarted() {
        Snackbar snackbar = loadingSheet;
        if (snackbar == null) {
            FilterPartViewBinding filterPartViewBinding = binding;
            Intrinsics.checkNotNull(filterPartViewBinding);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) filterPartViewBinding.storesOverviewLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "storesOverviewLayout");
            loadingSheet = SnackbarUtils.makeWithAction(coordinatorLayout, new StoresMapCallbacks2(this), 2132017399, 2132017424);
        } else if (snackbar != null) {
            snackbar.show();
        }
    }

    /**
     * Replaces the unfiltered baseline without redrawing; the new pins appear on the next
     * hideEmptyState.
     */
    @Override
    public void showBrands(List list) {
        allPins = list;
    }

    /**
     * Inflates the binding into the container, registers the permission launcher with a
     * StoresMapCallbacks2 for this fragment, and returns the binding root as the fragment's view.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        binding = FilterPartViewBinding.inflate(layoutInflater, viewGroup);
        AppUtilsKt.registerFragmentPermissionLauncher(this, new StoresMapCallbacks2(this));
        FilterPartViewBinding filterPartViewBinding = binding;
        Intrinsics.checkNotNull(filterPartViewBinding);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) filterPartViewBinding.root;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
        return coordinatorLayout;
    }

    /**
     * Places one clusterable marker and starts loading its logo. A StoreMarkerCallback, built from
     * the options, position, store id, duty date and open state, is the Picasso target and is kept
     * in markers. Industry, chain and minute values are accepted but not passed on here. For
     * example, isOpen null is not equal to FALSE, so it gets transformation 1, the same as an open
     * store.
     */
    public final void addMarker(int storeId, double latitude, double longitude, Integer industryId, Integer storeChainId,
                                Date onCallDuty, Boolean isOpen, Integer minutesTillOpens,
                                Integer minutesTillCloses, StoreLogoImageURL storeLogoImageURL) {
        // Pair compares the boxed latitude and longitude by value, so only exactly equal
        // coordinates count as already placed.
        if (seenLocations.contains(new Pair(latitude, longitude))) {
            return;
        }
        u_2 markerRef = new u_2();
        MarkerOptions clusterable = new MarkerOptions().position(new LatLng(latitude, longitude)).clusterable(true);
        Intrinsics.checkNotNullExpressionValue(clusterable, "clusterable(...)");
        StoreMarkerCallback markerCallback = new StoreMarkerCallback(this, onCallDuty,
                isOpen, markerRef, clusterable, latitude, longitude, storeId);
        // Added before the load starts, so the target is already held when Picasso calls back.
        markers.add(markerCallback);
        Picasso imageLoader = picasso;
        Intrinsics.checkNotNull(imageLoader);
        // Requests the "xsmall" variant of the store logo.
        RequestCreator requestCreator = imageLoader.load(storeLogoImageURL.getUrl("xsmall"));
        // Closed stores get a different logo treatment than open ones
        Transformation greyScaleOrNoOpTransformation = Intrinsics.areEqual(isOpen,
                Boolean.FALSE) ? new GreyScaleOrNoOpTransformation(0) :
                new GreyScaleOrNoOpTransformation(1);
        requestCreator.transform(greyScaleOrNoOpTransformation);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The logo is scaled to 38 dp, converted to pixels for this context.
        int dpToPx = AppUtilsKt.dpToPx(requireContext, 38.0f);
        Transformation sizeTransformation = new SizeTransformation(dpToPx);
        requestCreator.transform(sizeTransformation);
        // Starts the asynchronous load; the finished bitmap is delivered to markerCallback.
        requestCreator.into(markerCallback);
    }

    /**
     * Both corners at 0,0 give an empty box.
     */
    public final void resetVisibleBounds() {
        visibleBounds = new LatLngBounds(new LatLng(0.0, 0.0), new LatLng(0.0, 0.0));
    }

    /**
     * Builds the banner through SnackbarUtils.makeMessage on the first call, with duration -2,
     * which the Material library defines as indefinite. Later calls show the same instance again.
     */
    public final void showOfflineBanner() {
        Snackbar snackbar = offlineBanner;
        if (snackbar == null) {
            FilterPartViewBinding filterPartViewBinding = binding;
            Intrinsics.checkNotNull(filterPartViewBinding);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) filterPartViewBinding.storesOverviewLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "storesOverviewLayout");
            offlineBanner = SnackbarUtils.makeMessage(coordinatorLayout, 2132018532, -2);
        } else if (snackbar != null) {
            snackbar.show();
        }
    }

    /**
     * Works in two passes. First it checks that every selected id exists in industries; the first
     * unknown id, or a null list, sends it to showTitle("SMO_INDUSTRY"). That clears the
     * selection, calls this method again with an empty list so the loop is skipped, and reloads.
     * Then it renders the chip: no selection gives the inactive style and default title, one id
     * gives that industry's name, and several ids give the default title with a count. For
     * example, [3, 7] gives count 2 and the active style.
     */
    public final void updateIndustryFilter() {
        Object name;
        Object obj;
        // Before showLeaflets supplies industries the list is empty, so any selection, including
        // one restored through showOffers, is treated as unknown and cleared.
        if (!selectedIndustryIds.isEmpty()) {
            // A selected industry that is no longer known resets the whole industry filter
            for (Object selectedId : selectedIndustryIds) {
                int intValue = ((Number) selectedId).intValue();
                List industries = this.industries;
                if (industries != null) {
                    Iterator it = industries.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = it.next();
                            if (((Industry) obj).getId() == intValue) {
                                break;
                            }
                        }
                    }
                } else {
                    obj = null;
                }
                if (((Industry) obj) == null) {
                    showTitle("SMO_INDUSTRY");
                    return;
                }
            }
        }
        FilterPartViewBinding filterPartViewBinding = binding;
        Intrinsics.checkNotNull(filterPartViewBinding);
        FilterPartView filterPartView = (FilterPartView) filterPartViewBinding.industryFilter;
        if (selectedIndustryIds.isEmpty()) {
            filterPartView.applyInactiveStyle();
            String string = getString(2132017525);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            filterPartView.setTitle(string);
        } else {
            // The first pass has already matched this id, so the checkNotNull below fails only
            // when the matched industry's name is null.
            if (selectedIndustryIds.size() == 1) {
                name = null;
                List industries = this.industries;
                if (industries != null) {
                    Iterator it2 = industries.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            name = null;
                            break;
                        }
                        name = it2.next();
                        Industry industry = (Industry) name;
                        int id = industry.getId();
                        Integer num = (Integer) selectedIndustryIds.get(0);
                        if ((num != null) && (id == num)) {
                            break;
                        }
                    }
                    Industry industry2 = (Industry) name;
                    name = null;
                    if (industry2 != null) {
                        name = industry2.getName();
                    }
                }
                Intrinsics.checkNotNull(name);
                filterPartView.setTitle((String) name);
                filterPartView.setCountVisibility(false);
            } else {
                String string2 = getString(2132017525);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                filterPartView.setTitle(string2);
                // Example: three selected industries show the default title with count 3.
                filterPartView.setCount(selectedIndustryIds.size());
                filterPartView.setCountVisibility(true);
            }
            filterPartView.applyActiveStyle();
            filterPartView.setClearButtonVisibility(true);
        }
    }

    /**
     * Mirrors updateIndustryFilter for store chains. It checks every selected id against
     * allStoreChains and resets through showTitle("SMO_RETAILER") on the first unknown one; that
     * call re-enters with an empty selection and reloads. It then renders the chip as inactive, as
     * the single chain's name, or as the default title with a count.
     */
    public final void updateStoreChainFilter() {
        Object name;
        Object obj;
        // If showStores has not yet supplied chains, any selected chain id is unknown and the
        // whole selection is cleared.
        if (!selectedStoreChainIds.isEmpty()) {
            // A selected store chain that is no longer known resets the whole store chain filter
            for (Object selectedId : selectedStoreChainIds) {
                int intValue = ((Number) selectedId).intValue();
                List allStoreChains = this.allStoreChains;
                if (allStoreChains != null) {
                    Iterator it = allStoreChains.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = it.next();
                            if (((StoreChain) obj).getId() == intValue) {
                                break;
                            }
                        }
                    }
                } else {
                    obj = null;
                }
                if (((StoreChain) obj) == null) {
                    showTitle("SMO_RETAILER");
                    return;
                }
            }
        }
        FilterPartViewBinding filterPartViewBinding = binding;
        Intrinsics.checkNotNull(filterPartViewBinding);
        FilterPartView filterPartView = (FilterPartView) filterPartViewBinding.storeChainFilter;
        if (selectedStoreChainIds.isEmpty()) {
            filterPartView.applyInactiveStyle();
            String string = getString(2132017529);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            filterPartView.setTitle(string);
        } else {
            // Already validated above, so the lookup finds a chain, and checkNotNull fails only on
            // a null name.
            if (selectedStoreChainIds.size() == 1) {
                name = null;
                List allStoreChains = this.allStoreChains;
                if (allStoreChains != null) {
                    Iterator it2 = allStoreChains.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            name = null;
                            break;
                        }
                        name = it2.next();
                        StoreChain storeChain = (StoreChain) name;
                        int id = storeChain.getId();
                        Integer num = (Integer) selectedStoreChainIds.get(0);
                        if ((num != null) && (id == num)) {
                            break;
                        }
                    }
                    StoreChain storeChain2 = (StoreChain) name;
                    name = null;
                    if (storeChain2 != null) {
                        name = storeChain2.getName();
                    }
                }
                Intrinsics.checkNotNull(name);
                filterPartView.setTitle((String) name);
                filterPartView.setCountVisibility(false);
            } else {
                String string2 = getString(2132017529);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                filterPartView.setTitle(string2);
                filterPartView.setCount(selectedStoreChainIds.size());
                filterPartView.setCountVisibility(true);
            }
            filterPartView.applyActiveStyle();
            filterPartView.setClearButtonVisibility(true);
        }
    }

    /**
     * Works only while pendingCameraMove is set, and clears it so later coordinates are ignored.
     * map must already exist at that point or checkNotNull throws.
     */
    @Override
    public void setCoordinates(double latitude, double longitude) {
        if (pendingCameraMove) {
            HuaweiMap huaweiMap = map;
            Intrinsics.checkNotNull(huaweiMap);
            huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17.0F));
            pendingCameraMove = false;
        }
    }

    /**
     * Dismisses with the same manual event code as hideLoading and keeps the instance for
     * onRefreshStarted to reuse.
     */
    @Override
    public void dismissDialog() {
        if (loadingSheet != null) {
            BaseTransientBottomBar baseTransientBottomBar = loadingSheet;
            Intrinsics.checkNotNull(baseTransientBottomBar);
            baseTransientBottomBar.dispatchDismiss(3);
        }
    }

    /**
     * Sets the open-now filter and restyles its chip; it does not reload, so the new value is used
     * by the next showEmptyState.
     */
    @Override
    public void setLoadingVisible(boolean z) {
        onlyOpenStores = z;
        if (z) {
            FilterPartViewBinding filterPartViewBinding = binding;
            Intrinsics.checkNotNull(filterPartViewBinding);
            ((FilterPartView) filterPartViewBinding.openNowFilter).applyActiveStyle();
        } else {
            FilterPartViewBinding filterPartViewBinding2 = binding;
            Intrinsics.checkNotNull(filterPartViewBinding2);
            ((FilterPartView) filterPartViewBinding2.openNowFilter).applyInactiveStyle();
        }
    }

    /**
     * A hidden fragment is left alone. Otherwise only the top child back-stack entry is popped,
     * and only when one exists.
     */
    @Override
    public void showRetry() {
        if (isHidden()) {
            return;
        }
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    /**
     * Builds the map once. The SupportMapFragment starts at the user's location at zoom 17 when
     * one is known, and reports back through onMapReady via getMapAsync(this).
     * commitAllowingStateLoss lets the transaction run even after the state has been saved,
     * without throwing.
     */
    @Override
    public void clearList() {
        if (map != null) {
            return;
        }
        HuaweiMapOptions mapToolbarEnabled = new HuaweiMapOptions().mapType(1).mapToolbarEnabled(false);
        if (userLocation != null) {
            Location location = userLocation;
            Intrinsics.checkNotNull(location);
            double latitude = location.getLatitude();
            Location location2 = userLocation;
            Intrinsics.checkNotNull(location2);
            mapToolbarEnabled.camera(CameraPosition.fromLatLngZoom(new LatLng(latitude,
                    location2.getLongitude()), 17.0F));
        }
        SupportMapFragment newInstance = SupportMapFragment.newInstance(mapToolbarEnabled);
        newInstance.getMapAsync(this);
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(2131362787, newInstance, null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Storing the industries re-checks the current selection against them, which may clear it and
     * start a reload.
     */
    @Override
    public void showLeaflets(List list) {
        industries = list;
        updateIndustryFilter();
    }

    /**
     * Pops the top child back-stack entry and hides the soft keyboard.
     */
    @Override
    public void openSearch() {
        getChildFragmentManager().popBackStack();
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppUtilsKt.hideKeyboard(requireActivity);
    }

    /**
     * Shows the open-now chip with VISIBLE (0) when true, and removes it from layout with GONE (8)
     * when false.
     */
    @Override
    public void setRefreshing(boolean z) {
        if (z) {
            FilterPartViewBinding filterPartViewBinding = binding;
            Intrinsics.checkNotNull(filterPartViewBinding);
            ((FilterPartView) filterPartViewBinding.openNowFilter).setVisibility(0);
        } else {
            FilterPartViewBinding filterPartViewBinding2 = binding;
            Intrinsics.checkNotNull(filterPartViewBinding2);
            ((FilterPartView) filterPartViewBinding2.openNowFilter).setVisibility(8);
        }
    }

    /**
     * The maps SDK and the location client are set up before super.onCreate, which in AndroidX
     * restores any saved child fragments such as the map fragment.
     */
    @Override
    public void onCreate(Bundle bundle) {
        MapsInitializer.initialize(getActivity());
        FusedLocationProviderClient fusedLocationProviderClient2 =
                LocationServices.getFusedLocationProviderClient((Context) getActivity());
        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient2, "getFusedLocationProviderClient(...)");
        fusedLocationProviderClient = fusedLocationProviderClient2;
        super.onCreate(bundle);
    }

    /**
     * Inflates the menu and sets the toolbar title; the superclass call runs only when the
     * activity and its toolbar are both found.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(2131689493, menu);
        Activity activity = getActivity();
        if (activity != null) {
            Toolbar toolbar2 = (Toolbar) activity.findViewById(2131363613);
            if (toolbar2 != null) {
                this.toolbar = toolbar2;
                toolbar2.setTitle(2132018239);
                super.onCreateOptionsMenu(menu, menuInflater);
            }
        }
    }

    /**
     * After this every binding-based method would throw, so view callbacks must not arrive between
     * onDestroyView and the next createView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Each time the fragment becomes visible again, its title is written back to the shared
     * activity toolbar.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (!z) {
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(2132018239);
            }
        }
    }

    /**
     * The map is stored before the null and detached checks, so clearList will not build it again.
     * Setup turns off the built-in location button and zoom controls, turns on clustering and
     * limits zoom to 5 through 20. With location permission it asks for the last location, with
     * StoresMapCallbacks2 and DialogClickListener(17) as listeners, and enables the location
     * layer. It then applies the raw-resource style and registers camera-idle and marker-click
     * handlers.
     */
    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        map = huaweiMap;
        if (huaweiMap == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        HuaweiMap huaweiMap2 = map;
        Intrinsics.checkNotNull(huaweiMap2);
        huaweiMap2.getUiSettings().setMyLocationButtonEnabled(false);
        HuaweiMap huaweiMap3 = map;
        Intrinsics.checkNotNull(huaweiMap3);
        huaweiMap3.getUiSettings().setZoomControlsEnabled(false);
        HuaweiMap huaweiMap4 = map;
        Intrinsics.checkNotNull(huaweiMap4);
        huaweiMap4.setMarkersClustering(true);
        HuaweiMap huaweiMap5 = map;
        Intrinsics.checkNotNull(huaweiMap5);
        huaweiMap5.setMarkersClustering(true);
        HuaweiMap huaweiMap6 = map;
        Intrinsics.checkNotNull(huaweiMap6);
        huaweiMap6.setMaxZoomPreference(20.0f);
        HuaweiMap huaweiMap7 = map;
        Intrinsics.checkNotNull(huaweiMap7);
        huaweiMap7.setMinZoomPreference(5.0f);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        if (AppUtilsKt.hasLocationPermission(requireContext)) {
            try {
                FusedLocationProviderClient fusedLocationProviderClient2 = fusedLocationProviderClient;
                if (fusedLocationProviderClient2 != null) {
                    // Success and failure listeners for the last known location, both run on the UI thread executor
                    Task task = fusedLocationProviderClient2.getLastLocation();
                    StoresMapCallbacks2 storesMapCallbacks = new StoresMapCallbacks2(this);
                    v7.c_2 taskImpl = (v7.c_2) task;
                    taskImpl.getClass();
                    TaskExecutors taskExecutors = TaskExecutors.c;
                    G.a_2 executor = taskExecutors.b;
                    taskImpl.a(new v7.b_2(executor, storesMapCallbacks));
                    DialogClickListener dialogClickListener = new DialogClickListener(17);
                    v7.c_2 taskImpl2 = (v7.c_2) task;
                    G.a_2 executor2 = taskExecutors.b;
                    taskImpl2.a(new v7.b_2(executor2, dialogClickListener));
                } else {
                    // This throws inside the try, so a missing client is caught and logged below,
                    // and the location layer is still enabled afterwards.
                    Intrinsics.throwUninitializedPropertyAccessException(
                            "fusedLocationProviderClient");
                    throw null;
                }
            } catch (Exception exception) {
                // Any failure while asking for the location is logged, and the rest of the map
                // setup continues.
                DelegatingHolder logger = LoggerHolder.logger;
                exception.getMessage();
                Object[] objArr = new Object[0];
                logger.getClass();
                DelegatingHolder.logTrace(objArr);
            }
            // Reached only when the permission check above passed.
            HuaweiMap huaweiMap8 = map;
            Intrinsics.checkNotNull(huaweiMap8);
            huaweiMap8.setMyLocationEnabled(true);
            HuaweiMap huaweiMap9 = map;
            Intrinsics.checkNotNull(huaweiMap9);
            huaweiMap9.getUiSettings().setMyLocationButtonEnabled(false);
        }
        HuaweiMap huaweiMap10 = map;
        Intrinsics.checkNotNull(huaweiMap10);
        huaweiMap10.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), 2131951620));
        HuaweiMap huaweiMap11 = map;
        Intrinsics.checkNotNull(huaweiMap11);
        // Camera-idle and marker-click events are both handled by new StoresMapCallbacks2
        // instances bound to this fragment.
        huaweiMap11.setOnCameraIdleListener(new StoresMapCallbacks2(this));
        HuaweiMap huaweiMap12 = map;
        Intrinsics.checkNotNull(huaweiMap12);
        huaweiMap12.setOnMarkerClickListener(new StoresMapCallbacks2(this));
    }

    /**
     * Persists all three filters through the presenter's StoreMapFilterRepository. The id lists
     * are stored as JSON strings under "SMO_INDUSTRY" and "SMO_RETAILER", the same keys showTitle
     * uses, and the open-now flag is stored as a boolean. The visible bounds are then reset.
     */
    @Override
    public void onStop() {
        super.onStop();
        StoreMapOverviewPresenter storeMapOverviewPresenter = presenterHolder.getPresenter();
        ArrayList arrayList = selectedIndustryIds;
        storeMapOverviewPresenter.getClass();
        Intrinsics.checkNotNullParameter(arrayList, "selectedIndustries");
        StoreMapFilterRepository storeMapFiltersRepository2 = storeMapOverviewPresenter.getStoreMapFiltersRepository();
        String json = storeMapFiltersRepository2.serializer.toJson(arrayList);
        storeMapFiltersRepository2.prefs.putString("SMO_INDUSTRY", json);
        StoreMapOverviewPresenter presenter2 = presenterHolder.getPresenter();
        ArrayList arrayList2 = selectedStoreChainIds;
        presenter2.getClass();
        Intrinsics.checkNotNullParameter(arrayList2, "selectedStoreChains");
        StoreMapFilterRepository storeMapFiltersRepository3 = presenter2.getStoreMapFiltersRepository();
        String json2 = storeMapFiltersRepository3.serializer.toJson(arrayList2);
        storeMapFiltersRepository3.prefs.putString("SMO_RETAILER", json2);
        StoreMapOverviewPresenter presenter3 = presenterHolder.getPresenter();
        boolean onlyOpen = onlyOpenStores;
        presenter3.getStoreMapFiltersRepository().prefs.putBoolean("store_map_is_open_only_selected", onlyOpen);
        resetVisibleBounds();
    }

    /**
     * All chip setup depends on the activity's toolbar being found; without it the chips keep
     * their layout defaults and get no listeners. Industry and store chain use style 1, open-now
     * uses style 2. The clear buttons get listener cases 0 and 1, and taps on the three chips get
     * cases 2, 3 and 4. The chips then re-render from the selection and open-now state the
     * fragment already holds.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Activity activity = getActivity();
        if (activity != null) {
            Toolbar toolbar2 = (Toolbar) activity.findViewById(2131363613);
            if (toolbar2 != null) {
                this.toolbar = toolbar2;
                toolbar2.setTitle(2132018239);
                FilterPartViewBinding filterPartViewBinding = binding;
                Intrinsics.checkNotNull(filterPartViewBinding);
                String string = getString(2132017525);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                FilterPartView industryFilter = (FilterPartView) filterPartViewBinding.industryFilter;
                industryFilter.setTitle(string);
                industryFilter.setStyle(1);
                industryFilter.applyInactiveStyle();
                FilterPartViewBinding filterPartViewBinding4 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding4);
                String string2 = getString(2132017529);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                FilterPartView storeChainFilter = (FilterPartView) filterPartViewBinding4.storeChainFilter;
                storeChainFilter.setTitle(string2);
                storeChainFilter.setStyle(1);
                storeChainFilter.applyInactiveStyle();
                FilterPartViewBinding filterPartViewBinding7 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding7);
                String string3 = getString(2132017527);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                FilterPartView openNowFilter = (FilterPartView) filterPartViewBinding7.openNowFilter;
                openNowFilter.setTitle(string3);
                openNowFilter.setStyle(2);
                openNowFilter.applyInactiveStyle();
                FilterPartViewBinding filterPartViewBinding10 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding10);
                ((FilterPartView) filterPartViewBinding10.industryFilter).getClearButton().setOnClickListener(new StoresOverviewClickListener2(this, 0));
                FilterPartViewBinding filterPartViewBinding11 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding11);
                ((FilterPartView) filterPartViewBinding11.storeChainFilter).getClearButton().setOnClickListener(new StoresOverviewClickListener2(this, 1));
                FilterPartViewBinding filterPartViewBinding12 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding12);
                StoresOverviewClickListener2 storesOverviewClickListener = new StoresOverviewClickListener2(this, 2);
                ((FilterPartView) filterPartViewBinding12.industryFilter).setOnClickListener(storesOverviewClickListener);
                FilterPartViewBinding filterPartViewBinding13 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding13);
                StoresOverviewClickListener2 storesOverviewClickListener2 =
                        new StoresOverviewClickListener2(this, 3);
                ((FilterPartView) filterPartViewBinding13.storeChainFilter).setOnClickListener(storesOverviewClickListener2);
                FilterPartViewBinding filterPartViewBinding14 = binding;
                Intrinsics.checkNotNull(filterPartViewBinding14);
                StoresOverviewClickListener2 storesOverviewClickListener3 =
                        new StoresOverviewClickListener2(this, 4);
                ((FilterPartView) filterPartViewBinding14.openNowFilter).setOnClickListener(storesOverviewClickListener3);
                // A selection handed in before the view existed is drawn here, or reset if its ids
                // are not yet known.
                updateIndustryFilter();
                updateStoreChainFilter();
                if (onlyOpenStores) {
                    FilterPartViewBinding filterPartViewBinding15 = binding;
                    Intrinsics.checkNotNull(filterPartViewBinding15);
                    ((FilterPartView) filterPartViewBinding15.openNowFilter).applyActiveStyle();
                } else {
                    FilterPartViewBinding filterPartViewBinding16 = binding;
                    Intrinsics.checkNotNull(filterPartViewBinding16);
                    ((FilterPartView) filterPartViewBinding16.openNowFilter).applyInactiveStyle();
                }
            }
        }
    }

    /**
     * Swaps the loading layout for the content, hides the keyboard, and shows the banner when
     * zoomed out below the pin threshold. For example, zoom 17 is at least 14, so no banner
     * appears.
     */
    @Override
    public void showProgress() {
        FilterPartViewBinding filterPartViewBinding = binding;
        Intrinsics.checkNotNull(filterPartViewBinding);
        ((RelativeLayout) filterPartViewBinding.loadingLayout).setVisibility(8);
        FilterPartViewBinding filterPartViewBinding2 = binding;
        Intrinsics.checkNotNull(filterPartViewBinding2);
        ((LinearLayout) filterPartViewBinding2.contentLayout).setVisibility(0);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AppUtilsKt.hideKeyboard(requireActivity);
        if (currentZoom < minPinZoom) {
            showOfflineBanner();
        }
    }

    /**
     * The list is checked for null, then the current rectangle is reloaded with the stored filters
     * after resetting the bounds.
     */
    @Override
    public void showFavorites(
            ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "selectedIndustries");
        resetVisibleBounds();
        showEmptyState();
    }

    /**
     * "SMO_INDUSTRY" and "SMO_RETAILER" each clear one selection and re-render that chip. Any
     * other string clears nothing. In every case visiblePins is emptied and a reload starts. The
     * update methods call this on an unknown id and then return at once, and the clear here stops
     * that re-entry from looping.
     */
    @Override
    public void showTitle(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (type.equals("SMO_INDUSTRY")) {
            selectedIndustryIds.clear();
            updateIndustryFilter();
        } else if (type.equals("SMO_RETAILER")) {
            selectedStoreChainIds.clear();
            updateStoreChainFilter();
        }
        visiblePins.clear();
        showEmptyState();
    }

    /**
     * Must run before the first addMarker, which asserts this image loader is present.
     */
    @Override
    public void setPicasso(Picasso imageLoader) {
        picasso = imageLoader;
    }

    /**
     * Keeps the caller's list itself as the store chain selection; nothing is redrawn until the
     * next load or redraw.
     */
    @Override
    public void showCoupons(ArrayList arrayList) {
        selectedStoreChainIds = arrayList;
    }

    /**
     * Storing the chains re-checks the chain selection, which may clear it and trigger a reload.
     */
    @Override
    public void showStores(List list) {
        allStoreChains = list;
        updateStoreChainFilter();
    }

    /**
     * Adds markers on top of whatever is on the map, because neither the map nor seenLocations is
     * cleared here, so only positions already in seenLocations are skipped. With no filter active
     * it draws allPins regardless of zoom; otherwise it draws visiblePins. Afterwards both chips
     * are refreshed, which may reset a filter.
     */
    @Override
    public void hideEmptyState() {
        markers.clear();
        HuaweiMap huaweiMap = map;
        if (huaweiMap != null) {
            huaweiMap.setMarkersClustering(true);
        }
        if (selectedIndustryIds.isEmpty() && selectedStoreChainIds.isEmpty() && !onlyOpenStores) {
            Iterator iterator = allPins.iterator();
            while (iterator.hasNext()) {
                StorePin storePin = (StorePin) iterator.next();
                double latitude = storePin.getLatitude();
                double longitude = storePin.getLongitude();
                StoreLogoImageURL storeLogoImageURL2 = storePin.getStoreLogoImageURL();
                Intrinsics.checkNotNull(storeLogoImageURL2);
                addMarker(storePin.getStoreId(), latitude, longitude, storePin.getIndustryId(),
                        storePin.getStoreChainId(), storePin.getOncallDutyUntilDate(),
                        storePin.isOpen(), storePin.getMinutesTillOpens(),
                        storePin.getMinutesTillCloses(), storeLogoImageURL2);
            }
        } else {
            Iterator iterator2 = visiblePins.iterator();
            while (iterator2.hasNext()) {
                StorePin storePin2 = (StorePin) iterator2.next();
                double latitude2 = storePin2.getLatitude();
                double longitude2 = storePin2.getLongitude();
                StoreLogoImageURL storeLogoImageURL3 = storePin2.getStoreLogoImageURL();
                Intrinsics.checkNotNull(storeLogoImageURL3);
                addMarker(storePin2.getStoreId(), latitude2, longitude2, storePin2.getIndustryId(),
                        storePin2.getStoreChainId(), storePin2.getOncallDutyUntilDate(),
                        storePin2.isOpen(), storePin2.getMinutesTillOpens(),
                        storePin2.getMinutesTillCloses(), storeLogoImageURL3);
            }
        }
        updateStoreChainFilter();
        updateIndustryFilter();
    }

    /**
     * Animates the camera to the new position at zoom 17 only when it differs from the stored
     * location; areEqual handles the first, null, value. The location is always stored, so
     * clearList can still use it if the map does not exist yet.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (!Intrinsics.areEqual(userLocation, location)) {
            HuaweiMap huaweiMap = map;
            if (huaweiMap != null) {
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                location.getLatitude(), location.getLongitude()), 17.0f));
            }
        }
        userLocation = location;
    }

    /**
     * Retries by reloading the same rectangle with the same filters; nothing happens if either
     * corner is unset.
     */
    @Override
    public void showError() {
        showEmptyState();
    }
}
