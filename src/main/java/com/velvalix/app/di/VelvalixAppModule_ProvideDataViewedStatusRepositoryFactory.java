/*
 * Wraps VelvalixAppModule.provideDataViewedStatusRepository as a Provider of ViewedStatusStore.
 * create and the constructor only keep the module, and nothing is built until get or the static
 * method runs.
 */
package com.velvalix.app.di;

import app.shopping.ViewedStatusStore;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideDataViewedStatusRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public ViewedStatusStore get() {
        return provideDataViewedStatusRepository(module);
    }

    public VelvalixAppModule_ProvideDataViewedStatusRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideDataViewedStatusRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideDataViewedStatusRepositoryFactory(module);
    }

    public static ViewedStatusStore provideDataViewedStatusRepository(VelvalixAppModule module) {
        ViewedStatusStore viewedStatusStore = module.provideDataViewedStatusRepository();
        // Each call builds a new store, and this check throws NullPointerException if the module
        // ever returns null.
        Preconditions.checkNotNullFromProvides(viewedStatusStore);
        return viewedStatusStore;
    }
}
