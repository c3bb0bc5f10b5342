/*
 * Loads one store together with its opening intervals, caches the pair in composite, and renders
 * it with the latest known user location. On the first attach, onTakeView reads the store id and
 * the hide-all-stores flag from the launching intent. It then subscribes to location updates and
 * either starts loadStore or redraws the cached composite, and onDropView2 ends that subscription.
 * A location update only sets userLocation and does not redraw, so showDetails uses whatever
 * position arrived before the data did. The action methods read chain and contact data from
 * composite.
 */
package com.velvalix.app.presenter;

import android.location.Location;
import android.os.Bundle;

import com.velvalix.app.helper.DateTimeHelper;
import com.velvalix.app.model.OpenIntervalsForDate;
import com.velvalix.app.model.Store;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.AppTrackingState;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.StoreDetailsBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class StoreDetailsPresenter extends LCEPresenterBase<StoreDetailsBase> {

    @Inject LocationRepository locationRepository;
    @Inject TrackingRepository trackingRepository;

    /**
     * Kept so onDropView2 can unsubscribe, and replaced on each onTakeView.
     */
    private Subscription locationSubscription;

    /**
     * An Integer so that null means no id has been found yet; once it is set, later attaches skip
     * reading the extras.
     */
    private Integer storeId;
    private boolean hideAllStoresOption = false;

    private Location userLocation = null;
    /**
     * Cached result of the last successful load; when it is non-null, onTakeView redraws from it
     * instead of requesting again.
     */
    private StoreDetailsComposite composite;


    /**
     * Merges the store and its opening intervals into one StoreDetailsComposite through the Func2
     * below, delivered on the schedulers from apiClient.applySchedulers. A failure of either
     * request reaches onError and puts the view into its error state.
     */
    private void loadStore(int storeId) {

        // Ten dates are built from LocalDate.now() for each index 0 to 9 through e, then converted
        // with DateTimeHelper.toDate; they are the days passed to the opening-interval request.
        List<Date> weekDays = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            weekDays.add(DateTimeHelper.toDate(LocalDate.now().e(i)));
        }

        // store and its opening intervals are loaded in parallel and combined
        Observable
            .a(
                apiClient.getStore(storeId).b(Schedulers.newThread()),
                apiClient.getStoreOpenIntervals(storeId, weekDays).b(Schedulers.newThread()),
                new Func2<Store, List<OpenIntervalsForDate>, StoreDetailsComposite>() {
                    @Override
                    public StoreDetailsComposite call(Store store, List<OpenIntervalsForDate> openIntervalsForDates) {
                        return new StoreDetailsComposite(store, openIntervalsForDates);
                    }
                }
            )
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<StoreDetailsComposite>() {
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
                public void onNext(StoreDetailsComposite storeDetailsComposite) {

                    // Cached even when no view is attached, so the next onTakeView can show it
                    // without reloading.
                    composite = storeDetailsComposite;

                    if (getView() != null) {
                        // userLocation is whatever the location subscription last stored, or null
                        // if no location has arrived yet.
                        getView().showDetails(apiClient.getDisplayConfig(), composite.store, composite.openIntervals, userLocation, hideAllStoresOption);
                    }
                }
            })
        ;
    }

//region UI actions

    public void openTarget(Store store, String target) {
        if (getView() == null) return;
        // Both clickout counters are incremented and the event is dispatched before the target URL
        // is opened.
        trackingRepository.updateTrackingState(new AppTrackingState("Total clickouts").increment());
        trackingRepository.updateTrackingState(new AppTrackingState("Total clickouts from store-details").increment());
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1500)
            .withParam("Advertorial type", "store")
            .withParam("Advertorial name", store.getName())
            .withParam("Advertorial ID", store.getId())
            .withParam("Target", target)
            .withSource("Single store page"));

        navigationManager.openUrl(getView(), target);
    }

//endregion

//region lifecycle

    @Override
    protected void onTakeView(StoreDetailsBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Single store page"));

        // Each emitted location is copied into a new Location and stored for the next showDetails,
        // not displayed at once.
        locationSubscription = locationRepository.observeLocationData(getView().getContext(), true)
            .subscribe(new Subscriber<LocationData>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {}
                @Override
                public void onNext(LocationData locationData) {
                    StoreDetailsPresenter.this.userLocation = new Location(locationData.getLocation());
                }
            });

        // Extras are read only while storeId is null, so the id taken on the first attach stays
        // for later attaches.
        if (this.storeId == null) {
            Bundle storage = getView().getIntent().getExtras();
            if (storage != null) {
                if (storage.containsKey("target_store_id")) {
                    this.storeId = storage.getInt("target_store_id");
                }
                if (storage.containsKey("target_store_hide_all_stores_option")) {
                    this.hideAllStoresOption = storage.getBoolean("target_store_hide_all_stores_option");
                }
            }
        }

        // Load when there is an id and nothing cached, and redraw from the cache when there is
        // one; with neither, the view is left unchanged.
        if (this.storeId != null && this.composite == null) {
            loadStore(this.storeId);
        }
        else if (composite != null){
            getView().showDetails(apiClient.getDisplayConfig(), composite.store, composite.openIntervals, userLocation, hideAllStoresOption);
        }
    }

    @Override
    protected void onDropView2() {
        super.onDropView2();
        // Null check covers the case where onTakeView returned before subscribing.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

//endregion

//region ui actions

    public void getLoading() {
        if (getView() == null) return;
        // The chain id comes from the loaded store, and true is passed through to
        // openStoreChainStores.
        navigationManager.openStoreChainStores(getView(), this.composite.store.getStoreChainId(), true);
    }

    public void shareStore() {
        if (getView() == null) return;
        // Sharing needs the loaded store's id, so it does nothing until composite is set.
        if (this.composite == null) return;
        navigationManager.shareStore(getView(), this.composite.store.getId());
    }

    public void sendEmail() {
        if (getView() == null) return;
        navigationManager.sendEmail(getView(), this.composite.store.getContactData().getEmail(), "Email");
    }

    public void callStore() {
        if (getView() == null) return;
        navigationManager.callPhoneNumber(getView(), this.composite.store.getContactData().getTelephone());
    }




//endregion

//region loading

    @Override
    public void loadData() {
        // Fetches again even when composite is already cached.
        loadStore(this.storeId);
    }


//endregion

    private class StoreDetailsComposite {
        Store store;
        List<OpenIntervalsForDate> openIntervals;

        StoreDetailsComposite(Store store, List<OpenIntervalsForDate> openIntervals) {
            this.store = store;
            this.openIntervals = openIntervals;
        }
    }
}
