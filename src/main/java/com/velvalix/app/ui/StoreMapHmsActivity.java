/*
 * Shows one store on a Huawei map screen. showStore saves the store and, when it has a location,
 * hands this activity to getMapAsync on a SupportMapFragment in mapContainer. It reuses a fragment
 * already there, or adds a new one whose camera starts on the store at zoom 16. onMapReady keeps
 * the map, styles it, adds the store marker with its info window, sets a click listener and draws
 * the user marker. showUserLocation passes later location changes to updateUserMarker, which
 * replaces the user marker.
 */
package com.velvalix.app.ui;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.SingleStoreMapPresenter;

import app.ui.ListenerDispatcher;
import app.ui.StoreMapInfoWindowAdapter;
import app.ui.StoreMapView;

import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import presentation.StatefulActivity;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.HuaweiMapOptions;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.UiSettings;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MapStyleOptions;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.velvalix.app.R;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;

import app.support.ToolbarSupport;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

@ViewModelBinding(SingleStoreMapPresenter.class)
public final class StoreMapHmsActivity
        extends StatefulActivity
        implements StoreMapView, OnMapReadyCallback {

    public static final int NONE;
    public Picasso picasso;
    public boolean initialized = true;
    public Store store;
    public HuaweiMap map;
    public Location location;
    public Marker userMarker;
    public Marker storeMarker;

    static {
        NONE = 0;
    }

    /**
     * Without a store location the method returns before any map work, and setStateContent is not
     * reached.
     */
    @Override

    public void showStore(Picasso picasso, Store store) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(store, "store");
        
        this.store = store;
        this.picasso = picasso;

        if (store.getLocation() == null) {
            return;
        }

        // A null latitude or longitude fails these checks and throws.
        Double lat = store.getLocation().getLatitude();
        Intrinsics.checkNotNull(lat);
        Double lng = store.getLocation().getLongitude();
        Intrinsics.checkNotNull(lng);
        LatLng startLatLng = new LatLng(lat, lng);

        // SupportMapFragment newInstance(HuaweiMapOptions options)
        HuaweiMapOptions options = new HuaweiMapOptions()
                .mapType(HuaweiMap.MAP_TYPE_NORMAL)
                .mapToolbarEnabled(false)
                .compassEnabled(false)
                .rotateGesturesEnabled(false);

        options.camera(CameraPosition.fromLatLngZoom(startLatLng, 16f));

        // A SupportMapFragment already in mapContainer, such as one restored with the activity, is
        // reused and only asked for the map again. This keeps a second fragment from being stacked
        // in the container.
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.mapContainer);
        if (existing instanceof SupportMapFragment) {
            ((SupportMapFragment) existing).getMapAsync(this);
            setStateContent();
            return;
        }

        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        // onMapReady runs later, and only after getMapAsync here, so this.store is already
        // set by then.
        mapFragment.getMapAsync(this);

        FragmentManager fm = getSupportFragmentManager();
        fm.getClass();

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.mapContainer, mapFragment);
        // commitAllowingStateLoss avoids the exception a plain commit throws after state saving.
        // The cost is that the add may be lost if the activity is restored.
        ft.commitAllowingStateLoss();

        setStateContent();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot true, the layout is added to container and inflate returns container
        // itself rather than the layout root. That container becomes the content view.
        View contentView = inflater.inflate(R.layout.activity_store_map_hms, container, true);
        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.stores);
        // Phone widths are locked to portrait.
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intrinsics.checkNotNull(contentView);
        return contentView;
    }

    /**
     * Removes the old user marker first. With no location nothing new is added, and with no map
     * userMarker becomes null.
     */
    public void updateUserMarker() {
        Marker marker = this.userMarker;
        if (marker != null) {
            marker.remove();
        }

        if (this.location == null) {
            return;
        }

        MarkerOptions markerOptions = new MarkerOptions();

        Location currentLocation = this.location;
        Intrinsics.checkNotNull(currentLocation);
        double latitude = currentLocation.getLatitude();
        Location currentLocation2 = this.location;
        Intrinsics.checkNotNull(currentLocation2);
        double longitude = currentLocation2.getLongitude();
        // Anchor (0.5, 0.5) centres the dot_me icon on the location.
        markerOptions.position(new LatLng(latitude, longitude))
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        AppUtilsKt.getBitmapFromDrawable(this, R.drawable.dot_me)
                ));

        HuaweiMap huaweiMap = this.map;
        this.userMarker = huaweiMap != null ? huaweiMap.addMarker(markerOptions) : null;
    }

    @Override
    public void showCoordinates(double latitude, double longitude) {
    }

    @Override
    public void showUserLocation(Location it) {
        this.location = it;
        Marker marker = this.storeMarker;
        if (marker != null) {
            marker.showInfoWindow();
        }
        updateUserMarker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MapsInitializer.initialize(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        MapsInitializer.initialize(this);
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        Store store = this.store;
        Intrinsics.checkNotNull(store);
        if (store.getLocation() == null) {
            return;
        }

        this.map = map;

        UiSettings uiSettings = null;
        if (map != null) {
            HuaweiMap settingsMap = map;
            uiSettings = settingsMap.getUiSettings();
        }
        if (uiSettings != null) {
            uiSettings.setMyLocationButtonEnabled(false);  // Standard-Button ausblenden
        }

        HuaweiMap huaweiMap = this.map;
        if (huaweiMap != null) {
            huaweiMap.setInfoWindowAdapter(new StoreMapInfoWindowAdapter(this));
        }

        HuaweiMap style = this.map;
        if (style != null) {
            style.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));
        }

        MarkerOptions options = new MarkerOptions();

        Store currentStore = this.store;
        Intrinsics.checkNotNull(currentStore);
        StoreLocation location = currentStore.getLocation();
        Intrinsics.checkNotNull(location);
        Double latitude = location.getLatitude();
        Intrinsics.checkNotNull(latitude);
        double latValue = latitude.doubleValue();

        Store currentStore2 = this.store;
        Intrinsics.checkNotNull(currentStore2);
        StoreLocation location2 = currentStore2.getLocation();
        Intrinsics.checkNotNull(location2);
        Double longitude = location2.getLongitude();
        Intrinsics.checkNotNull(longitude);
        double lonValue = longitude.doubleValue();

        options = options.position(new LatLng(latValue, lonValue));
        options = options.anchor(0.5f, 0.5f);
        options = options.icon(
                BitmapDescriptorFactory.fromBitmap(
                        AppUtilsKt.getBitmapFromDrawable(this, R.drawable.dot)
                )
        );
        MarkerOptions markerOptions = options;

        HuaweiMap markerMap = this.map;
        // storeMarker stays null when there is no map, and the info window is shown only when a
        // marker exists.
        this.storeMarker = markerMap != null ? markerMap.addMarker(markerOptions) : null;

        Marker m = this.storeMarker;
        if (m != null) {
            m.showInfoWindow();
        }

        HuaweiMap clickMap = this.map;
        if (clickMap != null) {
            clickMap.setOnMapClickListener(new ListenerDispatcher(20, this));
        }

        // Called last, so a location that arrived before the map existed gets its marker now.
        updateUserMarker();
    }
}
