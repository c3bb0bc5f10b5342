/*
 * Callbacks for StoresOverviewFragment covering the location permission result, a Boolean click
 * value and a snackbar action. onActivityResult reduces the permission map to one Boolean and
 * passes it to onClick, which acts on the fragment's googleMap and currentLocation. onAction runs
 * the fragment's snackbar action and then drops its loadingSnackbar reference.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.ui.StoresOverviewFragment;

import app.callback.Callback;
import app.callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class StoresMapCallbacks implements Callback, ClickListener,
        androidx.activity.result.ActivityResultCallback<java.util.Map<String, Boolean>> {
    public final StoresOverviewFragment fragment;

    public StoresMapCallbacks(StoresOverviewFragment fragment) {
        this.fragment = fragment;
    }

    // The location permission result is handled as a click value: granted only when every
    // requested permission was granted.
    @Override
    public final void onActivityResult(java.util.Map<String, Boolean> result) {
        // An empty map contains no FALSE and so counts as granted; for example, {fine: true,
        // coarse: false} gives false.
        onClick(!result.containsValue(Boolean.FALSE));
    }

    @Override // app.callback.ClickListener
    public final void onClick(Object obj) {
        Boolean granted = (Boolean) obj;
        StoresOverviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(granted);
        // When the result is false and the map exists, the map is updated from the current
        // location, if one has been obtained.
        if (!granted.booleanValue()) {
            L1.d_2 googleMap = fragment.googleMap;
            if (googleMap != null && fragment.currentLocation != null) {
                Location location = fragment.currentLocation;
                Intrinsics.checkNotNull(location);
                double latitude = location.getLatitude();
                Location location2 = fragment.currentLocation;
                Intrinsics.checkNotNull(location2);
                // The camera target is the stored location's latitude and longitude, passed with
                // 17.0f; without a map or a location the method returns with no effect.
                googleMap.e(l4.P4.b(new LatLng(latitude, location2.getLongitude()), 17.0f));
                return;
            }
            return;
        }
        try {
            // pendingCameraMove is set before the map is touched, so it stays true even when
            // googleMap is null or the call throws; any exception is caught and the method ends.
            fragment.pendingCameraMove = true;
            L1.d_2 googleMap2 = fragment.googleMap;
            if (googleMap2 != null) {
                googleMap2.x();
            }
        } catch (Exception unused) {
            d2.d_2 logger = ch.a_2.a;
            Object[] args = new Object[0];
            logger.getClass();
            d2.d_2.s(args);
        }
    }

    @Override // app.callback.Callback
    public final void onAction() {
        StoresOverviewFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onSnackbarAction();
        fragment.loadingSnackbar = null;
    }
}
