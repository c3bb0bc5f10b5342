package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;

/**
 * Sets CashbackListPresenter's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class CashbackListPresenter_MembersInjector {
  private CashbackListPresenter_MembersInjector() {
  }

  public static void injectTrackingRepository(CashbackListPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
