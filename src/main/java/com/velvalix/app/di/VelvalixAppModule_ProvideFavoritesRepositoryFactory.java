package com.velvalix.app.di;

import app.shopping.FavoritesManager;

import l4.K4_2;

/**
 * Supplies FavoritesManager through the module. Each get() asks the module, which builds a new
 * manager every time.
 */
public final class VelvalixAppModule_ProvideFavoritesRepositoryFactory implements kf.a_2 {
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

    /**
     * The static form can be used without a factory instance.
     */
    public static FavoritesManager provideFavoritesRepository(VelvalixAppModule module) {
        FavoritesManager favoritesManager = module.provideFavoritesRepository();
        K4_2.a(favoritesManager);
        return favoritesManager;
    }
}
