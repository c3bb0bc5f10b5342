/*
 * Two static methods each store one dependency, as passed, into the matching field of a
 * SettingsMainPresenter; either may run first.
 */
package com.velvalix.app.presenter;

import com.velvalix.app.repository.GlobalPrefsRepository;
import app.shopping.TrackingRepository;

/**
 * Sets SettingsMainPresenter's injected fields, which are package-private.
 */
public final class SettingsMainPresenter_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private SettingsMainPresenter_MembersInjector() {
  }

  public static void injectGlobalPrefsRepository(SettingsMainPresenter instance, GlobalPrefsRepository globalPrefsRepository) {
    instance.globalPrefsRepository = globalPrefsRepository;
  }

  public static void injectTrackingRepository(SettingsMainPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
