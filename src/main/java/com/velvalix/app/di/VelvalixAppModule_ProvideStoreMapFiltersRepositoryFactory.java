package com.velvalix.app.di;

import app.shopping.StoreMapFilterRepository;

import l4.K4_2;

/**
 * Each get() call goes back to the module; whether that yields a new StoreMapFilterRepository
 * depends on the module alone.
 */
public final class VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideStoreMapFiltersRepositoryFactory(velvalixAppModule);
    }

    public static StoreMapFilterRepository provideStoreMapFiltersRepository(VelvalixAppModule velvalixAppModule) {
        StoreMapFilterRepository storeMapFilterRepository = velvalixAppModule.provideStoreMapFiltersRepository();
        // The result reaches K4_2.a before it is returned from either path.
        K4_2.a(storeMapFilterRepository);
        return storeMapFilterRepository;
    }

    @Override
    public StoreMapFilterRepository get() {
        return provideStoreMapFiltersRepository(this.module);
    }
}
