package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;

import dagger.MembersInjector;

/**
 * Dagger members injector; writes the field directly, so the field must stay non-private.
 */
public final class OfferListPlainPresenter_MembersInjector implements MembersInjector<OfferListPlainPresenter> {
  public static void injectTrackingRepository(OfferListPlainPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
