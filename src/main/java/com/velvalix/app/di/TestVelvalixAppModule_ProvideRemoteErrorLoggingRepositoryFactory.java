/*
 * Supplies the TrackingParams returned by
 * TestVelvalixAppModule.provideRemoteErrorLoggingRepository. The factory keeps the module and
 * delegates to it each time get is called.
 */
package com.velvalix.app.di;

import app.shopping.TrackingParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideRemoteErrorLoggingRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory implements Factory<TrackingParams> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<TrackingParams> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory(module);
    }

    @Override
    public TrackingParams get() {
        // Each get reaches the module anew. checkNotNull throws NullPointerException with this
        // message rather than injecting a null TrackingParams.
        return Preconditions.checkNotNull(module.provideRemoteErrorLoggingRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
