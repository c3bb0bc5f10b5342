/*
 * Shows one store on a map screen. showStore saves the store and, when it has a location, adds a
 * fragment to mapContainer whose camera starts on the store. Method j takes the map it is given,
 * keeps and styles it, places a store marker and calls updateUserMarker. showUserLocation saves
 * each location and rebuilds the user marker from it, while showCoordinates saves the latest
 * coordinates. The my_location menu item moves the camera to those coordinates now, or marks
 * centerOnUserPending so the next showCoordinates call does it, or launches the permission request
 * built in createContentView.
 */
package com.velvalix.app.ui;

import app.map.ActionDelegate;

import errors.IllegalStateFactory;

import app.presenter.AppUtilsKt;

import annotations.ViewModelBinding;

import app.presenter2.SingleStoreMapPresenter;

import app.binding.GridBinding;

import app.ui.StoreMapCallback;
import app.ui.StoreMapClickListener;
import app.ui.StoreMapView;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import presentation.StatefulActivity;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvalix.app.R;
import com.velvalix.app.model.Store;
import com.velvalix.app.model.StoreLocation;

import com.squareup.picasso.Picasso;

import app.support.ToolbarSupport;

import kotlin.jvm.internal.Intrinsics;

import l4.P4;
import l4.i5;

import p4.g_2;
import p4.i_2;
import p4.j;

import f.b_2;

