/*
 * Four static methods each store one dependency, as passed and with no check, into the matching
 * field of a FavoritesRepository; none depends on another, so the order of calls is free.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import com.velvalix.app.api.base.BaseAPIClient;

/**
 * Sets FavoritesRepository's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class FavoritesRepository_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private FavoritesRepository_MembersInjector() {
  }

  public static void injectApiClient(FavoritesRepository instance, BaseAPIClient apiClient) {
    instance.apiClient = apiClient;
  }

  /**
   * DataViewedStatusRepository sits in this same package, which is why it needs no import.
   */
  public static void injectDataViewedStatusRepository(FavoritesRepository instance, DataViewedStatusRepository dataViewedStatusRepository) {
    instance.dataViewedStatusRepository = dataViewedStatusRepository;
  }

  public static void injectTrackingRepository(FavoritesRepository instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }

  public static void injectGlobalPrefsRepository(FavoritesRepository instance, GlobalPrefsRepository globalPrefsRepository) {
    instance.globalPrefsRepository = globalPrefsRepository;
  }
}
