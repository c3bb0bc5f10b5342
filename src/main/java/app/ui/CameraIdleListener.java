/*
 * Handles the map going idle for one of two screens, chosen by type. For type 0 it refreshes the
 * location-set activity's two card states and debounces a reverse-geocode task by 200 ms.
 * Otherwise it works on the stores fragment. It measures the visible region's diagonal and derives
 * an enlarged search area around the centre. It then keeps the clusters, reloads stores, rebuilds
 * the area or clears every item, depending on zoom against minZoom and on whether the view left
 * viewportBounds. Each stores path that ends normally forwards the idle event to the cluster
 * manager.
 */
package app.ui;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import com.velvalix.app.ui.LocationSetMapActivity;
import com.velvalix.app.ui.StoresOverviewFragment;

import cards.ExpandableCardState;

import java.util.Collections;

/**
 * Type 0 expects a LocationSetMapActivity as target and any other type a StoresOverviewFragment; a
 * mismatch fails the cast in onCameraIdle.
 */
public final class CameraIdleListener implements p4.b_2 {
    public final int type;
    public final Object target;

    public CameraIdleListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onCameraIdle() {
        VisibleRegion visibleRegion = null;
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                int state = LocationSetMapActivity.defaultState;
                LocationSetMapActivity locationSetMapActivity = (LocationSetMapActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSetMapActivity, "this$0");
                ExpandableCardState expandableCardState = locationSetMapActivity.primaryCardState;
                if (expandableCardState != null) {
                    expandableCardState.refresh();
                }
                ExpandableCardState expandableCardState2 = locationSetMapActivity.secondaryCardState;
                if (expandableCardState2 != null) {
                    expandableCardState2.refresh();
                }
                Handler handler = locationSetMapActivity.handler;
                // Every pending callback and message on this handler is cleared first, so rapid
                // camera moves leave only the last task, which runs 200 ms after the final idle.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new LocationSetMapTask(locationSetMapActivity, 0), 200L);
                return;
            default:
                StoresOverviewFragment fragment = (StoresOverviewFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                L1.d_2 googleMap = fragment.googleMap;
                if (googleMap != null) {
                    // visibleRegion stays null when googleMap is null, and the check below then
                    // throws.
                    visibleRegion = googleMap.a.getProjection().getVisibleRegion();
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(visibleRegion);
                LatLngBounds latLngBounds = visibleRegion.latLngBounds;
                LatLng northeast = latLngBounds.northeast;
                double northRadians = Math.toRadians(northeast.latitude);
                double eastRadians = Math.toRadians(northeast.longitude);
                LatLng southwest = latLngBounds.southwest;
                double southRadians = Math.toRadians(southwest.latitude);
                double longitudeDelta = eastRadians - Math.toRadians(southwest.longitude);
                // These half-angle sines are squared below, giving the two haversine terms: the
                // latitude term, and the longitude term weighted by the cosines of both latitudes.
                double latitudeHalfSin = Math.sin((northRadians - southRadians) * 0.5);
                double longitudeHalfSin = Math.sin(longitudeDelta * 0.5);
                double longitudeTerm = Math.cos(northRadians) * (longitudeHalfSin * longitudeHalfSin);
                // haversine distance between the south-west and north-east corners, in metres
                double diagonal = Math.asin(Math.sqrt(Math.cos(southRadians) * longitudeTerm + latitudeHalfSin * latitudeHalfSin)) * 2.0 * 6371009.0d;
                LatLng center = latLngBounds.getCenter();
                // The centre is pushed out by √2 times the diagonal toward the north-east corner.
                // A 1000 m diagonal gives about 1414 m, so viewportMin lies well beyond the
                // visible corner.
                double offset = Math.sqrt(2.0d) * diagonal;
                LatLng center2 = latLngBounds.getCenter();
                LatLng northeast2 = latLngBounds.northeast;
                fragment.viewportMin = SphericalUtil.computeOffset(center, offset, SphericalUtil.computeHeading(center2, northeast2));
                LatLng center3 = latLngBounds.getCenter();
                double offset2 = Math.sqrt(2.0d) * diagonal;
                double halfTurn = 180;
                // Adding 180 twice adds 360 degrees, which leaves the heading toward the
                // south-west corner pointing the same way. viewportMax therefore lands √2 ×
                // diagonal from the centre on the south-west side.
                fragment.viewportMax = SphericalUtil.computeOffset(center3, offset2, SphericalUtil.computeHeading(latLngBounds.getCenter(), southwest) + halfTurn + halfTurn);
                L1.d_2 googleMap2 = fragment.googleMap;
                kotlin.jvm.internal.Intrinsics.checkNotNull(googleMap2);
                // Zoom is stored on the fragment before any comparison, so every check below reads
                // the current camera zoom.
                float zoom = fragment.zoom = googleMap2.h().zoom;
                LatLngBounds viewportBounds = fragment.viewportBounds;
                float minZoom = fragment.minZoom;
                // On the first idle at or above minZoom, with no stored area yet, the enlarged
                // bounds become viewportBounds. The south-west point comes first, as LatLngBounds
                // expects. Any error snackbar is dismissed and the empty state shows, and
                // processing then continues.
                if (viewportBounds == null && zoom >= minZoom) {
                    LatLng viewportMax = fragment.viewportMax;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewportMax);
                    LatLng viewportMin = fragment.viewportMin;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewportMin);
                    fragment.viewportBounds = new LatLngBounds(viewportMax, viewportMin);
                    Snackbar snackbar = fragment.errorSnackbar;
                    if (snackbar != null) {
                        snackbar.dismiss();
                    }
                    fragment.showEmptyState();
                }
                if (fragment.zoom >= minZoom) {
                    ClusterManager clusterManager = fragment.clusterManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(clusterManager);
                    // At or above minZoom, with no cluster items and the error snackbar still
                    // shown, stores reload and the clusters update; the method then
                    // returns early.
                    if (Collections.unmodifiableCollection(clusterManager.getAlgorithm().getItems()).isEmpty()) {
                        Snackbar shownSnackbar = fragment.errorSnackbar;
                        if (shownSnackbar != null && shownSnackbar.isShown()) {
                            fragment.refreshStores();
                            Snackbar snackbar2 = fragment.errorSnackbar;
                            if (snackbar2 != null) {
                                snackbar2.dismiss();
                            }
                            ClusterManager clusterManager2 = fragment.clusterManager;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(clusterManager2);
                            clusterManager2.onCameraIdle();
                            return;
                        }
                    }
                }
                // The block is skipped when no area is stored, or when both the north-east and
                // south-west corners of the visible region lie inside it. Otherwise, at or above
                // minZoom, the area is rebuilt around the current view and the method returns
                // early.
                LatLngBounds currentBounds = fragment.viewportBounds;
                boundsCheck: {
                    if (currentBounds == null || currentBounds.contains(northeast2)) {
                        LatLngBounds currentBounds2 = fragment.viewportBounds;
                        if (currentBounds2 == null || currentBounds2.contains(southwest)) {
                            break boundsCheck;
                        }
                    }
                    if (fragment.zoom >= minZoom) {
                        fragment.showEmptyState();
                        LatLng viewportMax2 = fragment.viewportMax;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewportMax2);
                        LatLng viewportMin2 = fragment.viewportMin;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(viewportMin2);
                        fragment.viewportBounds = new LatLngBounds(viewportMax2, viewportMin2);
                        Snackbar snackbar3 = fragment.errorSnackbar;
                        if (snackbar3 != null) {
                            snackbar3.dismiss();
                        }
                        ClusterManager clusterManager3 = fragment.clusterManager;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(clusterManager3);
                        clusterManager3.onCameraIdle();
                        return;
                    }
                }
                // Below minZoom every cluster item is removed and the clusters are recomputed,
                // then the viewport is reset and progress shows, so no stores remain while zoomed
                // out.
                if (fragment.zoom < minZoom) {
                    ClusterManager clusterManager4 = fragment.clusterManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(clusterManager4);
                    Algorithm algorithm = clusterManager4.getAlgorithm();
                    algorithm.lock();
                    // unlock runs in finally, so it always follows lock even when clearItems throws.
                    try {
                        algorithm.clearItems();
                    } finally {
                        algorithm.unlock();
                    }
                    ClusterManager clusterManager5 = fragment.clusterManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(clusterManager5);
                    // cluster() runs after clearing so that the map reflects the now empty item
                    // set.
                    clusterManager5.cluster();
                    fragment.resetViewport();
                    fragment.showProgress();
                }
                ClusterManager clusterManager6 = fragment.clusterManager;
                kotlin.jvm.internal.Intrinsics.checkNotNull(clusterManager6);
                // Reached when no early return applied; forwarding lets the cluster manager react
                // to the new camera position.
                clusterManager6.onCameraIdle();
                return;
        }
    }
}
