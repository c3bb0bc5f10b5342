/*
 * Provider for AnalyticsTracker backed by VelvalixAppModule.provideTrackingRepository; the factory
 * keeps the module and routes get() through the static method.
 */
package com.velvalix.app.di;

import app.shopping.AnalyticsTracker;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideTrackingRepositoryFactory implements javax.inject.Provider {
    /**
     * Assigned once; a null here only fails when get() dereferences it.
     */
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideTrackingRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideTrackingRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideTrackingRepositoryFactory(velvalixAppModule);
    }

    /**
     * One module call per invocation; a null result is turned into NullPointerException instead of
     * being returned.
     */
    public static AnalyticsTracker provideTrackingRepository(VelvalixAppModule velvalixAppModule) {
        AnalyticsTracker analyticsTracker = velvalixAppModule.provideTrackingRepository();
        // The static method and get() both apply Preconditions.checkNotNullFromProvides here.
        Preconditions.checkNotNullFromProvides(analyticsTracker);
        return analyticsTracker;
    }

    @Override
    public AnalyticsTracker get() {
        // Nothing is remembered between calls.
        return provideTrackingRepository(this.module);
    }
}
