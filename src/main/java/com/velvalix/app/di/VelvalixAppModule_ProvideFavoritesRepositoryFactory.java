/*
 * Turns the module's provideFavoritesRepository into a javax.inject.Provider for FavoritesManager,
 * with get forwarding to a static method that takes the module explicitly.
 */
package com.velvalix.app.di;

import app.shopping.FavoritesManager;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideFavoritesRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public FavoritesManager get() {
        return provideFavoritesRepository(module);
    }

    public VelvalixAppModule_ProvideFavoritesRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideFavoritesRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideFavoritesRepositoryFactory(module);
    }

    public static FavoritesManager provideFavoritesRepository(VelvalixAppModule module) {
        FavoritesManager favoritesManager = module.provideFavoritesRepository();
        // Rejects a null manager with NullPointerException; otherwise each call returns the new
        // instance that the module built.
        Preconditions.checkNotNullFromProvides(favoritesManager);
        return favoritesManager;
    }
}
