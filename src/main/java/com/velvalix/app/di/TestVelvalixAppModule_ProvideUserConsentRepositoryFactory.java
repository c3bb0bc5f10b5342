/*
 * Supplies a ConsentManager by delegating to TestVelvalixAppModule.provideUserConsentRepository.
 * The module from construction is consulted each time get runs.
 */
package com.velvalix.app.di;

import app.shopping.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideUserConsentRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideUserConsentRepositoryFactory implements Factory<ConsentManager> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideUserConsentRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<ConsentManager> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideUserConsentRepositoryFactory(module);
    }

    @Override
    public ConsentManager get() {
        // Each get reaches the module again. checkNotNull rejects a null ConsentManager by
        // throwing NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideUserConsentRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
