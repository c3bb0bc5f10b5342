/*
 * Supplies the LocationRepository made by TestVelvalixAppModule.provideLocationRepository, calling
 * the stored module each time get is invoked.
 */
package com.velvalix.app.di;

import app.shopping.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideLocationRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideLocationRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<LocationRepository> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideLocationRepositoryFactory(module);
    }

    @Override
    public LocationRepository get() {
        // No caching takes place here; reuse of one repository depends on the module. A null from
        // the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLocationRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
