/*
 * Supplies ConsentManager through javax.inject.Provider by calling
 * VelvalixAppModule.provideUserConsentRepository; the factory holds only that module and caches no
 * result.
 */
package com.velvalix.app.di;

import app.shopping.ConsentManager;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideUserConsentRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideUserConsentRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    /**
     * Interchangeable with the constructor.
     */
    public static VelvalixAppModule_ProvideUserConsentRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideUserConsentRepositoryFactory(velvalixAppModule);
    }

    public static ConsentManager provideUserConsentRepository(VelvalixAppModule velvalixAppModule) {
        // The module is called once per request; if it yields null, the check that follows throws
        // NullPointerException before anything is returned.
        ConsentManager consentManager = velvalixAppModule.provideUserConsentRepository();
        // Static callers and get() both go through this Preconditions.checkNotNullFromProvides step before receiving the
        // ConsentManager.
        Preconditions.checkNotNullFromProvides(consentManager);
        return consentManager;
    }

    @Override
    public ConsentManager get() {
        // Two get() calls give whatever two module calls give.
        return provideUserConsentRepository(this.module);
    }
}
