/*
 * Fills in NavigationManager's dependencies. injectMembers pulls a TrackingRepository from the
 * provider on every call and writes it straight into the instance's field, so that field cannot be
 * private.
 */
package com.velvalix.app;

import app.shopping.TrackingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationManager_MembersInjector
        implements MembersInjector<NavigationManager> {
    private final Provider<TrackingRepository> trackingRepositoryProvider;

    public NavigationManager_MembersInjector(Provider<TrackingRepository> trackingRepositoryProvider) {
        this.trackingRepositoryProvider = trackingRepositoryProvider;
    }

    public static MembersInjector<NavigationManager> create(Provider<TrackingRepository> trackingRepositoryProvider) {
        return new NavigationManager_MembersInjector(trackingRepositoryProvider);
    }

    @Override
    public void injectMembers(NavigationManager instance) {
        injectTrackingRepository(instance, trackingRepositoryProvider.get());
    }

    /**
     * Static, so the field can be set without an injector instance, for example with a hand-built
     * repository.
     */
    public static void injectTrackingRepository(
            final NavigationManager navigationManager,
            final TrackingRepository trackingRepository) {
        navigationManager.trackingRepository = trackingRepository;
    }
}
