/*
 * Makes VelvalixAppModule's StoreMapFilterRepository available as a javax.inject.Provider; the
 * factory's only state is the module, and get() and the static method produce the same result.
 */
package com.velvalix.app.di;

import app.shopping.StoreMapFilterRepository;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    /**
     * Static shortcut for the constructor; nothing else happens.
     */
    public static VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory(velvalixAppModule);
    }

    /**
     * Returns exactly what the module returned, unless that was null, in which case
     * NullPointerException is thrown.
     */
    public static StoreMapFilterRepository provideStoreMapFiltersRepository(VelvalixAppModule velvalixAppModule) {
        StoreMapFilterRepository storeMapFilterRepository = velvalixAppModule.provideStoreMapFiltersRepository();
        // The result reaches Preconditions.checkNotNullFromProvides before it is returned from either path.
        Preconditions.checkNotNullFromProvides(storeMapFilterRepository);
        return storeMapFilterRepository;
    }

    @Override
    public StoreMapFilterRepository get() {
        // Uncached, so each call reaches the module.
        return provideStoreMapFiltersRepository(this.module);
    }
}
