package com.velvalix.app.di;

import app.work.MgWorkManager;

import l4.K4_2;

/**
 * Keeps no MgWorkManager of its own; every get() calls the module again.
 */
public final class VelvalixAppModule_ProvideMgWorkManagerFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideMgWorkManagerFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideMgWorkManagerFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideMgWorkManagerFactory(velvalixAppModule);
    }

    public static MgWorkManager provideMgWorkManager(VelvalixAppModule velvalixAppModule) {
        MgWorkManager mgWorkManager = velvalixAppModule.provideMgWorkManager();
        // Every path out, static or get(), runs K4_2.a on the result first.
        K4_2.a(mgWorkManager);
        return mgWorkManager;
    }

    @Override
    public MgWorkManager get() {
        return provideMgWorkManager(this.module);
    }
}
