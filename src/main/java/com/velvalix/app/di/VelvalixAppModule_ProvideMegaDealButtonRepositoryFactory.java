/*
 * Wraps VelvalixAppModule's MegaDealRepository provider as a javax.inject.Provider: the instance
 * holds one module, and get() forwards to the static method, which asks the module and null-checks
 * the result.
 */
package com.velvalix.app.di;

import app.shopping.MegaDealRepository;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideMegaDealButtonRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideMegaDealButtonRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    /**
     * Same effect as the constructor; the module is stored without any check.
     */
    public static VelvalixAppModule_ProvideMegaDealButtonRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideMegaDealButtonRepositoryFactory(velvalixAppModule);
    }

    public static MegaDealRepository provideMegaDealButtonRepository(VelvalixAppModule velvalixAppModule) {
        MegaDealRepository megaDealRepository = velvalixAppModule.provideMegaDealButtonRepository();
        // Both get() and direct static callers pass through Preconditions.checkNotNullFromProvides here.
        Preconditions.checkNotNullFromProvides(megaDealRepository);
        return megaDealRepository;
    }

    @Override
    public MegaDealRepository get() {
        // Nothing is cached; every get() calls the module method again, so instance sharing
        // depends entirely on the module.
        return provideMegaDealButtonRepository(this.module);
    }
}
