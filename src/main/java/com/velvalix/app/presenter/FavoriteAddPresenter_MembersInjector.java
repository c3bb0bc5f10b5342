/*
 * Dagger members injector that fills FavoriteAddPresenter's repository fields from two providers.
 * injectMembers calls get() on each provider once per call, so the presenter receives whatever
 * instance each provider returns at that moment. Each static method assigns one field directly.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FavoriteAddPresenter_MembersInjector implements MembersInjector<FavoriteAddPresenter> {
    @Override
    public void injectMembers(FavoriteAddPresenter instance) {
        injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
        injectTrackingRepository(instance, trackingRepositoryProvider.get());
    }

    private final Provider<FavoritesRepository> favoritesRepositoryProvider;
    private final Provider<TrackingRepository> trackingRepositoryProvider;

    public FavoriteAddPresenter_MembersInjector(Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<TrackingRepository> trackingRepositoryProvider) {
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.trackingRepositoryProvider = trackingRepositoryProvider;
    }


    /**
     * A plain field write, which works because the presenter's fields are package-private and this
     * class is in the same package.
     */
    public static void injectFavoritesRepository(FavoriteAddPresenter instance, FavoritesRepository favoritesRepository) {
        instance.favoritesRepository = favoritesRepository;
    }

    public static void injectTrackingRepository(FavoriteAddPresenter instance, TrackingRepository trackingRepository) {
        instance.trackingRepository = trackingRepository;
    }
}
