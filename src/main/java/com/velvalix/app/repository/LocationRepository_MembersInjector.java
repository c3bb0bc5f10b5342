/*
 * Dagger members injector for LocationRepository: injectMembers hands the instance to
 * VelvalixApp.inject, while the static helpers assign the apiClient and trackingRepository fields
 * directly.
 */
package com.velvalix.app.repository;

import app.shopping.TrackingRepository;
import com.velvalix.app.api.base.BaseAPIClient;
import com.velvalix.app.di.VelvalixApp;

import dagger.MembersInjector;

public final class LocationRepository_MembersInjector implements MembersInjector<LocationRepository> {
  @Override
  public void injectMembers(LocationRepository instance) {
    VelvalixApp.inject(instance);
  }
  
  /**
   * Direct writes work because these fields are package-private and this class shares their
   * package.
   */
  public static void injectApiClient(LocationRepository instance, BaseAPIClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectTrackingRepository(LocationRepository instance, TrackingRepository trackingRepository) {
    instance.trackingRepository = trackingRepository;
  }
}
