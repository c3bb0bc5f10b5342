package com.velvalix.app.presenter;

import app.shopping.TrackingRepository;

import dagger.MembersInjector;

/**
 * Dagger members injector; assigns trackingRepository directly, so that field must stay
 * non-private.
 */
public final class SearchResultsXPresenter_MembersInjector implements MembersInjector<SearchResultsXPresenter> {
  public static void injectTrackingRepository(SearchResultsXPresenter instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
