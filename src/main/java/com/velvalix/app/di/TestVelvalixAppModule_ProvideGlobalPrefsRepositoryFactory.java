/*
 * Supplies AppPreferences by calling TestVelvalixAppModule.provideGlobalPrefsRepository on every
 * get, through the module stored when the factory was made.
 */
package com.velvalix.app.di;

import app.shopping.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideGlobalPrefsRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideGlobalPrefsRepositoryFactory implements Factory<AppPreferences> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideGlobalPrefsRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<AppPreferences> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideGlobalPrefsRepositoryFactory(module);
    }

    @Override
    public AppPreferences get() {
        // No value is kept here between calls. If the module yields null, checkNotNull raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGlobalPrefsRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
