package com.velvalix.app.di;

import app.shopping.AnalyticsTracker;

import l4.K4_2;

/**
 * Holds just the module; each get() asks it for an AnalyticsTracker anew.
 */
public final class VelvalixAppModule_ProvideTrackingRepositoryFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideTrackingRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideTrackingRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideTrackingRepositoryFactory(velvalixAppModule);
    }

    public static AnalyticsTracker provideTrackingRepository(VelvalixAppModule velvalixAppModule) {
        AnalyticsTracker analyticsTracker = velvalixAppModule.provideTrackingRepository();
        // The static method and get() both apply K4_2.a here.
        K4_2.a(analyticsTracker);
        return analyticsTracker;
    }

    @Override
    public AnalyticsTracker get() {
        return provideTrackingRepository(this.module);
    }
}
