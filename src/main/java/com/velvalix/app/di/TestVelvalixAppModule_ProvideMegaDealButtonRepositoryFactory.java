/*
 * Supplies a MegaDealRepository by delegating to
 * TestVelvalixAppModule.provideMegaDealButtonRepository. The module is stored once and consulted
 * on every get.
 */
package com.velvalix.app.di;

import app.shopping.MegaDealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideMegaDealButtonRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideMegaDealButtonRepositoryFactory implements Factory<MegaDealRepository> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideMegaDealButtonRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<MegaDealRepository> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideMegaDealButtonRepositoryFactory(module);
    }

    @Override
    public MegaDealRepository get() {
        // Every get reaches the module afresh. A null result is refused by checkNotNull, which
        // throws NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideMegaDealButtonRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
