/*
 * Kotlin one-argument function that centres a StoreMapView on a location. Kind 0 wraps the
 * Location held by a LocationData and shows it as the user's position. Any other kind passes a
 * Location's latitude and longitude to showCoordinates.
 */
package app.presenter2;

import android.location.Location;

import com.velvalix.app.repository.model.LocationData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ui.StoreMapView;

public final class LocationHandler extends Lambda implements Function1 {
    // 0: stored location data, otherwise: a device location.
    public final int kind;
    public final StoreMapView owner;

    public LocationHandler(StoreMapView storeMapView, int i) {
        super(1);
        this.kind = i;
        this.owner = storeMapView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LocationData locationData = (LocationData) obj;
                // The Location copy constructor gives the map its own instance instead of the one
                // inside locationData.
                Location location = new Location(locationData.getLocation());
                this.owner.showUserLocation(location);
                return Unit.INSTANCE;
            default:
                Location location2 = (Location) obj;
                StoreMapView storeMapView = this.owner;
                storeMapView.showCoordinates(location2.getLatitude(), location2.getLongitude());
                return Unit.INSTANCE;
        }
    }
}
