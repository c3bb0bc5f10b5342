/*
 * Sets each injected field of a HomePresenter from its own Provider. injectMembers calls get() on
 * all eight providers in a fixed order and passes each result to a static setter. The setters can
 * also be called one at a time to set a single field. Because they assign the fields directly,
 * HomePresenter's injected fields must stay visible within this package.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.AppRemoteLoggingRepository;
import com.velvalix.app.repository.FavoritesRepository;
import com.velvalix.app.repository.GlobalPrefsRepository;
import com.velvalix.app.repository.InContentPromptRepository;
import com.velvalix.app.repository.LocationRepository;
import com.velvalix.app.repository.ReminderListRepository;
import app.shopping.TrackingRepository;
import app.shopping.SignInPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one Provider per injected field and asks each for a value only when injectMembers runs,
 * not at construction.
 */
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  @Override
  public void injectMembers(HomePresenter instance) {
    // Each provider is queried once per injectMembers call, so calling it again replaces all eight
    // fields with new values from the providers.
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
    injectInContentPromptRepository(instance, inContentPromptRepositoryProvider.get());
    injectGlobalPrefsRepository(instance, globalPrefsRepositoryProvider.get());
    injectAppRemoteLoggingRepository(instance, appRemoteLoggingRepositoryProvider.get());
    injectFavoritesRepository(instance, favoritesRepositoryProvider.get());
    injectReminderListRepository(instance, reminderListRepositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  /**
   * Set once in the constructor and never reassigned.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<TrackingRepository> trackingRepositoryProvider;
  private final Provider<InContentPromptRepository> inContentPromptRepositoryProvider;
  private final Provider<GlobalPrefsRepository> globalPrefsRepositoryProvider;
  private final Provider<AppRemoteLoggingRepository> appRemoteLoggingRepositoryProvider;
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;
  private final Provider<ReminderListRepository> reminderListRepositoryProvider;
  private final Provider<SignInPresenter> userAccountRepositoryProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the injector
   * creates no repositories.
   */
  public HomePresenter_MembersInjector(Provider<LocationRepository> locationRepositoryProvider, Provider<TrackingRepository> trackingRepositoryProvider, Provider<InContentPromptRepository> inContentPromptRepositoryProvider, Provider<GlobalPrefsRepository> globalPrefsRepositoryProvider, Provider<AppRemoteLoggingRepository> appRemoteLoggingRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider, Provider<ReminderListRepository> reminderListRepositoryProvider, Provider<SignInPresenter> userAccountRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.inContentPromptRepositoryProvider = inContentPromptRepositoryProvider;
    this.globalPrefsRepositoryProvider = globalPrefsRepositoryProvider;
    this.appRemoteLoggingRepositoryProvider = appRemoteLoggingRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.reminderListRepositoryProvider = reminderListRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as given; the other
   * setters behave the same way for their fields.
   */
  public static void injectLocationRepository(HomePresenter instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectTrackingRepository(HomePresenter instance,
      TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }

  public static void injectInContentPromptRepository(HomePresenter instance,
      InContentPromptRepository inContentPromptRepository) {
    instance.inContentPromptRepository = inContentPromptRepository;
  }

  public static void injectGlobalPrefsRepository(HomePresenter instance,
      GlobalPrefsRepository globalPrefsRepository) {
    instance.globalPrefsRepository = globalPrefsRepository;
  }

  public static void injectAppRemoteLoggingRepository(HomePresenter instance,
      AppRemoteLoggingRepository appRemoteLoggingRepository) {
    instance.appRemoteLoggingRepository = appRemoteLoggingRepository;
  }

  public static void injectFavoritesRepository(HomePresenter instance,
      FavoritesRepository favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  public static void injectReminderListRepository(HomePresenter instance,
      ReminderListRepository reminderListRepository) {
    instance.reminderListRepository = reminderListRepository;
  }

  public static void injectUserAccountRepository(HomePresenter instance,
      SignInPresenter userAccountRepository) {
    // SignInPresenter values fill the field named userAccountRepository, matching that field's
    // declared type in HomePresenter.
    instance.userAccountRepository = userAccountRepository;
  }
}
