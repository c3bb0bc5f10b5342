/*
 * Drives a store map screen that shows store pins as clustered markers above filter chips for
 * industries, retailers and a toggle. The presenter pushes data through the view callbacks: pin
 * lists, store chains, industries and the saved selections. Those callbacks refill the cluster
 * algorithm and refresh the chip titles, and some of them ask the presenter for stores again,
 * using the current viewport corners and filters. The map is created lazily as a child
 * SupportMapFragment, and onMapReady then installs the clustering algorithm, renderer and click
 * routing. Filter selections are written to the presenter's filter repository as JSON under
 * "SMO_INDUSTRY" and "SMO_RETAILER".
 */
package com.velvalix.app.ui;

import mvp.PresenterHolder;

import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import com.google.maps.android.collections.MarkerManager;

import annotations.ViewModelBinding;

import app.binding.FilterPartViewBinding;

import app.presenter2.StoreMapOverviewPresenter;

import app.shopping.StoreMapFilterRepository;

import backpress.BackPressHandler;

import app.ui.LeafletFeedView;
import app.ui.StoresOverviewClickListener;
import app.ui.StoresMapCallbacks;
import app.ui.StoreClusterRenderer;
import app.ui.CameraIdleListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LifecycleOwner;

import presentation.BaseFragment;

import b4.a_2;


import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.Industry;
import com.velvalix.app.model.StoreChain;
import com.velvalix.app.model.StoreLogoImageURL;
import com.velvalix.app.model.StoreMarker;
import com.velvalix.app.model.StorePin;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.support.SnackbarUtils;

import com.google.android.gms.maps.CameraUpdateFactory;

import app.regex.ListUtils;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import ya.x_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

import ui.ThrottleGate;

import com.google.maps.android.clustering.ClusterManager;


import app.presenter.AppUtilsKt;

/**
 * Most view callbacks dereference binding and clusterManager directly. Those that do must run
 * after createView and onMapReady, and before onDestroyView clears binding.
 */