@ViewModelBinding(SingleStoreMapPresenter.class)
public final class StoreMapActivity
        extends StatefulActivity
        implements StoreMapView, g_2 {

    public static final int NONE;
    public Picasso picasso;
    public GridBinding binding;
    public boolean initialized = true;
    /**
     * Set by showStore. j needs it to be non-null and stops early when it has no location.
     */
    public Store store;
    /**
     * Assigned only in j, and only for a store with a location. While it is null, the menu item
     * returns false and updateUserMarker adds no marker.
     */
    public L1.d_2 map;
    /**
     * Latest location from showUserLocation. updateUserMarker draws from it, and the menu handler
     * treats null as not located yet.
     */
    public Location location;
    public r4.c_2 userMarker;
    public r4.c_2 storeMarker;
    /**
     * Set by the my_location item when permission is held. showCoordinates moves the camera once
     * and clears it, so only the next coordinate update recenters.
     */
    public boolean centerOnUserPending;
    public b_2 permissionRequest;
    /**
     * Last coordinates from showCoordinates. Both stay null until its first call, so until then a
     * menu tap only sets the pending flag and does not move the camera.
     */
    public Double userLatitude;
    public Double userLongitude;

    /**
     * The picasso and store are kept even when the store has no location. In that case no fragment
     * is added and setStateContent is not reached.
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

        // A location whose latitude or longitude is null fails these not-null checks and throws,
        // instead of falling back to some default position.
        Double lat = store.getLocation().getLatitude();
        Intrinsics.checkNotNull(lat);
        Double lng = store.getLocation().getLongitude();
        Intrinsics.checkNotNull(lng);
        LatLng startLatLng = new LatLng(lat, lng);

        GoogleMapOptions options = new GoogleMapOptions();
        options.mapType(1);

        Boolean no = Boolean.FALSE;
        options.mapToolbarEnabled(no);
        options.compassEnabled(no);
        options.rotateGesturesEnabled(no);

        // camera centered on the store at zoom 16
        CameraPosition init = new CameraPosition(startLatLng, 16f, 0f, 0f);
        options.camera(init);

        // The fragment is built from these options and receives this activity through L before it
        // is attached to mapContainer.
        i_2 mapFragment = i_2.M(options);
        mapFragment.L(this);

        FragmentManager fm = getSupportFragmentManager();
        fm.getClass();

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.mapContainer, mapFragment);
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // where a plain commit would throw. The change can then be lost if the activity is
        // restored.
        ft.commitAllowingStateLoss();

        setStateContent();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");

        View rootView = inflater.inflate(R.layout.activity_store_map, container, false);
        container.addView(rootView);

        View contentStore = rootView;

        View f1 = ViewBindings.findChildViewById(contentStore, R.id.mapContainer);
        if (f1 == null) {
            throw new NullPointerException("Missing required view with ID: " + contentStore.getResources().getResourceName(R.id.mapContainer));
        }

        View f2 = ViewBindings.findChildViewById(contentStore, R.id.locationButton);
        if (f2 == null) {
            throw new NullPointerException("Missing required view with ID: " + contentStore.getResources().getResourceName(R.id.locationButton));
        }
        View f3 = ViewBindings.findChildViewById(contentStore, R.id.sendButton);
        if (f3 == null) {
            throw new NullPointerException("Missing required view with ID: " + contentStore.getResources().getResourceName(R.id.sendButton));
        }

        // mapContainer is only checked for presence and is not kept in the binding, because
        // showStore targets it by id.
        this.binding = new GridBinding((RelativeLayout) rootView, (FloatingActionButton) f2, (FloatingActionButton) f3, 4);

        ToolbarSupport.setUpToolbarWithTitleRes(this, R.string.stores);

        // The launcher is created during content setup, so it already exists when the my_location
        // item calls requestLocationPermissions.
        this.permissionRequest = b_2.of(AppUtilsKt.registerForResult(this, new StoreMapCallback(this)));

        // Phone-width screens are locked to portrait, while tablet widths keep free rotation.
        if (!isTabletWidth()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // click listeners
        ((FloatingActionButton) binding.firstView).setOnClickListener(new StoreMapClickListener(this, 0));
        ((FloatingActionButton) binding.secondView).setOnClickListener(new StoreMapClickListener(this, 1));

        RelativeLayout result = (RelativeLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
        return result;
    }

    /**
     * When location is null the method stops after the existing-marker step and adds nothing. When
     * map is null the options are built, but no marker is added and userMarker keeps its earlier
     * value.
     */
    public void updateUserMarker() {
        r4.c_2 marker2 = this.userMarker;
        if (marker2 != null) {
            // remove the previous user marker
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException here is rethrown wrapped in B5.q_2. That type must be
                // unchecked, since this method declares no exceptions.
                b4.a_2 markerDelegate = (h4.a_2) marker2.a;
                markerDelegate.W(1, markerDelegate.S());
            } catch (RemoteException exception) {
                throw new B5.q_2(20, exception);
            }
        }

        if (this.location == null) {
            return;
        }

        MarkerOptions markerOptions = new MarkerOptions();

        // position = new LatLng(location.getLatitude(), location.getLongitude())
        Location currentLocation = this.location;
        Intrinsics.checkNotNull(currentLocation);
        double latitude = currentLocation.getLatitude();
        Location currentLocation2 = this.location;
        Intrinsics.checkNotNull(currentLocation2);
        double longitude = currentLocation2.getLongitude();
        markerOptions.position(new LatLng(latitude, longitude));

        // anchor(0.5f, 0.5f)
        markerOptions.anchor(0.5f, markerOptions.getAnchorV());
        markerOptions.anchor(markerOptions.getAnchorU(), 0.5f);

        // icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromDrawable(this, R.drawable.dot_me)))
        Bitmap userBitmap = AppUtilsKt.getBitmapFromDrawable(this, R.drawable.dot_me);
        markerOptions.icon(i5.a(userBitmap));

        L1.d_2 currentMap = this.map;
        if (currentMap != null) {
            this.userMarker = currentMap.a(markerOptions);
        }
    }

    @Override
    public void showCoordinates(double latitude, double longitude) {
        this.userLatitude = latitude;
        this.userLongitude = longitude;

        if (this.centerOnUserPending) {
            L1.d_2 currentMap = this.map;
            Intrinsics.checkNotNull(currentMap);
            currentMap.e(P4.a(new LatLng(latitude, longitude)));
            this.centerOnUserPending = false;
        }
    }

    @Override
    public void showUserLocation(Location it) {
        this.location = it;
        r4.c_2 marker2 = this.storeMarker;
        if (marker2 != null) {
            marker2.f();
        }
        updateUserMarker();
    }

    @Override
    public void j(L1.d_2 map) {
        Store store = this.store;
        Intrinsics.checkNotNull(store);
        if (store.getLocation() == null) {
            return;
        }

        this.map = map;

        map.n().n();

        L1.d_2 currentMap2 = this.map;
        Intrinsics.checkNotNull(currentMap2);
        currentMap2.v(new ActionDelegate(22, this));

        L1.d_2 currentMap4 = this.map;
        Intrinsics.checkNotNull(currentMap4);
        currentMap4.w(MapStyleOptions.loadRawResourceStyle(this, 2131951620));

        // The store marker follows the same steps as the user marker, but with the dot icon and
        // the store's coordinates. A null latitude or longitude throws.
        MarkerOptions markerOptions = new MarkerOptions();

        // position = new LatLng(store.getLocation().getLatitude(), store.getLocation().getLongitude())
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

        markerOptions.position(new LatLng(latValue, lonValue));


        // anchor(0.5f, 0.5f)
        markerOptions.anchor(0.5f, markerOptions.getAnchorV());
        markerOptions.anchor(markerOptions.getAnchorU(), 0.5f);

        // icon(BitmapDescriptorFactory.fromBitmap(getBitmapFromDrawable(this, R.drawable.dot)))
        Bitmap dotBitmap = AppUtilsKt.getBitmapFromDrawable(this, R.drawable.dot);
        markerOptions.icon(i5.a(dotBitmap));

        L1.d_2 currentMap3 = this.map;
        Intrinsics.checkNotNull(currentMap3);
        r4.c_2 result = currentMap3.a(markerOptions);
        // Kept so that showUserLocation can call f on this marker later.
        this.storeMarker = result;
        Intrinsics.checkNotNull(result);
        result.f();

        L1.d_2 currentMap5 = this.map;
        Intrinsics.checkNotNull(currentMap5);
        StoreMapCallback callback = new StoreMapCallback(this);
        // registers the callback with the map delegate
        b4.a_2 remote = (q4.e_2) currentMap5.b;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            j listener = new j(callback);
            Parcel parcel = remote.S();
            h4.d_2.d(parcel, listener);
            remote.W(28, parcel);
        } catch (RemoteException exception) {
            throw new B5.q_2(20, exception);
        }

        // Runs last so that a location saved by showUserLocation before the map existed now gets
        // its marker. The earlier updateUserMarker call had no map to add it to.
        updateUserMarker();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.store_map, menu);
        return true;
    }

    /**
     * Returns false while no map is known yet, or no location while permission is granted. With
     * permission, the pending flag is
     * set and the camera centers immediately if coordinates are known. Without permission, the
     * permission request is launched and the tap still counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem it) {
        Intrinsics.checkNotNullParameter(it, "item");

        if (it.getItemId() != R.id.my_location) {
            return super.onOptionsItemSelected(it);
        }

        if (this.location == null && AppUtilsKt.hasLocationPermission(this)) {
            return false;
        }
        if (this.map == null) {
            return false;
        }

        if (AppUtilsKt.hasLocationPermission(this)) {
            this.centerOnUserPending = true;

            // Example: permission is held, the map is ready and no coordinates have arrived yet.
            // The flag is set and true is returned, then the next showCoordinates(52.5, 13.4)
            // moves the camera there and clears the flag.
            if (this.userLatitude == null || this.userLongitude == null) {
                return true;
            }

            L1.d_2 currentMap = this.map;
            Intrinsics.checkNotNull(currentMap);
            Double userLatitude = this.userLatitude;
            Intrinsics.checkNotNull(userLatitude);
            double latitude = userLatitude.doubleValue();
            Double userLongitude = this.userLongitude;
            Intrinsics.checkNotNull(userLongitude);
            double longitude = userLongitude.doubleValue();
            currentMap.e(P4.a(new LatLng(latitude, longitude)));
        } else {
            // The pending flag is not set on this path, so this tap does not queue any centring.
            b_2 launcher = this.permissionRequest;
            Intrinsics.checkNotNull(launcher);
            AppUtilsKt.requestLocationPermissions(launcher);
        }
        return true;
    }

    static {
        NONE = 0;
    }
}
