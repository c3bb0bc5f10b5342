/*
 * Adapts VelvalixAppModule.provideAPIClient to javax.inject.Provider. Both get and the static
 * provideAPIClient call the module, so each get yields a new client.
 */
package com.velvalix.app.di;

import network.ApiClient;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideAPIClientFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public ApiClient get() {
        return provideAPIClient(module);
    }

    public VelvalixAppModule_ProvideAPIClientFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideAPIClientFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideAPIClientFactory(module);
    }

    public static ApiClient provideAPIClient(VelvalixAppModule module) {
        ApiClient apiClient = module.provideAPIClient();
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
        // never hands out null.
        Preconditions.checkNotNullFromProvides(apiClient);
        return apiClient;
    }
}
