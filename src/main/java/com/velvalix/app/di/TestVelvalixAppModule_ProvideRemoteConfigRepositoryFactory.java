/*
 * Supplies a RemoteConfigManager by calling TestVelvalixAppModule.provideRemoteConfigRepository.
 * The module given at construction is used on every get.
 */
package com.velvalix.app.di;

import app.shopping.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideRemoteConfigRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfigManager> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideRemoteConfigRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<RemoteConfigManager> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideRemoteConfigRepositoryFactory(module);
    }

    @Override
    public RemoteConfigManager get() {
        // The module method runs again on each get, with no caching in this factory. A null result
        // throws NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideRemoteConfigRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
