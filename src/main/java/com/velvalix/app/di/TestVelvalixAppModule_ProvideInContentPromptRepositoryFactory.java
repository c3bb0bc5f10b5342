/*
 * Supplies a PromptScheduler through TestVelvalixAppModule.provideInContentPromptRepository. The
 * constructor stores the module, and get delegates to it on every call.
 */
package com.velvalix.app.di;

import app.shopping.PromptScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides TestVelvalixAppModule.provideInContentPromptRepository() to the test component.
 */
public final class TestVelvalixAppModule_ProvideInContentPromptRepositoryFactory implements Factory<PromptScheduler> {
    private final TestVelvalixAppModule module;

    public TestVelvalixAppModule_ProvideInContentPromptRepositoryFactory(TestVelvalixAppModule module) {
        this.module = module;
    }

    public static Factory<PromptScheduler> create(TestVelvalixAppModule module) {
        return new TestVelvalixAppModule_ProvideInContentPromptRepositoryFactory(module);
    }

    @Override
    public PromptScheduler get() {
        // Each get reaches the module again. checkNotNull turns a null PromptScheduler into a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideInContentPromptRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
