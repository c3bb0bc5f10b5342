/*
 * Hands out AppPreferences from the module through javax.inject.Provider. The factory holds only
 * the module, and each get runs provideGlobalPrefsRepository again.
 */
package com.velvalix.app.di;

import app.shopping.AppPreferences;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideGlobalPrefsRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public AppPreferences get() {
        return provideGlobalPrefsRepository(module);
    }

    public VelvalixAppModule_ProvideGlobalPrefsRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideGlobalPrefsRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideGlobalPrefsRepositoryFactory(module);
    }

    public static AppPreferences provideGlobalPrefsRepository(VelvalixAppModule module) {
        AppPreferences appPreferences = module.provideGlobalPrefsRepository();
        // A null result never gets past this line: the check throws NullPointerException before
        // the return.
        Preconditions.checkNotNullFromProvides(appPreferences);
        return appPreferences;
    }
}
