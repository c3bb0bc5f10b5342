package com.velvalix.app.presenter;

import com.velvalix.app.repository.LocationRepository;
import com.velvalix.app.repository.SearchHistoryRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;

/**
 * Dagger members injector for SearchPresenter. Each method assigns the package-private field
 * directly, so those fields must not become private.
 */
public final class SearchPresenter_MembersInjector
    implements MembersInjector<SearchPresenter> {
  public static void injectLocationRepository(SearchPresenter instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectSearchHistoryRepository(SearchPresenter instance, SearchHistoryRepository searchHistoryRepository) {
    instance.searchHistoryRepository = searchHistoryRepository;
  }

  public static void injectTrackingRepository(SearchPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
