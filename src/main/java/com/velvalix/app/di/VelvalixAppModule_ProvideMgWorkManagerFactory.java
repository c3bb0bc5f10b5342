/*
 * Exposes VelvalixAppModule's MgWorkManager as a javax.inject.Provider, delegating each request to
 * the module through a static method that fails fast on null.
 */
package com.velvalix.app.di;

import app.work.MgWorkManager;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideMgWorkManagerFactory implements javax.inject.Provider {
    /**
     * Only state; a null module is stored without complaint and fails at the first get().
     */
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideMgWorkManagerFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideMgWorkManagerFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideMgWorkManagerFactory(velvalixAppModule);
    }

    public static MgWorkManager provideMgWorkManager(VelvalixAppModule velvalixAppModule) {
        MgWorkManager mgWorkManager = velvalixAppModule.provideMgWorkManager();
        // Every path out, static or get(), runs Preconditions.checkNotNullFromProvides on the result first.
        Preconditions.checkNotNullFromProvides(mgWorkManager);
        return mgWorkManager;
    }

    @Override
    public MgWorkManager get() {
        // Each call reaches the module anew; no result is kept.
        return provideMgWorkManager(this.module);
    }
}
