/*
 * Three static methods each store one dependency, as passed, into the matching field of a
 * FavoritesOverviewPresenter; none depends on another, so they can run in any order.
 */
package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;

/**
 * Sets FavoritesOverviewPresenter's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class FavoritesOverviewPresenter_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private FavoritesOverviewPresenter_MembersInjector() {
  }

  public static void injectFavoritesRepository(FavoritesOverviewPresenter instance, FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  public static void injectTrackingRepository(FavoritesOverviewPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }

  /**
   * The field is named prefsRepository and holds the GlobalPrefsRepository.
   */
  public static void injectPrefsRepository(FavoritesOverviewPresenter instance, GlobalPrefsRepository prefsRepository) {
    instance.prefsRepository = prefsRepository;
  }
}
