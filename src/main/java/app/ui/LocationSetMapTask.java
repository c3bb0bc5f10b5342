/*
 * Two deferred tasks for the location-set map screen, chosen by id. Id 0 reads the map camera's
 * target and builds a Location from it. It then asks the presenter's location repository to
 * reverse-geocode those coordinates, with a success handler wrapping the presenter and the
 * Location, and a separate error handler. Any other id closes the activity's dialog if it is
 * showing and clears the dialog field.
 */
package app.ui;

import android.app.Dialog;
import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.ui.LocationSetMapActivity;

import app.callbacks.BranchedLambda;
import app.presenter2.DispatchingConsumer;
import app.presenter2.FunctionAdapter;
import app.presenter2.LocationSetPresenter;

public final class LocationSetMapTask implements Runnable {
    public final int id;
    public final LocationSetMapActivity activity;

    public LocationSetMapTask(LocationSetMapActivity locationSetMapActivity, int id) {
        this.id = id;
        this.activity = locationSetMapActivity;
    }

    @Override
    public final void run() {
        Double latitude;
        Double longitude;
        CameraPosition cameraPosition;
        LatLng target;
        CameraPosition cameraPosition2;
        LatLng target2;
        int id = this.id;
        LocationSetMapActivity locationSetMapActivity = this.activity;
        switch (id) {
            case 0:
                int state = LocationSetMapActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSetMapActivity, "this$0");
                LocationSetPresenter locationSetPresenter = (LocationSetPresenter) locationSetMapActivity.presenterHolder.i();
                L1.d_2 googleMap = locationSetMapActivity.googleMap;
                // A null map, camera position or target leaves latitude null, and the check below
                // throws, so this task expects the map to be ready when it runs.
                if (googleMap == null || (cameraPosition2 = googleMap.h()) == null || (target2 = cameraPosition2.target) == null) {
                    latitude = null;
                } else {
                    latitude = Double.valueOf(target2.latitude);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(latitude);
                double doubleValue = latitude.doubleValue();
                L1.d_2 googleMap2 = locationSetMapActivity.googleMap;
                // Longitude is read from the camera again and follows the same null rules as
                // latitude.
                if (googleMap2 == null || (cameraPosition = googleMap2.h()) == null || (target = cameraPosition.target) == null) {
                    longitude = null;
                } else {
                    longitude = Double.valueOf(target.longitude);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(longitude);
                double doubleValue2 = longitude.doubleValue();
                locationSetPresenter.getClass();
                // The Location carries the coordinates into the success lambda; the "map" string
                // is only its provider name.
                Location location = new Location("map");
                location.setLatitude(doubleValue);
                location.setLongitude(doubleValue2);
                // On success, the result flows through DispatchingConsumer into BranchedLambda;
                // failures go to FunctionAdapter.
                xe.i_2 single = locationSetPresenter.getLocationRepository().reverseGeocode(doubleValue, doubleValue2).e(if_.f_2.b).b(ze.b_2.a());
                BranchedLambda onResult = new BranchedLambda(locationSetPresenter, 18, location);
                DispatchingConsumer onSuccess = new DispatchingConsumer(15, onResult);
                FunctionAdapter onError = new FunctionAdapter(21);
                single.c(new Ge.c_2(onSuccess, onError));
                return;
            default:
                int state2 = LocationSetMapActivity.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationSetMapActivity, "this$0");
                // Dismissal happens only when a dialog exists and is showing, and the field is
                // then set to null; a dialog that is not showing stays referenced.
                Dialog dialog = locationSetMapActivity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    R1.k shownDialog = locationSetMapActivity.dialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                    locationSetMapActivity.dialog = null;
                    return;
                }
                return;
        }
    }
}
