/*
 * Maintains the app's current location as one of three modes stored in
 * "location_repository_prefs": 100 uses a default from LocalConfig, 101 a user-chosen manual
 * location and 102 a cached automatic one. Every location handed out first goes through
 * publishLocation, which posts a LocationChanged event and records the zip code through
 * trackingRepository. The constructor restores and publishes the saved state, and
 * observeLocationData streams locations according to the current mode. setManualLocation,
 * updateFromLocation and useAutomaticLocation switch modes and rewrite the store through
 * persistLocationState. Automatic fixes are reverse-geocoded, checked against
 * LocalConfig.LOCATION_COUNTRY_CODE and cached when accepted.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLngBounds;
import com.velvalix.app.GlobalEvents;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.helper.RuntimePermissionHelper;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class LocationRepository {

    BaseAPIClient apiClient;

    /**
     * Used by every publish and mode change, so it must be set before restoreLocationState runs in
     * the constructor.
     */
    TrackingRepository trackingRepository;

    private Context context;

    private final String prefsName = "location_repository_prefs";

    private final String locationModeKey = "location_mode";

    private final String manualLongitudeKey = "manual_override_longitude";
    private final String manualLatitudeKey = "manual_override_latitude";
    private final String manualZipKey = "manual_override_zip";
    private final String manualPlaceNameKey = "manual_override_place_name";

    private final String autoCachedExistsKey = "auto_cached_location_exists";
    private final String autoCachedLongitudeKey = "auto_cached_longitude";
    private final String autoCachedLatitudeKey = "auto_cached_latitude";
    private final String autoCachedZipKey = "auto_cached_zip";
    private final String autoCachedPlaceNameKey = "auto_cached_place_name";

    /**
     * Holds the upstream location-update subscription. This one field serves all subscribers, so
     * each new automatic-mode subscription replaces it, and any subscriber's unsubscribe stops
     * whichever subscription it currently holds.
     */
    private Subscription locationSubscription = null;

    private LocationRequest locationRequest = null; // set in constructor

    /**
     * 100 = not initialized, 101 = manual, 102 = automatic
     */
    private int locationMode = 0;

    /**
     * Set when the user manually selects a location
     */
    private LocationData manualLocation = null;

    /**
     * Caches the automatic location choice
     */
    private LocationData autoCachedLocation = null;

    /**
     * Built in the constructor from LocalConfig and never persisted; it is handed out whenever no
     * manual or cached automatic location applies.
     */
    private LocationData defaultLocation = null;

    public LocationRepository(Context context) {
        this.context = context;
        // Injection comes before restoreLocationState because restoring publishes, and publishing
        // calls trackingRepository.
        VelvalixApp.inject(this);

        // Set a default value for the app when location info could not be determined.
        Location defaultLocation = new Location("default_app_location");
        defaultLocation.setLatitude(LocalConfig.LOCATION_DEFAULT_LAT);
        defaultLocation.setLongitude(LocalConfig.LOCATION_DEFAULT_LON);
        this.defaultLocation = new LocationData(defaultLocation, LocalConfig.LOCATION_DEFAULT_ZIP, LocalConfig.LOCATION_DEFAULT_PLACE);

        // Because this runs in the constructor, creating the object already posts a
        // LocationChanged event for the restored mode. In mode 100 with location permission, it
        // also switches to automatic mode.
        restoreLocationState();

        // Updates need at least 100 m of movement, the same distance observeLocationData uses to
        // skip reverse geocoding.
        locationRequest = LocationRequest.create()
                .setPriority(104) // low power priority
                .setSmallestDisplacement(100.0f)
                .setInterval(LocalConfig.LOCATION_UPDATE_INTERVAL_MS)
                .setFastestInterval(LocalConfig.LOCATION_UPDATE_FASTEST_INTERVAL_MS);
    }

    /**
     * Reads the location and zip code of its argument, so it cannot take null; observeLocationData
     * relies on manualLocation being set whenever the mode is 101.
     */
    private void publishLocation(LocationData location) {
        EventBus.getDefault().post(new GlobalEvents.LocationChanged(location.getLocation(), location.getZipCode(), null));
        trackingRepository.dispatchTrackingEvent(
                new AppTrackingEvent(2000)
                        .withActionAndLabel("MG ZIP", location.getZipCode())
        );
        trackingRepository.updateTrackingState(
                new AppTrackingState("Last known MG-Zip")
                        .withValue(location.getZipCode())
                        .build()
        );
    }

    private void restoreLocationState() {
        SharedPreferences p = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // An absent mode reads as 100, so a first launch takes the uninitialized branch below.
        locationMode = p.getInt(locationModeKey, 100);

        LocationData locationToPublish = null;

        // Cached location exists
        if (locationMode == 102
                && p.getBoolean(autoCachedExistsKey, false)) {
            Location l = new Location("location_repository_cache");
            // Coordinates are stored as raw long bits because SharedPreferences has no double
            // type; an absent key decodes from 0 bits to 0.0.
            l.setLatitude(Double.longBitsToDouble(p.getLong(autoCachedLatitudeKey, 0)));
            l.setLongitude(Double.longBitsToDouble(p.getLong(autoCachedLongitudeKey, 0)));
            String zipString = p.getString(autoCachedZipKey, null);
            String placeNameString = p.getString(autoCachedPlaceNameKey, null);
            autoCachedLocation = new LocationData(l, zipString, placeNameString);
            locationToPublish = autoCachedLocation;
        }
        // No cached location exists
        else if (locationMode == 102
                && !p.getBoolean(autoCachedExistsKey, false)) {
            // The default is published but autoCachedLocation stays null, so getAutoLocation still
            // returns null.
            locationToPublish = this.defaultLocation;
        }
        // Manually selected location
        else if (locationMode == 101) {
            Location l = new Location("manual_override");
            l.setLatitude(Double.longBitsToDouble(p.getLong(manualLatitudeKey, 0)));
            l.setLongitude(Double.longBitsToDouble(p.getLong(manualLongitudeKey, 0)));
            String zipString = p.getString(manualZipKey, null);
            String placeNameString = p.getString(manualPlaceNameKey, null);
            manualLocation = new LocationData(l, zipString, placeNameString);
            locationToPublish = manualLocation;
        }
        // No location mode set yet
        else if (locationMode == 100) {
            // Publishes the default directly instead of through locationToPublish.
            // useAutomaticLocation then sets mode 102 and persists it but publishes nothing, so no
            // second publish follows.
            publishLocation(this.defaultLocation);
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(2000)
                            .withActionAndLabel("ZIP setting", "uninitialized")
            );
            trackingRepository.updateTrackingState(
                    new AppTrackingState("Location settings")
                            .withValue("uninitialized")
                            .build()
            );
            if (RuntimePermissionHelper.hasLocationPermission(context)) {
                useAutomaticLocation();
            }
        }
        // Stays null, so nothing more is published, after the mode-100 branch and for any stored
        // mode outside 100 to 102.
        if (locationToPublish != null) {
            publishLocation(locationToPublish);
        }
    }

    private void persistLocationState() {
        SharedPreferences p = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        // Clearing first means the store holds only what is non-null now. After
        // useAutomaticLocation nulls manualLocation, the manual keys disappear. Without a cache
        // the exists flag is absent, so a restore in mode 102 falls back to the default.
        e.clear();
        e.putInt(locationModeKey, locationMode);
        if (autoCachedLocation != null) {
            e.putBoolean(autoCachedExistsKey, true);

            // doubleToRawLongBits keeps the exact bit pattern, which longBitsToDouble in
            // restoreLocationState turns back into the same double.
            e.putLong(autoCachedLatitudeKey, Double.doubleToRawLongBits(autoCachedLocation.getLocation().getLatitude()));
            e.putLong(autoCachedLongitudeKey, Double.doubleToRawLongBits(autoCachedLocation.getLocation().getLongitude()));
            e.putString(autoCachedZipKey, autoCachedLocation.getZipCode());
            e.putString(autoCachedPlaceNameKey, autoCachedLocation.getPlaceName());
        }
        if (manualLocation != null) {
            Location l = manualLocation.getLocation();
            e.putLong(manualLatitudeKey, Double.doubleToRawLongBits(l.getLatitude()));
            e.putLong(manualLongitudeKey, Double.doubleToRawLongBits(l.getLongitude()));
            e.putString(manualZipKey, manualLocation.getZipCode());
            e.putString(manualPlaceNameKey, manualLocation.getPlaceName());
        }
        // apply writes asynchronously, but the in-memory fields are already current, so reads in
        // this object do not wait for it.
        e.apply();
    }

    /**
     * Gets an android.location.Location for a automatically updated location
     *
     * @return an android.location.Location
     */
    private Location getAutoLocation() {
        // Null in any mode but 102, and in mode 102 until a location has been cached.
        if (locationMode != 102) {
            return null;
        }
        if (autoCachedLocation != null) {
            return autoCachedLocation.getLocation();
        }
        return null;
    }

    /**
     * Fetches the users location or address using google play services.
     * Will not trigger a new location refresh
     *
     * @param latitude   LatLng latitude
     * @param longitude  LatLng longitude
     * @param maxResults number of results, mostly 1
     * @return a Observable<List<Address>> used to get additional infos to a LatLng, like zip code
     */
    public synchronized Observable<List<Address>> reverseGeocode(double latitude, double longitude, int maxResults) {
        // A new provider is created per call, and the returned Observable is left to the caller to
        // subscribe to and schedule.
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        return locationProvider.getReverseGeocodeObservable(latitude, longitude, maxResults);
    }

    /**
     * Fetches the users location using google play services
     *
     * @param context Context
     * @return an observable result to allow asyncronous behaviour
     */
    @SuppressLint("MissingPermission")
    public Observable<android.location.Location> observeLocation(Context context) {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        // The provider is built from the caller's context, not the field, and uses the shared
        // request built in the constructor.
        return locationProvider.getUpdatedLocation(locationRequest);
    }

    /**
     * Hot - Listens to location updates from google API
     * Requests address for location using location updates
     */
    public Observable<LocationData> observeLocationData(final Context context, final boolean shouldRestoreLocation) {
        // The body runs on each subscription, so the mode is read at subscribe time; a later mode
        // change does not alter a stream already running.
        return Observable.create(
                new Observable.OnSubscribe<LocationData>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void call(final Subscriber<? super LocationData> subscriber) {
                        Timber.a("Subscribed to location update (subscriber %s)", subscriber.toString());
                        // The teardown is added before any emission, so unsubscribing this
                        // subscriber also stops the stored upstream location updates.
                        subscriber.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                Timber.a("Unsubscribed from location updates (subscriber %s)", subscriber.toString());
                                if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
                                    locationSubscription.unsubscribe();
                                }                            }
                        }));

                        // Handle the non-automatic modes first
                        if (locationMode == 100) {
                            publishLocation(defaultLocation);
                            subscriber.onNext(defaultLocation);
                            subscriber.onCompleted();
                            return;
                        } else if (locationMode == 101) {
                            publishLocation(manualLocation);
                            subscriber.onNext(manualLocation);
                            subscriber.onCompleted();
                            return;
                        }

                        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);

                        // With shouldRestoreLocation set, the subscriber first gets the cached
                        // automatic location, or the default when none is cached, before any live
                        // fix arrives.
                        if (shouldRestoreLocation && autoCachedLocation != null) {
                            publishLocation(autoCachedLocation);
                            subscriber.onNext(autoCachedLocation);
                        }
                        if (shouldRestoreLocation && autoCachedLocation == null) {
                            publishLocation(defaultLocation);
                            subscriber.onNext(defaultLocation);
                        }

                        // Each fix is flat-mapped to an inner Observable that emits at most one
                        // LocationData. A fix 80 m from the cached one emits nothing, so the cache
                        // keeps its older zip and place. Only accepted in-country results reach
                        // the subscriber below that updates the cache.
                        locationSubscription = locationProvider
                                .getUpdatedLocation(locationRequest)
                                .flatMap(new Func1<Location, Observable<LocationData>>() {
                                    @Override
                                    public Observable<LocationData> call(final Location location) {
                                        return Observable.create(
                                                new Observable.OnSubscribe<LocationData>() {
                                                    @Override
                                                    public void call(final Subscriber<? super LocationData> innerSubscriber) {
                                                        // Skip reverse geocoding when closer than 100 m to the cached location.
                                                        if (autoCachedLocation == null || location.distanceTo(autoCachedLocation.getLocation()) >= 100.0F) {

                                                            // Only the first address is requested, and observeOn
                                                            // delivers the callbacks below on the main thread.
                                                            Observable<List<Address>> geocodeObservable = reverseGeocode(location.getLatitude(), location.getLongitude(), 1);

                                                            geocodeObservable
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new Subscriber<List<Address>>() {
                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            Timber.a(e, "getReverseGeocodeObservable");

                                                                            // A geocoding error sends the default to the outer
                                                                            // subscriber and completes it, so that subscriber
                                                                            // gets no further fixes; the cache is left
                                                                            // unchanged.
                                                                            publishLocation(defaultLocation);
                                                                            subscriber.onNext(defaultLocation);
                                                                            subscriber.onCompleted();
                                                                        }

                                                                        @Override
                                                                        public void onNext(List<Address> addresses) {
                                                                            // An empty address list emits nothing for this fix.
                                                                            if (addresses.size() > 0) {
                                                                                Address address = addresses.get(0);
                                                                                // Results from outside the country, or without a
                                                                                // postal code, bypass innerSubscriber. The cached or
                                                                                // default location goes straight to the outer
                                                                                // subscriber, which is then completed, and the cache
                                                                                // is not replaced.
                                                                                if (!isAddressInCountry(address)) {
                                                                                    if (autoCachedLocation != null) {
                                                                                        publishLocation(autoCachedLocation);
                                                                                        subscriber.onNext(autoCachedLocation);
                                                                                    } else {
                                                                                        publishLocation(defaultLocation);
                                                                                        subscriber.onNext(defaultLocation);
                                                                                    }
                                                                                    subscriber.onCompleted();
                                                                                    return;
                                                                                }
                                                                                String zip = address.getPostalCode();
                                                                                String placeName = address.getLocality();
                                                                                // Pairs the raw fix with the address's postal code
                                                                                // and locality; it is published here, before the
                                                                                // cache below is updated.
                                                                                LocationData data = new LocationData(location, zip, placeName);
                                                                                publishLocation(data);
                                                                                innerSubscriber.onNext(data);
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onCompleted() {

                                                                        }
                                                                    });
                                                        }
                                                    }
                                                });
                                    }
                                }).subscribe(new Subscriber<LocationData>() {
                                    @Override
                                    public void onNext(LocationData data) {
                                        // Rebuilds the data with the "location_repository_cache"
                                        // provider name before caching. It then persists, so
                                        // restoreLocationState can publish this location on the
                                        // next start in mode 102.
                                        autoCachedLocation = new LocationData(data.getLocation(), data.getZipCode(), data.getPlaceName(), "location_repository_cache");
                                        subscriber.onNext(data);
                                        persistLocationState();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors from the location-update stream are only logged;
                                        // the outer subscriber is not notified.
                                        Timber.a(e, "getUpdatedLocation()");
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                });
                    }
                });
    }

    /**
     * Fetches the LatLng of an address using google play services
     *
     * @param address    the address to use
     * @param maxResults the count of possible results
     * @param bounds     The bounds of the map
     * @return a Observable<List<Address>> used to get additional infos about a LatLng, like zip code
     */
    public Observable<List<Address>> geocodeAddress(String address, int maxResults, LatLngBounds bounds) {
        ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(context);
        // The bounds pass straight through to the provider's geocoder; this call neither changes
        // the mode nor publishes.
        return locationProvider.getGeocodeObservable(address, maxResults, bounds);
    }

    /**
     * Sets the automatic location mode
     */
    public void useAutomaticLocation() {
        // Only changes the mode, drops the manual location and persists. It publishes nothing and
        // starts no updates, so a new location arrives only through observeLocationData.
        locationMode = 102;
        // clear manual location
        manualLocation = null;
        // track event
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(2000)
                .withActionAndLabel("ZIP setting", "automatically"));
        trackingRepository.updateTrackingState(
                new AppTrackingState("Location settings")
                        .withValue("automatically")
                        .build()
        );
        persistLocationState();
    }

    /**
     * Updates the last known location from an android.location.Location
     *
     * @param location the android.location.Location
     */
    public void updateFromLocation(final Location location) {
        // Reverse-geocodes the fix and then switches to manual mode, with a null zip and place
        // name when no address comes back. There is no country check here, and on an error nothing
        // changes.
        new ReactiveLocationProvider(context)
                .getReverseGeocodeObservable(location.getLatitude(), location.getLongitude(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.a(e, "getReverseGeocodeObservable");
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        int addressListSize = addresses.size();
                        String zip = null;
                        String placeName = null;
                        if (addressListSize > 0) {
                            zip = addresses.get(0).getPostalCode();
                            placeName = addresses.get(0).getLocality();
                        }
                        setManualLocation(location, zip, placeName);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sets a manual location and switches to the manual mode.
     *
     * @param location  the Location
     * @param zip       the zip code
     * @param placeName the place name
     */
    public void setManualLocation(Location location, String zip, String placeName) {
        // The copy keeps setProvider from altering the caller's Location object.
        Location manualOverrideLocation = new Location(location);
        manualOverrideLocation.setProvider("manual_override");
        manualLocation = new LocationData(manualOverrideLocation, zip, placeName);
        locationMode = 101;
        // publish immediately!
        publishLocation(manualLocation);
        // track event
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(2000)
                .withActionAndLabel("ZIP setting", "manually"));
        trackingRepository.updateTrackingState(
                new AppTrackingState("Location settings")
                        .withValue("manually")
                        .build()
        );
        // autoCachedLocation is left in place and persisted too, so getAutoLocation and
        // observeLocationData can use it again after a switch back to automatic mode.
        persistLocationState();
    }

    public boolean isAddressInCountry(Address address) {
        // Requires a country code matching LocalConfig.LOCATION_COUNTRY_CODE, ignoring case, and a
        // non-null postal code.
        return address != null
                && address.getCountryCode().equalsIgnoreCase(LocalConfig.LOCATION_COUNTRY_CODE)
                && address.getPostalCode() != null;
    }

    public boolean isManualLocation() {
        return locationMode == 101;
    }

    public android.location.Location getManualLocation() {
        if (locationMode == 101) {
            return manualLocation.getLocation();
        }
        return null;
    }

    public boolean hasNoLocation() {
        // True in mode 100, and in mode 102 while nothing is cached; in mode 101 restore and
        // setManualLocation always leave a manual location set.
        return (getAutoLocation() == null && getManualLocation() == null);
    }

}
