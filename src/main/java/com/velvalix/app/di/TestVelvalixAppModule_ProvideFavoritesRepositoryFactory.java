/*
 * Supplies the FavoritesManager from TestVelvalixAppModule.provideFavoritesRepository. create
 * wraps the module, and each get forwards to it.
 */
package com.velvalix.app.di;

import app.shopping.FavoritesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideFavoritesRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideFavoritesRepositoryFactory implements Factory<FavoritesManager> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideFavoritesRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<FavoritesManager> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideFavoritesRepositoryFactory(module);
    }

    @Override
    public FavoritesManager get() {
        // Because the module is invoked on every get, sharing one manager relies on the module. A
        // null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideFavoritesRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
