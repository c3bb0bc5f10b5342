/*
 * Serves FavoriteKeywordsRepository instances through javax.inject.Provider by delegating to the
 * module. The instance method get and the static provideFavoriteKeywordsRepository follow the same
 * path, so both give a fresh repository on each call.
 */
package com.velvalix.app.di;

import app.shopping.FavoriteKeywordsRepository;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public FavoriteKeywordsRepository get() {
        return provideFavoriteKeywordsRepository(module);
    }

    public VelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideFavoriteKeywordsRepositoryFactory(module);
    }

    public static FavoriteKeywordsRepository provideFavoriteKeywordsRepository(VelvalixAppModule module) {
        FavoriteKeywordsRepository favoriteKeywordsRepository = module.provideFavoriteKeywordsRepository();
        // Turns a null result from the module into a NullPointerException at the point where the
        // repository is provided.
        Preconditions.checkNotNullFromProvides(favoriteKeywordsRepository);
        return favoriteKeywordsRepository;
    }
}
