/*
 * Keeps the app's current location in one of three modes, restores it from the
 * location_repository_prefs SharedPreferences at construction, and writes it back with
 * saveToPreferences after each change. applyLocation announces a location through a
 * LocationChangedEvent and records its zip code with the tracking repository. Every branch here
 * that picks a location goes through applyLocation. The constructor also builds a Google or Huawei
 * request, which observeLocationUpdates uses to open a location stream. trackingRepository and
 * apiClient are read through checks that throw while they are null.
 */
package app.shopping;

import network.ApiClient;
import appconfig.AppEnvironment;
import app.navigation.LocationChangedEvent;
import app.dispatch.DispatchingCallback;
import app.geocode.SystemGeocoderTask;
import gms.GmsLocationCallable;
import hms.HmsLocationCallable;
import locationconfig.ServiceSettings;
import location.LocationClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.di.VelvalixApp;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;

import app.presenter.AppUtilsKt;

import java.util.Locale;

public final class LocationRepository {

    /**
     * Not assigned anywhere in this class; getTrackingRepository throws while it is null, and the
     * constructor already calls that getter.
     */
    public AnalyticsTracker trackingRepository;
    public final Context appContext;
    /**
     * Read by reverseGeocode, which throws while it is null.
     */
    public ApiClient apiClient;
    /**
     * Cancelled and cleared by SubscriptionDisposable; this class never assigns it.
     */
    public Ae.c_2 pendingRequest;
    public final ServiceSettings settings;
    public final LocationData defaultLocation;
    /**
     * Written by LocationHandler and by the mode-102 restore. saveToPreferences stores it under
     * the auto_cached keys whenever it is non-null, whatever the mode.
     */
    public LocationData cachedLocation;
    /**
     * Set by setManualLocation and by the mode-101 restore, and cleared by useAutomaticLocation;
     * hasNoLocation expects it to be non-null in mode 101.
     */
    public LocationData manualLocation;
    // 100: not set yet, 101: manual override, 102: automatic
    public int locationMode = 100;
    // Google or Huawei request, depending on the available mobile services
    public final Parcelable locationRequest;

