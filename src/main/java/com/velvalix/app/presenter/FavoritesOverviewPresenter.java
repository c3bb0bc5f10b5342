/*
 * Runs the favourites page. It loads flights for each favourite advertiser, then reads the
 * favourites list to tell the view whether any favourites exist. It also lets the user remove a
 * favourite, toggle alerts per advertiser or globally, open a flight, or go to the add-favourites
 * screen. onTakeView records an optional launch source from intent extras, sends a page event,
 * cancels favourite jobs through the repository, shows the global alerts flag and starts loading.
 * A change to global alerts cancels the periodic leaflet check and schedules the default one again
 * only when enabling.
 */
package com.velvalix.app.presenter;

import android.os.Bundle;

import com.velvalix.app.model.Advertiser;
import com.velvalix.app.model.Flight;
import com.velvalix.app.model.manip.FlightsForAdvertiser;
import com.velvalix.app.presenter.base.LCEPresenterBase;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;
import app.shopping.TrackingRepository;
import com.velvalix.app.repository.model.AppTrackingEvent;
import com.velvalix.app.repository.model.FavoriteItem;
import com.velvalix.app.schedule.MgJobManager;
import com.velvalix.app.ui.FavoritesOverviewBase;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class FavoritesOverviewPresenter extends LCEPresenterBase<FavoritesOverviewBase> {

    FavoritesRepository favoritesRepository;

    TrackingRepository trackingRepository;

    GlobalPrefsRepository prefsRepository;

    /**
     * Second stage of loading. The favourites are read only for their count: the view gets
     * apiClient's Picasso, the flights and true when at least one favourite exists.
     */
    private void showFavoritesWithFlights(final List<FlightsForAdvertiser> flights) {
        favoritesRepository
                .getFavorites()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FavoriteItem>>() {
                       @Override
                       public void onCompleted() {
                       }

                       @Override
                       public void onError(Throwable e) {
                           Timber.a(e, "Observable error");

                           if (getView() != null) {
                               getView().setStateError(e);
                           }
                       }

                       @Override
                       public void onNext(List<FavoriteItem> items) {
                           if (getView() != null) {
                               getView().showFavorites(apiClient.getPicasso(), flights, items.size() > 0);
                           }
                       }
                   }
                );
    }

    /**
     * First stage: getFlightsForFavorites(true) runs on a new thread and delivers on the main
     * thread. Every emitted list starts a separate favourites read, so two emissions lead to two
     * view updates.
     */
    private void loadFlights() {
        favoritesRepository
                .getFlightsForFavorites(true)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<FlightsForAdvertiser>>() {
                       @Override
                       public void onCompleted() {
                       }

                       @Override
                       public void onError(Throwable e) {
                           Timber.a(e, "Observable error");

                           if (getView() != null) {
                               getView().setStateError(e);
                           }
                       }

                       @Override
                       public void onNext(List<FlightsForAdvertiser> flights) {
                           showFavoritesWithFlights(flights);
                       }
                   }
                );
    }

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
                                    .setPosition("Favorites page")
                            );
                            // Reloads the flights after a successful removal so the removed
                            // advertiser's flights drop out of the list.
                            loadFlights();
                        }
                        getView().showOpMessage(
                                result,
                                2,
                                advertiser.getName()
                        );
                    }

                });
    }

    public void setAdvertiserNotifications(Advertiser advertiser, boolean isEnabled) {
        // Stores the per-advertiser alerts flag in favoritesRepository; the view is not updated
        // here.
        favoritesRepository.setAlertsEnabled(advertiser.getId(), isEnabled);
    }

    public void openFlight(Flight flight) {
        if (getView() == null) {
            return;

        }
        navigationManager.openFlight(
                getView(),
                flight,
                "Favorites page"
        );
    }

    @Override
    protected void onTakeView(FavoritesOverviewBase view) {
        super.onTakeView(view);

        if (getView() == null) {
            return;
        }

        Bundle inputBundle = getView().getIntent().getExtras();
        if (inputBundle != null) {
            // The launch source is recorded only when "app_launch_source" is present; the title
            // and message may be null.
            final String appLaunchSource = inputBundle.getString("app_launch_source", null);
            if (appLaunchSource != null) {
                trackingRepository.setLaunchSource(
                        appLaunchSource,
                        inputBundle.getString("app_launch_source_title", null),
                        inputBundle.getString("app_launch_source_message", null),
                        null, null
                );
            }
        }

        trackingRepository.dispatchTrackingEvent(
                new AppTrackingEvent(9300, "Favorites page")
        );

        // Runs every time a view is taken, before the page is loaded.
        favoritesRepository.cancelJobs();

        getView().setAlertsEnabled(
                prefsRepository.isFavoriteAlertsEnabled()
        );
        loadFlights();
    }

    public void setFavoritesEnabled(boolean isEnabled) {
        if (getView() == null) {
            return;
        }
        // The preference is written before the job change, and the view is updated last.
        prefsRepository.setFavoriteAlertsEnabled(isEnabled);
        trackingRepository.dispatchTrackingEvent(
                new AppTrackingEvent(6001)
                        .addParam("Favorites enabled", isEnabled)
        );

        // Always cancels first, then schedules the default check only when enabling, so disabling
        // leaves the check cancelled.
        MgJobManager.cancelFavoriteLeafletCheck();

        if (isEnabled) {
            MgJobManager.scheduleFavoriteLeafletCheckDefault();
        }
        getView().setAlertsEnabled(isEnabled);
    }

    public boolean isFavorite(Advertiser advertiser) {
        // Returns the advertiser's alerts flag from favoritesRepository, the same flag that
        // setAdvertiserNotifications writes.
        return favoritesRepository.isAlertsEnabled(advertiser.getId());
    }

    @Override
    public void loadData() {
        loadFlights();
    }

    /**
     * Opens the add-favourites screen and loads nothing itself.
     */
    public void getLoading() {
        if (getView() == null) {
            return;
        }
        navigationManager.openFavoriteAdd(getView());
    }
}
