/*
 * Three static methods each store one dependency, as passed, into the matching field of a
 * GeoCampaignRepository; they run independently, in any order.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import com.velvalix.app.api.base.BaseAPIClient;

/**
 * Sets GeoCampaignRepository's injected fields, which are package-private, for the component in
 * com.velvalix.app.di.
 */
public final class GeoCampaignRepository_MembersInjector {
  private GeoCampaignRepository_MembersInjector() {
  }

  public static void injectApiClient(GeoCampaignRepository instance, BaseAPIClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectTrackingRepository(GeoCampaignRepository instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }

  /**
   * LocationRepository sits in this same package, so it needs no import.
   */
  public static void injectLocationRepository(GeoCampaignRepository instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
