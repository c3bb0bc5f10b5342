/*
 * Supplies the AnalyticsTracker returned by TestVelvalixAppModule.provideTrackingRepository, using
 * the module held in the final field on every get.
 */
package com.velvalix.app.di;

import app.shopping.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideTrackingRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideTrackingRepositoryFactory implements Factory<AnalyticsTracker> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideTrackingRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<AnalyticsTracker> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideTrackingRepositoryFactory(module);
    }

    @Override
    public AnalyticsTracker get() {
        // The module is invoked afresh on each call and nothing is cached here. A null tracker
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideTrackingRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
