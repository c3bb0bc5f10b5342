/*
 * Requests pages of stores for a chain, a leaflet or an offer, passes the user's location with
 * each request, and accumulates the results in stores for the view. The ids come from the intent
 * extras. Loading starts when the location subscription emits, and each new location restarts from
 * offset 0. loading5 blocks overlapping requests; getLoading fetches the next page from the
 * current list size, and loadData restarts the search.
 */
package com.velvalix.app.presenter;

import android.location.Location;
import android.os.Bundle;

import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.model.Store;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.LocationData;
import com.velvalix.app.ui.StoresListBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class StoresListPresenter extends LCEPresenterBase<StoresListBase> {

    @Inject LocationRepository locationRepository;
    @Inject TrackingRepository trackingRepository;

    private Subscription locationSubscription;
    /**
     * Used both as the request limit and as the page size reported to the view.
     */
    private final int pageSize = 32;

    private Location userLocation = null;
    private boolean isStoreChain;
    private boolean hideAllStoresOption = false;
    private Integer storeChainId = null;
    private Integer offerId = null;
    private Integer leafletId = null;

    /**
     * Results accumulated across pages; cleared only when the first page of a new search arrives.
     */
    private List<Store> stores = new ArrayList<>();
    /**
     * True while a request is in flight; calls made meanwhile return at once rather than queueing.
     */
    private boolean loading5 = false;

    private void loadStores(final boolean newSearchMode) {

        if (this.loading5) return;
        this.loading5 = true;

        if (userLocation == null) {
            //nur wenn noch kein standort vorhanden ist leeren
            if (getView() != null) {
                getView().showEmptyState();
            }
        }

        Subscriber<ResultsContainer<Store>> subscriber = new Subscriber<ResultsContainer<Store>>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                StoresListPresenter.this.loading5 = false;
                if (getView() != null) {
                    getView().setStateError(e);
                }
            }
            @Override
            public void onNext(ResultsContainer<Store> page) {

                // Clearing inside onNext keeps the old list on screen until its replacement
                // arrives.
                if (newSearchMode) stores.clear();
                stores.addAll(page.getResults());
                // Example: with totalResults 70 and pages of 32, the list holds 32, then 64, then
                // 70 ≥ 70, so the third page marks it complete.
                boolean isCompleted = stores.size() >= page.getTotalResults();

                if (getView() != null) {
                    getView().showStores(stores, userLocation, isStoreChain, pageSize, isCompleted, newSearchMode);
                }
                // The flag is cleared only after delivery; onError clears it as well, so a failed
                // page can be requested again.
                StoresListPresenter.this.loading5 = false;
            }
        };

        Observable<ResultsContainer<Store>> call = null;
        // A new search starts at 0, while a next page starts at the count already held, for
        // example 64 after two full pages.
        final int offset = newSearchMode ? 0 : stores.size();

        // When more than one id is set, chain wins over leaflet, and leaflet wins over offer.
        if (storeChainId != null) {
            call = apiClient.getStoresForChain(pageSize, offset, storeChainId, userLocation);
        }
        else if (leafletId != null) {
            call = apiClient.getStoresForLeaflet(pageSize, offset, leafletId, userLocation);
        }
        else if (offerId != null) {
            call = apiClient.getStoresForOffer(pageSize, offset, offerId, userLocation);
        }
        else {
            // With none of the three ids set, no request is made.
            return;
        }

        call.compose(apiClient.applySchedulers())
            .subscribe(subscriber);
    }


//region lifecycle

    @Override
    protected void onTakeView(StoresListBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Store list page"));

        // Extras are read while storeChainId is null; for a leaflet or offer list it stays null,
        // so they are read again on each attach.
        if (this.storeChainId == null) {
            Bundle storage = getView().getIntent().getExtras();
            if (storage != null) {
                if (storage.containsKey("target_store_chain_id")) {
                    this.storeChainId = storage.getInt("target_store_chain_id");
                }
                if (storage.containsKey("is_store_chain")) {
                    this.isStoreChain = storage.getBoolean("is_store_chain");
                }
                if (storage.containsKey("target_offer_id")) {
                    this.offerId = storage.getInt("target_offer_id");
                }
                if (storage.containsKey("target_leaflet_id")) {
                    this.leafletId = storage.getInt("target_leaflet_id");
                }
                if (storage.containsKey("target_store_hide_all_stores_option")) {
                    this.hideAllStoresOption = storage.getBoolean("target_store_hide_all_stores_option");
                }
            }
        }

        // Every location update replaces userLocation and starts a fresh first-page search, and
        // this is what triggers the initial load.
        locationSubscription = locationRepository.observeLocationData(getView().getContext(), true)
            .subscribe(new Subscriber<LocationData>() {
                @Override
                public void onCompleted() {}
                @Override
                public void onError(Throwable e) {}
                @Override
                public void onNext(LocationData locationData) {
                    userLocation = new Location(locationData.getLocation());
                    loadStores(true);
                }
            });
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
        // A full restart from offset 0 that replaces the list.
        loadStores(true);
    }

    public void getLoading() {
        // Appends the next page, starting at the number of stores already held.
        loadStores(false);
    }

//endregion

//region ui components

    public void onStoreClicked(Store store) {
        if (getView() == null) return;
        // hideAllStoresOption from the extras is forwarded to the details screen.
        navigationManager.openStoreDetails(getView(), store.getId(), hideAllStoresOption);
    }


//endregion



}
