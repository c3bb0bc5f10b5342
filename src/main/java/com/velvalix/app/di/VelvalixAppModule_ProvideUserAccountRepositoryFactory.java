package com.velvalix.app.di;

import app.shopping.SignInPresenter;

import l4.K4_2;

/**
 * get() returns the module's SignInPresenter, asked for again on each call; nothing is cached in
 * this factory.
 */
public final class VelvalixAppModule_ProvideUserAccountRepositoryFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideUserAccountRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideUserAccountRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideUserAccountRepositoryFactory(velvalixAppModule);
    }

    public static SignInPresenter provideUserAccountRepository(VelvalixAppModule velvalixAppModule) {
        SignInPresenter signInPresenter = velvalixAppModule.provideUserAccountRepository();
        // Shared by get() and static callers, so no path skips it.
        K4_2.a(signInPresenter);
        return signInPresenter;
    }

    @Override
    public SignInPresenter get() {
        return provideUserAccountRepository(this.module);
    }
}
