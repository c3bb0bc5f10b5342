package com.velvalix.app.di;

import app.shopping.TrackingParams;

import l4.K4_2;

/**
 * get() delegates to the static method, so both routes behave the same, including the K4_2.a step.
 */
public final class VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideRemoteErrorLoggingRepositoryFactory(velvalixAppModule);
    }

    /**
     * The module is consulted on every call; nothing is stored here between calls.
     */
    public static TrackingParams provideRemoteErrorLoggingRepository(VelvalixAppModule velvalixAppModule) {
        TrackingParams trackingParams = velvalixAppModule.provideRemoteErrorLoggingRepository();
        K4_2.a(trackingParams);
        return trackingParams;
    }

    @Override
    public TrackingParams get() {
        return provideRemoteErrorLoggingRepository(this.module);
    }
}
