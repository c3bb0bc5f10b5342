/*
 * Dagger members injector for SearchPresenter: it holds one provider each for the location, search
 * history and tracking repositories. injectMembers takes an instance from each provider and writes
 * it into the matching package-visible field through the static helpers, in the order location,
 * search history, tracking. The static helpers can also be called directly with ready instances.
 * The presenter uses these fields in onTakeView and its callbacks, so injection has to happen
 * before the view is taken.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.LocationRepository;
import com.velvalix.app.repository.SearchHistoryRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchPresenter_MembersInjector
    implements MembersInjector<SearchPresenter> {
  @Override
  public void injectMembers(SearchPresenter instance) {
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectSearchHistoryRepository(instance, searchHistoryRepositoryProvider.get());
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
  }

  /**
   * get() is called once on each provider per injectMembers call; whether it returns a shared
   * instance depends on how the provider is bound.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<SearchHistoryRepository> searchHistoryRepositoryProvider;
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public SearchPresenter_MembersInjector(Provider<LocationRepository> locationRepositoryProvider, Provider<SearchHistoryRepository> searchHistoryRepositoryProvider, Provider<TrackingRepository> trackingRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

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
