/*
 * Supplies the ApiClient through TestVelvalixAppModule.provideAPIClient whenever get is called,
 * using the module instance passed in at construction.
 */
package com.velvalix.app.di;

import network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideAPIClient() to the test component.
 */
public final class TestVelvalixAppModule_ProvideAPIClientFactory implements Factory<ApiClient> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideAPIClientFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<ApiClient> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideAPIClientFactory(module);
    }

    @Override
    public ApiClient get() {
        // The module is called again on every get, and this factory caches nothing. A null result
        // throws NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(module.provideAPIClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
