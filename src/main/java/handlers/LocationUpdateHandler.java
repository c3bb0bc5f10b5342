package handlers;

import android.location.Location;

import app.shopping.LocationRepository;

import com.velvalix.app.repository.model.LocationData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the place found for a new device location (kind 2): the repository caches it with that
 * location and saves it, the outer emitter gets it, and the lookup's own emitter completes.
 */
public final class LocationUpdateHandler implements Function1<Object, Unit> {
    public final LocationRepository repository;
    public final Ke.b_2 outerEmitter;
    public final Location location;
    public final Ke.b_2 emitter;
    public final int kind;

    public LocationUpdateHandler(LocationRepository repository, Ke.b_2 outerEmitter, Location location, Ke.b_2 emitter, int kind) {
        this.repository = repository;
        this.outerEmitter = outerEmitter;
        this.location = location;
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        LocationData found = (LocationData) value;
        LocationData locationData = new LocationData(this.location, found.getZipCode(), found.getPlaceName(), "location_repository_cache");
        this.repository.cachedLocation = locationData;
        this.outerEmitter.e(locationData);
        this.repository.saveToPreferences();
        this.emitter.b();
        return Unit.INSTANCE;
    }
}
