/*
 * Two static methods each store one dependency, as passed, into the matching field of a
 * ReminderListPresenter; they run independently, in any order.
 */
package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;
import com.velvalix.app.repository.ReminderListRepository;

/**
 * Sets ReminderListPresenter's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class ReminderListPresenter_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ReminderListPresenter_MembersInjector() {
  }

  public static void injectReminderListRepository(ReminderListPresenter instance, ReminderListRepository reminderListRepository) {
    instance.reminderListRepository = reminderListRepository;
  }

  public static void injectTrackingRepository(ReminderListPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
