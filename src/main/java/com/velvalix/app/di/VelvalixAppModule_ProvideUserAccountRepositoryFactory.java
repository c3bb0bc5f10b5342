/*
 * Exposes the SignInPresenter from VelvalixAppModule.provideUserAccountRepository as a
 * javax.inject.Provider; the instance stores the module and get() defers to the static method.
 */
package com.velvalix.app.di;

import app.shopping.SignInPresenter;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideUserAccountRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    public VelvalixAppModule_ProvideUserAccountRepositoryFactory(VelvalixAppModule velvalixAppModule) {
        this.module = velvalixAppModule;
    }

    public static VelvalixAppModule_ProvideUserAccountRepositoryFactory create(VelvalixAppModule velvalixAppModule) {
        return new VelvalixAppModule_ProvideUserAccountRepositoryFactory(velvalixAppModule);
    }

    public static SignInPresenter provideUserAccountRepository(VelvalixAppModule velvalixAppModule) {
        // Despite the account-repository method name, the value is a SignInPresenter; the next
        // line rejects a null one with NullPointerException.
        SignInPresenter signInPresenter = velvalixAppModule.provideUserAccountRepository();
        Preconditions.checkNotNullFromProvides(signInPresenter);
        return signInPresenter;
    }

    @Override
    public SignInPresenter get() {
        // The module is asked anew on each call.
        return provideUserAccountRepository(this.module);
    }
}
