/*
 * A callback function for LocationRepository flows that does one of three jobs, chosen by kind,
 * with a shared repository and emitter. Kind 0 handles a failure by falling back to the default
 * location, and kind 1 turns a Location into a new source built on TaskDispatcher. Any other kind
 * stores, emits and persists resolved LocationData.
 */
package app.shopping;

import app.dispatch2.TaskDispatcher;

import android.location.Location;

import com.velvalix.app.repository.model.LocationData;

public final class LocationHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Kinds 0 and 1 have their own branches; every other value takes the default branch.
     */
    public final int kind;
    public final Ke.b_2 emitter;
    public final LocationRepository repository;

    public LocationHandler(LocationRepository locationRepository, Ke.b_2 emitter, int kind) {
        super(1);
        this.kind = kind;
        this.repository = locationRepository;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                d2.d_2 logger = ch.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                d2.d_2.v(args);
                LocationRepository locationRepository = this.repository;
                // On error the default location is applied, then emitted, then b is called, so the
                // Throwable itself is not passed on.
                locationRepository.applyLocation(locationRepository.defaultLocation);
                Ke.b_2 emitter = this.emitter;
                emitter.e(locationRepository.defaultLocation);
                emitter.b();
                return kotlin.Unit.INSTANCE;
            case 1:
                Location location = (Location) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
                LocationRepository locationRepository2 = this.repository;
                // Wraps a TaskDispatcher of kind 5 that holds the repository, the location and the
                // emitter; the caller receives this source instead of Unit.
                return new Ke.c_2(new TaskDispatcher(locationRepository2, location, this.emitter, 5));
            default:
                LocationData locationData = (LocationData) obj;
                Location location2 = locationData.getLocation();
                String zipCode = locationData.getZipCode();
                String placeName = locationData.getPlaceName();
                LocationRepository locationRepository3 = this.repository;
                // The cached copy is rebuilt with location_repository_cache as its fourth
                // argument, and the original locationData is what gets emitted. saveToPreferences
                // then writes the copy under the auto_cached keys.
                locationRepository3.cachedLocation = new LocationData(location2, zipCode, placeName, "location_repository_cache");
                this.emitter.e(locationData);
                locationRepository3.saveToPreferences();
                return kotlin.Unit.INSTANCE;
        }
    }
}
