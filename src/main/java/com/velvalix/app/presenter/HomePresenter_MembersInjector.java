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

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  public static void injectLocationRepository(HomePresenter instance,
      LocationRepository locationRepository) {
    // Each method assigns exactly one field. None checks for null or checks whether a value was
    // already set, so a second call replaces the first.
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
    instance.userAccountRepository = userAccountRepository;
  }
}
