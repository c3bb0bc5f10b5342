/*
 * Runs the zip code screen: a zip search is fetched from the API in pages of 64, and for each page
 * the view learns whether it is the last one. Like the map screen it keeps device-location and
 * location-data subscriptions while a view is attached, here reverse geocoding each fix to offer
 * the current address as an automatic choice. Saving stores a manual location from the chosen
 * result or switches to automatic location, then finishes the view. It also listens on EventBus
 * for the map screen's success event and, once it has seen one, finishes its view when the view is
 * next taken.
 */
package com.velvalix.app.presenter;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import com.velvalix.app.model.MgLocation;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.LocationSetMapEvents;
import com.velvalix.app.ui.LocationSetZipBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LocationSetZipPresenter extends LCEPresenterBase<LocationSetZipBase> {
    LocationRepository locationRepository;
    TrackingRepository trackingRepository;
    GlobalPrefsRepository globalPrefsRepository;
    InContentPromptRepository inContentPromptRepository;

    /**
     * Holds the running page request so a reset can cancel it and a late page for an earlier zip
     * does not reach the view.
     */
    private Subscription zipSearchSubscription;

    private Subscription locationSubscription;
    private Subscription locationDataSubscription;

    private boolean initMode;
    private String zipCode;

    private final int pageSize = 64;

    /**
     * Set by onEvent after the map screen saved a location; checked in onTakeView.
     */
    private boolean locationSetByMap = false;

    /**
     * reset cancels any running request and restarts at page 0; otherwise the call is ignored
     * while a load is running and the next page is requested. The offset is pageIndex * 64, so
     * page 3 asks for results from 192 onward.
     */
    private void loadResults(final boolean reset) {
        if (reset) {
            if (zipSearchSubscription != null && !zipSearchSubscription.isUnsubscribed())
                zipSearchSubscription.unsubscribe();
        }
        
        // loading3 is cleared only in onNext, so after an error only a reset call starts a new
        // load.
        if (loading3 && !reset) return;
        loading3 = true;

        if (reset) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }

        zipSearchSubscription = apiClient.getLocations(zipCode, pageSize, (pageIndex * pageSize))
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<ResultsContainer<MgLocation>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().setStateError(e);
                        }
                    }

                    @Override
                    public void onNext(ResultsContainer<MgLocation> locations) {
                        // A page shorter than 64 ends the list, so 40 results on page 1 mark it
                        // last. From pageIndex 5 on the offset is at least 320, so that page is
                        // flagged last however many results it holds.
                        boolean lastPage = locations.getResults().size() < pageSize;
                        // No more pages are requested past 320 results
                        if ((pageIndex * pageSize) >= 320) {
                            lastPage = true;
                        }

                        if (getView() != null) {
                            // reset is handed to the view along with the page size and the
                            // last-page flag.
                            getView().showLocations(locations.getResults(), pageSize, lastPage, reset);
                        }
                        loading3 = false;
                    }
                });
    }

    /**
     * Same shape as the map presenter's subscribe, except each fix's geocoded address goes to
     * showAutoLocation: the first address when it is in the country, otherwise false with null.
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

                                if (addresses != null && addresses.size() > 0 && locationRepository.isAddressInCountry(addresses.get(0))) {
                                    getView().showAutoLocation(true, addresses.get(0));
                                } else {
                                    getView().showAutoLocation(false, null);
                                }
                            }
                        });
                    }
                });

        if (getView() == null) return;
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

    private void unsubscribe() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        if (locationDataSubscription != null && !locationDataSubscription.isUnsubscribed()) {
            locationDataSubscription.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Paired with the unregister in onDestroy2, so onEvent can arrive for the presenter's
        // whole life, with or without a view.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy2() {
        EventBus.getDefault().unregister(this);
        super.onDestroy2();
    }

    /**
     * The result's first zip code becomes the postal code and its name the city; unlike the map
     * presenter, no success event is posted here.
     */
    public void saveLocation(MgLocation location) {
        if (getView() == null) return;

        Location loc = new Location("location_picker");
        loc.setLatitude(location.getLatitude());
        loc.setLongitude(location.getLongitude());
        locationRepository.setManualLocation(loc, location.getFirstZipCode(), location.getName());

        unsubscribe();
        subscribe();

        if (initMode) {
            trackingRepository.dispatchTrackingEvent(
                    new AppTrackingEvent(1301)
                            .addParameter("Duration", inContentPromptRepository.getTotalUsageSeconds())
                            .addParameter("Type", "manually")
                            .addParameter("Source", "Location set zip"));

            globalPrefsRepository.setLocationInitDone(true);
        }

        if (getView() != null) {
            getView().finish();
        }
    }

    @Override
    protected void onTakeView(LocationSetZipBase locationSetZipBase) {
        super.onTakeView(locationSetZipBase);
        if (getView() == null) {
            return;
        }

        // A map save seen earlier finishes this view as soon as it is attached.
        if (locationSetByMap) {
            getView().finish();
        }

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Location set zip page"));

        Bundle extras = getView().getIntent().getExtras();
        if (extras != null) {
            initMode = extras.getBoolean("location_init_mode", false);
        }

        // Ended first so a view taken again does not leave the earlier streams running beside the
        // new ones.
        unsubscribe();
        subscribe();

        // A view without data shows the empty state; nothing is loaded here.
        if (!getView().hasData()) {
            getView().showEmptyState();
            return;
        }

        getView().showContent();
    }

    /**
     * Stores the zip for later pages and restarts the search at page 0.
     */
    public void searchZip(String zipCode) {
        this.zipCode = zipCode;
        loadResults(true);
    }

    /**
     * Reloads from page 0 with the current zip.
     */
    @Override
    public void loadData() {
        loadResults(true);
    }

    /**
     * Requests the next page; ignored while a load is in flight.
     */
    public void getLoading() {
        loadResults(false);
    }

    /**
     * Opens the map location screen from this view.
     */
    public void hideLoading() {
        if (getView() == null) return;
        navigationManager.openLocationMap(getView(), false);
    }

    /**
     * Paging state read and written only by loadResults: the current page and whether a page
     * request is in flight.
     */
    private int pageIndex = 0;
    private boolean loading3 = false;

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
                            .addParameter("Source", "Location set zip"));

            globalPrefsRepository.setLocationInitDone(true);
        }

        if (getView() != null) {
            getView().finish();
        }
    }

    /**
     * Removing the sticky event keeps it from reaching later registrations. Since the annotation
     * does not ask for sticky delivery, this runs only for events posted while this presenter is
     * registered, on the posting thread.
     */
    @Subscribe
    public void onEvent(LocationSetMapEvents.LocationSuccessfullySet event) {
        EventBus.getDefault().removeStickyEvent(event);
        locationSetByMap = true;
    }
}
