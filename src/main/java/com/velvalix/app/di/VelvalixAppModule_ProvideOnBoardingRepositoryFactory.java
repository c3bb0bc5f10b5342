/*
 * Turns VelvalixAppModule's OnboardingStore method into a javax.inject.Provider; the instance
 * keeps the module, and get() and the static method share one code path.
 */
package com.velvalix.app.di;

import app.shopping.OnboardingStore;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideOnBoardingRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideOnBoardingRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideOnBoardingRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideOnBoardingRepositoryFactory(velvalixAppModule);
    }

    /**
     * Callers without a factory instance use this directly and still get Preconditions.checkNotNullFromProvides applied.
     */
    public static OnboardingStore provideOnBoardingRepository(VelvalixAppModule velvalixAppModule) {
        OnboardingStore onboardingStore = velvalixAppModule.provideOnBoardingRepository();
        // Throws NullPointerException if the module returned null, so a missing store fails at
        // provision rather than at first use.
        Preconditions.checkNotNullFromProvides(onboardingStore);
        return onboardingStore;
    }

    @Override
    public OnboardingStore get() {
        // Uncached: two get() calls mean two module calls.
        return provideOnBoardingRepository(this.module);
    }
}
