package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;

/**
 * Sets FeedbackGenericPresenter's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class FeedbackGenericPresenter_MembersInjector {
  private FeedbackGenericPresenter_MembersInjector() {
  }

  public static void injectTrackingRepository(FeedbackGenericPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
