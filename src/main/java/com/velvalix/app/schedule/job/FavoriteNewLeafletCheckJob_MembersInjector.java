/*
 * Two static methods each store one dependency, as passed, into the matching field of a
 * FavoriteNewLeafletCheckJob; they are independent, so either may run first.
 */
package com.velvalix.app.schedule.job;

import app.shopping.TrackingRepository;
import com.velvalix.app.repository.FavoritesRepository;

/**
 * Sets FavoriteNewLeafletCheckJob's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class FavoriteNewLeafletCheckJob_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private FavoriteNewLeafletCheckJob_MembersInjector() {
  }

  public static void injectFavoritesRepository(FavoriteNewLeafletCheckJob instance, FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  public static void injectTrackingRepository(FavoriteNewLeafletCheckJob instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
