package com.velvalix.app;

import app.shopping.TrackingRepository;

import dagger.MembersInjector;

public final class NavigationManager_MembersInjector
        implements MembersInjector<NavigationManager> {
    /**
     * Assigns the field directly, so trackingRepository must stay visible within this package.
     * Null is stored without a check.
     */
    public static void injectTrackingRepository(
            final NavigationManager navigationManager,
            final TrackingRepository trackingRepository) {
        navigationManager.trackingRepository = trackingRepository;
    }
}