    public LocationRepository(Context appContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "mContext");
        this.appContext = appContext;
        // preferHuawei ends up true only when AppEnvironment.mobileServices is 2, and that value
        // is copied into the second ServiceSettings that becomes settings.
        ServiceSettings builder = new ServiceSettings();
        builder.preferHuawei = false;
        builder.preferHuawei = AppEnvironment.mobileServices == 2;
        ServiceSettings built = new ServiceSettings();
        built.preferHuawei = builder.preferHuawei;
        this.settings = built;
        // Runs before any applyLocation call below; those calls go through getTrackingRepository,
        // which throws while trackingRepository is null.
        VelvalixApp.inject(this);
        Location defaultAppLocation = new Location("default_app_location");
        defaultAppLocation.setLatitude(LocalConfig.LOCATION_DEFAULT_LAT);
        defaultAppLocation.setLongitude(LocalConfig.LOCATION_DEFAULT_LON);
        // Built from the LocalConfig latitude, longitude, zip and place, and applied whenever no
        // stored location applies.
        this.defaultLocation = new LocationData(defaultAppLocation, LocalConfig.LOCATION_DEFAULT_ZIP, LocalConfig.LOCATION_DEFAULT_PLACE, null, 8, null);
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("location_repository_prefs", 0);
        // A missing key reads as 100, which takes the first-run branch below.
        this.locationMode = sharedPreferences.getInt("location_mode", 100);
        Parcelable parcelable = null;
        // SharedPreferences has no double type, so coordinates are kept as raw double bits in
        // longs, and longBitsToDouble restores them exactly. For example, 1.0 is stored as
        // 4607182418800017408, and the fallback 0L reads as 0.0. In mode 102 with a cache, that
        // cache becomes cachedLocation and is applied; in mode 102 without one, the default is
        // applied.
        if (this.locationMode == 102 && sharedPreferences.getBoolean("auto_cached_location_exists", false)) {
            Location location = new Location("location_repository_cache");
            location.setLatitude(Double.longBitsToDouble(sharedPreferences.getLong("auto_cached_latitude", 0L)));
            location.setLongitude(Double.longBitsToDouble(sharedPreferences.getLong("auto_cached_longitude", 0L)));
            LocationData locationData = new LocationData(location, sharedPreferences.getString("auto_cached_zip", null), sharedPreferences.getString("auto_cached_place_name", null), null, 8, null);
            this.cachedLocation = locationData;
            applyLocation(locationData);
        } else if (this.locationMode == 102 && !sharedPreferences.getBoolean("auto_cached_location_exists", false)) {
            applyLocation(this.defaultLocation);
        } else {
            // Mode 101 restores manualLocation from the manual_override keys and applies it. A
            // mode value other than 100, 101 and 102 applies nothing.
            int mode = this.locationMode;
            if (mode == 101) {
                Location location2 = new Location("manual_override");
                location2.setLatitude(Double.longBitsToDouble(sharedPreferences.getLong("manual_override_latitude", 0L)));
                location2.setLongitude(Double.longBitsToDouble(sharedPreferences.getLong("manual_override_longitude", 0L)));
                LocationData locationData2 = new LocationData(location2, sharedPreferences.getString("manual_override_zip", null), sharedPreferences.getString("manual_override_place_name", null), null, 8, null);
                this.manualLocation = locationData2;
                applyLocation(locationData2);
            } else if (mode == 100) {
                // On first run the default is applied and the setting is tracked as uninitialized.
                // With location permission, useAutomaticLocation then switches to mode 102 and
                // saves it, while the default stays the applied location.
                applyLocation(this.defaultLocation);
                getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(2000).withParam("ZIP setting", "uninitialized"));
                getTrackingRepository().updateTrackingState(new AppTrackingState("Location settings").withStringValue("uninitialized").asAbsolute());
                if (AppUtilsKt.hasLocationPermission(appContext)) {
                    useAutomaticLocation();
                }
            }
        }
        LocationRequest request = LocationRequest.create();
        request.setPriority(104);
        // Updates are requested only after a move of at least 100 metres.
        request.setSmallestDisplacement(100.0F);
        long interval = LocalConfig.LOCATION_UPDATE_INTERVAL_MS;
        // While the fastest interval still equals interval / 6 it is rescaled to the new
        // interval / 6. For an interval of 60000 that gives 10000.
        request.setInterval(interval);
        long fastestInterval = LocalConfig.LOCATION_UPDATE_FASTEST_INTERVAL_MS;
        request.setFastestInterval(fastestInterval);
        // The Huawei request gets the same priority, displacement and intervals as the Google one.
        com.huawei.hms.location.LocationRequest huaweiRequest = com.huawei.hms.location.LocationRequest.create()
                .setPriority(104).setSmallestDisplacement(100.0F).setInterval(interval).setFastestInterval(fastestInterval);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(huaweiRequest, "setFastestInterval(...)");
        // 1: Google mobile services, 2: Huawei mobile services
        int services = AppEnvironment.mobileServices;
        // Only one of the two requests is kept; a mobileServices value other than 1 or 2 leaves
        // locationRequest null.
        if (services == 1) {
            parcelable = request;
        } else if (services == 2) {
            parcelable = huaweiRequest;
        }
        this.locationRequest = parcelable;
    }

    /**
     * True only for a non-null address whose country code matches
     * LocalConfig.LOCATION_COUNTRY_CODE, ignoring case, and which has a postal code. For example,
     * a matching country with a null postal code gives false.
     */
    public static boolean isValidAddress(Address address) {
        if (address != null) {
            String countryCode = address.getCountryCode();
            String expected = LocalConfig.LOCATION_COUNTRY_CODE;
            boolean valid = true;
            if (kotlin.text.StringsKt.equals(countryCode, expected, true) && address.getPostalCode() != null) {
                return valid;
            }
        }
        return false;
    }

    public final void applyLocation(LocationData locationData) {
        // The event is sent before tracking. The zip code is then recorded twice: as a parameter
        // of AppTrackingEvent(2000) and as the absolute Last known MG-Zip state.
        Tg.d_2.b().e(new LocationChangedEvent(locationData.getLocation(), locationData.getZipCode(), locationData.getPlaceName()));
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(2000).withParam("MG ZIP", locationData.getZipCode()));
        getTrackingRepository().updateTrackingState(new AppTrackingState("Last known MG-Zip").withStringValue(locationData.getZipCode()).asAbsolute());
    }

    public final void useAutomaticLocation() {
        // Switches to automatic mode without applying any location. manualLocation is dropped, so
        // the save below removes the manual_override keys.
        this.locationMode = 102;
        this.manualLocation = null;
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(2000).withParam("ZIP setting", "automatically"));
        getTrackingRepository().updateTrackingState(new AppTrackingState("Location settings").withStringValue("automatically").asAbsolute());
        saveToPreferences();
    }

    public final void saveToPreferences() {
        // clear() comes first, so every key is written again from the current fields and a
        // location that is now null loses its stored keys; apply() then writes asynchronously.
        SharedPreferences.Editor edit = this.appContext.getSharedPreferences("location_repository_prefs", 0).edit();
        edit.clear();
        edit.putInt("location_mode", this.locationMode);
        if (this.cachedLocation != null) {
            edit.putBoolean("auto_cached_location_exists", true);
            LocationData locationData = this.cachedLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData);
            edit.putLong("auto_cached_latitude", Double.doubleToRawLongBits(locationData.getLocation().getLatitude()));
            LocationData locationData2 = this.cachedLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData2);
            edit.putLong("auto_cached_longitude", Double.doubleToRawLongBits(locationData2.getLocation().getLongitude()));
            LocationData locationData3 = this.cachedLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData3);
            edit.putString("auto_cached_zip", locationData3.getZipCode());
            LocationData locationData4 = this.cachedLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData4);
            edit.putString("auto_cached_place_name", locationData4.getPlaceName());
        }
        if (this.manualLocation != null) {
            LocationData locationData5 = this.manualLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData5);
            Location location = locationData5.getLocation();
            edit.putLong("manual_override_latitude", Double.doubleToRawLongBits(location.getLatitude()));
            edit.putLong("manual_override_longitude", Double.doubleToRawLongBits(location.getLongitude()));
            LocationData locationData6 = this.manualLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData6);
            edit.putString("manual_override_zip", locationData6.getZipCode());
            LocationData locationData7 = this.manualLocation;
            kotlin.jvm.internal.Intrinsics.checkNotNull(locationData7);
            edit.putString("manual_override_place_name", locationData7.getPlaceName());
        }
        edit.apply();
    }

    public final boolean hasNoLocation() {
        Location location;
        LocationData cached;
        // Returns false only if mode 102 has a cached location or mode 101 has a manual one. Mode
        // 100 gives true even when cachedLocation is set. Mode 101 with manualLocation null throws
        // from checkNotNull.
        int mode = this.locationMode;
        Location manual = null;
        if (mode == 102 && (cached = this.cachedLocation) != null) {
            location = cached.getLocation();
        } else {
            location = null;
        }
        if (location == null) {
            if (this.locationMode == 101) {
                LocationData manualData = this.manualLocation;
                kotlin.jvm.internal.Intrinsics.checkNotNull(manualData);
                manual = manualData.getLocation();
            }
            if (manual == null) {
                return true;
            }
        }
        return false;
    }

    public final Ke.c_2 observeLocation(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Builds a DispatchingCallback of kind 13 from this repository and the given context, and
        // wraps it in Ke.c_2.
        DispatchingCallback callback = new DispatchingCallback(this, 13, context);
        return new Ke.c_2(callback);
    }

    public final AnalyticsTracker getTrackingRepository() {
        AnalyticsTracker analyticsTracker = this.trackingRepository;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTrackingRepository");
        throw null;
    }

    public final xe.i_2 observeLocationUpdates(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Google is used when the checker's hasGms is set, otherwise Huawei when hasHms is set,
        // and locationRequest is cast to that service's request type.
        LocationClient checker = new LocationClient(context, this.settings);
        Parcelable request = this.locationRequest;
        xe.i_2 updates;
        if (checker.hasGms) {
            LocationRequest googleRequest = (LocationRequest) request;
            GmsLocationCallable source = new GmsLocationCallable(checker, googleRequest);
            updates = new Ke.c_2(source);
            int maxUpdates = googleRequest.getNumUpdates();
            // f is called only for counts from 1 to Integer.MAX_VALUE - 1; zero, negative counts
            // and Integer.MAX_VALUE leave updates as built. For example, a request for 1 update
            // gives f(1).
            if (maxUpdates > 0 && maxUpdates < Integer.MAX_VALUE) {
                updates = updates.f(maxUpdates);
            }
        } else if (checker.hasHms) {
            com.huawei.hms.location.LocationRequest huaweiRequest = (com.huawei.hms.location.LocationRequest) request;
            HmsLocationCallable source = new HmsLocationCallable(checker, huaweiRequest);
            updates = new Ke.c_2(source);
            int numUpdates = huaweiRequest.getNumUpdates();
            if (numUpdates > 0 && numUpdates < Integer.MAX_VALUE) {
                updates = updates.f(numUpdates);
            }
        } else {
            // With neither service available, updates stays null and the check below throws with
            // the getUpdatedLocation(...) message.
            updates = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(updates, "getUpdatedLocation(...)");
        return updates;
    }

    /**
     * Synchronized on the repository. It builds a SystemGeocoderTask from the app context, the
     * default locale, the coordinates and apiClient, which must already be set.
     */
    public final synchronized xe.i_2 reverseGeocode(double latitude, double longitude) {
        Context context = this.appContext;
        this.settings.getClass();
        ApiClient client = this.apiClient;
        if (client == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mApiClient");
            throw null;
        }
        Locale locale = Locale.getDefault();
        SystemGeocoderTask task = new SystemGeocoderTask(context, locale, latitude, longitude, client);
        return new Ke.c_2(task);
    }

    public final void setManualLocation(Location location, String zipCode, String placeName) {
        // The given Location is copied before its provider is changed, so the caller's object
        // keeps its own provider.
        Location manual = new Location(location);
        manual.setProvider("manual_override");
        LocationData locationData = new LocationData(manual, zipCode, placeName, null, 8, null);
        this.manualLocation = locationData;
        // The mode is set before the apply and the save, so the stored location_mode is 101;
        // cachedLocation is left in place and saved as well.
        this.locationMode = 101;
        applyLocation(locationData);
        getTrackingRepository().dispatchTrackingEvent(new AppTrackingEvent(2000).withParam("ZIP setting", "manually"));
        getTrackingRepository().updateTrackingState(new AppTrackingState("Location settings").withStringValue("manually").asAbsolute());
        saveToPreferences();
    }
}
