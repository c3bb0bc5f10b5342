/*
 * Drives a screen for choosing favourite advertisers. It loads every advertiser and the current
 * favourites, then adds or removes one advertiser at a time, reporting each result with
 * showOpMessage. A successful change sends a tracking event and reloads the favourites so the
 * view's marks match the repository. An offline view gets showOfflineState and nothing is loaded,
 * while loadData reloads only the advertiser list. Every callback checks getView(), because
 * results arrive asynchronously and may return null by then.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.ui.FavoriteAddBase;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FavoriteAddPresenter extends LCEPresenterBase<FavoriteAddBase> {

    /**
     * Read and written by every favourite operation. This field and trackingRepository are
     * package-private, which lets FavoriteAddPresenter_MembersInjector assign them.
     */
    FavoritesRepository favoritesRepository;

    TrackingRepository trackingRepository;

    /**
     * Requests advertisers from apiClient with the argument true and apiClient's schedulers. On
     * success the view also receives apiClient's assets config; on error it enters its error
     * state.
     */
    private void getLoading() {
        apiClient.getAdvertisers(true)
                .compose(apiClient.applySchedulers())
                .subscribe(new Subscriber<List<Advertiser>>() {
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
                       public void onNext(List<Advertiser> advertisers) {
                           if (getView() != null) {
                               getView().showAdvertisers(advertisers, apiClient.getAssetsConfig());
                           }
                       }
                   }
                );
    }

    /**
     * Loads stored favourites. Errors are logged and put the view in its error state, the same
     * state used when the advertiser load fails.
     */
    private void loadFavorites() {
        favoritesRepository
                .getFavorites()
                .b(Schedulers.newThread())
                .a(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FavoriteItem>>() {
                       @Override
                       public void onCompleted() {
                       }

                       @Override
                       public void onError(Throwable e) {
                           Timber.a(e, "mFavoritesRepository::getFavoritesList()");

                           if (getView() != null) {
                               getView().setStateError(e);
                           }
                       }

                       @Override
                       public void onNext(List<FavoriteItem> items) {
                           if (getView() != null) {
                               getView().showFavorites(items);
                           }
                       }
                   }
                );
    }

    /**
     * Does nothing when no view is attached. An error reports failure with showOpMessage(false, 1,
     * name). onNext(true) also sends event 1700 with Action "added" and reloads the favourites,
     * while onNext(false) only reports the result.
     */
    public void addFavorite(final Advertiser advertiser) {
        if (getView() == null) {
            return;
        }

        favoritesRepository
                .addFavorite(advertiser.getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showOpMessage(
                                false,
                                1,
                                advertiser.getName()
                        );
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result) {
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1700)
                                    .addParam("Action", "added")
                                    .addParam("Advertiser name", advertiser.getName())
                                    .setPosition("Add favorite page")
                            );
                            // Reloads the favourites so the new one shows as selected.
                            loadFavorites();
                        }
                        getView().showOpMessage(
                                result,
                                1,
                                advertiser.getName()
                        );
                    }

                });
    }

    /**
     * Same flow as addFavorite, but it passes 2 to showOpMessage and sends Action "removed" with
     * event 1700.
     */
    public void removeFavorite(final Advertiser advertiser) {
        if (getView() == null) {
            return;
        }

        favoritesRepository
                .removeFavorite(advertiser.getId())
                .compose(favoritesRepository.applySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showOpMessage(
                                false,
                                2,
                                advertiser.getName()
                        );
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (getView() == null) {
                            return;
                        }
                        if (result) {
                            trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(1700)
                                    .addParam("Action", "removed")
                                    .addParam("Advertiser name", advertiser.getName())
                                    .setPosition("Add favorite page")
                            );
                            // Reloads the favourites so the removed advertiser is no longer shown
                            // as selected.
                            loadFavorites();
                        }
                        getView().showOpMessage(
                                result,
                                2,
                                advertiser.getName()
                        );
                    }

                });
    }

    @Override
    protected void onTakeView(FavoriteAddBase view) {
        super.onTakeView(view);

        // Sent before the null-view check, so the page event is dispatched even when getView()
        // returns null.
        trackingRepository.dispatchTrackingEvent(new AppTrackingEvent(9300, "Add favorite page"));

        if (getView() == null) {
            return;
        }

        // Offline: only the offline state is shown and no request is made. Online: the advertiser
        // and favourites loads start together and complete independently.
        if (getView().isOffline()) {
            getView().showOfflineState();

        } else {
            getLoading();
            loadFavorites();

        }
    }

    /**
     * Retry path; it reloads the advertiser list but not the favourites.
     */
    @Override
    public void loadData() {
        getLoading();
    }

}
