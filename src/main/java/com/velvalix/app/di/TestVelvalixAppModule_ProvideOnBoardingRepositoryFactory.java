/*
 * Supplies an OnboardingStore through TestVelvalixAppModule.provideOnBoardingRepository. create
 * and the constructor only keep the module for later get calls.
 */
package com.velvalix.app.di;

import app.shopping.OnboardingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideOnBoardingRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideOnBoardingRepositoryFactory implements Factory<OnboardingStore> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideOnBoardingRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<OnboardingStore> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideOnBoardingRepositoryFactory(module);
    }

    @Override
    public OnboardingStore get() {
        // Each get repeats the module call. checkNotNull throws NullPointerException with this
        // message if provideOnBoardingRepository returns null.
        return Preconditions.checkNotNull(module.provideOnBoardingRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
