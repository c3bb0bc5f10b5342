/*
 * Shows one store on a map and keeps the user's position updated on it. On the first attach,
 * onTakeView takes the store id from the intent extras. It then starts a location subscription
 * that sends each update straight to the view, and either loads the store or redraws the cached
 * one; onDropView2 unsubscribes. The store field caches the loaded store, and getLoading and
 * openRouteToStore read its coordinates.
 */
package com.velvalix.app.presenter;

import android.location.Location;
import android.os.Bundle;

import com.velvalix.app.model.Store;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.StoreMapBase;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class StoreMapPresenter extends LCEPresenterBase<StoreMapBase> {

    @Inject LocationRepository locationRepository;
    @Inject TrackingRepository trackingRepository;

    private Subscription locationSubscription;

    private Integer storeId;
    private Store store;

    /**
     * A single request: on success the store is cached before drawing so later attaches reuse it,
     * and on failure the view goes into its error state.
     */
    private void loadStore(int storeId) {
        apiClient.getStore(storeId)
            .compose(apiClient.applySchedulers())
            .subscribe(new Subscriber<Store>() {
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
                public void onNext(Store store) {
                    // Qualified because the onNext parameter shadows the field.
                    StoreMapPresenter.this.store = store;

                    if (getView() != null) {
                        getView().showStore(apiClient.getDisplayConfig(), store);
                    }
                }
            });
    }

//region lifecycle

    @Override
    protected void onTakeView(StoreMapBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Single store map page"));

        // Extras are read only while storeId is null.
        if (this.storeId == null) {
            Bundle storage = getView().getIntent().getExtras();
            if (storage != null) {
                if (storage.containsKey("target_store_id")) {
                    this.storeId = storage.getInt("target_store_id");
                }
            }
        }

        // Each location is shown as soon as it arrives rather than stored.
        locationSubscription = locationRepository.observeLocationData(getView().getContext(), true)
            .subscribe(new Subscriber<LocationData>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {}
                @Override
                public void onNext(LocationData locationData) {
                    if (getView() != null) {
                        getView().showLocation(new Location(locationData.getLocation()));
                    }
                }
            });

        // With a cached store, it is redrawn; with neither an id nor a cache, nothing is drawn.
        if (this.storeId != null && this.store == null) {
            loadStore(this.storeId);
        }
        else {
            if (getView() == null) return;
            if (store != null) {
                getView().showStore(apiClient.getDisplayConfig(), store);
            }
        }
    }

    @Override
    protected void onDropView2() {
        super.onDropView2();
        // Null check covers an attach that returned before subscribing.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

//endregion

//region loading

    @Override
    public void loadData() {
        // Requests the store again even when one is cached.
        loadStore(this.storeId);
    }

//endregion

//region ui components

    public void getLoading() {
        if (getView() == null) return;
        // Requires store to be loaded, since its location is read directly for the latitude and
        // longitude.
        navigationManager.showOnMap(getView(), store.getLocation().getLatitude(), store.getLocation().getLongitude());
    }

    public void openRouteToStore(){
        if (getView() == null) return;
        // Reads the same cached coordinates as getLoading and passes them to openRoute.
        navigationManager.openRoute(getView(), store.getLocation().getLatitude(), store.getLocation().getLongitude());
    }

//endregion

}
