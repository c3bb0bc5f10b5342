/*
 * Supplies the TrackingParams that VelvalixAppModule.provideRemoteErrorLoggingRepository returns,
 * wrapped as a javax.inject.Provider that holds only the module.
 */
package com.velvalix.app.di;

import app.shopping.TrackingParams;

import dagger.internal.Preconditions;

/**
 * get() delegates to the static method, so both routes behave the same, including the Preconditions.checkNotNullFromProvides step.
 */
public final class VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory implements javax.inject.Provider {
    /**
     * Fixed at construction; create and the constructor are interchangeable ways to set it.
     */
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory(velvalixAppModule);
    }

    public static TrackingParams provideRemoteErrorLoggingRepository(VelvalixAppModule velvalixAppModule) {
        TrackingParams trackingParams = velvalixAppModule.provideRemoteErrorLoggingRepository();
        // A null from the module makes this throw NullPointerException, so callers never receive
        // null.
        Preconditions.checkNotNullFromProvides(trackingParams);
        return trackingParams;
    }

    @Override
    public TrackingParams get() {
        // Each call asks the module again; the factory caches nothing.
        return provideRemoteErrorLoggingRepository(this.module);
    }
}
