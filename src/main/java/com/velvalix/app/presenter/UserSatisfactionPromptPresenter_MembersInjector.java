/*
 * Dagger members injector for UserSatisfactionPromptPresenter. injectMembers takes one instance
 * from each provider and writes it into the presenter's @Inject fields through the static helpers,
 * which need package access to those fields.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.InContentPromptRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserSatisfactionPromptPresenter_MembersInjector implements MembersInjector<UserSatisfactionPromptPresenter> {
  @Override
  public void injectMembers(UserSatisfactionPromptPresenter instance) {
    injectInContentPromptRepository(instance, inContentPromptRepositoryProvider.get());
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
  }

  /**
   * Each provider is asked for a value on every injectMembers call, so each injection receives
   * whatever the provider yields at that moment.
   */
  private final Provider<InContentPromptRepository> inContentPromptRepositoryProvider;
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public UserSatisfactionPromptPresenter_MembersInjector(Provider<InContentPromptRepository> inContentPromptRepositoryProvider, Provider<TrackingRepository> trackingRepositoryProvider) {
    this.inContentPromptRepositoryProvider = inContentPromptRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  public static void injectInContentPromptRepository(UserSatisfactionPromptPresenter instance, InContentPromptRepository inContentPromptRepository) {
    instance.inContentPromptRepository = inContentPromptRepository;
  }

  public static void injectTrackingRepository(UserSatisfactionPromptPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
