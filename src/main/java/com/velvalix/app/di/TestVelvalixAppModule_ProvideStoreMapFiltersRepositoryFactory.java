/*
 * Supplies a StoreMapFilterRepository through
 * TestVelvalixAppModule.provideStoreMapFiltersRepository. The factory keeps the module handed to
 * create or the constructor and defers to it on each get.
 */
package com.velvalix.app.di;

import app.shopping.StoreMapFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideStoreMapFiltersRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory implements Factory<StoreMapFilterRepository> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<StoreMapFilterRepository> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory(module);
    }

    @Override
    public StoreMapFilterRepository get() {
        // This factory stores no result between calls, so each get reaches the module. A null
        // repository is refused with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideStoreMapFiltersRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
