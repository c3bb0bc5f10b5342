/*
 * Bundles six final dependencies passed in together at construction, so callers read them as
 * public fields; the holder itself adds no behaviour.
 */
package app.core;

import A2.PreferenceStore;

import La.E_2;

import Ua.AudienceRepository;

import ya.u_2;

public final class AppComponents {

  public final E_2 repository;

  public final u_2 preferences;

  public final AudienceRepository tracker;

  public final PreferenceStore session;

  /**
   * ioScheduler and mainScheduler share one type, so swapping the last two constructor arguments
   * still compiles and goes unnoticed.
   */
  public final yb.a_2 ioScheduler;

  public final yb.a_2 mainScheduler;

  public AppComponents(
          E_2 repository,
          u_2 preferences,
          AudienceRepository tracker,
          PreferenceStore session,
          yb.a_2 ioScheduler,
          yb.a_2 mainScheduler) {
    super();
    this.repository = repository;
    this.preferences = preferences;
    this.tracker = tracker;
    this.session = session;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }
}
