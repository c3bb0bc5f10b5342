package com.velvalix.app.di;

import app.shopping.PromptScheduler;

import l4.K4_2;

/**
 * Supplies PromptScheduler through the module. Every get() gives a new scheduler, since neither
 * this factory nor the module caches one.
 */
public final class VelvalixAppModule_ProvideInContentPromptRepositoryFactory implements kf.a_2 {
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

    /**
     * The static form can be used without a factory instance.
     */
    public static PromptScheduler provideInContentPromptRepository(VelvalixAppModule module) {
        PromptScheduler promptScheduler = module.provideInContentPromptRepository();
        K4_2.a(promptScheduler);
        return promptScheduler;
    }
}
