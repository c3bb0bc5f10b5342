/*
 * Provides PromptScheduler instances through the module's provideInContentPromptRepository, with
 * get delegating to the static method so that both routes behave alike.
 */
package com.velvalix.app.di;

import app.shopping.PromptScheduler;

import dagger.internal.Preconditions;

public final class VelvalixAppModule_ProvideInContentPromptRepositoryFactory implements javax.inject.Provider {
    private final VelvalixAppModule module;

    @Override
    public PromptScheduler get() {
        return provideInContentPromptRepository(module);
    }

    public VelvalixAppModule_ProvideInContentPromptRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideInContentPromptRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideInContentPromptRepositoryFactory(module);
    }

    public static PromptScheduler provideInContentPromptRepository(VelvalixAppModule module) {
        PromptScheduler promptScheduler = module.provideInContentPromptRepository();
        // Throws NullPointerException if the module returns null; otherwise the scheduler is
        // returned as built, one per call.
        Preconditions.checkNotNullFromProvides(promptScheduler);
        return promptScheduler;
    }
}
