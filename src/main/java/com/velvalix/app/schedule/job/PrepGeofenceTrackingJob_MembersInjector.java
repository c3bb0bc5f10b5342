/*
 * Fills the three injectable fields of PrepGeofenceTrackingJob from javax.inject providers. On
 * every call, injectMembers asks each provider for a value in the order location, geo campaign,
 * tracking, and assigns it directly. The static per-field methods let a caller set one field with
 * a value it already holds. Direct assignment works because the job's fields are package-private
 * and both classes share a package.
 */
package com.velvalix.app.schedule.job;

import com.velvalix.app.repository.GeoCampaignRepository;
import com.velvalix.app.repository.LocationRepository;
import app.shopping.TrackingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrepGeofenceTrackingJob_MembersInjector implements MembersInjector<PrepGeofenceTrackingJob> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GeoCampaignRepository> geoCampaignRepositoryProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  public PrepGeofenceTrackingJob_MembersInjector(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GeoCampaignRepository> geoCampaignRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.geoCampaignRepositoryProvider = geoCampaignRepositoryProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
  }

  /**
   * A static factory equal to the constructor; the providers are stored, not called, so nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<PrepGeofenceTrackingJob> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GeoCampaignRepository> geoCampaignRepositoryProvider,
      Provider<TrackingRepository> trackingRepositoryProvider) {
    return new PrepGeofenceTrackingJob_MembersInjector(
        locationRepositoryProvider, geoCampaignRepositoryProvider, trackingRepositoryProvider);
  }

  @Override
  public void injectMembers(PrepGeofenceTrackingJob instance) {
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectGeoCampaignRepository(instance, geoCampaignRepositoryProvider.get());
    injectTrackingRepository(instance, trackingRepositoryProvider.get());
  }

  public static void injectLocationRepository(
      PrepGeofenceTrackingJob instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectGeoCampaignRepository(
      PrepGeofenceTrackingJob instance, GeoCampaignRepository geoCampaignRepository) {
    instance.geoCampaignRepository = geoCampaignRepository;
  }

  public static void injectTrackingRepository(
      PrepGeofenceTrackingJob instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
