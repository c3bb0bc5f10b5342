/*
 * Two static methods each store one dependency, as passed, into the matching field of a
 * ReminderListCheckAndNotifyJob; they are independent, so either may run first.
 */
package com.velvalix.app.schedule.job;

import app.shopping.TrackingRepository;
import com.velvalix.app.repository.ReminderListRepository;

/**
 * Sets ReminderListCheckAndNotifyJob's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class ReminderListCheckAndNotifyJob_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private ReminderListCheckAndNotifyJob_MembersInjector() {
  }

  public static void injectReminderListRepository(ReminderListCheckAndNotifyJob instance, ReminderListRepository reminderListRepository) {
    instance.reminderListRepository = reminderListRepository;
  }

  public static void injectTrackingRepository(ReminderListCheckAndNotifyJob instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
