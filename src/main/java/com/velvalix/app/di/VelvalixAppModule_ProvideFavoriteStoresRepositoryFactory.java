/*
 * Provides ApiClientHolder objects from VelvalixAppModule.provideFavoriteStoresRepository; get
 * delegates to the static method, which calls the module and checks the result.
 */
package com.velvalix.app.di;

import app.shopping.ApiClientHolder;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideFavoriteStoresRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public ApiClientHolder get() {
        return provideFavoriteStoresRepository(module);
    }

    public VelvalixAppModule_ProvideFavoriteStoresRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideFavoriteStoresRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideFavoriteStoresRepositoryFactory(module);
    }

    public static ApiClientHolder provideFavoriteStoresRepository(VelvalixAppModule module) {
        ApiClientHolder apiClientHolder = module.provideFavoriteStoresRepository();
        // The module method takes no Context, so each result is a new holder built without
        // arguments, rejected only if it is null.
        Preconditions.checkNotNullFromProvides(apiClientHolder);
        return apiClientHolder;
    }
}
