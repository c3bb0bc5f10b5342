/*
 * Supplies a ViewedStatusStore by calling TestVelvalixAppModule.provideDataViewedStatusRepository
 * on each get. create and the constructor both just store the module that the component passes in.
 */
package com.velvalix.app.di;

import app.shopping.ViewedStatusStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideDataViewedStatusRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideDataViewedStatusRepositoryFactory implements Factory<ViewedStatusStore> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideDataViewedStatusRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<ViewedStatusStore> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideDataViewedStatusRepositoryFactory(module);
    }

    @Override
    public ViewedStatusStore get() {
        // Nothing is remembered between calls, so whether callers share one store depends on what
        // the module returns. A null return fails at once with NullPointerException.
        return Preconditions.checkNotNull(module.provideDataViewedStatusRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
