/*
 * Handles a Boolean result for StoreMapActivity, either as an ActivityResultCallback or through
 * ClickListener.onResult, and both routes end in onResult. A true result only marks the activity
 * as waiting to center on the user. A false result passes the activity's stored location to the
 * map, if a map exists.
 */
package app.ui;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.ui.StoreMapActivity;

import L1.d_2;
import app.common.ClickListener;
import l4.P4;
import kotlin.jvm.internal.Intrinsics;

public final class StoreMapCallback implements ClickListener,
        androidx.activity.result.ActivityResultCallback<Boolean> {
    public final StoreMapActivity activity;

    public StoreMapCallback(StoreMapActivity storeMapActivity) {
        this.activity = storeMapActivity;
    }

    // The permission result is handled as a result value.
    @Override
    public void onActivityResult(Boolean granted) {
        onResult(granted);
    }

    @Override // app.common.ClickListener
    public void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        StoreMapActivity storeMapActivity = this.activity;
        Intrinsics.checkNotNullParameter(storeMapActivity, "this$0");
        // A null result throws here instead of being treated as false.
        Intrinsics.checkNotNull(bool);
        // When true, only the flag is set and the map is left untouched here.
        if (bool.booleanValue()) {
            storeMapActivity.centerOnUserPending = true;
            return;
        }
        d_2 map = storeMapActivity.map;
        if (map != null) {
            // With a map present, the stored location must be non-null, or checkNotNull throws
            // before the map is called.
            Location location = storeMapActivity.location;
            Intrinsics.checkNotNull(location);
            double latitude = location.getLatitude();
            Location location2 = storeMapActivity.location;
            Intrinsics.checkNotNull(location2);
            map.e(P4.a(new LatLng(latitude, location2.getLongitude())));
        }
    }
}
