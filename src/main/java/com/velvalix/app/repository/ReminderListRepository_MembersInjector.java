/*
 * Three static methods each store one dependency, as passed and with no check, into the matching
 * field of a ReminderListRepository; the order of calls is free.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import com.velvalix.app.api.base.BaseAPIClient;

/**
 * Sets ReminderListRepository's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class ReminderListRepository_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ReminderListRepository_MembersInjector() {
  }

  public static void injectApiClient(ReminderListRepository instance, BaseAPIClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectGlobalPrefsRepository(ReminderListRepository instance, GlobalPrefsRepository globalPrefsRepository) {
    instance.globalPrefsRepository = globalPrefsRepository;
  }

  public static void injectTrackingRepository(ReminderListRepository instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
