/*
 * Supplies the SignInPresenter built by TestVelvalixAppModule.provideExternalLoginRepository. The
 * module given to create is kept and consulted on every get.
 */
package com.velvalix.app.di;

import app.shopping.SignInPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideExternalLoginRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideExternalLoginRepositoryFactory implements Factory<SignInPresenter> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideExternalLoginRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<SignInPresenter> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideExternalLoginRepositoryFactory(module);
    }

    @Override
    public SignInPresenter get() {
        // Each get repeats the module call without caching. A null from the module is rejected
        // here with a NullPointerException that carries this message.
        return Preconditions.checkNotNull(module.provideExternalLoginRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
