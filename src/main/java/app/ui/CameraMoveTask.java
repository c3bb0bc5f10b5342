/*
 * Deferred runnable that moves the location-set map camera to a position and zoom level fixed at
 * construction.
 */
package app.ui;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.ui.LocationSetMapActivity;

public final class CameraMoveTask implements Runnable {
    public final LocationSetMapActivity activity;
    public final LatLng markerPosition;
    public final float zoomLevel;

    public CameraMoveTask(LocationSetMapActivity locationSetMapActivity, LatLng markerPosition, float zoomLevel) {
        this.activity = locationSetMapActivity;
        this.markerPosition = markerPosition;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public final void run() {
        int state = LocationSetMapActivity.defaultState;
        LocationSetMapActivity locationSetMapActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSetMapActivity, "this$0");
        // Position and zoom are captured when the task is built, so the move uses those values
        // even if the activity changed them before the task ran.
        locationSetMapActivity.moveCamera(this.markerPosition, this.zoomLevel);
    }
}
