/*
 * Lists the offers of one advertiser, passed in the "target_advertiser" extra. loadOffers fetches
 * the first 32 offers and wraps them in an OffersProvider, which then serves further pages through
 * getLoading. openOffers hands a new provider built from that one, with a target offer set, to the
 * offer pager.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.ResultsContainer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.ui.OfferListPlainBase;

import javax.inject.Inject;

import rx.Subscriber;

public class OfferListPlainPresenter extends LCEPresenterBase<OfferListPlainBase> {

    //region Injection members

    @Inject
    TrackingRepository trackingRepository;

    //endregion

    private int currentPage = 0;
    /**
     * Set only from the extras in onTakeView. loadOffers dereferences it, so it must be set before
     * loadData runs.
     */
    private Advertiser advertiser;
    private OffersProvider offersProvider;

    //region Private methods

    private void loadOffers(boolean reset) {
        // currentPage sets the offset: page 0 starts at 0, and page 2 starts at 2 * 32 = 64.
        currentPage = reset ? 0 : currentPage + 1;

        apiClient.fetchOffers(32, currentPage * 32, advertiser.getId(), true)
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<ResultsContainer<Offer>>() {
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
                    public void onNext(ResultsContainer<Offer> container) {
                        // Each response replaces the provider, using page size 32 and the server's
                        // skipped-results count, and shows the list from the initial position.
                        offersProvider = new OffersProvider(Integer.valueOf(3))
                                .withAdvertiserId(advertiser.getId())
                                .withPageSize(32)
                                .withOffers(container.getResults(), container.getSkippedResults());

                        showOffers(true);
                    }
                });
    }

    private void showOffers(boolean setInitialPosition) {
        if (getView() == null) return;

        getView().showOffers(
                apiClient.getPicasso(),
                advertiser,
                offersProvider.getOffers(),
                offersProvider.getSkippedResults(),
                setInitialPosition,
                offersProvider.isFullyLoaded()
        );
    }

    //region Presenter

    public void openOffers(Offer offer) {
        if (getView() == null) return;

        // Sets the target on a new provider constructed from the current one, not on the list's
        // own provider; offersProvider must already be loaded.
        OffersProvider newOffersProvider = new OffersProvider(offersProvider).withTargetOfferId(offer.getId());
        navigationManager.openOffers(getView(), newOffersProvider, "All offers of advertiser page");
    }

    //endregion

    //region Lifecycle

    @Override
    protected void onTakeView(OfferListPlainBase view) {
        super.onTakeView(view);
        if (getView() == null) return;

        trackingRepository.dispatchTrackingEvent(
                new AppTrackingEvent(9300, "All offers of advertiser page")
        );

        // A restored view keeps its list and skips both the extras and the fetch.
        if (getView().isRestored()) {
            getView().setStateContent();
            return;
        }

        Bundle arguments = getView().getIntent().getExtras();
        if (arguments != null && arguments.containsKey("target_advertiser")) {
            advertiser = (Advertiser) arguments.getSerializable("target_advertiser");
        }

        // Without an advertiser extra, nothing is fetched and the view state is left unchanged.
        if (advertiser != null) {
            loadOffers(true);
        }
    }

    //endregion

    @Override public void loadData() {
        // Fetches page 0 again and rebuilds the provider.
        loadOffers(true);
    }

    public void getLoading() {
        if (offersProvider != null) {
            // Further pages come from the provider through apiClient, and onDone re-shows the list
            // with setInitialPosition false.
            offersProvider.loadNextPage(apiClient, new OffersProvider.OnDoneListener() {
                @Override
                public void onDone() {
                    showOffers(false);
                }
            });
        }
    }

    //endregion
}
