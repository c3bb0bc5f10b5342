/*
 * Supplies the MgWorkManager from TestVelvalixAppModule.provideMgWorkManager, using the module
 * held in the final field each time get runs.
 */
package com.velvalix.app.di;

import app.work.MgWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideMgWorkManager() to the test component.
 */
public final class TestVelvalixAppModule_ProvideMgWorkManagerFactory implements Factory<MgWorkManager> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideMgWorkManagerFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<MgWorkManager> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideMgWorkManagerFactory(module);
    }

    @Override
    public MgWorkManager get() {
        // The module is called on each get and nothing is cached here. A null MgWorkManager throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideMgWorkManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