@ViewModelBinding(StoreMapOverviewPresenter.class)
public final class StoresOverviewFragment extends BaseFragment<StoreMapOverviewPresenter>
        implements LeafletFeedView, OnMapReadyCallback, ClusterManager.OnClusterClickListener<StoreMarker>,
        ClusterManager.OnClusterItemClickListener<StoreMarker> {
    public final ThrottleGate compositeRequests = new ThrottleGate();
    /**
     * Set in createView and nulled in onDestroyView, so every chip update depends on the view
     * being alive.
     */
    public FilterPartViewBinding binding;
    /**
     * Holds industry ids as boxed Numbers, which are read back through intValue(). The list is
     * replaced wholesale by showFavorites and showOffers and cleared in place by showTitle.
     */
    public ArrayList selectedIndustryIds = new ArrayList<>();
    public ArrayList selectedStoreChainIds = new ArrayList<>();
    /**
     * The full pin set, filled by showBrands or seeded by the first non-empty showCategories.
     * hideEmptyState re-adds it when no filter is active.
     */
    public List allStorePins = new ArrayList<>();
    public List storeChains = new ArrayList<>();
    public List industries = new ArrayList<>();
    /**
     * A mutable copy of the latest showCategories list. hideEmptyState uses it instead of
     * allStorePins while a filter or the toggle is active.
     */
    public ArrayList visiblePins = new ArrayList<>();
    public final ArrayList visibleMarkers = new ArrayList<>();
    public x_2 picasso;
    public ClusterManager clusterManager;
    public L1.d_2 googleMap;
    public LatLng viewportMax;
    /**
     * Compared with "filter_industries" and "filter_retailers" in openSearch to decide which
     * selection to persist. Both openSearch and showRetry reset it to null when they pop the child
     * back stack.
     */
    public String pendingFilterType;
    /**
     * Mirrors the toggle chip state set in setLoadingVisible. It counts as an active filter in
     * hideEmptyState and showCategories and is forwarded to loadStores.
     */
    public boolean pendingFilterRefresh;
    /**
     * showEmptyState needs both viewportMin and viewportMax to be non-null. While either is null,
     * no store request is made.
     */
    public LatLng viewportMin;
    public LatLngBounds viewportBounds;
    public Double lastLatitude;
    public Double lastLongitude;
    /**
     * A one-shot flag set by the options-menu action. The next setCoordinates call animates the
     * camera once and then clears it.
     */
    public boolean pendingCameraMove;
    public Location currentLocation;
    /**
     * Compared against minZoom, which is 8. Below that value, showProgress raises the error
     * snackbar and showCategories skips rebuilding from the full pin set.
     */
    public float zoom = 17.0F;
    public final float minZoom = 8.0F;
    public ActivityResultLauncher locationPermissionLauncher;
    public Snackbar loadingSnackbar;
    public Toolbar toolbar;
    public Snackbar errorSnackbar;
    /**
     * Enabled only while the fragment is not hidden (see onHiddenChanged) and registered against
     * the view lifecycle in onViewCreated.
     */
    public final BackPressHandler backPressedCallback = new BackPressHandler(this, 4);

    /**
     * The first pass aborts without touching the chip if any selected chain id has no match in
     * storeChains, or if storeChains is null. A half-loaded list therefore never shows a null or
     * partial title. Example: with selection [3, 7] and chains known only for id 3, the method
     * returns early.
     */
    public final void updateRetailerFilterTitle() {
        boolean noneSelected = this.selectedStoreChainIds.isEmpty();
        String title = null;
        if (!noneSelected) {
            Iterator selectedIterator = this.selectedStoreChainIds.iterator();
            while (selectedIterator.hasNext()) {
                int storeChainId = ((Number) selectedIterator.next()).intValue();
                List storeChains = this.storeChains;
                StoreChain chain;
                if (storeChains != null) {
                    Iterator chainIterator = ((Iterable) storeChains).iterator();
                    while (true) {
                        Object candidate;
                        if (chainIterator.hasNext()) {
                            candidate = chainIterator.next();
                            if (((StoreChain) candidate).getId() != storeChainId) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        chain = (StoreChain) candidate;
                        break;
                    }
                } else {
                    chain = null;
                }
                // Wait until every selected store chain is known
                if (chain == null) {
                    return;
                }
            }
        }

        // Three outcomes follow. No selection gives the inactive style and the default title. One
        // selection shows that chain's name with no count. Several selections show the default
        // title with the count, so [3, 7] shows count 2.
        FilterPartViewBinding binding = this.binding;
        boolean empty = this.selectedStoreChainIds.isEmpty();
        FilterPartView retailerFilter = (FilterPartView) binding.retailerFilter;
        if (empty) {
            retailerFilter.applyInactiveStyle();
            String string = getString(2132017529);
            retailerFilter.setTitle(string);
        } else {
            if (this.selectedStoreChainIds.size() == 1) {
                List storeChains = this.storeChains;
                if (storeChains != null) {
                    Iterator chainIterator = ((Iterable) storeChains).iterator();
                    Object candidate;
                    int id;
                    Integer selectedId;
                    do {
                        if (!chainIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = chainIterator.next();
                        id = ((StoreChain) candidate).getId();
                        // Re-reads the first selected id on every step. A null entry can never
                        // match, so the loop runs to the end and leaves candidate null.
                        selectedId = this.selectedStoreChainIds.get(0) == null ? null : ((Number) this.selectedStoreChainIds.get(0)).intValue();
                    } while (selectedId == null || id != selectedId.intValue());
                    StoreChain chain = (StoreChain) candidate;
                    if (chain != null) {
                        title = chain.getName();
                    }
                }
                // The first pass has already proved that the single selected id exists in
                // storeChains, so the title is that chain's name here.
                retailerFilter.setTitle(title);
                retailerFilter.setCountVisibility(false);
            } else {
                String string = getString(2132017529);
                retailerFilter.setTitle(string);
                retailerFilter.setCount(this.selectedStoreChainIds.size());
                retailerFilter.setCountVisibility(true);
            }
            retailerFilter.applyActiveStyle();
            retailerFilter.setClearButtonVisibility(true);
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The binding must exist before registerLocationPermissionLauncher and before any chip
        // update. Registering the launcher during view creation keeps it inside the window in
        // which AndroidX allows result launchers to be registered.
        this.binding = FilterPartViewBinding.inflate(inflater, container);
        this.locationPermissionLauncher = AppUtilsKt.registerLocationPermissionLauncher(
                this,
                new StoresMapCallbacks(this)
        );
        FilterPartViewBinding binding = this.binding;
        CoordinatorLayout root = (CoordinatorLayout) binding.root;
        return root;
    }

    @Override
    public final void hideEmptyState() {
        // Rebuilds the markers without clearing the cluster items first, so each pin is updated in
        // place or added through addStoreMarker. Example: with no industry or chain selected and
        // the toggle off, every pin in allStorePins is re-added. Otherwise only the pins from the
        // last showCategories are re-added.
        this.visibleMarkers.clear();
        if (this.selectedIndustryIds.isEmpty() && this.selectedStoreChainIds.isEmpty() && !this.pendingFilterRefresh) {
            Iterator pinIterator = ((List<StorePin>) this.allStorePins).iterator();

            while (pinIterator.hasNext()) {
                StorePin pin = (StorePin) pinIterator.next();
                this.addStoreMarker(
                        pin.getStoreId(),
                        pin.getLatitude(),
                        pin.getLongitude(),
                        pin.getIndustryId(),
                        pin.getStoreChainId(),
                        pin.getOncallDutyUntilDate(),
                        pin.isOpen(),
                        pin.getMinutesTillOpens(),
                        pin.getMinutesTillCloses(),
                        pin.getStoreLogoImageURL()
                );
            }
        } else {
            Iterator pinIterator = ((ArrayList<StorePin>) this.visiblePins).iterator();

            while (pinIterator.hasNext()) {
                StorePin pin = (StorePin) pinIterator.next();
                this.addStoreMarker(
                        pin.getStoreId(),
                        pin.getLatitude(),
                        pin.getLongitude(),
                        pin.getIndustryId(),
                        pin.getStoreChainId(),
                        pin.getOncallDutyUntilDate(),
                        pin.isOpen(),
                        pin.getMinutesTillOpens(),
                        pin.getMinutesTillCloses(),
                        pin.getStoreLogoImageURL()
                );
            }
        }

        // Chip titles are refreshed after the markers change, and cluster() then redraws the map
        // with the updated item set.
        this.updateRetailerFilterTitle();
        this.updateIndustryFilterTitle();
        this.clusterManager.cluster();
    }

    @Override
    public final void hideLoading() {
        // Dismisses the error snackbar only when it exists and is currently shown. A never-created
        // snackbar is left alone.
        Snackbar snackbar = this.errorSnackbar;
        if (snackbar != null && snackbar.isShown()) {
            BaseTransientBottomBar bar = this.errorSnackbar;
            if (bar != null) {
                bar.dismiss();
            }
        }
    }

    @Override
    public final void showBrands(List stores) {
        // Only stores the list. Nothing is drawn until hideEmptyState or showCategories reads
        // allStorePins.
        this.allStorePins = stores;
    }

    @Override
    public final void showCategories(List stores) {
        // Empties the cluster algorithm under its lock, then clusters once so the map drops every
        // old marker before the new list is added.
        this.visibleMarkers.clear();
        ClusterManager manager = this.clusterManager;
        Algorithm algorithm = manager.getAlgorithm();
        algorithm.lock();

        try {
            algorithm.clearItems();
        } finally {
            algorithm.unlock();
        }

        manager = this.clusterManager;
        manager.cluster();
        // The first delivered list also becomes the full pin set when showBrands has not supplied
        // one.
        if (this.allStorePins.isEmpty()) {
            this.allStorePins = stores;
        }

        this.updateRetailerFilterTitle();
        this.updateIndustryFilterTitle();
        Iterator pinIterator = ((List<StorePin>) stores).iterator();

        while (pinIterator.hasNext()) {
            StorePin pin = (StorePin) pinIterator.next();
            this.addStoreMarker(
                    pin.getStoreId(),
                    pin.getLatitude(),
                    pin.getLongitude(),
                    pin.getIndustryId(),
                    pin.getStoreChainId(),
                    pin.getOncallDutyUntilDate(),
                    pin.isOpen(),
                    pin.getMinutesTillOpens(),
                    pin.getMinutesTillCloses(),
                    pin.getStoreLogoImageURL()
            );
        }

        ClusterManager updatedManager = this.clusterManager;
        updatedManager.cluster();

        // The incoming list is kept as a mutable copy so that later filter-driven rebuilds in
        // hideEmptyState can reuse it.
        this.visiblePins = (ArrayList) ListUtils.toMutableList((Collection) stores);
        // When no filter is active and the zoom is at least minZoom (for example 17 ≥ 8),
        // visiblePins is emptied and the map is refilled from allStorePins. At zoom 7 the list
        // just added stays as the only content.
        if (this.selectedIndustryIds.isEmpty() && this.selectedStoreChainIds.isEmpty() && !this.pendingFilterRefresh && this.zoom >= this.minZoom) {
            this.visiblePins.clear();
            this.hideEmptyState();
        }
    }

    @Override
    public final void onRefreshStarted() {
        // The first call only builds the snackbar through SnackbarUtils with StoresMapCallbacks as
        // its action. Later calls show the instance already held.
        Snackbar snackbar = this.loadingSnackbar;
        if (snackbar == null) {
            FilterPartViewBinding binding = this.binding;
            CoordinatorLayout layout = (CoordinatorLayout) binding.storesOverviewLayout;
            this.loadingSnackbar = SnackbarUtils.makeWithAction(layout, new StoresMapCallbacks(this), 2132017399, 2132017424);
        } else if (snackbar != null) {
            snackbar.show();
        }
    }

    @Override
    public final void showError() {
        // Issues a fresh store request with the current viewport and filters.
        this.showEmptyState();
    }

    @Override
    public final void showFavorites(ArrayList selectedIndustries) {
        // Replaces the industry selection, resets the viewport bounds, and then requests stores
        // with the new selection.
        this.selectedIndustryIds = selectedIndustries;
        this.resetViewport();
        this.showEmptyState();
    }

    @Override
    public final void showRetry() {
        // Does nothing while hidden. When visible, it closes the top child back-stack entry only
        // if one exists.
        if (this.isHidden()) {
            return;
        }
        if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
            this.pendingFilterType = null;
            this.getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public final void showTitle(String type) {
        // For "SMO_INDUSTRY" or "SMO_RETAILER", clears that selection in place, refreshes its chip
        // and persists the now-empty list as JSON under the same key. Example: "SMO_RETAILER" with
        // selection [3, 7] stores the JSON of an empty list.
        boolean industryFilter = type.equals("SMO_INDUSTRY");
        PresenterHolder holder = this.presenterHolder;
        if (industryFilter) {
            this.selectedIndustryIds.clear();
            this.updateIndustryFilterTitle();
            StoreMapOverviewPresenter presenter = (StoreMapOverviewPresenter) holder.getPresenter();
            ArrayList selectedIndustries = this.selectedIndustryIds;
            StoreMapFilterRepository repository = presenter.getStoreMapFiltersRepository();
            String json = repository.gson.toJson(selectedIndustries);
            repository.preferences.putString("SMO_INDUSTRY", json);
        } else if (type.equals("SMO_RETAILER")) {
            this.selectedStoreChainIds.clear();
            this.updateRetailerFilterTitle();
            StoreMapOverviewPresenter presenter = (StoreMapOverviewPresenter) holder.getPresenter();
            ArrayList selectedStoreChains = this.selectedStoreChainIds;
            StoreMapFilterRepository repository = presenter.getStoreMapFiltersRepository();
            String json = repository.gson.toJson(selectedStoreChains);
            repository.preferences.putString("SMO_RETAILER", json);
        }

        // This runs for any type string. visiblePins is emptied and stores are requested again
        // even when neither filter key matched.
        this.visiblePins.clear();
        this.showEmptyState();
    }

    @Override
    public final void showCoupons(ArrayList selectedStoreChains) {
        // Adopts the given list object as the chain selection without refreshing the chip or the
        // map.
        this.selectedStoreChainIds = selectedStoreChains;
    }

    @Override
    public final void showStores(List storeChains) {
        // A new chain list can unblock a title that updateRetailerFilterTitle skipped earlier
        // because a selected id was unknown.
        this.storeChains = storeChains;
        this.updateRetailerFilterTitle();
    }

    @Override
    public final void showLeaflets(List industries) {
        // Like showStores, this retries the industry title now that names may be resolvable.
        this.industries = industries;
        this.updateIndustryFilterTitle();
    }

    @Override
    public final void showOffers(ArrayList selectedIndustries) {
        this.selectedIndustryIds = selectedIndustries;
    }

    @Override
    public final void showEmptyState() {
        // The corners are passed as min latitude, min longitude, max latitude and max longitude,
        // in that order, together with both selections and the toggle flag.
        if (this.viewportMin != null && this.viewportMax != null) {
            StoreMapOverviewPresenter presenter = (StoreMapOverviewPresenter) this.presenterHolder.getPresenter();
            LatLng minLatitudeCorner = this.viewportMin;
            LatLng minLongitudeCorner = this.viewportMin;
            LatLng maxLatitudeCorner = this.viewportMax;
            LatLng maxLongitudeCorner = this.viewportMax;
            ArrayList selectedIndustries = this.selectedIndustryIds;
            ArrayList selectedStoreChains = this.selectedStoreChainIds;
            boolean filterActive = this.pendingFilterRefresh;
            presenter.loadStores(
                    minLatitudeCorner.latitude,
                    minLongitudeCorner.longitude,
                    maxLatitudeCorner.latitude,
                    maxLongitudeCorner.longitude,
                    selectedIndustries,
                    selectedStoreChains,
                    filterActive
            );
        }
    }

    @Override
    public final void onMapReady(com.google.android.gms.maps.GoogleMap map) {
        // Display metrics come from the activity. If no activity is attached, the width unboxing
        // and the heightPixels read below throw NullPointerException, so this callback expects an
        // attached activity.
        Context activity = this.getActivity();
        Resources resources;
        DisplayMetrics displayMetrics;
        if (activity != null && (resources = activity.getResources()) != null) {
            displayMetrics = resources.getDisplayMetrics();
        } else {
            displayMetrics = null;
        }
        this.googleMap = new L1.d_2(map);
        Context context = this.requireContext();
        if (AppUtilsKt.hasLocationPermission(context)) {
            this.googleMap.x();
        }

        // Hides the built-in my-location button and applies the raw map style.
        this.googleMap.a.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.w(MapStyleOptions.loadRawResourceStyle(this.requireContext(), 2131951620));

        Context managerContext = this.requireContext();
        L1.d_2 managerMap = this.googleMap;
        // The cluster manager is created on the raw GoogleMap held by the wrapper.
        ClusterManager manager = new ClusterManager(managerContext, managerMap.a);
        this.clusterManager = manager;
        Integer screenWidth;
        if (displayMetrics != null) {
            screenWidth = displayMetrics.widthPixels;
        } else {
            screenWidth = null;
        }
        int width = screenWidth;
        int height = displayMetrics.heightPixels;

        // Cluster by the visible screen area and take over the items of the previous algorithm
        NonHierarchicalViewBasedAlgorithm algorithm = new NonHierarchicalViewBasedAlgorithm(width, height);
        // The new algorithm stays locked for the whole swap, and the old one is locked while its
        // items are copied. Markers added before the swap are therefore carried over rather than
        // lost.
        algorithm.lock();
        try {
            Algorithm previousAlgorithm = manager.getAlgorithm();
            manager.setAlgorithm(algorithm);
            if (previousAlgorithm != null) {
                previousAlgorithm.lock();
                try {
                    for (StoreMarker marker : (Collection<StoreMarker>) previousAlgorithm.getItems()) {
                        algorithm.addItem(marker);
                    }
                } finally {
                    previousAlgorithm.unlock();
                }
            }
        } finally {
            algorithm.unlock();
        }
        // A screen-based algorithm that reclusters on camera movement is fed the current camera
        // state once so that its first clustering matches the initial view.
        if (((ScreenBasedAlgorithm) manager.getAlgorithm()).shouldReclusterOnMapMovement()) {
            ((ScreenBasedAlgorithm) manager.getAlgorithm()).onCameraChange(managerMap.h());
        }
        manager.cluster();

        // Replace the current renderer with the store renderer
        ClusterManager storeClusterManager = this.clusterManager;
        x_2 imageLoader = this.picasso;
        DefaultClusterRenderer renderer = new StoreClusterRenderer(this, imageLoader);
        // The old renderer's click listeners are detached and both marker collections are cleared
        // of markers and listeners. This happens before the store renderer is installed, so
        // nothing from the default renderer stays on the map or keeps handling taps.
        DefaultClusterRenderer previousRenderer = (DefaultClusterRenderer) storeClusterManager.getRenderer();
        previousRenderer.setOnClusterClickListener(null);
        previousRenderer.setOnClusterItemClickListener(null);
        storeClusterManager.getClusterMarkerCollection().clear();
        storeClusterManager.getMarkerCollection().clear();
        ClusterManager rendererManager = storeClusterManager;
        MarkerManager.Collection markers = rendererManager.getMarkerCollection();
        markers.setOnMarkerClickListener(null);
        markers.setOnInfoWindowClickListener(null);
        markers.setOnInfoWindowLongClickListener(null);
        MarkerManager.Collection clusterMarkers = rendererManager.getClusterMarkerCollection();
        clusterMarkers.setOnMarkerClickListener(null);
        clusterMarkers.setOnInfoWindowClickListener(null);
        clusterMarkers.setOnInfoWindowLongClickListener(null);
        storeClusterManager.setRenderer(renderer);
        // onAdd starts the new renderer listening to the manager before the next cluster() draws
        // with it.
        renderer.onAdd();
        // setRenderer has copied the manager's cluster and item click listeners onto the new renderer.
        DefaultClusterRenderer installedRenderer = (DefaultClusterRenderer) storeClusterManager.getRenderer();
        DefaultClusterRenderer currentRenderer = (DefaultClusterRenderer) storeClusterManager.getRenderer();
        storeClusterManager.cluster();

        ClusterManager itemClickManager = this.clusterManager;
        // The fragment is set as the listener on both the manager and the renderer that is already
        // installed, so taps reach onClusterClick and onClusterItemClick.
        itemClickManager.setOnClusterItemClickListener(this);
        itemClickManager.getRenderer().setOnClusterItemClickListener(this);
        ClusterManager clusterClickManager = this.clusterManager;
        clusterClickManager.setOnClusterClickListener(this);
        clusterClickManager.getRenderer().setOnClusterClickListener(this);

        // Direct calls into the map delegate
        L1.d_2 maxZoomMap = this.googleMap;
        try {
            // Keeps the RemoteException catch valid
            if (false) {
                throw (RemoteException) null;
            }
            a_2 proxy = maxZoomMap.b;
            Parcel parcel = proxy.S();
            // Writes the float 20.0 into a parcel obtained from the proxy and sends it with call
            // code 93. The next block does the same with 5.0 and code 92.
            parcel.writeFloat(20.0F);
            proxy.W(93, parcel);
        } catch (RemoteException exception) {
            // A RemoteException from the delegate call is not swallowed; it is rethrown wrapped in
            // RuntimeRemoteException.
            throw new RuntimeRemoteException(exception);
        }
        L1.d_2 minZoomMap = this.googleMap;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            a_2 proxy = minZoomMap.b;
            Parcel parcel = proxy.S();
            parcel.writeFloat(5.0F);
            proxy.W(92, parcel);
        } catch (RemoteException exception) {
            throw new RuntimeRemoteException(exception);
        }

        L1.d_2 listenerMap = this.googleMap;
        // CameraIdleListener is given the int 1 and this fragment.
        listenerMap.y(new CameraIdleListener(1, this));
        listenerMap = this.googleMap;
        // The cluster manager becomes the map's marker click listener, so every marker tap is
        // routed through it to the renderer's collections and from there to the fragment's click
        // callbacks.
        listenerMap.a.setOnMarkerClickListener(this.clusterManager);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The toolbar is looked up on the activity, not in this fragment's layout. It is kept so
        // onHiddenChanged can restore the title, and the superclass call runs only when that
        // toolbar is found.
        inflater.inflate(2131689493, menu);
        Activity activity = this.getActivity();
        if (activity != null) {
            Toolbar activityToolbar = (Toolbar) activity.findViewById(2131363613);
            if (activityToolbar != null) {
                this.toolbar = activityToolbar;
                activityToolbar.setTitle(2132018239);
                super.onCreateOptionsMenu(menu, inflater);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Any later call that reads binding, such as the chip updates or showProgress, would fail
        // on null until a new view is created.
        this.binding = null;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Toolbar currentToolbar = this.toolbar;
            if (currentToolbar != null) {
                currentToolbar.setTitle(2132018239);
            }
        }

        // The back callback is active only while the fragment is visible, so a hidden instance
        // does not consume back presses meant for another screen.
        boolean visible = !this.isHidden();
        this.backPressedCallback.setEnabled(visible);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Acts only for one menu item, and only once a location has been received and the map
        // exists. The superclass handler runs in every case.
        if (item.getItemId() == 2131361876 && this.currentLocation != null && this.googleMap != null) {
            Context context = this.requireContext();
            if (AppUtilsKt.hasLocationPermission(context)) {
                // Setting pendingCameraMove makes the next setCoordinates animate as well. The
                // immediate jump goes to the last reported coordinates, or to the configured
                // default location if none have arrived, at zoom 17.
                this.pendingCameraMove = true;
                L1.d_2 map = this.googleMap;
                map.x();
                if (this.lastLatitude != null && this.lastLongitude != null) {
                    map = this.googleMap;
                    double latitude = this.lastLatitude;
                    double longitude = this.lastLongitude;
                    map.a.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17.0F));
                } else {
                    map = this.googleMap;
                    double latitude = LocalConfig.LOCATION_DEFAULT_LAT;
                    double longitude = LocalConfig.LOCATION_DEFAULT_LON;
                    map.a.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17.0F));
                }
            } else {
                // Without permission, the launcher registered in createView asks the user for it.
                ActivityResultLauncher launcher = this.locationPermissionLauncher;
                AppUtilsKt.launchLocationPermissionRequest(launcher);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FilterPartViewBinding binding = this.binding;
        String industriesTitle = this.getString(2132017525);
        FilterPartView industryFilter = (FilterPartView) binding.industryFilter;
        industryFilter.setTitle(industriesTitle);
        // Both dropdown chips use style 1 and the toggle uses style 2, and every chip starts
        // inactive until titles are recomputed from selections.
        industryFilter.setStyle(1);
        industryFilter.applyInactiveStyle();
        binding = this.binding;
        String retailersTitle = this.getString(2132017529);
        FilterPartView retailerFilter = (FilterPartView) binding.retailerFilter;
        retailerFilter.setTitle(retailersTitle);
        retailerFilter.setStyle(1);
        retailerFilter.applyInactiveStyle();
        binding = this.binding;
        String toggleTitle = this.getString(2132017527);
        FilterPartView toggleFilter = (FilterPartView) binding.toggleFilter;
        toggleFilter.setTitle(toggleTitle);
        toggleFilter.setStyle(2);
        toggleFilter.applyInactiveStyle();
        binding = this.binding;
        ((FilterPartView) binding.industryFilter).getClearButton().setOnClickListener(new StoresOverviewClickListener(this, 0));
        binding = this.binding;
        ((FilterPartView) binding.retailerFilter).getClearButton().setOnClickListener(new StoresOverviewClickListener(this, 1));
        binding = this.binding;
        StoresOverviewClickListener industryClickListener = new StoresOverviewClickListener(this, 2);
        ((FilterPartView) binding.industryFilter).setOnClickListener(industryClickListener);
        binding = this.binding;
        StoresOverviewClickListener retailerClickListener = new StoresOverviewClickListener(this, 3);
        ((FilterPartView) binding.retailerFilter).setOnClickListener(retailerClickListener);
        binding = this.binding;
        StoresOverviewClickListener toggleClickListener = new StoresOverviewClickListener(this, 4);
        ((FilterPartView) binding.toggleFilter).setOnClickListener(toggleClickListener);
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                // Registering against the view's lifecycle owner removes the callback
                // automatically when the view is destroyed.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, this.backPressedCallback);
            }
        }
    }

    @Override
    public final void openSearch() {
        // Persists only the selection that matches the open filter screen, then closes it with a
        // back-stack pop and hides the keyboard. With no pending type, it only pops and hides.
        boolean industriesOpen = Intrinsics.areEqual(this.pendingFilterType, "filter_industries");
        PresenterHolder holder = this.presenterHolder;
        if (industriesOpen) {
            StoreMapOverviewPresenter presenter = (StoreMapOverviewPresenter) holder.getPresenter();
            ArrayList selectedIndustries = this.selectedIndustryIds;
            StoreMapFilterRepository repository = presenter.getStoreMapFiltersRepository();
            String json = repository.gson.toJson(selectedIndustries);
            repository.preferences.putString("SMO_INDUSTRY", json);
        } else if (Intrinsics.areEqual(this.pendingFilterType, "filter_retailers")) {
            StoreMapOverviewPresenter presenter = (StoreMapOverviewPresenter) holder.getPresenter();
            ArrayList selectedStoreChains = this.selectedStoreChainIds;
            StoreMapFilterRepository repository = presenter.getStoreMapFiltersRepository();
            String json = repository.gson.toJson(selectedStoreChains);
            repository.preferences.putString("SMO_RETAILER", json);
        }

        this.pendingFilterType = null;
        this.getChildFragmentManager().popBackStack();
        FragmentActivity activity = this.requireActivity();
        AppUtilsKt.hideKeyboard(activity);
    }

    @Override
    public final void setCoordinates(double latitude, double longitude) {
        // Always records the coordinates for later use by onOptionsItemSelected. googleMap is
        // non-null here whenever pendingCameraMove is set, because that flag is only raised after
        // a null check on the map.
        this.lastLatitude = latitude;
        this.lastLongitude = longitude;
        if (this.pendingCameraMove) {
            L1.d_2 map = this.googleMap;
            map.a.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17.0F));
            this.pendingCameraMove = false;
        }
    }

    @Override
    public final void setLoadingVisible(boolean active) {
        // Drives both the stored toggle flag and the toggle chip's active or inactive style.
        this.pendingFilterRefresh = active;
        FilterPartViewBinding binding;
        if (active) {
            binding = this.binding;
            ((FilterPartView) binding.toggleFilter).applyActiveStyle();
        } else {
            binding = this.binding;
            ((FilterPartView) binding.toggleFilter).applyInactiveStyle();
        }
    }

    @Override
    public final void setPicasso(com.squareup.picasso.Picasso imageLoader) {
        // Wraps the image loader so onMapReady can hand it to StoreClusterRenderer. It must be set
        // before onMapReady builds the renderer.
        this.picasso = new x_2(imageLoader);
    }

    @Override
    public final void setRefreshing(boolean visible) {
        FilterPartViewBinding binding;
        if (visible) {
            binding = this.binding;
            ((FilterPartView) binding.toggleFilter).setVisibility(0);
        } else {
            binding = this.binding;
            ((FilterPartView) binding.toggleFilter).setVisibility(8);
        }
    }

    @Override
    public final void clearList() {
        // Does nothing once onMapReady has stored the map. Before that, each call creates and
        // attaches another map fragment.
        if (this.googleMap != null) {
            return;
        }

        GoogleMapOptions options = new GoogleMapOptions();
        options.mapType(1);
        options.mapToolbarEnabled(false);
        Location location = this.currentLocation;
        // With a known location, the map opens centred there at zoom 17 with no tilt or bearing.
        // Otherwise the map's default camera is used.
        if (location != null) {
            double latitude = location.getLatitude();
            Location longitudeLocation = this.currentLocation;
            double longitude = longitudeLocation.getLongitude();
            LatLng position = new LatLng(latitude, longitude);
            options.camera(new CameraPosition(position, 17.0F, 0.0F, 0.0F));
        }
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        // getMapAsync delivers the map to onMapReady, which sets googleMap and installs
        // clustering.
        mapFragment.getMapAsync(this);

        FragmentManager childFragmentManager = this.getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        transaction.g(2131362787, mapFragment, null, 1);
        transaction.e(true);
    }

    @Override
    public final void showProgress() {
        FilterPartViewBinding binding = this.binding;
        ((RelativeLayout) binding.loadingLayout).setVisibility(8);
        binding = this.binding;
        ((LinearLayout) binding.contentLayout).setVisibility(0);
        FragmentActivity activity = this.requireActivity();
        AppUtilsKt.hideKeyboard(activity);
        // Example: a zoom of 7.5 is below minZoom 8, so the indefinite error snackbar appears.
        if (this.zoom < this.minZoom) {
            this.showErrorSnackbar();
        }
    }

    @Override
    public final void showNoNetwork() {
        // Same as showFavorites but keeps the current selections.
        this.resetViewport();
        this.showEmptyState();
    }

    @Override
    public final void dismissDialog() {
        BaseTransientBottomBar bar = this.loadingSnackbar;
        if (bar != null) {
            bar.dismiss();
        }
    }

    // True when the list holds more than one marker and all of them lie at the given position
    public static boolean allMarkersAtPosition(List markers, LatLng position) {
        boolean empty = ((Collection) markers).isEmpty();
        boolean allAtPosition = false;
        if (!empty && markers.size() > 1) {
            Iterable iterable = (Iterable) markers;
            ArrayList markersAtPosition = new ArrayList<>();
            for (Object item : iterable) {
                StoreMarker marker = (StoreMarker) item;
                if (Math.abs(marker.getPosition().latitude - position.latitude) < 9e-06 && Math.abs(marker.getPosition().longitude - position.longitude) < 9e-05) {
                    markersAtPosition.add(item);
                }
            }
            if (markersAtPosition.size() == markers.size()) {
                allAtPosition = true;
            }
        }
        return allAtPosition;
    }

    public final void addStoreMarker(
            int storeId,
            double latitude,
            double longitude,
            Integer industryId,
            Integer storeChainId,
            Date onCallDutyUntilDate,
            Boolean isOpen,
            Integer minutesTillOpens,
            Integer minutesTillCloses,
            StoreLogoImageURL storeLogoImageURL
    ) {
        LatLng position = new LatLng(latitude, longitude);

        // Unboxing requires both industryId and storeChainId to be non-null. A null value throws
        // NullPointerException before the marker is built.
        int safeIndustryId = industryId;
        int safeStoreChainId = storeChainId;

        StoreMarker storeMarker = new StoreMarker(
                position,
                storeLogoImageURL,
                safeIndustryId,
                safeStoreChainId,
                storeId,
                onCallDutyUntilDate,
                isOpen,
                minutesTillOpens,
                minutesTillCloses
        );

        // Tries updateItem first so a marker the algorithm already holds as an equal item is
        // replaced rather than duplicated. It falls back to addItem, with each step under its own
        // lock.
        Algorithm updateAlgorithm = this.clusterManager.getAlgorithm();
        updateAlgorithm.lock();
        boolean updated;
        try {
            updated = updateAlgorithm.updateItem(storeMarker);
        } finally {
            updateAlgorithm.unlock();
        }
        if (!updated) {
            Algorithm addAlgorithm = this.clusterManager.getAlgorithm();
            addAlgorithm.lock();
            try {
                addAlgorithm.addItem(storeMarker);
            } finally {
                addAlgorithm.unlock();
            }
        }
    }

    public final void resetViewport() {
        // Sets the bounds to a zero-size box at latitude 0, longitude 0.
        this.viewportBounds = new LatLngBounds(
                new LatLng(0.0D, 0.0D),
                new LatLng(0.0D, 0.0D)
        );
    }

    public final void showErrorSnackbar() {
        Snackbar snackbar = this.errorSnackbar;
        if (snackbar == null) {
            FilterPartViewBinding binding = this.binding;
            CoordinatorLayout layout = (CoordinatorLayout) binding.storesOverviewLayout;
            // The first call builds the snackbar with duration -2, which is Snackbar's indefinite
            // length, so it stays until hideLoading dismisses it. Later calls re-show the same
            // instance.
            this.errorSnackbar = SnackbarUtils.make(layout, 2132018532, -2);
        } else {
            snackbar.show();
        }
    }

    /**
     * Mirrors updateRetailerFilterTitle for industries. It returns early while any selected id is
     * missing from industries, then chooses the inactive, single-name or counted title.
     */
    public final void updateIndustryFilterTitle() {
        boolean noneSelected = this.selectedIndustryIds.isEmpty();
        String title = null;
        if (!noneSelected) {
            Iterator selectedIterator = this.selectedIndustryIds.iterator();
            while (selectedIterator.hasNext()) {
                int industryId = ((Number) selectedIterator.next()).intValue();
                List industries = this.industries;
                Industry industry;
                if (industries != null) {
                    Iterator industryIterator = ((Iterable) industries).iterator();
                    while (true) {
                        Object candidate;
                        if (industryIterator.hasNext()) {
                            candidate = industryIterator.next();
                            if (((Industry) candidate).getId() != industryId) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        industry = (Industry) candidate;
                        break;
                    }
                } else {
                    industry = null;
                }
                // Wait until every selected industry is known
                if (industry == null) {
                    return;
                }
            }
        }

        FilterPartViewBinding binding = this.binding;
        boolean empty = this.selectedIndustryIds.isEmpty();
        FilterPartView industryFilter = (FilterPartView) binding.industryFilter;
        if (empty) {
            industryFilter.applyInactiveStyle();
            String string = getString(2132017525);
            industryFilter.setTitle(string);
        } else {
            if (this.selectedIndustryIds.size() == 1) {
                List industries = this.industries;
                if (industries != null) {
                    Iterator industryIterator = ((Iterable) industries).iterator();
                    Object candidate;
                    int id;
                    Integer selectedId;
                    do {
                        if (!industryIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = industryIterator.next();
                        id = ((Industry) candidate).getId();
                        selectedId = this.selectedIndustryIds.get(0) == null ? null : ((Number) this.selectedIndustryIds.get(0)).intValue();
                    } while (selectedId == null || id != selectedId.intValue());
                    Industry industry = (Industry) candidate;
                    if (industry != null) {
                        title = industry.getName();
                    }
                }
                industryFilter.setTitle(title);
                industryFilter.setCountVisibility(false);
            } else {
                String string = getString(2132017525);
                industryFilter.setTitle(string);
                industryFilter.setCount(this.selectedIndustryIds.size());
                industryFilter.setCountVisibility(true);
            }
            industryFilter.applyActiveStyle();
            industryFilter.setClearButtonVisibility(true);
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The camera animates only when the location differs from the stored one and the map
        // exists. The new location is stored in every case, including before the map is ready.
        if (!Intrinsics.areEqual(this.currentLocation, location)) {
            L1.d_2 map = this.googleMap;
            if (map != null) {
                map.a.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(location.getLatitude(), location.getLongitude()),
                        17.0F
                ));
            }
        }

        this.currentLocation = location;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Collapses the viewport bounds whenever the fragment stops.
        this.resetViewport();
    }

    /** The action of the error snackbar (StoresMapCallbacks): the stores are requested again. */
    public final void onSnackbarAction() {
        refreshStores();
    }

    public final void refreshStores() {
        // A reload uses the same request path as showEmptyState.
        this.showEmptyState();
    }

    // onMapReady hands this fragment to the ClusterManager as its cluster and item click listener.
    // A tap is left unconsumed, so the map's own marker behaviour applies as well; a store's tap
    // opens its store sheet (as the Huawei map's marker tap does). A cluster whose stores all lie
    // at one place (a shopping centre: its icon shows the logo) opens the shopping-centre sheet
    // with those stores (their industry by id, which the sheet names once the industries load).
    @Override
    public final boolean onClusterClick(com.google.maps.android.clustering.Cluster<StoreMarker> cluster) {
        // Returning false for a cluster whose stores are spread out leaves that tap to the cluster
        // manager's other handling.
        if (!allMarkersAtPosition(new ArrayList<>(cluster.getItems()), cluster.getPosition())) {
            return false;
        }
        ArrayList<com.velvalix.app.model.ShoppingCenterStore> stores = new ArrayList<>();
        for (StoreMarker marker : cluster.getItems()) {
            String retailer = null;
            // The retailer name is taken from the last chain whose id equals the marker's chain
            // id, and stays null when no chain matches.
            for (Object chain : this.storeChains) {
                if (Integer.valueOf(((StoreChain) chain).getId()).equals(marker.getStoreChainId())) retailer = ((StoreChain) chain).getName();
            }
            stores.add(new com.velvalix.app.model.ShoppingCenterStore(marker.getStoreId(), retailer, String.valueOf(marker.getIndustryId()), marker.getStoreLogoImageURL()));
        }
        app.ui.ShoppingCenterDialogFragment sheet = new app.ui.ShoppingCenterDialogFragment();
        Bundle arguments = new Bundle();
        // The sheet receives the stores together with the cluster's own position under
        // "target_latitude" and "target_longitude". It is shown on the child fragment manager, so
        // it belongs to this fragment.
        arguments.putParcelableArrayList("target_store_list", stores);
        arguments.putDouble("target_latitude", cluster.getPosition().latitude);
        arguments.putDouble("target_longitude", cluster.getPosition().longitude);
        sheet.setArguments(arguments);
        sheet.show(this.getChildFragmentManager(), sheet.getTag());
        return true;
    }

    @Override
    public final boolean onClusterItemClick(StoreMarker item) {
        app.ui.StoreMapSheetFragment sheet = new app.ui.StoreMapSheetFragment();
        Bundle arguments = new Bundle();
        // The sheet receives only the store id and a fixed source label, so it must look up the
        // rest of the store itself.
        arguments.putInt("target_store_id", item.getStoreId());
        arguments.putString("common_source", "Store map overview page");
        sheet.setArguments(arguments);
        sheet.show(this.getChildFragmentManager(), sheet.getTag());
        return false;
    }
}
