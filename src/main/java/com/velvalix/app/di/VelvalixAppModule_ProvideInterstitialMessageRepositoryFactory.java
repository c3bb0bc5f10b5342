/*
 * Makes InterstitialMessageRepository injectable as a javax.inject.Provider. The factory keeps the
 * module it got from create or the constructor, and get calls the static
 * provideInterstitialMessageRepository with that module.
 */
package com.velvalix.app.di;

import app.shopping.InterstitialMessageRepository;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideInterstitialMessageRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public InterstitialMessageRepository get() {
        return provideInterstitialMessageRepository(module);
    }

    public VelvalixAppModule_ProvideInterstitialMessageRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideInterstitialMessageRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideInterstitialMessageRepositoryFactory(module);
    }

    public static InterstitialMessageRepository provideInterstitialMessageRepository(VelvalixAppModule module) {
        InterstitialMessageRepository interstitialMessageRepository = module.provideInterstitialMessageRepository();
        // The module builds a new repository from the application on each call, and this check
        // throws NullPointerException rather than pass a null on to the class being injected.
        Preconditions.checkNotNullFromProvides(interstitialMessageRepository);
        return interstitialMessageRepository;
    }
}
