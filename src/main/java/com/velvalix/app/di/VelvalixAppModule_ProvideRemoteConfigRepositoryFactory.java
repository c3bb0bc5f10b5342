/*
 * Provides RemoteConfigManager by forwarding to VelvalixAppModule; the factory holds the module
 * and the static method does the work for both get() and direct callers.
 */
package com.velvalix.app.di;

import app.shopping.RemoteConfigManager;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideRemoteConfigRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideRemoteConfigRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideRemoteConfigRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideRemoteConfigRepositoryFactory(velvalixAppModule);
    }

    /**
     * If the module returns null, the check throws NullPointerException and nothing is returned.
     */
    public static RemoteConfigManager provideRemoteConfigRepository(VelvalixAppModule velvalixAppModule) {
        RemoteConfigManager remoteConfigManager = velvalixAppModule.provideRemoteConfigRepository();
        // Preconditions.checkNotNullFromProvides sees the value before any caller does.
        Preconditions.checkNotNullFromProvides(remoteConfigManager);
        return remoteConfigManager;
    }

    @Override
    public RemoteConfigManager get() {
        // Calls the module on every request; nothing is stored between calls.
        return provideRemoteConfigRepository(this.module);
    }
}
