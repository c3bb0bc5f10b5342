/*
 * Supplies the Navigator returned by TestVelvalixAppModule.provideNavigationManager. The factory
 * keeps the module and calls it anew on every get.
 */
package com.velvalix.app.di;

import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideNavigationManager() to the test component.
 */
public final class TestVelvalixAppModule_ProvideNavigationManagerFactory implements Factory<Navigator> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideNavigationManagerFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<Navigator> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideNavigationManagerFactory(module);
    }

    @Override
    public Navigator get() {
        // Because nothing is cached, each get yields whatever the module returns at that moment. A
        // null return raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNavigationManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
