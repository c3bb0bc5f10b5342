/*
 * Dagger members injector for OfferListPlainPresenter: it keeps a provider for the tracking
 * repository, and injectMembers takes one instance from it and writes it into the presenter's
 * trackingRepository field through the static helper.
 */
package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfferListPlainPresenter_MembersInjector implements MembersInjector<OfferListPlainPresenter> {
  @Override
  public void injectMembers(OfferListPlainPresenter instance) {
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
  }

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public OfferListPlainPresenter_MembersInjector(Provider<TrackingRepository> trackingRepositoryProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  public static void injectTrackingRepository(OfferListPlainPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
