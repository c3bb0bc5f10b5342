/*
 * Sets the favoritesRepository and trackingRepository fields of OfferListByAdvertiserPresenter.
 * injectMembers takes them from the two held Providers, and the static methods take them from
 * values the caller passes. Injection must happen before onTakeView, which dispatches a tracking
 * event at once.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OfferListByAdvertiserPresenter_MembersInjector implements MembersInjector<OfferListByAdvertiserPresenter> {
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public OfferListByAdvertiserPresenter_MembersInjector(
      Provider<FavoritesRepository> favoritesRepositoryProvider, 
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  @Override
  public void injectMembers(OfferListByAdvertiserPresenter instance) {
    // Each injectMembers call takes a fresh get() from both providers.
    instance.favoritesRepository = favoritesRepositoryProvider.get();
    instance.trackingRepository = trackingRepositoryProvider.get();
  }

  public static void injectFavoritesRepository(OfferListByAdvertiserPresenter instance, FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  public static void injectTrackingRepository(OfferListByAdvertiserPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
