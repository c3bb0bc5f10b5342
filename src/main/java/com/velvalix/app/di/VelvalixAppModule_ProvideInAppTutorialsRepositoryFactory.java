package com.velvalix.app.di;

import app.shopping.TutorialRepositoryHolder;

import l4.K4_2;

/**
 * Supplies TutorialRepositoryHolder through the module. Each get() calls the module again, which
 * creates a new holder from the application.
 */
public final class VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory implements kf.a_2 {
    private final VelvalixAppModule module;

    @Override
    public TutorialRepositoryHolder get() {
        return provideInAppTutorialsRepository(module);
    }

    public VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory(VelvalixAppModule module) {
        this.module = module;
    }

    public static VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory create(VelvalixAppModule module) {
        return new VelvalixAppModule_ProvideInAppTutorialsRepositoryFactory(module);
    }

    /**
     * The static form can be used without a factory instance.
     */
    public static TutorialRepositoryHolder provideInAppTutorialsRepository(VelvalixAppModule module) {
        TutorialRepositoryHolder tutorialRepositoryHolder = module.provideInAppTutorialsRepository();
        K4_2.a(tutorialRepositoryHolder);
        return tutorialRepositoryHolder;
    }
}
