/*
 * Supplies the ApiClientHolder produced by TestVelvalixAppModule.provideFavoriteStoresRepository.
 * The module is held in a final field and called anew whenever get is invoked.
 */
package com.velvalix.app.di;

import app.shopping.ApiClientHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideFavoriteStoresRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideFavoriteStoresRepositoryFactory implements Factory<ApiClientHolder> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideFavoriteStoresRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<ApiClientHolder> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideFavoriteStoresRepositoryFactory(module);
    }

    @Override
    public ApiClientHolder get() {
        // Repeated gets each reach the module. A null from provideFavoriteStoresRepository becomes
        // a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideFavoriteStoresRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
