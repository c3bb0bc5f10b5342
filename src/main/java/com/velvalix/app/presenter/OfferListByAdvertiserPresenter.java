/*
 * Shows a paged list of offer groups, one per advertiser, with the user's favorite advertisers
 * alongside. loadPage fetches pages of 16 for the view's page index, and the loading4 flag keeps
 * it to one request at a time. After each page arrives, loadFavorites reloads the favorites list.
 * currentPage and loading4 are shared by the request callbacks, getLoading, loadData and
 * onDropView2, which cancels a running request. Tapping an offer builds an OffersProvider from the
 * group the view already holds and opens the offer pager with it.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Offer;
import com.velvalix.app.model.manip.OffersForAdvertiser;
import com.velvalix.app.model.manip.PageContainer;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.provider.OffersProvider;
import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.ui.OfferListByAdvertiserBase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OfferListByAdvertiserPresenter extends LCEPresenterBase<OfferListByAdvertiserBase>{
    //region Injection members
    @Inject
    FavoritesRepository favoritesRepository;

    //tracking
    @Inject
    TrackingRepository trackingRepository;
    //endregion

    private Subscription subscription;
    /**
     * Offers requested per page, also passed to the view with each page.
     */
    private final int pageSize = 16;
    /**
     * Zero-based index of the last requested page; a failed next-page load rolls it back.
     */
    private int currentPage = 0;
    /**
     * True while a page request is in flight. onNext or onError clears it, and so does onDropView2
     * when it cancels.
     */
    private boolean loading4 = false;

    //region Private methods

    private synchronized void loadPage (final boolean reset) { //called from onAttachView, loadData, getLoading
        // Repeat calls while a request is open return at once, so a second scroll trigger cannot
        // skip a page.
        if (getView() == null) return;

        if (loading4) return;
        loading4 = true;

        // A reset starts from page 0; otherwise the next index is used, so after pages 0 and 1
        // have loaded, getLoading requests page 2.
        if (reset) {
            currentPage = 0;
        } else {
            currentPage++;
        }

        OfferListByAdvertiserBase view = getView();

        // The Subscription is kept so onDropView2 can cancel it.
        subscription = apiClient.fetchOffersForAdvertiser(currentPage, pageSize, view.getPageIndex())
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<PageContainer<OffersForAdvertiser>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        loading4 = false;
                        // Undoes the increment, so the next getLoading retries the same page.
                        if (!reset) {
                            currentPage--;
                        }

                        if (getView() != null) {
                            getView().setStateError(e);
                        }
                    }

                    @Override
                    public void onNext(PageContainer<OffersForAdvertiser> container) {
                        loading4 = false;
                        // The page is last once the index reaches totalPages - 1: with 3 pages,
                        // page 2 is last, and with 0 pages, page 0 already counts as last.
                        boolean isLast = currentPage >= container.getTotalPages() - 1;

                        if (getView() != null) {
                            // The final argument is true on a reset or when the view holds no
                            // groups yet.
                            getView().showOffersByAdvertiser(
                                    apiClient.getPicasso(),
                                    container.getPageData(),
                                    pageSize, isLast,
                                    reset || getView().getOffersByAdvertiser() == null);
                        }

                        // Favorites are refetched after every successful page.
                        loadFavorites();
                    }

                });
    }

    private void loadFavorites(){
        // Runs the favorites query on a new thread and delivers the result on the main thread.
        // Failures are logged and shown as the view's error state.
        favoritesRepository.getFavorites()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FavoriteItem>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.a(throwable, "mFavoritesRepository::getFavoritesList()");

                        if(getView() == null) return;

                        getView().setStateError(throwable);
                    }

                    @Override
                    public void onNext(List<FavoriteItem> list) {
                        if(getView() == null) return;

                        getView().showFavorites(list);
                    }
                });
    }

    //endregion

    //region Presenter

    public void openAdvertiser(Advertiser advertiser) {
        if (getView() == null) return;

        navigationManager.openAdvertiser(getView(), advertiser);
    }

    public void openOfferList(Advertiser advertiser, Offer offer) {
        if (getView() == null) return;

        String targetId = advertiser.getId();

        List<Offer> offersList = new ArrayList<>();
        int skippedResults = 0;
        // Finds the tapped advertiser's group among the groups the view holds, matched by id, so
        // getOffersByAdvertiser must be non-null. With no match, the provider gets an empty list
        // and 0 skipped results.
        for (OffersForAdvertiser offerForAdvertiser : getView().getOffersByAdvertiser()) {
            if (offerForAdvertiser.getAdvertiser().getId().equals(targetId)) {
                offersList = offerForAdvertiser.getOffersList();
                skippedResults = offerForAdvertiser.getSkippedResultsCount();
                break;
            }
        }

        // The provider carries the advertiser id, the tapped offer as target and the group's
        // offers. OfferDetailsPageViewPresenter opens at the target's position when it receives
        // such a provider.
        OffersProvider offersProvider = new OffersProvider(Integer.valueOf(3))
                .withAdvertiserId(targetId)
                .withTargetOfferId(offer.getId())
                .withOffers(offersList, skippedResults);

        navigationManager.openOffers(getView(), offersProvider, "Offers by advertiser page");
    }

    //region Lifecycle

    @Override
    protected void onTakeView(OfferListByAdvertiserBase view) {
        super.onTakeView(view);

        if (getView() == null) return;

        // Event 9300 is sent on every attach, restored or not.
        trackingRepository.dispatchTrackingEvent(
                new AppTrackingEvent(9300, "Offers by advertiser page")
        );

        // A restored view keeps its data and only switches to the content state, without a
        // request.
        if (getView().isRestored()) {
            getView().setStateContent();
            return;
        }

        loadPage(true);
    }

    @Override
    protected void onDropView2() {
        // Cancels an open request and clears loading4 so the next attach can load; a request that
        // has already finished cleared the flag itself.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            loading4 = false;
        }
        super.onDropView2();
    }

    //endregion

    public void addToFavorites(final Advertiser advertiser) {
        if (getView() == null) return;

        // The view shows code 1 for adds, with false on error. Tracking and the favorites reload
        // happen only when the repository returns true.
        favoritesRepository.addFavorite(advertiser.getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;

                        getView().showLoadResult(
                                false,
                                1,
                                advertiser.getName());
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (getView() == null) return;

                        if (result) {
                            AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1700)
                                    .withParam("Action", "added")
                                    .withParam("Advertiser name", advertiser.getName())
                                    .withParam("Advertorial type", "advertiseroffergroup")
                                    .withLabel("Offers by advertiser page");

                            trackingRepository.dispatchTrackingEvent(appTrackingEvent);

                            loadFavorites();
                        }

                        getView().showLoadResult(
                                result,
                                1,
                                advertiser.getName());
                    }
                });
    }

    public void removeFromFavorites(final Advertiser advertiser) {
        if (getView() == null) return;

        // Same flow as addToFavorites, with action "removed" and code 2.
        favoritesRepository.removeFavorite(advertiser.getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;

                        getView().showLoadResult(
                                false,
                                2,
                                advertiser.getName());
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (getView() == null) return;

                        if (result) {
                            AppTrackingEvent appTrackingEvent = new AppTrackingEvent(1700)
                                    .withParam("Action", "removed")
                                    .withParam("Advertiser name", advertiser.getName())
                                    .withParam("Advertorial type", "advertiseroffergroup")
                                    .withLabel("Offers by advertiser page");

                            trackingRepository.dispatchTrackingEvent(appTrackingEvent);

                            loadFavorites();
                        }

                        getView().showLoadResult(
                                result,
                                2,
                                advertiser.getName());
                    }
                });
    }

    @Override
    public void loadData() {
        // A reload restarts from page 0.
        loadPage(true);
    }

    public void getLoading(){
        // Requests the next page, and is ignored while a request is in flight.
        loadPage(false);
    }

    public void openFilter() {
        if (getView() == null) return;

        navigationManager.openFilter(getView(), "Offers by advertiser page");
    }

    //endregion
}
