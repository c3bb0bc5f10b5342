package com.velvalix.app.presenter;

import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;

/**
 * Dagger assigns the fields directly, so they must not be private.
 */
public final class FavoriteAddPresenter_MembersInjector implements MembersInjector<FavoriteAddPresenter> {

    public static void injectFavoritesRepository(FavoriteAddPresenter instance, FavoritesRepository favoritesRepository) {
        instance.favoritesRepository = favoritesRepository;
    }

    public static void injectTrackingRepository(FavoriteAddPresenter instance, TrackingRepository trackingRepository) {
        instance.trackingRepository = trackingRepository;
    }
}
