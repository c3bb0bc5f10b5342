/*
 * Dagger member injector that sets the two repository fields of FeedbackAddAdvertiserPresenter
 * from providers passed to its constructor. Each injectMembers call takes one instance from each
 * provider and writes it through the static helpers. Those helpers can reach the package-private
 * fields because both classes share a package. Injection must run before the presenter's
 * onTakeView, which calls trackingRepository at once.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.FavoritesRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackAddAdvertiserPresenter_MembersInjector
    implements MembersInjector<FeedbackAddAdvertiserPresenter> {
  @Override
  public void injectMembers(FeedbackAddAdvertiserPresenter instance) {
    // Favorites is set first and tracking second, and neither assignment depends on the other.
    injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
  }

  private Provider<FavoritesRepository> favoritesRepositoryProvider;

  private Provider<TrackingRepository> trackingRepositoryProvider;

  public FeedbackAddAdvertiserPresenter_MembersInjector(
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  public static void injectFavoritesRepository(
      FeedbackAddAdvertiserPresenter instance, FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  public static void injectTrackingRepository(
      FeedbackAddAdvertiserPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
