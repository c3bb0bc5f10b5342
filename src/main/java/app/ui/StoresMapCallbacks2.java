/*
 * Callbacks for the Huawei store map in a StoresOverviewHmsFragment, all acting on that fragment's
 * map and fields. A Boolean delivered to onActivityResult or onClick either turns on the map's
 * location layer or moves the camera to the last known user location. Each camera idle derives an
 * enlarged box around the visible area and stores it as the fragment's bounds when zoom is at
 * least minPinZoom; zooming further out clears markers and bounds. Marker clicks open a store
 * sheet for the marker's Integer tag.
 */
package app.ui;

import android.location.Location;

import app.banner.OfflineBanner;
import app.callbacks.ClickListener;
import app.callbacks.OnSuccessListener;
import app.location.MyLocationCallbacks;
import app.sheets.SheetFactory;
import app.support.GeoUtils;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.Projection;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.VisibleRegion;
import com.velvalix.app.ui.StoresOverviewHmsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StoresMapCallbacks2 implements HuaweiMap.OnCameraIdleListener, HuaweiMap.OnMarkerClickListener, OnSuccessListener, ClickListener, MyLocationCallbacks,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    public final StoresOverviewHmsFragment fragment;

    public StoresMapCallbacks2(StoresOverviewHmsFragment fragmentRef) {
        this.fragment = fragmentRef;
    }

    // The permission result is handled as a value.
    @Override
    public void onActivityResult(Boolean granted) {
        onClick(granted);
    }

    @Override
    public final void onClick(Object value) {
        Boolean enabled = (Boolean) value;
        StoresOverviewHmsFragment fRef = this.fragment;
        Intrinsics.checkNotNullParameter(fRef, "this$0");
        Intrinsics.checkNotNull(enabled);
        // A false value moves the camera to userLocation at zoom 17 if one is known, and returns
        // early otherwise. The map must already exist in both branches.
        if (!enabled) {
            HuaweiMap huaweiMap = fRef.map;
            Intrinsics.checkNotNull(huaweiMap);
            Location location = fRef.userLocation;
            if (location == null) {
                return;
            }
            double latitude = location.getLatitude();
            Location location2 = fRef.userLocation;
            Intrinsics.checkNotNull(location2);
            double longitude = location2.getLongitude();
            huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17.0f));
            return;
        }
        // With true, pendingCameraMove is set, the map shows its user-location layer, and its
        // built-in my-location button is turned off.
        fRef.pendingCameraMove = true;
        HuaweiMap huaweiMap2 = fRef.map;
        Intrinsics.checkNotNull(huaweiMap2);
        huaweiMap2.setMyLocationEnabled(true);
        HuaweiMap huaweiMap3 = fRef.map;
        Intrinsics.checkNotNull(huaweiMap3);
        huaweiMap3.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public final void resetMapState() {
        StoresOverviewHmsFragment fRef = this.fragment;
        Intrinsics.checkNotNullParameter(fRef, "this$0");
        fRef.showEmptyState();
        fRef.loadingSheet = null;
    }

    @Override
    public final void onCameraIdle() {
        StoresOverviewHmsFragment fRef = this.fragment;
        Intrinsics.checkNotNullParameter(fRef, "this$0");
        HuaweiMap huaweiMap = fRef.map;
        Intrinsics.checkNotNull(huaweiMap);
        Projection projection = huaweiMap.getProjection();
        VisibleRegion visibleRegion = projection != null ? projection.getVisibleRegion() : null;
        // A null projection yields a null region, which checkNotNull rejects.
        Intrinsics.checkNotNull(visibleRegion);
        LatLng northEast = visibleRegion.latLngBounds.northeast;
        Intrinsics.checkNotNullExpressionValue(northEast, "northeast");
        LatLng southWest = visibleRegion.latLngBounds.southwest;
        Intrinsics.checkNotNullExpressionValue(southWest, "southwest");
        double radians = Math.toRadians(northEast.latitude);
        double radians2 = Math.toRadians(northEast.longitude);
        double radians3 = Math.toRadians(southWest.latitude);
        double radians5 = radians2 - Math.toRadians(southWest.longitude);
        // Example: corners at latitudes 1° and 0° on the same longitude give sin = sin(0.5°) and
        // no longitude term, so distance = R × 0.01745 ≈ 111,195 m.
        double sin = Math.sin((radians - radians3) * 0.5);
        double sin2 = Math.sin(radians5 * 0.5);
        double d1 = Math.cos(radians) * (sin2 * sin2);
        // Haversine distance between the visible corners, mean earth radius in metres
        double distance = Math.asin(Math.sqrt(Math.cos(radians3) * d1 + sin * sin)) * 2 * 6.371009E06;
        LatLng center = visibleRegion.latLngBounds.getCenter();
        Intrinsics.checkNotNullExpressionValue(center, "getCenter(...)");
        // sqrt(2) times the diagonal is the offset from the centre. For a 1,000 m diagonal that is
        // about 1,414 m, well past the visible corners, which lie roughly 500 m from the centre.
        double d3 = Math.sqrt(2.0d) * distance;
        LatLng center2 = visibleRegion.latLngBounds.getCenter();
        Intrinsics.checkNotNullExpressionValue(center2, "getCenter(...)");
        LatLng northEast2 = visibleRegion.latLngBounds.northeast;
        Intrinsics.checkNotNullExpressionValue(northEast2, "northeast");
        // southWestCorner is placed along the heading from the centre toward the visible northeast
        // corner. northEastCorner, below, is placed along the heading toward the southwest corner
        // plus 360 degrees.
        fRef.southWestCorner = GeoUtils.computeOffset(center, d3, GeoUtils.computeHeading(center2, northEast2));
        LatLng center3 = visibleRegion.latLngBounds.getCenter();
        Intrinsics.checkNotNullExpressionValue(center3, "getCenter(...)");
        double d4 = Math.sqrt(2.0d) * distance;
        double d5 = 180;
        LatLng center4 = visibleRegion.latLngBounds.getCenter();
        Intrinsics.checkNotNullExpressionValue(center4, "getCenter(...)");
        LatLng southWest2 = visibleRegion.latLngBounds.southwest;
        Intrinsics.checkNotNullExpressionValue(southWest2, "southwest");
        fRef.northEastCorner = GeoUtils.computeOffset(center3, d4, GeoUtils.computeHeading(center4, southWest2) + d5 + d5);
        HuaweiMap huaweiMap2 = fRef.map;
        Intrinsics.checkNotNull(huaweiMap2);
        fRef.currentZoom = huaweiMap2.getCameraPosition().zoom;
        LatLngBounds latLngBounds = fRef.visibleBounds;
        float f = fRef.minPinZoom;
        // First idle with no stored bounds: once zoom reaches minPinZoom, the enlarged box is
        // stored, the banner gets state 3 and the empty state is shown.
        if (latLngBounds == null && fRef.currentZoom >= f) {
            fRef.visibleBounds = new LatLngBounds(fRef.northEastCorner, fRef.southWestCorner);
            OfflineBanner offlineBanner = fRef.offlineBanner;
            if (offlineBanner != null) {
                offlineBanner.setState(3);
            }
            fRef.showEmptyState();
            return;
        }
        // The camera has moved outside the bounds loaded so far
        boolean leftBounds = latLngBounds != null && !latLngBounds.contains(visibleRegion.latLngBounds.northeast);
        // Both visible corners are tested; either one lying outside the stored box counts as
        // leaving it.
        if (!leftBounds) {
            LatLngBounds latLngBounds2 = fRef.visibleBounds;
            leftBounds = latLngBounds2 != null && !latLngBounds2.contains(visibleRegion.latLngBounds.southwest);
        }
        // A move outside the box at sufficient zoom replaces the stored box with one built around
        // the new view. Staying inside the box at that zoom changes nothing.
        if (leftBounds && fRef.currentZoom >= f) {
            fRef.showEmptyState();
            fRef.visibleBounds = new LatLngBounds(fRef.northEastCorner, fRef.southWestCorner);
            OfflineBanner offlineBanner2 = fRef.offlineBanner;
            if (offlineBanner2 != null) {
                offlineBanner2.setState(3);
            }
            return;
        }
        // Below minPinZoom, on every idle, the fragment's bounds are reset, markers refreshed, the
        // map cleared when present and seenLocations emptied.
        if (fRef.currentZoom < f) {
            fRef.resetVisibleBounds();
            fRef.refreshMarkers();
            HuaweiMap huaweiMap3 = fRef.map;
            if (huaweiMap3 != null) {
                huaweiMap3.clear();
            }
            fRef.seenLocations.clear();
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        StoresOverviewHmsFragment fRef = this.fragment;
        Intrinsics.checkNotNullParameter(fRef, "this$0");
        // Only tagged markers open a sheet, and the tag must be an Integer or the cast fails.
        // Returning false leaves the map's default marker handling in place.
        if ((marker != null ? marker.getTag() : null) != null) {
            Object tag = marker.getTag();
            Intrinsics.checkNotNull(tag);
            StoreMapSheetFragment newInstance = SheetFactory.newStoreSheet((Integer) tag);
            newInstance.show(fRef.getChildFragmentManager(), newInstance.getTag());
        }
        return false;
    }

    @Override
    public final void onSuccess(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (location != null) {
            location.getLatitude();
            location.getLongitude();
        }
    }
}
