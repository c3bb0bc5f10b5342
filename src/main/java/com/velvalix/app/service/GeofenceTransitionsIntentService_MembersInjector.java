/*
 * Fills GeofenceTransitionsIntentService's single injectable field from a javax.inject provider,
 * asking the provider for a value on each injectMembers call. The static setter assigns a given
 * repository directly, which works because the field is package-private and both classes share a
 * package.
 */
package com.velvalix.app.service;

import com.velvalix.app.repository.GeoCampaignRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceTransitionsIntentService_MembersInjector implements MembersInjector<GeofenceTransitionsIntentService> {
  private final Provider<GeoCampaignRepository> geoCampaignRepositoryProvider;

  public GeofenceTransitionsIntentService_MembersInjector(
      Provider<GeoCampaignRepository> geoCampaignRepositoryProvider) {
    this.geoCampaignRepositoryProvider = geoCampaignRepositoryProvider;
  }

  /**
   * A static factory equal to the constructor; the provider is stored without being called.
   */
  public static MembersInjector<GeofenceTransitionsIntentService> create(
      Provider<GeoCampaignRepository> geoCampaignRepositoryProvider) {
    return new GeofenceTransitionsIntentService_MembersInjector(geoCampaignRepositoryProvider);
  }

  @Override
  public void injectMembers(GeofenceTransitionsIntentService instance) {
    injectGeoCampaignRepository(instance, geoCampaignRepositoryProvider.get());
  }

  public static void injectGeoCampaignRepository(
      GeofenceTransitionsIntentService instance, GeoCampaignRepository geoCampaignRepository) {
    instance.geoCampaignRepository = geoCampaignRepository;
  }
}
