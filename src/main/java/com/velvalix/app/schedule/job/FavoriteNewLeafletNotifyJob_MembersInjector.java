package com.velvalix.app.schedule.job;

import app.shopping.TrackingRepository;

/**
 * Sets FavoriteNewLeafletNotifyJob's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class FavoriteNewLeafletNotifyJob_MembersInjector {
  private FavoriteNewLeafletNotifyJob_MembersInjector() {
  }

  public static void injectTrackingRepository(FavoriteNewLeafletNotifyJob instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
