/*
 * Provider for the Navigator: the factory stores one VelvalixAppModule, and get() passes it to the
 * static method, which calls the module and rejects a null Navigator with NullPointerException.
 */
package com.velvalix.app.di;

import app.navigation.Navigator;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideNavigationManagerFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideNavigationManagerFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    /**
     * Static alternative to the constructor with identical effect; it adds no checks or caching.
     */
    public static VelvalixAppModule_ProvideNavigationManagerFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideNavigationManagerFactory(velvalixAppModule);
    }

    /**
     * Static entry lets callers skip the factory object but still routes through Preconditions.checkNotNullFromProvides.
     */
    public static Navigator provideNavigationManager(VelvalixAppModule velvalixAppModule) {
        Navigator navigator = velvalixAppModule.provideNavigationManager();
        Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public Navigator get() {
        // Repeats the module call each time.
        return provideNavigationManager(this.module);
    }
}
