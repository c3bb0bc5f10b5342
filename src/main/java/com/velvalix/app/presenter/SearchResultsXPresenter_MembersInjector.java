/*
 * Dagger members injector for SearchResultsXPresenter: it keeps a provider for the tracking
 * repository, and injectMembers takes one instance from it and stores it in the presenter's
 * trackingRepository field, which openCampaign uses to record clicks.
 */
package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchResultsXPresenter_MembersInjector implements MembersInjector<SearchResultsXPresenter> {
  @Override
  public void injectMembers(SearchResultsXPresenter instance) {
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
  }

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public SearchResultsXPresenter_MembersInjector(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  public static void injectTrackingRepository(SearchResultsXPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
