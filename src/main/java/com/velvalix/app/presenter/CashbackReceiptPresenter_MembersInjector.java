/*
 * Two static methods each store one dependency, as passed and with no check, into the matching
 * field of a given CashbackReceiptPresenter; they are independent of each other.
 */
package com.velvalix.app.presenter;

import app.shopping.SignInPresenter;
import app.shopping.TrackingRepository;

/**
 * Sets CashbackReceiptPresenter's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class CashbackReceiptPresenter_MembersInjector {
  private CashbackReceiptPresenter_MembersInjector() {
  }

  public static void injectTrackingRepository(CashbackReceiptPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }

  /**
   * The field named userAccountRepository holds a SignInPresenter.
   */
  public static void injectUserAccountRepository(CashbackReceiptPresenter instance, SignInPresenter userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
