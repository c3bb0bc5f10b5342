/*
 * Drives a map screen where the user picks a location by tapping the map, searching an address or
 * choosing automatic location. While a view is attached it keeps two repository subscriptions:
 * device fixes center the map once and are reverse geocoded to toggle the progress indicator, and
 * a location-data stream is held open with empty callbacks. Map points and search text are
 * geocoded on an io thread with results on the main thread, and only addresses in the configured
 * country reach the view. Saving stores the location, resubscribes, records init tracking when
 * launched in init mode, posts a sticky success event and finishes the view.
 */
package com.velvalix.app.presenter;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.velvalix.app.LocalConfig;
import com.velvalix.app.model.manip.AddressEntry;
import com.velvalix.app.model.manip.LocationDetailsInfo;
import com.velvalix.app.presenter.base.PresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.LocationSetMapBase;
import com.velvalix.app.ui.LocationSetMapEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LocationSetMapPresenter extends PresenterBase<LocationSetMapBase> {
    LocationRepository locationRepository;
    TrackingRepository trackingRepository;
    GlobalPrefsRepository globalPrefsRepository;
    InContentPromptRepository inContentPromptRepository;

    /**
     * Read from the "location_init_mode" intent extra in onTakeView; when true, both save paths
     * dispatch tracking event 1301 and mark location setup as done.
     */
    private boolean initMode;
    /**
     * Lets only the first device fix move the map; onTakeView clears it when a manual location
     * exists so later fixes do not replace the stored manual position.
     */
    private boolean firstLocationPending = true;
    /**
     * Limits the no-location hideInfoWindow call to once per presenter instance, even when a view
     * is taken again.
     */
    private boolean promptShown = false;

    private Subscription locationSubscription;

    private Subscription locationDataSubscription;

    /**
     * Overwrites both subscription fields, so an earlier pair must be ended with unsubscribe
     * first, as the save paths do; with no view attached nothing is subscribed.
     */
    private void subscribe() {
        if (getView() == null) return;

        locationSubscription = locationRepository.observeLocation(getView().getContext())
                .subscribe(new Subscriber<Location>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.a(e, "Location update subscription problem:");
                    }

                    @Override
                    public void onNext(Location location) {

                        if (getView() == null) return;

                        if (firstLocationPending) {
                            getView().showLocation(location);
                            firstLocationPending = false;
                        }

                        // Each fix starts its own reverse geocode limited to one result; this
                        // inner subscription is not stored, so unsubscribe does not end it, and
                        // the view check in its onNext covers results arriving after the view is
                        // gone.
                        locationRepository.reverseGeocode(location.getLatitude(), location.getLongitude(), 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Address>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.a(e, "Reverse geocode observable problem:");
                            }

                            @Override
                            public void onNext(List<Address> addresses) {
                                if (getView() == null) return;

                                // Progress is shown only when the first geocoded address lies in
                                // the country according to the repository; a null or empty list,
                                // or a foreign first address, hides it.
                                if (addresses != null && addresses.size() > 0 && locationRepository.isAddressInCountry(addresses.get(0))) {
                                    getView().setProgressVisible(true);
                                } else {
                                    getView().setProgressVisible(false);
                                }
                            }
                        });
                    }
                });

        if (getView() == null) return;

        // Its callbacks do nothing here; the subscription is kept in a field so unsubscribe can
        // end it together with the location one.
        locationDataSubscription = locationRepository.observeLocationData(getView().getContext(), true)
                .subscribe(new Subscriber<LocationData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LocationData locationData) {

                    }
                });
    }

    /**
     * Skips null or already ended subscriptions, so it can run before any subscribe and can be
     * called repeatedly.
     */
    private void unsubscribe() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        if (locationDataSubscription != null && !locationDataSubscription.isUnsubscribed()) {
            locationDataSubscription.unsubscribe();
        }
    }

    /**
     * Turns a map point into an info window: the point is geocoded with a limit of one result, and
     * the view gets a display label plus a LocationDetailsInfo whose coordinates are the tapped
     * point, not those of the geocoded address.
     */
    public void reverseGeocode(double latitude, double longitude) {

        final Location mapLocation = new Location("map");
        mapLocation.setLatitude(latitude);
        mapLocation.setLongitude(longitude);

        locationRepository.reverseGeocode(latitude, longitude, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Address>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.a(e, "LocationRepository::getReverseGeocodeObservable");
            }

            @Override
            public void onNext(List<Address> addresses) {
                if (getView() == null) return;

                // The hint replaces the info window when there is no result, the first entry is
                // null, or it has no address lines (max line index -1).
                if (addresses.size() <= 0 || addresses.get(0) == null || addresses.get(0).getMaxAddressLineIndex() == -1) {
                    getView().showHint();
                } else {
                    Address firstAddress = addresses.get(0);

                    if (!locationRepository.isAddressInCountry(firstAddress)) {
                        getView().showHint();
                        return;
                    }

                    String address = firstAddress.getAddressLine(0);
                    // Example: a max line index of 2 gives the first two lines joined by a comma,
                    // and the third line is left out of the label.
                    if (firstAddress.getMaxAddressLineIndex() > 0) {
                        address = firstAddress.getAddressLine(0) + ", " + firstAddress.getAddressLine(1);
                    }

                    // City falls back from locality to sub-locality and stays empty when neither
                    // is set.
                    String city = "";

                    if (firstAddress.getLocality() != null) {
                        city = firstAddress.getLocality();
                    }
                    if (firstAddress.getLocality() == null) {
                        if (firstAddress.getSubLocality() != null) city = firstAddress.getSubLocality();
                    }

                    LocationDetailsInfo details = new LocationDetailsInfo();
                    // The details keep only the first address line, not the joined label, and the
                    // postal code may be null, which saveLocation's TextUtils.isEmpty check treats
                    // as empty.
                    details.setLatitude(mapLocation.getLatitude())
                            .setLongitude(mapLocation.getLongitude())
                            .setAddress(firstAddress.getAddressLine(0))
                            .setCity(city)
                            .setPostalCode(firstAddress.getPostalCode());

                    getView().showInfoWindow(address, details);
                }
            }
        });
    }

    /**
     * A non-empty postal code stores a manual location with that code and city; otherwise the
     * repository updates from the coordinates alone. Afterwards the streams are restarted, init
     * tracking runs when needed, and the sticky success event is posted before the view finishes.
     */
    public void saveLocation(LocationDetailsInfo details) {
        if (getView() == null) return;

        Location location = new Location("location_picker");
        location.setLatitude(details.getLatitude());
        location.setLongitude(details.getLongitude());

        if (TextUtils.isEmpty(details.getPostalCode())) {
            locationRepository.updateFromLocation(location);
        } else {
            locationRepository.setManualLocation(location, details.getPostalCode(), details.getCity());
        }
        unsubscribe();
        subscribe();

        if (initMode) {
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(1301)
                            .addParameter("Duration", inContentPromptRepository.getTotalUsageSeconds())
                            .addParameter("Type", "manually")
                            .addParameter("Source", "Location set map"));

            globalPrefsRepository.setLocationInitDone(true);
        }

        // The zip screen's presenter handles this event by removing it and finishing its own view
        // the next time that view is taken.
        EventBus.getDefault().postSticky(new LocationSetMapEvents.LocationSuccessfullySet());
        if (getView() != null) {
            getView().finish();
        }
    }

    @Override
    protected void onTakeView(LocationSetMapBase locationSetMapBase) {
        super.onTakeView(locationSetMapBase);

        if (getView() == null) return;

        // Dispatched on every attach, including a view taken again after being dropped.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Location set page"));

        // Without extras initMode keeps its previous value, which is false on a new presenter.
        Bundle extras = getView().getIntent().getExtras();
        if (extras != null) {
            initMode = extras.getBoolean("location_init_mode", false);
        }

        subscribe();

        if (locationRepository.isManualLocation()) {
            firstLocationPending = false;
            getView().showLocation(locationRepository.getManualLocation());
        }

        // A view taken again keeps its info window because promptShown stays true for this
        // presenter.
        if (locationRepository.hasNoLocation() && !promptShown) {
            getView().hideInfoWindow();
            promptShown = true;
        }
    }

    public void searchAddress(String searchAddress) {

        // Area the geocoder search is biased to
        LatLngBounds bounds = new LatLngBounds(new LatLng(46.436008D, 9.084694D), new LatLng(49.125836D, 17.226518D));
        // Asks for up to 50 geocoder matches within the bounds above on an io thread; an empty or
        // fully filtered result still reaches the view as an empty list.
        locationRepository.geocodeAddress(searchAddress, 50, bounds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.a(e, "LocationRepository::getGeocodeObservable()");
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        if (getView() == null) return;

                        List<AddressEntry> addressEntries = new ArrayList<>();
                        for (Address address : addresses) {
                            // Matches without a country code are dropped. The rest are kept only
                            // on a case-insensitive match with LocalConfig.LOCATION_COUNTRY_CODE.
                            if (address.getCountryCode() == null) continue;
                            if (address.getCountryCode().equalsIgnoreCase(LocalConfig.LOCATION_COUNTRY_CODE)) {
                                addressEntries.add(new AddressEntry(address));
                            }
                        }

                        getView().showAddresses(addressEntries);
                    }
                });

    }


    /**
     * Ends both streams after the base class drops the view, so they do not stay open while no
     * view is attached.
     */
    @Override
    protected void onDropView2() {
        super.onDropView2();
        unsubscribe();
    }

    /**
     * Same flow as saveLocation, but the repository is switched to automatic location and the
     * tracked type is "automatically".
     */
    public void saveAutomaticLocation() {
        if (getView() == null) return;
        locationRepository.useAutomaticLocation();

        unsubscribe();
        subscribe();

        if (initMode) {
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(1301)
                            .addParameter("Duration", inContentPromptRepository.getTotalUsageSeconds())
                            .addParameter("Type", "automatically")
                            .addParameter("Source", "Location set map"));

            globalPrefsRepository.setLocationInitDone(true);
        }

        EventBus.getDefault().postSticky(new LocationSetMapEvents.LocationSuccessfullySet());
        if (getView() != null) {
            getView().finish();
        }
    }

}
