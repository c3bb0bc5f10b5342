// Stand-in for Android-ReactiveLocation's ReactiveLocationProvider (pl.charmas, not served): geocoding goes through the platform's
// Geocoder; location updates need Play services' fused location, which is not here, so none come.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import rx.Observable;

/**
 * Wraps each Geocoder lookup in an Observable that runs it on subscription, using the default
 * locale; getUpdatedLocation ignores its request argument.
 */
public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<List<Address>> getReverseGeocodeObservable(final double latitude, final double longitude, final int maxResults) {
        return Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                return new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults);
            }
        });
    }

    public Observable<List<Address>> getGeocodeObservable(final String locationName, final int maxResults, final LatLngBounds bounds) {
        return Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                if (bounds == null) {
                    return geocoder.getFromLocationName(locationName, maxResults);
                }
                return geocoder.getFromLocationName(locationName, maxResults, bounds.southwest.latitude, bounds.southwest.longitude,
                        bounds.northeast.latitude, bounds.northeast.longitude);
            }
        });
    }

    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.empty();
    }
}
