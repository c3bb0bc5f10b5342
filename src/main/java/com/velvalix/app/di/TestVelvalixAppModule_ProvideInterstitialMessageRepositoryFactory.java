/*
 * Supplies the InterstitialMessageRepository from
 * TestVelvalixAppModule.provideInterstitialMessageRepository. The factory keeps the module handed
 * to create or the constructor and asks it on each get.
 */
package com.velvalix.app.di;

import app.shopping.InterstitialMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideInterstitialMessageRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideInterstitialMessageRepositoryFactory implements Factory<InterstitialMessageRepository> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideInterstitialMessageRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<InterstitialMessageRepository> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideInterstitialMessageRepositoryFactory(module);
    }

    @Override
    public InterstitialMessageRepository get() {
        // This factory stores no result, so every get repeats the module call. If the module
        // returns null, a NullPointerException with this message stops the injection.
        return Preconditions.checkNotNull(module.provideInterstitialMessageRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
