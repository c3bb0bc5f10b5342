/*
 * A one-argument Kotlin function bound to a LocationSetMapActivity, with its behaviour picked by
 * kind. Kind 0 takes a TextChangeEvent, sends its text to the presenter's searchAddress and clears
 * the activity's items list. Any other kind takes a Location that may be null and, if both the
 * location and the activity's googleMap exist, passes the location's latitude and longitude as a
 * LatLng, through l4.P4.a, to the map's e method. Both return Unit.
 */
package app.ui;

import app.events.TextChangeEvent;
import android.location.Location;

import app.presenter2.LocationSetPresenter;
import com.google.android.gms.maps.model.LatLng;
import com.velvalix.app.ui.LocationSetMapActivity;

import java.util.ArrayList;

public final class LocationSetMapFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final LocationSetMapActivity activity;

    public LocationSetMapFunction(LocationSetMapActivity locationSetMapActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = locationSetMapActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LocationSetMapActivity locationSetMapActivity = this.activity;
        switch (i) {
            case 0:
                String query = ((TextChangeEvent) obj).text.toString();
                ((LocationSetPresenter) locationSetMapActivity.presenterHolder.get()).searchAddress(query);
                // The list is cleared after the search request is made. A null list is skipped.
                ArrayList markers = locationSetMapActivity.items;
                if (markers != null) {
                    markers.clear();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Location location = (Location) obj;
                // A null location, or a map that is not ready yet, leaves the map untouched and
                // still returns Unit.
                if (location != null) {
                    location.getLatitude();
                    L1.d_2 map = locationSetMapActivity.googleMap;
                    if (map != null) {
                        map.e(l4.P4.a(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
